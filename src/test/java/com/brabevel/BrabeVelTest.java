package com.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sshg.GameStarter.*;

import android.app.Activity;
import android.widget.EditText;

import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.bytedance.applog.AppLog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BrabevelStandIn;

/** The brabevel SDK's jobs through its public API (BrabeVel), in the app's Application, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BrabeVelTest {

    private final List<String> logins = new ArrayList<>();
    private final Map<String, Integer> seenLogs = new HashMap<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        resetBrabevel();
        for (String path : new String[]{"log/sdk-active-log", "log/sdk-register-log", "log/sdk-pay-log", "log/level-log-batch",
                "log/login-role-log", "error/log", "user/offline"}) {
            seenLogs.put(path, BrabevelStandIn.logs(path).size());
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        restoreStandIn();
    }

    @Test
    public void initLoadsGameConfigAndRegistersChannel() throws Exception {
        JsonObject config = BrabevelStandIn.config;
        config.getAsJsonObject("popup_config").add("after_login", JsonParser.parseString("[\"7\"]"));
        config.addProperty("is_welfare", 1);
        config.add("sdk_list", JsonParser.parseString("[{\"name\":\"客服\",\"url\":\"http://127.0.0.1:18790/kf\",\"value\":\"在线\"}]"));
        config.addProperty("is_update", 1);
        config.addProperty("update_message", "有新版本");

        init();

        BrabeVelChannel channel = BrabeVelChannel.getInstance();
        assertEquals("[7]", channel.popupConfig.getAfter_login().toString());
        assertEquals(1, channel.isWelfare);
        assertEquals("客服", channel.getFloatWindowList().get(0).getName());
        assertEquals("有新版本", text(shown(UpdateDialog.class), "tv_update_message"));
        BrabeVel.getInstance().onCreate(activity, null);
        BrabeVel.getInstance().login(activity, loginCallBack());
        assertNotNull(waitShown(LoginDialog.class));
    }

    @Test
    public void statisticsPluginReportsRegisterAndPay() throws Exception {
        init();
        waitFor(() -> !logs("log/sdk-active-log").isEmpty());
        assertEquals("100000", AppLog.config.aid);
        assertEquals("sshg", param(logs("log/sdk-active-log").get(0), "app_name"));

        register("stat_user");
        waitFor(() -> !logs("log/sdk-register-log").isEmpty());
        assertTrue(AppLog.events.contains("register {\"method\":\"ordinary_registration\",\"is_success\":true}"));

        click(waitShown(RealNameDialog.class), "iv_mandatory_real_name_return");
        BrabevelStandIn.adReport = 1;
        BrabevelStandIn.givePoints("stat_user", 1000);
        boolean[] paid = new boolean[1];
        BrabeVel.getInstance().pay("cp1", "6", "g1", "60钻石", "r1", "角色1", "s1", "服务器1", 5, "", new PayStatusCallBack() {
            @Override
            public void payFailed() {
            }

            @Override
            public void paySuccessful() {
                paid[0] = true;
            }
        });
        click(waitShown(RealNameDialog.class), "iv_mandatory_real_name_return");
        PayDetailsDialog payDialog = waitShown(PayDetailsDialog.class);
        payDialog.layoutManager.findViewByPosition(payDialog.payTypes.size() - 1).performClick();
        click(payDialog, "lin_pay_detail_immediately");
        waitFor(() -> paid[0] && !logs("log/sdk-pay-log").isEmpty());
        assertEquals("6", param(logs("log/sdk-pay-log").get(0), "amount"));
        assertTrue(AppLog.events.stream().anyMatch(event -> event.startsWith("purchase") && event.contains("60钻石")));
    }

    @Test
    public void statisticsStayOffWhenTheServerSaysSo() throws Exception {
        BrabevelStandIn.config.getAsJsonObject("report").addProperty("report_result", "0");
        init();
        assertNull(AppLog.config);
    }

    @Test
    public void roleAndLevelReachTheirLogs() throws Exception {
        BrabeVel.getInstance().init(activity, "1001", "appkey", "1.0.0");
        BrabeVel.getInstance().levelLog("lv1", "升级角色", "s1", "服务器1", 12, "");
        BrabeVel.getInstance().creatingRole("cr1", "新建角色", "s1", "服务器1", 1, "");
        BrabeVel.getInstance().loginRole("cr1", "新建角色", "s1", "服务器1", 1, "");
        waitFor(() -> logs("log/level-log-batch").toString().contains("升级角色")
                && logs("log/level-log-batch").toString().contains("新建角色")
                && !logs("log/login-role-log").isEmpty());
        assertTrue(logs("log/login-role-log").toString().contains("\"role_id\":\"cr1\""));
    }

    @Test
    public void heartbeatAfterLoginShowsTheServersNotice() throws Exception {
        BrabevelStandIn.heartbeatCode = 1027;
        BrabevelStandIn.heartbeatMessage = "请先实名认证";
        init();
        register("beat_user");
        assertEquals("请先实名认证", text(waitShown(HeartbeatEventDialog.class), "tv_heartbeat_event_message"));
    }

    @Test
    public void crashIsWrittenAndUploadedByTheNextStart() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // the platform's handler would end the process here
        ((CrashHandler) handler).defaultHandler = (thread, ex) -> { };
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("测试崩溃"));
        assertTrue(new File(activity.getFilesDir(), "BRABEVEL_EVENT_LOG.log").exists());

        init();
        waitFor(() -> logs("error/log").stream().anyMatch(log -> log.params().toString().contains("测试崩溃")));
        assertTrue(!new File(activity.getFilesDir(), "BRABEVEL_EVENT_LOG.log").exists());
    }

    @Test
    public void exitSendsTheOfflineReport() throws Exception {
        init();
        register("exit_user");
        boolean[] exited = new boolean[1];
        BrabeVel.getInstance().exit(() -> exited[0] = true);
        assertEquals(0, exitStatus(() -> {
            click(waitShown(ExitDialog.class), "btn_exit_confirm");
            return null;
        }));
        assertTrue(exited[0]);
        waitFor(() -> !logs("user/offline").isEmpty());
        assertEquals(AccountStore.getToken(), param(logs("user/offline").get(0), "access_token"));
    }

    // -------------helpers-------------

    private void init() throws InterruptedException {
        BrabeVel.getInstance().init(activity, "1001", "appkey", "1.0.0");
        waitFor(() -> BrabeVelChannel.getInstance().configLoaded);
    }

    /** Logs in as the user would: the login screen's "register" with a new name. */
    private void register(String name) throws InterruptedException {
        BrabeVel.getInstance().login(activity, loginCallBack());
        LoginDialog dialog = waitShown(LoginDialog.class);
        click(dialog, "tv_sign_up_now");
        ((EditText) view(dialog, "edit_user_name_registered")).setText(name);
        ((EditText) view(dialog, "edit_password_registered")).setText("pass123");
        click(dialog, "btn_registered");
        waitFor(() -> !logins.isEmpty());
    }

    private LoginCallBack loginCallBack() {
        return new LoginCallBack() {
            @Override
            public void login(String sign) {
                logins.add(sign);
            }

            @Override
            public void switchAccount() {
            }
        };
    }

    /** The logs the stand-in got for this path during this test. */
    private List<BrabevelStandIn.Log> logs(String path) {
        List<BrabevelStandIn.Log> all = BrabevelStandIn.logs(path);
        return all.subList(seenLogs.get(path), all.size());
    }

    private static String param(BrabevelStandIn.Log log, String key) {
        return log.params().getAsJsonObject().get(key).getAsString();
    }
}
