package com.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.brabevel.yysdk.bean.ErrorDataBean;
import com.brabevel.yysdk.bean.LevelDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import sshg.GameStarter;
import standin.BrabevelStandIn;
import standin.StandInServer;

/** ApiClient2 against the brabevel stand-in, with the SDK's listener interfaces. */
@RunWith(RobolectricTestRunner.class)
public class ApiClient2Test {
    Activity activity;
    ApiClient2 api;
    /** Every call the SDK listener got: {method name, first argument}. */
    final List<Object[]> calls = new CopyOnWriteArrayList<>();
    Object listener;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountStore.init(activity);
        DeviceInfo.getInstance().init(activity);
        api = new ApiClient2(activity);
        listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AccountListener2.class,
                AutoLoginListener.class, UserEventListener.class, UserInfoListener.class, LoginResultListener.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? (Object) 0 : "listener";
                    }
                    calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    return null;
                });
    }

    AccountListener2 account() {
        return (AccountListener2) listener;
    }

    UserEventListener user() {
        return (UserEventListener) listener;
    }

    UserInfoListener pay() {
        return (UserInfoListener) listener;
    }

    /** Runs the main looper until the listener got `name`, and returns its argument (consumed). */
    @SuppressWarnings("unchecked")
    <T> T await(String name) {
        return waitFor(() -> {
            for (Object[] call : calls) {
                if (call[0].equals(name)) {
                    calls.remove(call);
                    return (T) (call[1] == null ? "" : call[1]);
                }
            }
            return null;
        });
    }

    /** Runs the main looper until found gives a value, and returns it. */
    @SuppressWarnings("unchecked")
    static <T> T waitFor(Supplier<T> found) {
        Object[] value = new Object[1];
        GameStarter.waitFor(() -> (value[0] = found.get()) != null);
        return (T) value[0];
    }

    UserDataBean register() {
        String name = "u" + System.nanoTime() % 100000000;
        api.registerAccount(name, "secret1", (AutoLoginListener) listener);
        return await("onAutoLoginResult");
    }

    String smsCode(String mobile) {
        api.sendSmsCode(mobile, "bind", account());
        return waitFor(() -> BrabevelStandIn.smsCode(mobile));
    }

    static String mobile() {
        return "13" + String.format("%09d", System.nanoTime() % 1000000000);
    }

    @Test
    public void gameConfigReachesOnLogin() {
        api.init((LoginResultListener) listener);
        UserDataBean config = await("onGameConfig");
        assertEquals("1", config.getReport().getReport_result());
        assertNotNull(config.getPopup_config().getAfter_login());
        assertEquals("onRequestFinished", calls.get(calls.size() - 1)[0]);
    }

    @Test
    public void popupCheckAnswersTheOpenPopup() {
        JsonObject popup = new JsonObject();
        popup.addProperty("is_open", true);
        popup.addProperty("open_url", "http://127.0.0.1:18790/notice.html");
        BrabevelStandIn.popups.put("p7", popup);
        api.show("after_login", new ArrayList<>(List.of("p6", "p7")), (LoginResultListener) listener);
        assertEquals("http://127.0.0.1:18790/notice.html", ((UserDataBean) await("onPopup")).getOpen_url());
        api.show("before_pay", new ArrayList<>(List.of("p8")), (LoginResultListener) listener);
        assertFalse(((UserDataBean) await("onPopup")).isIs_open());
    }

    @Test
    public void registerGivesTheLoginFields() {
        UserDataBean user = register();
        assertTrue(user.getName().startsWith("u"));
        assertFalse(user.getOauth_token().isEmpty());
        assertFalse(user.getAccess_token().isEmpty());
    }

    @Test
    public void randomRegistrationGivesNameAndPassword() {
        api.generateAccount((AutoLoginListener) listener);
        UserDataBean started = await("onAutoLoginStart");
        assertTrue(started.getPassword().length() >= 6);
        assertEquals(started.getName(), ((UserDataBean) await("onAutoLoginResult")).getName());

        api.loginWithUserName(started.getName(), started.getPassword(), account());
        assertEquals(started.getName(), ((UserDataBean) await("onAccountChanged")).getName());
    }

    @Test
    public void passwordLoginAndWrongPassword() {
        UserDataBean user = register();
        api.loginWithUserName(user.getName(), "secret1", account());
        UserDataBean logged = await("onAccountChanged");
        assertEquals(user.getUid(), logged.getUid());
        assertFalse(user.getOauth_token().equals(logged.getOauth_token()));

        api.loginWithUserName(user.getName(), "wrong11", account());
        assertEquals(1002, (int) await("onError"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        await("onFailure");
        await("onFailed");
    }

    @Test
    public void tokenLoginAndInvalidToken() {
        UserDataBean user = register();
        api.login(user.getAccess_token(), account());
        assertEquals(user.getName(), ((UserDataBean) await("onAccountLoaded")).getName());

        api.login("no-such-token", account());
        assertEquals(1101, (int) await("onError"));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsLoginWithTheSentCode() {
        String mobile = mobile();
        api.loginWithPhone(mobile, "000000", account());
        assertEquals(1003, (int) await("onError"));

        api.loginWithPhone(mobile, smsCode(mobile), account());
        assertEquals(mobile, ((UserDataBean) await("onAccountChanged")).getMobile());
    }

    @Test
    public void userCentreBindsPhoneVerifiesAndChangesPasswordAndPhone() {
        UserDataBean user = register();
        String token = user.getAccess_token();
        String mobile = mobile();
        api.bindPhone(token, mobile, smsCode(mobile), user());
        assertEquals(mobile, ((UserDataBean) await("onPhoneBound")).getMobile());

        api.verifyIdentity(token, "11010519491231002X", "张三", user());
        assertEquals(1, ((UserDataBean) await("onRealNameSubmitted")).getIs_idcard());
        api.report(token, "pay", user());
        assertEquals(0, (int) await("onPayRealNameCheck"));

        api.changePassword(token, "newpass1", user());
        await("onPasswordChanged");
        api.loginWithUserName(user.getName(), "newpass1", account());
        await("onAccountChanged");

        api.changePhone(token, mobile, smsCode(mobile), user());
        String uniqueCode = ((UserDataBean) await("onPhoneUnbound")).getUnique_code();
        String newMobile = mobile();
        api.changePhone(token, newMobile, smsCode(newMobile), uniqueCode, mobile, user());
        assertEquals(newMobile, ((UserDataBean) await("onPhoneChanged")).getMobile());
    }

    @Test
    public void passwordResetBySms() {
        UserDataBean user = register();
        String mobile = mobile();
        api.bindPhone(user.getAccess_token(), mobile, smsCode(mobile), user());
        await("onPhoneBound");

        api.resetPassword(mobile, "reset11", smsCode(mobile), account());
        assertEquals(user.getName(), ((UserDataBean) await("onPasswordReset")).getName());
        await("onAccountChanged");
        api.loginWithUserName(user.getName(), "reset11", account());
        assertEquals(user.getUid(), ((UserDataBean) await("onAccountChanged")).getUid());
    }

    @Test
    public void orderPayTypesPayPagesPointsAndStatus() {
        UserDataBean user = register();
        String token = user.getAccess_token();
        api.submitOrder(token, "cp1", "6", "g1", "60钻石", "r1", "角色", "s1", "一区", 10, "{}", pay());
        UserDataBean order = await("onOrderCreated");
        assertEquals("url", order.getPay_type().get(0).getType());
        assertEquals("qrcode", order.getPay_code_type().get(0).getType());
        String orderId = order.getOrder_id();

        api.payWithUrl(token, orderId, "alipay", pay());
        assertTrue(((UserDataBean) await("onPayUrl")).getUrl().contains(orderId));
        api.payWithQrCode(token, orderId, "qrcode", pay());
        assertTrue(((UserDataBean) await("onPayCode")).getUrl().contains(orderId));
        api.requestOrder(token, orderId, pay());
        assertEquals(0, ((UserDataBean) await("onOrderStatus")).getPay_status());

        api.payWithIntegral(token, orderId, "integral", pay());
        await("onPayRequestFailed");
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        BrabevelStandIn.givePoints(user.getName(), 6);
        api.payWithIntegral(token, orderId, "integral", pay());
        await("onIntegralPaid");
        api.requestOrder(token, orderId, pay());
        assertEquals(1, ((UserDataBean) await("onOrderStatus")).getPay_status());
    }

    @Test
    public void heartbeatPassesTheServerCode() {
        String token = register().getAccess_token();
        api.sendHeartbeat(token, (LoginResultListener) listener);
        assertEquals(0, ((UserDataBean) await("onHeartbeat")).getCode());
        BrabevelStandIn.heartbeatCode = 1027;
        try {
            api.sendHeartbeat(token, (LoginResultListener) listener);
            assertEquals(1027, ((UserDataBean) await("onHeartbeat")).getCode());
        } finally {
            BrabevelStandIn.heartbeatCode = 0;
        }
    }

    @Test
    public void logsReachTheServer() {
        String token = register().getAccess_token();
        api.reportStart("device");
        api.uploadLevel(token, "r1", "角色", "s1", "一区", 3, "0");
        LevelDataBean level = new LevelDataBean("r1", "角色", "s1", "一区", 4);
        level.setToken(token);
        level.setTime("1700000000");
        EventBuffer<LevelDataBean> levels = new EventBuffer<>();
        levels.add(level);
        LogFileWriter.write(activity, ApiClient2.LEVEL_LOG, levels);
        api.reportStatus(1);
        ErrorDataBean error = new ErrorDataBean();
        error.setError("java.lang.IllegalStateException");
        EventBuffer<ErrorDataBean> errors = new EventBuffer<>();
        errors.add(error);
        LogFileWriter.write(activity, ApiClient2.EVENT_LOG, errors);
        api.start();
        HashMap<String, String> params = new HashMap<>();
        params.put("sdk", "jrtt");
        api.report("log/sdk-active-log", params);
        api.report(token);

        // the reports travel in parallel, and other tests' reports may come before them
        waitFor(() -> last("user/offline").contains(token) && last("log/login-role-log").contains("\"role_id\":\"r1\"")
                && last("log/level-log-batch").contains(token) && last("error/log").contains("IllegalStateException")
                && last("log/sdk-active-log").contains("\"sdk\":\"jrtt\"") ? "" : null);
        assertFalse(BrabevelStandIn.logs("log/device-log").isEmpty());
        assertFalse(LogFileWriter.read(activity, ApiClient2.LEVEL_LOG).size() > 0);
    }

    static String last(String path) {
        List<BrabevelStandIn.Log> logs = waitFor(() -> BrabevelStandIn.logs(path).isEmpty() ? null : BrabevelStandIn.logs(path));
        return logs.get(logs.size() - 1).params().toString();
    }

    @Test
    public void answerThatDoesNotDecryptReachesTheErrorPath() throws Exception {
        String key = RsaUtil.rsaPublicKey;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        RsaUtil.rsaPublicKey = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        try {
            api.init((LoginResultListener) listener);
            await("onRequestFailed");
            assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            RsaUtil.rsaPublicKey = key;
        }
        assertTrue(calls.stream().noneMatch(call -> call[0].equals("onGameConfig")));
    }
}
