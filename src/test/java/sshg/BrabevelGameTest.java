package sshg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sshg.GameStarter.*;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.brabevel.ApiClient2;
import com.brabevel.BrabeVelChannel;
import com.brabevel.ExitDialog;
import com.brabevel.LoginDialog;
import com.brabevel.PayDetailsDialog;
import com.brabevel.RealNameDialog;
import com.brabevel.yysdk.activity.PayActivity;
import com.ixnofen.sdk.impl.dialog.SimpleAgreementDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import layaair.game.browser.ExportJavaFunction;
import layaair.game.browser.GameEngine;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.AppConfigStandIn;
import standin.BrabevelStandIn;
import standin.IxnofenStandIn;

import xai.XAiConchJs;

/** The game's bridge calls, made as the engine makes them, through JZSDK and brabevel against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BrabevelGameTest {

    private ActivityController<MainActivity> game;
    private MainActivity activity;
    private int reportsBefore;

    @Before
    public void startGame() throws Exception {
        reset(AppConfigStandIn.appConfig(""));
        game = Robolectric.buildActivity(MainActivity.class).setup();
        activity = game.get();
        waitFor(() -> GameEngine.gameUrl != null);
    }

    @Test
    public void loginWithAnAccountGivesTheGameTheIxnofenUser() throws Exception {
        JSONObject login = logIn("login");
        assertTrue(login.getString("uid").startsWith("ix"));
        assertEquals("1001", login.getString("appid"));
        assertTrue(login.getString("token").length() > 0);
    }

    @Test
    public void changeAccountFromTheFloatPanelGivesTheGameTheNewAccount() throws Exception {
        String uid = logIn("login").getString("uid");
        BrabeVelChannel.getInstance().floatView.performClick();
        XAiConchJs.changeAccount();
        JSONObject changed = logIn("changeAccount");
        assertNotEquals(uid, changed.getString("uid"));
        assertEquals("1001", changed.getString("appid"));
    }

    @Test
    public void verifyRealNameGivesTheGameBrabevelsRealNameState() throws Exception {
        String uid = logIn("login").getString("uid");
        XAiConchJs.verifyRealName();
        JSONObject closed = new JSONObject((String) ExportJavaFunction.values.get("verifyRealName"));
        assertFalse(closed.getBoolean("isCert"));
        assertEquals(0, closed.getInt("age"));
        assertTrue(ShadowLog.getLogsForTag("XAISDK").stream().anyMatch(log -> log.msg.startsWith("用户标识【" + uid + "】")));

        // the pay asks for the real name again; the player completes it with an adult's ID number
        XAiConchJs.pay("{\"amount\":6,\"productId\":\"p6\",\"cpOrderId\":\"cp" + System.nanoTime() + "\"}");
        RealNameDialog realName = waitShown(RealNameDialog.class);
        type(realName, "edit_mandatory_real_name", "张三");
        type(realName, "edit_mandatory_real_name_identification_number", "110101199003071234");
        click(realName, "btn_mandatory_real_name_determine");
        waitFor(() -> !realName.isShowing());
        XAiConchJs.verifyRealName();
        JSONObject completed = new JSONObject((String) ExportJavaFunction.values.get("verifyRealName"));
        assertTrue(completed.getBoolean("isCert"));
        assertEquals(18, completed.getInt("age"));
    }

    @Test
    public void exitConfirmedOnBrabevelsExitDialogQuitsTheGame() throws Exception {
        XAiConchJs.exit();
        assertEquals(0, exitStatus(() -> {
            click(waitShown(ExitDialog.class), "btn_exit_confirm");
            return null;
        }));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidOrderFailsAndIsReportedAsOne() throws Exception {
        payAndReturn(false);
        assertEquals("1", payAct());
        assertTrue(payLog().startsWith("payNofitier onFailed:"));
    }

    @Test
    public void orderMarkedPaidSucceedsAndIsReportedAsTwo() throws Exception {
        payAndReturn(true);
        assertEquals("2", payAct());
        assertTrue(payLog().startsWith("payNofitier onSuccess:JZ"));
    }

    @Test
    public void closingThePayDetailsCancelsAndIsReportedAsThree() throws Exception {
        click(pay(), "iv_pay_return");
        assertEquals("3", payAct());
        assertTrue(payLog().startsWith("payNofitier onCancel:"));
    }

    @Test
    public void unreadableOrderFailsOnceAndIsReportedOnce() throws Exception {
        logIn("login");
        reportsBefore = IxnofenStandIn.payReports().size();
        IxnofenStandIn.unreadableExtension = true;
        try {
            XAiConchJs.pay("{\"amount\":6,\"productId\":\"p6\",\"cpOrderId\":\"cp" + System.nanoTime() + "\"}");
            assertEquals("1", payAct());
        } finally {
            IxnofenStandIn.unreadableExtension = false;
        }
        assertEquals("订单信息解析失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowLog.getLogsForTag("XAISDK").stream()
                .filter(log -> log.msg.startsWith("payNofitier")).count());
    }

    @Test
    public void submitUserInfoReachesBrabevelsLogsAndIxnofen() throws Exception {
        logIn("login");
        String role = "r" + System.nanoTime();
        for (int point : new int[]{1, 0, 2}) {
            XAiConchJs.submitUserInfo("{\"point\":" + point + ",\"roleId\":\"" + role + "\",\"roleName\":\"剑客\","
                    + "\"roleLevel\":\"" + (point + 1) + "\",\"serverId\":\"s1\",\"serverName\":\"一区\"}");
        }
        // the level-up waits in the level log for the SDK's minute tick, which uploads it
        waitFor(() -> brabevelLogs("log/level-log-batch", role) >= 1);
        BrabeVelChannel.getInstance().notifyStatusChanged();
        waitFor(() -> brabevelLogs("log/level-log-batch", role) == 2
                && brabevelLogs("log/login-role-log", role) == 1 && roleReports(role).size() == 3);
        assertEquals("[1, 2, 3]", roleReports(role).stream().map(r -> r.get("roletype")).sorted()
                .collect(Collectors.toList()).toString());
    }

    /** Logs in on brabevel's login screen with an account made for it; the game's answer to the bridge call. */
    private JSONObject logIn(String call) throws Exception {
        String name = "acc" + System.nanoTime() % 100000000;
        boolean[] made = new boolean[1];
        new ApiClient2(activity).registerAccount(name, "pass123", account -> made[0] = true);
        waitFor(() -> made[0]);
        if (call.equals("login")) {
            XAiConchJs.login();
        }
        LoginDialog dialog = waitShown(LoginDialog.class);
        ((EditText) view(dialog, "edit_user_name")).setText(name);
        ((EditText) view(dialog, "edit_password")).setText("pass123");
        click(dialog, "btn_login");
        // ixnofen asks a new user to agree to its privacy terms before the game gets the login
        SimpleAgreementDialog agreement = waitShown(SimpleAgreementDialog.class);
        assertFalse(ExportJavaFunction.values.containsKey(call));
        find(agreement.getWindow().getDecorView(), "同意").performClick();
        waitFor(() -> ExportJavaFunction.values.containsKey(call));
        // brabevel asks for the real name after the login; the player closes that
        click(waitShown(RealNameDialog.class), "iv_mandatory_real_name_return");
        return new JSONObject((String) ExportJavaFunction.values.get(call));
    }

    /** The game pays: ixnofen's order, then brabevel's pay details (after its real-name question). */
    private PayDetailsDialog pay() throws Exception {
        logIn("login");
        reportsBefore = IxnofenStandIn.payReports().size();
        XAiConchJs.pay("{\"roleId\":\"r1\",\"roleName\":\"剑客\",\"roleLevel\":3,\"serverId\":\"s1\","
                + "\"serverName\":\"一区\",\"amount\":6,\"productId\":\"p6\",\"goodsName\":\"60元宝\","
                + "\"cpOrderId\":\"cp" + System.nanoTime() + "\"}");
        click(waitShown(RealNameDialog.class), "iv_mandatory_real_name_return");
        return waitShown(PayDetailsDialog.class);
    }

    /** Pays by url in brabevel's pay page and comes back to the game, which checks the order's state. */
    private void payAndReturn(boolean paid) throws Exception {
        PayDetailsDialog details = pay();
        details.layoutManager.findViewByPosition(0).performClick();
        click(details, "lin_pay_detail_immediately");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        if (paid) {
            BrabevelStandIn.markPaid(Uri.parse(page.getStringExtra("url")).getQueryParameter("order_id"));
        }
        game.pause();
        Robolectric.buildActivity(PayActivity.class, page).setup().pause().stop().destroy();
        game.resume();
    }

    /** The pay state that brabevel's answer reported to ixnofen for this test's order. */
    private String payAct() throws Exception {
        waitFor(() -> payLog() != null && IxnofenStandIn.payReports().size() > reportsBefore);
        return IxnofenStandIn.payReports().get(reportsBefore).get("payAct");
    }

    private static String payLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("XAISDK");
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).msg.startsWith("payNofitier")) {
                return logs.get(i).msg;
            }
        }
        return null;
    }

    private static long brabevelLogs(String path, String role) {
        return BrabevelStandIn.logs(path).stream().filter(log -> log.params().toString().contains(role)).count();
    }

    private static List<Map<String, String>> roleReports(String role) {
        return IxnofenStandIn.roleReports().stream().filter(r -> role.equals(r.get("roleId")))
                .collect(Collectors.toList());
    }
}
