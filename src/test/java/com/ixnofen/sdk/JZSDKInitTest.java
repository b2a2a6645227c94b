package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static sshg.GameStarter.waitFor;

import com.ixnofen.sdk.impl.SimpleDefaultUser;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.IxnofenStandIn;

@RunWith(RobolectricTestRunner.class)
public class JZSDKInitTest extends JZTestBase {

    private String result;

    private void initGame() throws InterruptedException {
        JZSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                result = "success";
            }

            @Override
            public void onFailed(String msg, String trace) {
                result = "failed " + msg;
            }
        });
        new SimpleDefaultUser(activity);
        JZSDK.getInstance().onCreate();
        waitFor(() -> result != null);
    }

    @Test
    public void initReportsToServerThenNotifiesSuccess() throws Exception {
        IxnofenStandIn.privacyStatus = 0;
        initGame();
        assertEquals("success", result);
        assertEquals(0, SPUtil.getInt("privacyStatus", -1));
    }

    @Test
    public void failingServerNotifiesInitFailed() throws Exception {
        IxnofenStandIn.down = true;
        initGame();
        assertEquals("failed 初始化失败", result);
        IxnofenStandIn.down = false;
        IxnofenStandIn.emptyAnswers = true;
        result = null;
        initGame();
        assertEquals("failed 初始化失败", result);
    }
}
