package com.brabevel;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sshg.GameStarter.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.activity.PermissionsActivity;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.google.gson.JsonParser;
import com.lorvelin.lib.sdk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import standin.BrabevelStandIn;

/** The brabevel login screens, driven as the player would, against the stand-ins; each ends in the game's login. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private final List<String> logins = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        resetBrabevel();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        restoreStandIn();
    }

    @Test
    @Config(qualifiers = "land")
    public void registerLogsIn() throws Exception {
        LoginDialog dialog = openLogin();
        click(dialog, "tv_sign_up_now");
        type(dialog, "edit_user_name_registered", "reg_user");
        type(dialog, "edit_password_registered", "pass123");
        click(dialog, "btn_registered");
        assertLoggedIn("reg_user");
        assertEquals("pass123", AccountStore.getOptionalAccounts().get("reg_user").getPassword());
    }

    @Test
    public void accountAndPasswordLoginShowsTheServersMessageOnAWrongPassword() throws Exception {
        register("pw_user");
        click(openAutoLogin(), "tv_switch_account");
        LoginDialog dialog = waitShown(LoginDialog.class);
        type(dialog, "edit_user_name", "pw_user");
        type(dialog, "edit_password", "wrong12");
        click(dialog, "btn_login");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        type(dialog, "edit_password", "pass123");
        click(dialog, "btn_login");
        assertLoggedIn("pw_user");
    }

    @Test
    public void tryTheGameMakesAGuestAccountAndSavesItsScreenshot() throws Exception {
        LoginDialog dialog = openLogin();
        click(dialog, "rbtn_login_privacy_optional_box");
        click(dialog, "btn_try_the_game");
        // no storage permission yet: the permission screen asks for it
        Intent ask = started(PermissionsActivity.class.getName());
        String guest = AccountStore.getName();
        assertTrue(guest, guest.startsWith("yk"));
        assertLoggedIn(guest);

        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        permissions.onRequestPermissionsResult(100101, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ScreenshotDialog shot = waitShown(ScreenshotDialog.class);
        assertEquals("账号密码已截图", text(shot, "tv_screenshot_message"));
        assertEquals("账号:" + guest, text(shot, "tv_screenshot_show_account"));
        assertEquals("密码:" + AccountStore.getOptionalAccounts().get(guest).getPassword(), text(shot, "tv_screenshot_show_password"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pictures/" + guest + "账号密码.jpg").length() > 0);
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void guestScreenshotThatCannotBeWrittenSaysSo() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.getParentFile().mkdirs();
        assertTrue(pictures.createNewFile());
        LoginDialog dialog = openLogin();
        click(dialog, "rbtn_login_privacy_optional_box");
        click(dialog, "btn_try_the_game");
        assertEquals("保存失败，未能截图账号密码", text(waitShown(ScreenshotDialog.class), "tv_screenshot_message"));
    }

    @Test
    public void guestLoginAgainSavesTheGuestNotTheAccountInTheBox() throws Exception {
        register("box_user");
        click(openAutoLogin(), "tv_switch_account");
        LoginDialog dialog = waitShown(LoginDialog.class);
        click(dialog, "rbtn_login_privacy_optional_box");
        click(dialog, "btn_try_the_game");
        waitFor(() -> !logins.isEmpty());
        String guest = AccountStore.getName();

        click(openAutoLogin(), "tv_switch_account");
        dialog = waitShown(LoginDialog.class);
        type(dialog, "edit_user_name", "box_user");
        click(dialog, "rbtn_login_privacy_optional_box");
        click(dialog, "btn_try_the_game");
        assertLoggedIn(guest);
        assertEquals("[box_user, " + guest + "]", AccountStore.getOptionalAccounts().keySet().toString());
    }

    @Test
    public void phoneAndSmsCodeLogin() throws Exception {
        phoneLogin(openLogin(), "13800000001");
        assertLoggedIn("13800000001");
    }

    @Test
    public void resetPasswordLogsIn() throws Exception {
        phoneLogin(openLogin(), "13800000002");
        click(openAutoLogin(), "tv_switch_account");
        LoginDialog dialog = waitShown(LoginDialog.class);
        click(dialog, "tv_forget_password");
        type(dialog, "edit_phone_number", "13800000002");
        click(dialog, "btn_registered_verification_code");
        waitFor(() -> BrabevelStandIn.smsCode("13800000002") != null);
        type(dialog, "edit_verification_code_input_box", BrabevelStandIn.smsCode("13800000002"));
        type(dialog, "edit_new_password", "newpass1");
        click(dialog, "btn_determine");
        assertLoggedIn("13800000002");

        click(openAutoLogin(), "tv_switch_account");
        dialog = waitShown(LoginDialog.class);
        type(dialog, "edit_user_name", "13800000002");
        type(dialog, "edit_password", "newpass1");
        click(dialog, "btn_login");
        assertLoggedIn("13800000002");
    }

    @Test
    public void savedAccountDropdownChoosesAndDeletes() throws Exception {
        register("drop_user");
        click(openAutoLogin(), "tv_switch_account");
        phoneLogin(waitShown(LoginDialog.class), "13800000003");
        click(openAutoLogin(), "tv_switch_account");
        LoginDialog dialog = waitShown(LoginDialog.class);

        RecyclerView list = openDropdown(dialog);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, "drop_user").findViewById(MappingDerUtil.getResource(activity, "id", "iv_item_optional_account_delete_view")).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(AccountStore.getOptionalAccounts().get("drop_user"));
        // a phone login saved no password: the token stands behind the placeholder
        row(list, "13800000003").performClick();
        assertEquals("13800000003", text(dialog, "edit_user_name"));
        assertEquals("********", text(dialog, "edit_password"));
        click(dialog, "btn_login");
        assertLoggedIn("13800000003");

        click(openAutoLogin(), "tv_switch_account");
        dialog = waitShown(LoginDialog.class);
        list = openDropdown(dialog);
        row(list, "13800000003").findViewById(MappingDerUtil.getResource(activity, "id", "iv_item_optional_account_delete_view")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountStore.getOptionalAccounts().isEmpty());
        assertFalse(dialog.optionalAccountPopup.isShowing());
    }

    @Test
    public void autoLoginWithTheSavedToken() throws Exception {
        register("auto_user");
        AutoLoginDialog auto = openAutoLogin();
        assertEquals("账号：auto_user", text(auto, "tv_automatic_user_name"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertLoggedIn("auto_user");
        assertFalse(auto.isShowing());
    }

    @Test
    public void refusedSavedTokenFallsBackToTheLoginScreen() throws Exception {
        init();
        AccountStore.setToken("a-token-the-server-no-longer-knows");
        openAutoLogin();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitShown(LoginDialog.class);
        assertEquals("", AccountStore.getToken());
        assertTrue(logins.isEmpty());
    }

    @Test
    public void oneClickPhoneLogin() throws Exception {
        simCard("13900000001");
        startLogin();
        Dialog page = authPage();
        assertEquals("手机认证服务由中国移动提供", text(page, "cmcc_ouath_state_text"));
        find(page.getWindow().getDecorView(), "本机号码一键登录").performClick();
        assertLoggedIn("13900000001");
        assertEquals("13900000001", AccountStore.getOptionalAccounts().keySet().iterator().next());
    }

    @Test
    public void oneClickFailureBackOrOtherWayOpenTheOtherLoginScreens() throws Exception {
        simCard("");
        startLogin();
        waitShown(LoginDialog.class).dismiss();

        simCard("13900000002");
        startLogin();
        click(authPage(), "cmcc_ouath_other_way");
        waitShown(LoginDialog.class).dismiss();

        startLogin();
        authPage().onBackPressed();
        waitShown(LoginDialog.class).dismiss();

        simCard("10086");
        startLogin();
        find(authPage().getWindow().getDecorView(), "本机号码一键登录").performClick();
        waitShown(LoginDialog.class);
        assertEquals("获取手机号错误，切换其他登录方式", ShadowToast.getTextOfLatestToast());
        assertTrue(logins.isEmpty());
    }

    @Test
    public void wechatLogin() throws Exception {
        BrabevelStandIn.config.add("config", JsonParser.parseString("{\"wechat_status\":1,\"wechat_appid\":\"wx5e1c0ffee\"}"));
        LoginDialog dialog = openLogin();
        assertEquals(View.VISIBLE, view(dialog, "iv_wx_icon").getVisibility());
        // WeChat is installed: its package with its certificate
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        click(dialog, "rbtn_login_privacy_optional_box");
        click(dialog, "iv_wx_icon");
        Intent request = started("com.tencent.mm.plugin.base.stub.WXEntryActivity");
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));

        // WeChat answers through the app's wxapi.WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wxcode1";
        resp.state = request.getStringExtra("_wxapi_sendauth_req_state");
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = activity.getPackageName();
        answer.targetClassName = activity.getPackageName() + ".wxapi.WXEntryActivity";
        answer.token = "com.tencent.mm.openapi.token";
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        MMessageActV2.send(activity, answer);
        Intent answerIntent = started(WXEntryActivity.class.getName()).putExtra("wx_token_key", answer.token);
        Robolectric.buildActivity(WXEntryActivity.class, answerIntent).setup();
        assertLoggedIn("wechat_wxcode1");
    }

    @Test
    public void privacyBoxAndPhoneNumberAreCheckedBeforeAnyRequest() throws Exception {
        LoginDialog dialog = openLogin();
        click(dialog, "btn_try_the_game");
        assertToast("进入游戏需同意用户协议与隐私政策");
        click(dialog, "iv_sw_icon");
        assertToast("进入游戏需同意用户协议与隐私政策");
        click(dialog, "iv_phone_icon");
        type(dialog, "edit_phone_login", "13800000004");
        click(dialog, "btn_phone_login_sms_code");
        assertToast("进入游戏需同意用户协议与隐私政策");
        click(dialog, "btn_login");
        assertToast("进入游戏需同意用户协议与隐私政策");
        click(dialog, "rbtn_login_privacy_optional_box");
        type(dialog, "edit_phone_login", "1380000");
        click(dialog, "btn_phone_login_sms_code");
        assertToast("手机格式错误，请重新输入");
        click(dialog, "iv_phone_icon");
        click(dialog, "tv_forget_password");
        click(dialog, "btn_registered_verification_code");
        assertToast("手机格式错误，请重新输入");
        click(dialog, "btn_determine");
        assertToast("手机格式错误，请重新输入");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BrabevelStandIn.smsCode("13800000004"));
        assertEquals("", AccountStore.getRandomAccount());
        assertTrue(logins.isEmpty());
        click(dialog, "tv_login_privacy_policy");
        assertEquals("https://platform.example/wap/agreement/yis.html", shadowOf((WebView) view(dialog, "wv_user_agreement")).getLastLoadedUrl());
    }

    @Test
    public void refusedGuestTokenMakesANewGuestAccount() throws Exception {
        init();
        AccountStore.setRandomAccount("a-guest-token-the-server-no-longer-knows");
        LoginDialog dialog = openLogin();
        click(dialog, "rbtn_login_privacy_optional_box");
        click(dialog, "btn_try_the_game");
        waitFor(() -> !logins.isEmpty());
        assertTrue(ShadowToast.showedToast("重新生成新账号"));
        assertTrue(AccountStore.getName().startsWith("yk"));
        assertLoggedIn(AccountStore.getName());
        assertNotEquals("a-guest-token-the-server-no-longer-knows", AccountStore.getRandomAccount());
    }

    // -------------helpers-------------

    private void init() throws InterruptedException {
        BrabeVel.getInstance().init(activity, "1001", "appkey", "1.0.0");
        waitFor(() -> BrabeVelChannel.getInstance().configLoaded);
    }

    private LoginDialog openLogin() throws InterruptedException {
        startLogin();
        return waitShown(LoginDialog.class);
    }

    private void startLogin() throws InterruptedException {
        init();
        logins.clear();
        BrabeVel.getInstance().login(activity, new LoginCallBack() {
            @Override
            public void login(String token) {
                logins.add(token);
            }

            @Override
            public void switchAccount() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AutoLoginDialog openAutoLogin() throws InterruptedException {
        startLogin();
        return waitShown(AutoLoginDialog.class);
    }

    /** A player who registered earlier on this device. */
    private void register(String name) throws InterruptedException {
        LoginDialog dialog = openLogin();
        click(dialog, "tv_sign_up_now");
        type(dialog, "edit_user_name_registered", name);
        type(dialog, "edit_password_registered", "pass123");
        click(dialog, "btn_registered");
        waitFor(() -> !logins.isEmpty());
    }

    /** Phone login with the code the stand-in sent by SMS. */
    private void phoneLogin(LoginDialog dialog, String mobile) throws InterruptedException {
        click(dialog, "iv_phone_icon");
        click(dialog, "rbtn_login_privacy_optional_box");
        type(dialog, "edit_phone_login", mobile);
        click(dialog, "btn_phone_login_sms_code");
        waitFor(() -> BrabevelStandIn.smsCode(mobile) != null);
        type(dialog, "edit_login_code_input_box", BrabevelStandIn.smsCode(mobile));
        click(dialog, "btn_login");
        waitFor(() -> !logins.isEmpty());
    }

    /** The number and operator (China Mobile) of the device's SIM card, read by the one-click login. */
    private void simCard(String number) {
        DeviceInfo.getInstance().txAppId = "300011112222";
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE, "android.permission.READ_PHONE_NUMBERS");
        ShadowTelephonyManager sim = shadowOf(activity.getSystemService(TelephonyManager.class));
        sim.setLine1Number(number);
        sim.setSimOperator("46000");
    }

    /** The next activity started with this class, skipping the others (the platform's permission requests). */
    private Intent started(String className) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && className.equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The one-click login page that the RichAuth stand-in shows. */
    private Dialog authPage() throws InterruptedException {
        int state = MappingDerUtil.getResource(activity, "id", "cmcc_ouath_state_text");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(state) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the arrow at the right end of the account field. */
    private RecyclerView openDropdown(LoginDialog dialog) {
        View name = view(dialog, "edit_user_name");
        name.requestFocus();
        long now = SystemClock.uptimeMillis();
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, name.getWidth() - 8, name.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.optionalAccountPopup.isShowing());
        RecyclerView list = dialog.optionalAccountPopup.getContentView().findViewById(MappingDerUtil.getResource(activity, "id", "rv_optional_account"));
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        return list;
    }

    private View row(RecyclerView list, String account) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (account.equals(((TextView) row.findViewById(MappingDerUtil.getResource(activity, "id", "tv_item_optional_account_user_name"))).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + account);
    }

    private static void assertToast(String text) {
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** The game got one login, with an oauth_token the stand-in issued for this account. */
    private void assertLoggedIn(String account) throws InterruptedException {
        waitFor(() -> !logins.isEmpty());
        assertEquals(1, logins.size());
        assertEquals(account, BrabevelStandIn.oauthAccount(logins.get(0)));
        assertEquals(account, AccountStore.getName());
    }
}
