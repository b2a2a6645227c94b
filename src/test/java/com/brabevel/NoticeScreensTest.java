package com.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sshg.GameStarter.*;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BrabevelStandIn;

/** The SDK's notices: real name at login, exit, update, web popups, heartbeat and the red envelope. */
@RunWith(RobolectricTestRunner.class)
public class NoticeScreensTest extends ScreensTestBase {

    final ExitCallBack exitCallBack = new ExitCallBack() {
        @Override
        public void exit() {
            game.add("exit");
        }

        @Override
        public void cancelExit() {
            game.add("cancelExit");
        }
    };

    @Test
    public void forcedRealNameAtLoginRefusedLeadsToTheExitDialog() throws Exception {
        BrabevelStandIn.realNameForce = 1;
        openLoginScreen();
        register();
        RealNameDialog realName = shown(RealNameDialog.class);
        assertEquals("进入游戏需实名", text(realName, "tv_mandatory_real_name_header"));
        click(realName, "iv_mandatory_real_name_return");
        assertTrue(realName.isShowing());
        ExitDialog exit = shown(ExitDialog.class);
        assertEquals("未实名不可进入游戏,是否退出游戏？", text(exit, "tv_exit_message"));
        click(exit, "btn_exit_cancel");
        assertFalse(exit.isShowing());

        type(realName, "edit_mandatory_real_name", "张三");
        type(realName, "edit_mandatory_real_name_identification_number", "1101011990030712");
        click(realName, "btn_mandatory_real_name_determine");
        assertEquals("身份证号码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(realName, "edit_mandatory_real_name_identification_number", "11010119900307123X");
        click(realName, "btn_mandatory_real_name_determine");
        waitFor(() -> !realName.isShowing());
        assertEquals(1, SdkConfig.isIdCard);
    }

    @Test
    public void exitDialogCancelsOrEndsTheGame() throws Exception {
        login();
        BrabeVel.getInstance().exit(exitCallBack);
        waitFor(() -> shown(ExitDialog.class) != null);
        assertEquals("确认要退出游戏吗？", text(shown(ExitDialog.class), "tv_exit_message"));
        click(shown(ExitDialog.class), "btn_exit_cancel");
        assertNull(shown(ExitDialog.class));
        assertEquals("cancelExit", game.get(game.size() - 1));

        BrabeVel.getInstance().exit(exitCallBack);
        waitFor(() -> shown(ExitDialog.class) != null);
        int offline = BrabevelStandIn.logs("user/offline").size();
        assertEquals(0, exitStatus(() -> {
            click(shown(ExitDialog.class), "btn_exit_confirm");
            return null;
        }));
        assertEquals("exit", game.get(game.size() - 1));
        assertTrue(activity.isFinishing());
        waitFor(() -> BrabevelStandIn.logs("user/offline").size() > offline);
    }

    @Test
    public void updateDialogWhenTheConfigSaysSo() throws Exception {
        BrabevelStandIn.config.addProperty("is_update", 1);
        BrabevelStandIn.config.addProperty("update_message", "发现新版本");
        BrabevelStandIn.config.addProperty("update_url", "http://127.0.0.1:18790/sshg.apk");
        openLoginScreen();
        UpdateDialog update = shown(UpdateDialog.class);
        assertEquals("发现新版本", text(update, "tv_update_message"));
        click(update, "btn_update_download");
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:18790/sshg.apk", download.getDataString());
        assertTrue(update.isShowing());
    }

    @Test
    public void webPopupAfterLoginCloses() throws Exception {
        popup("7", false);
        popupAt("after_login", "7");
        login();
        // a registration is not followed by the popup; a login with the account's password is
        assertNull(shown(WebPopupDialog.class));
        tapFloatIcon();
        tapRow("退出登录");
        LoginDialog login = shown(LoginDialog.class);
        type(login, "edit_user_name", name);
        type(login, "edit_password", "secret1");
        click(login, "btn_login");
        waitFor(() -> shown(WebPopupDialog.class) != null);
        WebPopupDialog popup = shown(WebPopupDialog.class);
        assertEquals("http://127.0.0.1:18790/popup/7", shadowOf((WebView) view(popup, "wv_popup_view")).getLastLoadedUrl());
        click(popup, "iv_popup_close");
        assertFalse(popup.isShowing());
        assertNull(shown(ExitDialog.class));
    }

    @Test
    public void webPopupBeforeExitThatClosesTheGame() throws Exception {
        popup("8", true);
        popupAt("before_exit", "8");
        login();
        BrabeVel.getInstance().exit(exitCallBack);
        waitFor(() -> shown(WebPopupDialog.class) != null);
        click(shown(WebPopupDialog.class), "iv_popup_close");
        assertEquals("确认要退出游戏吗？", text(shown(ExitDialog.class), "tv_exit_message"));
    }

    @Test
    public void heartbeatAsksForRealName() throws Exception {
        BrabevelStandIn.heartbeatCode = 1027;
        BrabevelStandIn.heartbeatMessage = "根据防沉迷规定，请完成实名认证";
        login();
        waitFor(() -> shown(HeartbeatEventDialog.class) != null);
        HeartbeatEventDialog notice = shown(HeartbeatEventDialog.class);
        assertEquals("根据防沉迷规定，请完成实名认证", text(notice, "tv_heartbeat_event_message"));
        assertEquals(View.GONE, view(notice, "rl_heartbeat_event_quit_game_layout").getVisibility());
        click(notice, "btn_heartbeat_event_real_name");
        RealNameDialog realName = shown(RealNameDialog.class);
        assertEquals("实名", text(realName, "tv_mandatory_real_name_header"));
        type(realName, "edit_mandatory_real_name", "张三");
        type(realName, "edit_mandatory_real_name_identification_number", "110101199003071234");
        click(realName, "btn_mandatory_real_name_determine");
        waitFor(() -> !notice.isShowing());
    }

    @Test
    public void heartbeatWithAnotherCodeOnlyLetsThePlayerQuit() throws Exception {
        BrabevelStandIn.heartbeatCode = 1030;
        BrabevelStandIn.heartbeatMessage = "今日游戏时间已用完";
        login();
        waitFor(() -> shown(HeartbeatEventDialog.class) != null);
        HeartbeatEventDialog notice = shown(HeartbeatEventDialog.class);
        assertEquals(View.GONE, view(notice, "rl_heartbeat_event_real_name_layout").getVisibility());
        assertEquals(0, exitStatus(() -> {
            click(notice, "btn_heartbeat_event_quit_game");
            return null;
        }));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redEnvelopeAfterARoleLoginWithWelfareOn() throws Exception {
        BrabevelStandIn.config.addProperty("is_welfare", 1);
        BrabevelStandIn.config.addProperty("welfare_url", "http://127.0.0.1:18790/welfare");
        login();
        BrabeVel.getInstance().loginRole("r1", "角色", "s1", "一区", 10, "");
        RedEnvelopeDialog envelope = shown(RedEnvelopeDialog.class);
        click(envelope, "iv_yy_red_envelope");
        assertFalse(envelope.isShowing());
        PopupWindow page = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(page.isShowing());
        WebView web = page.getContentView().findViewById(MappingDerUtil.getResource(activity, "id", "wv_customer_service_page"));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18790/welfare?access_token="));

        BrabeVel.getInstance().loginRole("r1", "角色", "s1", "一区", 11, "");
        assertNull(shown(RedEnvelopeDialog.class));
    }
}
