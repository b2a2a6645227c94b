/*
 * Sends the SDK's server requests: init check, agreement, service init, payment state, role info
 * and exit reports. Each one builds a base JSON body and a base parameter map from DataSdkUtils.
 * It signs the map with SignUtils and NetConstants.SIGN_KEY, adds the sign to the JSON, and passes
 * it to baseNet, which AES-encrypts the JSON and posts it through HttpRequestPresenter. The
 * agreement and service-init replies are moved to the main thread through JZSDK.runOnMainThread
 * before reaching the caller's notifier, while the report calls only log the outcome.
 */
package com.ixnofen.sdk.impl.jzimp.game;

import android.app.Activity;
import android.util.Base64;

import com.google.gson.Gson;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.bean.AgreementBean;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.impl.jzsdk.da.tools.AESUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.SignUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.notifier.AgreementNotifier;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.LogUtils;
import com.ixnofen.sdk.utils.SPUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IxnoFenGameImp {

    private static final String TAG = IxnoFenGameImp.class.getSimpleName();
    /**
     * ISDEBUG starts true and nothing here changes it, so every debug call logs through LogUtils.
     */
    private boolean ISDEBUG = true;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile IxnoFenGameImp instance_;

    public static IxnoFenGameImp getInstance() {
        if (instance_ == null) {
            synchronized (IxnoFenGameImp.class) {
                if (instance_ == null) {
                    instance_ = new IxnoFenGameImp();
                }
            }
        }
        return instance_;
    }

    private void debug(String d) {
        if (ISDEBUG) {
            LogUtils.i(TAG, d);
        }

    }

    /**
     * Asks the server whether the config has changed. On resultCode "0", the decoded Change_pf and
     * IsChange values are stored in ConfigWrapper under keys 1 and 2, and ConfigWrapper's checks
     * then pick one notifier call. Every other outcome, failure included, calls unChange.
     */
    public void InitCheck(Activity activity, final InitCheckNotifier notifier) {
        JSONObject object = DataSdkUtils.getBaseJSONObject(activity);
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity);
        // The sign is computed over the parameter map, not over the JSON that is sent. Where a
        // request adds fields, as reportPayState and uploadRoleInfo do, they go into the map
        // before signing and into the JSON as well.
        String sign = SignUtils.getIxnofenSign(parameter, NetConstants.SIGN_KEY);
        try {
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseNet("InitCheck", NetConstants.getUrl(NetConstants.Action.NET_INIT_CHECK), object.toString(), new ICallback() {
            @Override
            public void onSuccess(String result) {
                debug("InitCheck onSuccess result=" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    String resultCode = object.optString("resultCode");
                    String extension = object.optString("extension");
                    // The extension is decoded before resultCode is checked. An absent extension
                    // gives "", which decodes to an empty string, and new JSONObject("") throws
                    // JSONException, so the path ends in unChange.
                    String decode = new String(Base64.decode(extension, Base64.DEFAULT));
                    debug("InitCheck onSuccess decode extension=" + decode);
                    JSONObject extensionObject = new JSONObject(decode);
                    String isChange = extensionObject.optString("IsChange");
                    String change_pf = extensionObject.optString("Change_pf");
                    if ("0".equals(resultCode)) {
                        ConfigWrapper.getInstance().put(1, change_pf);
                        ConfigWrapper.getInstance().put(2, isChange);
                        // The all-change check comes before the half check, so when both hold,
                        // ChangedForAll is the call made.
                        if (ConfigWrapper.getInstance().isChangedForAll()) {
                            notifier.ChangedForAll();
                        } else if (ConfigWrapper.getInstance().isChangeForHalf()) {
                            notifier.ChangedForHalf();
                        } else {
                            notifier.unChange();
                        }

                    } else {
                        notifier.unChange();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifier.unChange();
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {
                debug("InitCheck onFailure result=" + t.getMessage());

                notifier.unChange();
            }
        });
    }

    /**
     * This passes a null notifier, and the service-init success handler returns before parsing. As
     * a result, nothing from the reply is saved, including privacyStatus and privacyUrl.
     */
    @Deprecated
    public void InitIxnoFenService(Activity activity) {
        InitIxnoFenService(activity, null);
    }

    /**
     * Requests agreement data. A successful body is parsed by Gson into AgreementBean on the main
     * thread, and any exception during parsing or in the notifier is reported through onFailed
     * with the code "failed".
     */
    public void InitAgreement(Activity activity, final AgreementNotifier agreementNotifier) {
        JSONObject object = DataSdkUtils.getBaseJSONObject(activity);
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity);
        String sign = SignUtils.getIxnofenSign(parameter, NetConstants.SIGN_KEY);
        try {
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseNet("InitAgreement", NetConstants.getUrl(NetConstants.Action.NET_GETAGREEMENT), object.toString(), new ICallback() {

            @Override
            public void onSuccess(final String result) {
                debug("InitAgreement onSuccess result=" + result);

                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            // Gson returns null for an empty body, and AgreementActivity treats a
                            // null bean as a network error.
                            AgreementBean agreementBean = gson.fromJson(result, AgreementBean.class);
                            agreementNotifier.onSuccess(agreementBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            agreementNotifier.onFailed("failed", e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable error) {
                debug("InitIxnoFenService onFailure Throwable=" + error.getMessage());
                // A null notifier is accepted on this path, and the failure is then only logged.
                if (agreementNotifier == null) {
                    return;
                }

                agreementNotifier.onFailed("failed", error.getMessage());


            }
        });
    }

    /**
     * Initializes the service when resultCode is present and equal to "0". The Base64 extension is
     * decoded, privacyStatus and privacyUrl are saved to SPUtil, and the decoded text goes to
     * onSuccess. A null or missing resultCode, any other code or a JSON error calls onFailed
     * instead.
     */
    public void InitIxnoFenService(Activity activity, final JzInitNotifier jzInitNotifier) {
        JSONObject object = DataSdkUtils.getBaseJSONObject(activity);
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity);
        String sign = SignUtils.getIxnofenSign(parameter, NetConstants.SIGN_KEY);
        try {
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseNet("InitIxnoFenService", NetConstants.getUrl(NetConstants.Action.NET_INIT), object.toString(), new ICallback() {

            @Override
            public void onSuccess(final String result) {
                debug("InitIxnoFenService onSuccess result=" + result);

                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (jzInitNotifier == null) {
                                return;
                            }
                            JSONObject object = new JSONObject(result);
                            if (!object.isNull("resultCode")) {
                                String resultCode = object.getString("resultCode");
                                if ("0".equals(resultCode)) {
                                    // Defaulting to "" means a missing extension decodes to an
                                    // empty string, which is what onSuccess then receives.
                                    String extension = object.optString("extension", "");
                                    String decode = new String(Base64.decode(extension, Base64.DEFAULT));
                                    debug("InitIxnoFenService onSuccess decode extension=" + decode);
                                    // optInt and optString fall back to 0 and "" when the fields
                                    // are absent, so a reply without them stores status 0 and an
                                    // empty URL.
                                    int privacyStatus = object.optInt("privacyStatus");
                                    String privacyUrl = object.optString("privacyUrl");
                                    debug("privacyStatus=" + privacyStatus);
                                    SPUtil.put("privacyStatus", privacyStatus);
                                    SPUtil.put("privacyUrl", privacyUrl);
                                    jzInitNotifier.onSuccess(decode);
                                } else {
                                    jzInitNotifier.onFailed();
                                }
                            } else {
                                jzInitNotifier.onFailed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jzInitNotifier.onFailed();
                        }
                    }
                });


            }

            @Override
            public void onFailure(int statusCode, Throwable error) {
                debug("InitIxnoFenService onFailure Throwable=" + error.getMessage());
                if (jzInitNotifier == null) {
                    return;
                }
                jzInitNotifier.onFailed();
            }
        });
    }

    /**
     * 上报支付状态
     *
     * @param activity
     */
    public void reportPayState(Activity activity, String userId, String orderId, String payAct) {
        // userId, orderId and payAct go into the map before signing and into the JSON afterwards,
        // so the sign covers them along with the base fields. The reply is only logged.
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity);
        parameter.put("userId", userId);
        parameter.put("orderId", orderId);
        parameter.put("payAct", payAct);
        String sign = SignUtils.getIxnofenSign(parameter, NetConstants.SIGN_KEY);
        JSONObject object = DataSdkUtils.getBaseJSONObject(activity);
        try {
            object.put("userId", userId);
            object.put("orderId", orderId);
            object.put("payAct", payAct);
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseNet("reportPayState", NetConstants.getUrl(NetConstants.Action.NET_REPORTPAYSTATE), object.toString(), new ICallback() {

            @Override
            public void onSuccess(String result) {
                debug("reportPayState onSuccess result=" + result);

            }

            @Override
            public void onFailure(int statusCode, Throwable error) {
                debug("reportPayState onFailure t=" + error.getMessage());

            }
        });
    }

    public void uploadRoleInfo(Activity activity, RoleInfo roleInfo) {
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity);
        parameter.put("roletype", roleInfo.getRoletype());
        // getUserInfo is called here and again when filling the JSON, so the signed user id and
        // the sent user id each come from a separate call.
        parameter.put("userId", IxnoFenLoginImp.getInstance().getUserInfo(activity).getUserid());
        parameter.put("serverId", roleInfo.getServerID());
        parameter.put("serverName", roleInfo.getServerName());
        parameter.put("roleId", roleInfo.getGameRoleID());
        parameter.put("roleName", roleInfo.getGameRoleName());
        parameter.put("roleLevel", roleInfo.getGameRoleLevel());
        parameter.put("roleGender", roleInfo.getGameRoleGender());
        parameter.put("rolePower", roleInfo.getGameRolePower());
        parameter.put("roleBalance", roleInfo.getGameRoleBalance());
        parameter.put("vipLevel", roleInfo.getVipLevel());
        parameter.put("partyId", roleInfo.getPartyId());
        parameter.put("partyName", roleInfo.getPartyName());
        parameter.put("partyRoleId", roleInfo.getPartyRoleId());
        parameter.put("partyRoleName", roleInfo.getPartyRoleName());
        parameter.put("proFessionId", roleInfo.getProfessionId());
        parameter.put("proFession", roleInfo.getProfession());
        parameter.put("friendList", roleInfo.getFriendlist());
        // The JSON below repeats each key put into the map above, in the same order, so the signed
        // fields and the sent fields line up. A field added to one list needs to be added to the
        // other.
        String sign = SignUtils.getIxnofenSign(parameter, NetConstants.SIGN_KEY);
        JSONObject object = DataSdkUtils.getBaseJSONObject(activity);
        try {
            object.put("roletype", roleInfo.getRoletype());
            object.put("userId", IxnoFenLoginImp.getInstance().getUserInfo(activity).getUserid());
            object.put("serverId", roleInfo.getServerID());
            object.put("serverName", roleInfo.getServerName());
            object.put("roleId", roleInfo.getGameRoleID());
            object.put("roleName", roleInfo.getGameRoleName());
            object.put("roleLevel", roleInfo.getGameRoleLevel());
            object.put("roleGender", roleInfo.getGameRoleGender());
            object.put("rolePower", roleInfo.getGameRolePower());
            object.put("roleBalance", roleInfo.getGameRoleBalance());
            object.put("vipLevel", roleInfo.getVipLevel());
            object.put("partyId", roleInfo.getPartyId());
            object.put("partyName", roleInfo.getPartyName());
            object.put("partyRoleId", roleInfo.getPartyRoleId());
            object.put("partyRoleName", roleInfo.getPartyRoleName());
            object.put("proFessionId", roleInfo.getProfessionId());
            object.put("proFession", roleInfo.getProfession());
            object.put("friendList", roleInfo.getFriendlist());
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseNet("uploadRoleInfo", NetConstants.getUrl(NetConstants.Action.NET_REPORTROLEINFO), object.toString(), new ICallback() {

            @Override
            public void onSuccess(String result) {
                debug("uploadRoleInfo onSuccess result = " + result);

            }

            @Override
            public void onFailure(int statusCode, Throwable error) {
                debug("uploadRoleInfo onFailure t = " + error.getMessage());


            }
        });
    }

    public void reportExitGame(Activity activity, String userId) {
        // 未登录时不上报
        if (!IxnoFenLoginImp.getInstance().isLogin(activity)) {
            debug("reportExitGame Not called... Not logged in");
            return;
        }
        // Once logged in, userId is added to both the signed map and the body, and the reply is
        // only logged.
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity);
        parameter.put("userId", userId);
        String sign = SignUtils.getIxnofenSign(parameter, NetConstants.SIGN_KEY);
        JSONObject object = DataSdkUtils.getBaseJSONObject(activity);
        try {
            object.put("userId", userId);
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseNet("reportExitGame", NetConstants.getUrl(NetConstants.Action.NET_EXITGAME), object.toString(), new ICallback() {

            @Override
            public void onSuccess(String result) {
                debug("reportExitGame onSuccess result=" + result);

            }

            @Override
            public void onFailure(int statusCode, Throwable error) {
                debug("reportExitGame onFailure t=" + error.getMessage());

            }
        });
    }

    /**
     * Common sender for every request. It logs the plain and encrypted bodies, then posts the
     * AES-encrypted JSON string to the given URL with the caller's callback.
     */
    private void baseNet(String methodName, String url, String postJSON, ICallback callback) {
        debug(methodName + ":url=" + url + ";postJson=" + postJSON);
        // The body is encrypted once for this log line and again for the post, so
        // AESUtils.getEncryptedString runs twice per request.
        debug(methodName + ":url=" + url + ";aes postJson=" + AESUtils.getEncryptedString(postJSON));

        HttpRequestPresenter.getInstance().post(url, AESUtils.getEncryptedString(postJSON), callback);
    }
}
