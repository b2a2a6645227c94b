package sshg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import layaair.game.browser.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppConfigStandIn;
import standin.IxnofenStandIn;

import xai.XAiSdkHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void failedSdkInitShowsTheMessageAndNeverStartsTheEngine() throws Exception {
        GameStarter.reset(AppConfigStandIn.appConfig(""));
        IxnofenStandIn.down = true;
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            GameStarter.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            IxnofenStandIn.down = false;
        }
        assertEquals("init onFailed message = init onFailedtrace=-1", ShadowToast.getTextOfLatestToast());
        assertFalse(XAiSdkHelper.getInstance().isSendGetAppConfig);
        assertNull(GameEngine.gameUrl);
    }
}
