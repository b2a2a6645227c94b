package com.ixnofen.sdk.impl.jzimp.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sshg.GameStarter.shown;
import static sshg.GameStarter.waitFor;

import android.content.Intent;

import com.ixnofen.sdk.JZTestBase;
import com.ixnofen.sdk.impl.dialog.SimpleAgreementDialog;
import com.ixnofen.sdk.utils.SPUtil;
import com.lorvelin.lib.sdk.XaiSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.IxnofenStandIn;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest extends JZTestBase {

    @Test
    public void privacyStatusOneShowsAgreementAndAgreeingStartsSplash() throws Exception {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        waitFor(() -> shown(SimpleAgreementDialog.class) != null);
        click(shown(SimpleAgreementDialog.class), "同意");
        Intent next = shadowOf(agreement).getNextStartedActivity();
        assertEquals(XaiSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(agreement.isFinishing());
        assertTrue(SPUtil.getBoolean("isagree", false));
    }

    @Test
    public void networkFailureShowsItsMessageAndFinishes() throws Exception {
        IxnofenStandIn.down = true;
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        waitFor(agreement::isFinishing);
        assertEquals("网络连接失败，确认网络正常后重新打开游戏", ShadowToast.getTextOfLatestToast());
    }
}
