package com.ixnofen.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnofen.sdk.utils.SPUtil;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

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
        IxnofenStandIn.privacyStatus = 1;
    }

    /** Runs the main looper (where the network answers arrive) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The last shown dialog of this type, or null. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** Clicks a button (AlertDialog.BUTTON_*) of the last alert dialog. */
    protected static void clickAlert(int which) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no button " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
