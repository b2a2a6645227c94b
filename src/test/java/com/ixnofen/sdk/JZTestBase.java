package com.ixnofen.sdk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.ixnofen.sdk.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import sshg.GameStarter;
import standin.IxnofenStandIn;
import standin.StandInServer;

/** Starts the stand-in servers (the app's Application has started JZSDK) and a game activity; helpers to wait and click. */
public abstract class JZTestBase {

    protected Activity activity;

    @Before
    public void startJZSDK() throws Exception {
        StandInServer.start();
        SPUtil.clearSpf();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        JZSDK.getInstance().setActivity(activity);
    }

    @After
    public void resetServer() {
        IxnofenStandIn.down = false;
        IxnofenStandIn.emptyAnswers = false;
        IxnofenStandIn.privacyStatus = 1;
    }

    /** Clicks a button (AlertDialog.BUTTON_*) of the last alert dialog. */
    protected static void clickAlert(int which) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Dialog dialog, String text) {
        View view = GameStarter.find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
