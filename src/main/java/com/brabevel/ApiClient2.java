package com.brabevel;

import android.app.Activity;
import android.widget.Toast;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.ErrorDataBean;
import com.brabevel.yysdk.bean.LevelDataBean;
import com.brabevel.yysdk.bean.UserDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.IntConsumer;

/**
 * SDK 与各对话框调用的请求层：调用 ApiClient，把结果在主线程交给 SDK 的监听
 */
public class ApiClient2 implements ChoiceDialog, ReportManager, PayPresenter, Reporter, AccountManager, LoginPresenter,
        RegisterPresenter, LoginService, RealNameRequester, AccountRequester {
    public static final String EVENT_LOG = "BRABEVEL_EVENT_LOG.log";
    public static final String LEVEL_LOG = "BRABEVEL_Level_LOG.log";
    public final Activity activity;
    public final ApiClient apiClient = new ApiClient();
    /** 日志上报只记录失败 */
    public final LogListener logListener = (requestCode, code, message) -> LogUtil.e("上报失败:%s", message);

    public ApiClient2(Activity activity) {
        this.activity = activity;
    }

    // -------------游戏配置、弹窗、心跳-------------

    @Override
    public void init(LoginResultListener listener) {
        apiClient.loadGameConfiguration(new Relay(listener, listener::onGameConfig, code -> listener.onRequestFailed()));
    }

    @Override
    public void show(String type, ArrayList<String> popupIds, LoginResultListener listener) {
        apiClient.checkPopup(type, popupIds, new Relay(listener, listener::onPopup, code -> listener.onRequestFailed()));
    }

    @Override
    public void sendHeartbeat(String token, LoginResultListener listener) {
        apiClient.sendHeartbeat(token, new Relay(listener, listener::onHeartbeat, code -> listener.onRequestFailed()));
    }

    // -------------日志-------------

    @Override
    public void report(String url, HashMap<String, String> params) {
        apiClient.postData(url, params, logListener);
    }

    @Override
    public void report(String token) {
        apiClient.reportOffline(token, logListener);
    }

    @Override
    public void reportStart(String deviceId) {
        apiClient.loadDeviceLog(logListener);
    }

    @Override
    public void reportStatus(int type) {
        EventBuffer<LevelDataBean> levels = LogFileWriter.read(activity, LEVEL_LOG);
        LogFileWriter.delete(activity, LEVEL_LOG);
        if (levels.size() > 0) {
            apiClient.uploadLevelLogs(levels.getItems(), type, logListener);
        }
    }

    @Override
    public void start() {
        EventBuffer<ErrorDataBean> errors = LogFileWriter.read(activity, EVENT_LOG);
        LogFileWriter.delete(activity, EVENT_LOG);
        if (errors.size() > 0) {
            apiClient.uploadErrorLog(errors.getItems(), logListener);
        }
    }

    @Override
    public void uploadLevel(String token, String roleId, String roleName, String serverId, String serverName, int level, String startServerTime) {
        apiClient.uploadRoleLog(token, roleId, roleName, serverId, serverName, level, startServerTime, logListener);
    }

    // -------------支付-------------

    public Relay pay(UserInfoListener listener, UserDataCallback ok) {
        return new Relay(listener, ok, code -> listener.onPayRequestFailed());
    }

    @Override
    public void submitOrder(String token, String cpOrderId, String amount, String goodsId, String goodsName, String roleId, String roleName,
                            String serverId, String serverName, int level, String extendParams, UserInfoListener listener) {
        apiClient.createOrder(token, cpOrderId, amount, goodsId, goodsName, roleId, roleName, serverId, serverName, level, extendParams,
                pay(listener, listener::onOrderCreated));
    }

    @Override
    public void requestOrder(String token, String orderId, UserInfoListener listener) {
        apiClient.getOrderStatus(token, orderId, pay(listener, listener::onOrderStatus));
    }

    @Override
    public void payWithUrl(String token, String orderId, String payType, UserInfoListener listener) {
        apiClient.pay(token, orderId, payType, pay(listener, listener::onPayUrl));
    }

    @Override
    public void payWithQrCode(String token, String orderId, String payType, UserInfoListener listener) {
        apiClient.getPayCode(token, orderId, payType, pay(listener, listener::onPayCode));
    }

    @Override
    public void payWithIntegral(String token, String orderId, String payType, UserInfoListener listener) {
        apiClient.notifyIntegralPay(token, orderId, payType, pay(listener, listener::onIntegralPaid));
    }

    @Override
    public void createOrder(String token, String cpOrderId, String amount, String goodsId, String goodsName, String roleId, String roleName,
                            String serverId, String serverName, int level, String extendParams, String channelId, String channelSonId,
                            UserInfoListener listener) {
        apiClient.createChannelOrder(token, cpOrderId, amount, goodsId, goodsName, roleId, roleName, serverId, serverName, level,
                extendParams, channelId, channelSonId, pay(listener, listener::onChannelOrderCreated));
    }

    @Override
    public void queryPayStatus(String channelId, String channelSonId, String data, String orderId, UserInfoListener listener) {
        apiClient.notifyChannelPay(channelId, channelSonId, data, orderId, pay(listener, listener::onChannelPayChecked));
    }

    // -------------实名、用户中心-------------

    @Override
    public void report(String token, String type, UserEventListener listener) {
        apiClient.queryType(token, type, new Relay(listener, bean -> {
            if ("login".equals(type)) {
                listener.onLoginRealNameCheck(bean);
            } else {
                listener.onPayRealNameCheck(bean.getDisplay(), bean.getForce());
            }
        }, null));
    }

    @Override
    public void bindPhone(String token, String mobile, String code, UserEventListener listener) {
        apiClient.bindMobile(token, mobile, code, new Relay(listener, listener::onPhoneBound, null));
    }

    @Override
    public void verifyIdentity(String token, String idcard, String realName, UserEventListener listener) {
        apiClient.submitRealName(token, idcard, realName, new Relay(listener, listener::onRealNameSubmitted, null));
    }

    @Override
    public void changePassword(String token, String password, UserEventListener listener) {
        apiClient.changePassword(token, password, new Relay(listener, listener::onPasswordChanged, null));
    }

    @Override
    public void changePhone(String token, String mobile, String code, UserEventListener listener) {
        apiClient.unbindMobile(token, mobile, code, new Relay(listener, listener::onPhoneUnbound, null));
    }

    @Override
    public void changePhone(String token, String mobile, String code, String uniqueCode, String oldMobile, UserEventListener listener) {
        apiClient.changeMobile(token, mobile, code, uniqueCode, oldMobile, new Relay(listener, listener::onPhoneChanged, null));
    }

    // -------------登录-------------

    public Relay account(AccountListener2 listener, UserDataCallback ok) {
        return new Relay(listener, ok, code -> {
            listener.onError(code);
            listener.onFailed();
        });
    }

    @Override
    public void login(String channelId, String channelSonId, String data, AccountListener2 listener) {
        apiClient.channelTokenLogin(channelId, channelSonId, data, account(listener, listener::onAccountLoaded));
    }

    @Override
    public void authenticate(String token, String carrier, AccountListener2 listener) {
        apiClient.mobileAuthLogin(token, carrier, account(listener, listener::onMobileAuthLogin));
    }

    @Override
    public void login(String token, AccountListener2 listener) {
        loginWithToken(token, listener);
    }

    @Override
    public void loginWithToken(String token, AccountListener2 listener) {
        apiClient.tokenLogin(token, account(listener, bean -> {
            listener.onAccountLoaded(bean);
            listener.onAccountChanged(bean);
        }));
    }

    @Override
    public void loginWithUserName(String name, String password, AccountListener2 listener) {
        apiClient.login(name, password, account(listener, listener::onAccountChanged));
    }

    @Override
    public void loginWithPhone(String mobile, String code, AccountListener2 listener) {
        apiClient.mobileLogin(mobile, code, account(listener, listener::onAccountChanged));
    }

    @Override
    public void loginWithThirdParty(String code, String state, String oauth, AccountListener2 listener) {
        apiClient.oauthLogin(code, state, oauth, account(listener, listener::onAccountChanged));
    }

    @Override
    public void resetPassword(String mobile, String password, String code, AccountListener2 listener) {
        apiClient.forgetPassword(mobile, password, code, account(listener, bean -> {
            listener.onPasswordReset(bean);
            listener.onAccountChanged(bean);
        }));
    }

    @Override
    public void sendSmsCode(String mobile, String type, AccountListener2 listener) {
        apiClient.sendSms(mobile, type, account(listener, bean -> {
        }));
    }

    @Override
    public void requestSmsCode(String mobile, String type, AccountListener2 listener) {
        sendSmsCode(mobile, type, listener);
    }

    @Override
    public void generateAccount(AutoLoginListener listener) {
        apiClient.loadRandomRegistration(new Relay(listener, bean -> {
            listener.onAutoLoginStart(bean);
            listener.onAutoLoginResult(bean);
        }, null));
    }

    @Override
    public void registerAccount(String name, String password, AutoLoginListener listener) {
        apiClient.register(name, password, new Relay(listener, listener::onAutoLoginResult, null));
    }

    /**
     * ApiClient 的回调：成功时 onSuccess 与 ok，失败时提示 message、onFailure 与 fail，最后 onRequestFinished
     */
    public class Relay implements GameConfigListener, RegisterListener, AuthListener, AccountApiListener, PayListener {
        public final LifecycleCallback listener;
        public final UserDataCallback ok;
        public final IntConsumer fail;

        public Relay(LifecycleCallback listener, UserDataCallback ok, IntConsumer fail) {
            this.listener = listener;
            this.ok = ok;
            this.fail = fail;
        }

        public void done(UserDataBean bean) {
            activity.runOnUiThread(() -> {
                listener.onSuccess();
                ok.onUserData(bean);
                listener.onRequestFinished();
            });
        }

        @Override
        public void onError(int requestCode, int code, String message) {
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                listener.onFailure();
                if (fail != null) {
                    fail.accept(code);
                }
                listener.onRequestFinished();
            });
        }

        @Override
        public void onGameConfigLoaded(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onPopupLoaded(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onEmpty(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onRegisterResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onRandomRegistered(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onSmsRegisterResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onPasswordLoginResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onSmsLoginResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onAccessTokenResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onTokenLoginResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onOauthResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onChannelResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onPasswordBound(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onMobileChanged(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onMobileBound(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onMobileVerified(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onRealNameVerified(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onTypeQueried(UserDataBean bean, String type) {
            done(bean);
        }

        @Override
        public void onOrderCancelled(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onPayResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onPrepayResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onPayCodeResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onPayFinished(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onPayCodeTypeResult(UserDataBean bean) {
            done(bean);
        }

        @Override
        public void onChannelPayResult(UserDataBean bean) {
            done(bean);
        }
    }
}
