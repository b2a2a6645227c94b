package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static sshg.GameStarter.shown;

import android.app.AlertDialog;
import android.view.View;

import com.ixnofen.sdk.impl.SimpleDefaultUser;
import com.ixnofen.sdk.impl.SimpleFloatView;
import com.ixnofen.sdk.impl.dialog.SimpleLoginDialog;
import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** The simulated login of SimpleDefaultUser, which JZUser runs when no userPlugin is named in xaisdk.properties. */
@RunWith(RobolectricTestRunner.class)
public class DefaultUserTest extends JZTestBase {

    private String result;
    private UserInfo user;
    private SimpleDefaultUser defaultUser;

    @Before
    public void initUser() {
        JZSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                user = userInfo;
                result = "login";
            }

            @Override
            public void onFailed(String msg, String trace) {
                result = "login failed " + msg;
            }

            @Override
            public void onCancel() {
            }
        });
        JZSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                user = userInfo;
                result = "switch";
            }

            @Override
            public void onFailed(String msg, String trace) {
                result = "switch failed " + msg;
            }

            @Override
            public void onCancel() {
            }
        });
        defaultUser = new SimpleDefaultUser(activity);
    }

    @Test
    public void loginSuccessReachesLoginNotifier() {
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(defaultUser.isSupportMethod("switchLogin"));
        defaultUser.login();
        click(shown(SimpleLoginDialog.class), "成功");
        assertEquals("login", result);
        assertTrue(user.getUserid().startsWith("simple_"));
        assertNotNull(user.getToken());
    }

    @Test
    public void refusedOverlayThenLoginFailureReachesLoginNotifier() {
        defaultUser.login();
        clickAlert(AlertDialog.BUTTON_NEGATIVE);
        click(shown(SimpleLoginDialog.class), "失败");
        assertEquals("login failed 登录失败", result);
    }

    @Test
    public void switchAccountReachesSwitchNotifier() {
        defaultUser.switchLogin();
        click(shown(SimpleLoginDialog.class), "成功");
        assertEquals("switch", result);
        assertNotNull(user.getUserid());
        defaultUser.switchLogin();
        click(shown(SimpleLoginDialog.class), "失败");
        assertEquals("switch failed 切换账号失败", result);
    }

    @Test
    public void logoutAndExitReachTheirNotifiers() {
        JZSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                result = "logout";
            }

            @Override
            public void onFailed(String msg, String trace) {
            }
        });
        JZSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onFailed(String msg, String trace) {
            }

            @Override
            public void onSuccess() {
                result = "exit";
            }
        });
        ShadowSettings.setCanDrawOverlays(true);
        defaultUser.login();
        click(shown(SimpleLoginDialog.class), "成功");
        defaultUser.logout();
        assertEquals("logout", result);
        // the float button stays away for the logged-out player, and comes back with the next login
        JZSDK.getInstance().onPause();
        JZSDK.getInstance().onResume();
        assertEquals(View.GONE, SimpleFloatView.getInstance().getVisibility());
        JZSDK.getInstance().onDestroy();
        defaultUser.login();
        click(shown(SimpleLoginDialog.class), "成功");
        assertEquals(View.VISIBLE, SimpleFloatView.getInstance().getVisibility());
        defaultUser.exit();
        clickAlert(AlertDialog.BUTTON_POSITIVE);
        assertEquals("exit", result);
    }
}
