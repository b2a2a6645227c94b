package xai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.IRold;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.impl.SimpleDefaultUser;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZUser;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import sshg.GameStarter;
import sshg.MainActivity;

/** The game's calls into the bridge, made as the engine makes them, on a started game. */
@RunWith(RobolectricTestRunner.class)
public class XAiConchJsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void startGame() throws Exception {
        activity = GameStarter.startGame();
    }

    @Test
    public void loginAndChangeAccountAnswerWithTheLoginData() throws Exception {
        plug(JZUser.getInstance(), "userPlugin", new SimpleDefaultUser(activity));
        ShadowSettings.setCanDrawOverlays(true);
        XAiConchJs.login();
        GameStarter.clickButton("成功");
        JSONObject login = new JSONObject((String) ExportJavaFunction.values.get("login"));
        assertTrue(login.getString("uid").startsWith("simple_"));
        assertEquals("1001", login.getString("appid"));
        assertEquals("sshg", login.getString("appId"));
        assertTrue(login.has("token") && login.has("netType"));

        XAiConchJs.changeAccount();
        GameStarter.clickButton("成功");
        JSONObject changed = new JSONObject((String) ExportJavaFunction.values.get("changeAccount"));
        assertTrue(changed.getString("uid").startsWith("simple_"));
        assertEquals("sshg", changed.getString("appId"));
    }

    @Test
    public void exitAsksThePlatformThenFinishes() throws Exception {
        plug(JZUser.getInstance(), "userPlugin", new SimpleDefaultUser(activity));
        XAiConchJs.exit();
        assertFalse(activity.isFinishing());
        GameStarter.clickButton("确定");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitUserInfoAndPayReachTheAggregatorMapped() throws Exception {
        Recorder recorder = new Recorder();
        plug(JZRole.getInstance(), "rolePlugin", recorder);
        plug(JZPay.getInstance(), "payPlugin", recorder);
        XAiConchJs.submitUserInfo("{\"point\":1,\"roleId\":\"r9\",\"roleName\":\"剑客\",\"roleLevel\":\"3\","
                + "\"serverId\":\"s1\",\"serverName\":\"一区\",\"others\":{\"balanceNum\":\"50\"}}");
        assertEquals("1", recorder.role.getRoletype());
        assertEquals("r9", recorder.role.getGameRoleID());
        assertEquals("剑客", recorder.role.getGameRoleName());
        assertEquals("50", recorder.role.getGameRoleBalance());
        assertEquals("0", recorder.role.getVipLevel());

        XAiConchJs.pay("{\"roleId\":\"r9\",\"roleName\":\"剑客\",\"roleLevel\":3,\"serverId\":\"s1\",\"amount\":600,"
                + "\"productId\":\"p60\",\"goodsName\":\"60元宝\",\"cpOrderId\":\"cp1\",\"extraData\":\"x\"}");
        GameStarter.waitFor(() -> recorder.pay != null);
        assertEquals(600, recorder.pay.getPrice());
        assertEquals("p60", recorder.pay.getProductId());
        assertEquals("60元宝", recorder.pay.getProductName());
        assertEquals("cp1", recorder.pay.getOrderID());
        assertEquals("x", recorder.pay.getExtension());
        assertEquals(3, recorder.pay.getRoleLevel());
    }

    @Test
    public void submitUserInfoDropsUnknownPointsAndPayKeepsMissingFieldsEmpty() throws Exception {
        Recorder recorder = new Recorder();
        plug(JZRole.getInstance(), "rolePlugin", recorder);
        plug(JZPay.getInstance(), "payPlugin", recorder);
        XAiConchJs.submitUserInfo("{\"point\":6,\"roleId\":\"r9\"}");
        XAiConchJs.submitUserInfo("{\"point\":3,\"roleId\":\"r9\"}");
        assertNull(recorder.role);
        try {
            XAiConchJs.submitUserInfo("{\"roleId\":\"r9\"}");
            fail("point is required");
        } catch (JSONException expected) {
        }
        XAiConchJs.pay("{\"productId\":\"p60\"}");
        GameStarter.waitFor(() -> recorder.pay != null);
        assertEquals(0, recorder.pay.getPrice());
        assertEquals("", recorder.pay.getRoleId());
    }

    @Test
    public void logoutReloadsTheGame() throws Exception {
        XAiConchJs.logout();
        GameStarter.waitFor(() -> !ConchJNI.scripts.isEmpty());
        assertEquals("xinaisdk.Sdk.reloadGame();", ConchJNI.scripts.get(0));
    }

    @Test
    public void getChannelNameAndAppInfoAnswerTheGame() throws Exception {
        XAiConchJs.getChannelName();
        XAiConchJs.getAppInfo();
        assertEquals("brabevel", ExportJavaFunction.values.get("getChannelName"));
        JSONObject info = new JSONObject((String) ExportJavaFunction.values.get("getAppInfo"));
        assertEquals("sshg", info.getString("appId"));
        assertEquals("1", info.getString("versionCode"));
        assertEquals("http://127.0.0.1:18790", info.getString("resDomain"));
        assertEquals("/indexForApp.html", info.getString("enterFile"));
        assertEquals("android", info.getString("os"));
        assertTrue(info.has("deviceId") && info.has("netType") && info.has("totalMemorySize"));
    }

    @Test
    public void showToastAndCopyString() throws Exception {
        XAiConchJs.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        XAiConchJs.copyString("邀请码123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveDataKeepsTheImageAndFinishes() {
        XAiConchJs.saveData("data:image/png;base64,AAAA");
        assertEquals("data:image/png;base64,AAAA", activity.getSharedPreferences(activity.getPackageName(),
                Context.MODE_PRIVATE).getString("mhyx_cutimage", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openBrowerBySrcOpensTheUrl() {
        XAiConchJs.openBrowerBySrc("http://127.0.0.1:18790/notice.html");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:18790/notice.html", intent.getDataString());
    }

    @Test
    public void logmsgGoesToTheConsoleLog() {
        XAiConchJs.logmsg("game ready");
        assertEquals("game ready", ShadowLog.getLogsForTag("LAYA_CONSOLE").get(0).msg);
    }

    @Test
    public void playAppVideoCoversTheGameUntilItEnds() throws Exception {
        XAiConchJs.playAppVideo("/sdcard/open.mp4", true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        VideoView video = (VideoView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("/sdcard/open.mp4", shadowOf(video).getVideoPath());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertNull(video.getParent());
    }

    @Test
    public void unzipExtractsAndChecksTheReportedHash() throws Exception {
        File zip = zip("res/a.txt", "laya");
        File bad = tmp.newFolder("bad");
        XAiConchJs.onGetLayaStrHash(zip.getPath(), "0123456789abcdef0123456789abcdef");
        XAiConchJs.unzip(zip.getPath(), bad.getPath());
        assertFalse(new File(bad, "res/a.txt").exists());

        File out = tmp.newFolder("out");
        XAiConchJs.onGetLayaStrHash(zip.getPath(), md5(zip));
        XAiConchJs.unzip(zip.getPath(), out.getPath());
        assertEquals("laya", new String(Files.readAllBytes(new File(out, "res/a.txt").toPath()), "UTF-8"));

        File out2 = tmp.newFolder("out2");
        XAiConchJs.unzip2(zip.getPath(), out2.getPath());
        GameStarter.waitFor(() -> new File(out2, "res/a.txt").length() == 4);
    }

    @Test
    public void unzipKeepsEntriesInsideTheTargetFolder() throws Exception {
        File zip = zip("../up.txt", "laya");
        File out = tmp.newFolder("out");
        XAiConchJs.unzip(zip.getPath(), out.getPath());
        assertFalse(new File(tmp.getRoot(), "up.txt").exists());
    }

    private static void plug(Object facade, String field, Object plugin) throws Exception {
        Field f = facade.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(facade, plugin);
    }

    /** A pay and role plugin that keeps what the aggregator hands it. */
    static class Recorder implements IPay, IRold {
        RoleInfo role;
        PayParams pay;

        public void pay(PayParams payParams) {
            pay = payParams;
        }

        public String getOrderExtension() {
            return "";
        }

        public boolean isSupportMethod(String methodName) {
            return true;
        }

        public void submitGameRoleInfo(RoleInfo roleInfo) {
            role = roleInfo;
        }
    }

    private File zip(String entry, String text) throws Exception {
        File zip = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(text.getBytes("UTF-8"));
        }
        return zip;
    }

    private static String md5(File file) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
