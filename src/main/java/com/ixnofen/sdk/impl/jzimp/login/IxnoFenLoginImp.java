/*
 * Runs the account login against the backend and keeps the logged-in user. authIxnoFenService
 * signs and AES-encrypts a request built from base device data plus Base64-encoded channel info,
 * then posts it to the login URL. A result code of "0" leads, on the main thread, to an optional
 * privacy-agreement dialog, then to storing the user and calling the caller's ModelCallback. The
 * user is cached in mUserInfo and persisted as JSON under KEY_USERINFO, which isLogin and
 * getUserInfo read back.
 */
package com.ixnofen.sdk.impl.jzimp.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.impl.dialog.SimpleAgreementDialog;
import com.ixnofen.sdk.impl.dialog.SimpleDialog;
import com.ixnofen.sdk.impl.jzimp.game.IxnoFenGameImp;
import com.ixnofen.sdk.impl.jzimp.game.NetConstants;
import com.ixnofen.sdk.impl.jzsdk.da.tools.AESUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.SignUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.Base64;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.LogUtils;
import com.ixnofen.sdk.utils.ProgressDialogUtils2;
import com.ixnofen.sdk.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class IxnoFenLoginImp {

    private final static String TAG = "IxnoFenLogin";
    private static volatile IxnoFenLoginImp instance_;
    private final boolean ISDEBUG = true;

    private UserInfo mUserInfo;
    private static final String KEY_USERINFO = "userInfo";

    public boolean isLogin(Context context) {
        // A user counts as logged in only when the stored userid is non-null and non-empty, so an
        // empty default UserInfo reads as logged out.
        boolean isLogined  = getUserInfo(context).getUserid() != null && !"".equals(getUserInfo(context).getUserid());
        if (isLogined) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Lazily creates the single instance with double-checked locking. The volatile field makes the
     * fully built object visible to other threads.
     */
    public static IxnoFenLoginImp getInstance() {
        if (instance_ == null) {
            synchronized (IxnoFenGameImp.class) {
                if (instance_ == null) {
                    instance_ = new IxnoFenLoginImp();
                }
            }
        }
        return instance_;

    }

    public UserInfo getUserInfo(Context context) {
        // Preferences are read only while nothing is cached. When nothing is saved, a fresh
        // UserInfo is returned without caching, so later calls read preferences again.
        if (mUserInfo == null) {
            String savedUserInfo = (String) SPUtil.get(KEY_USERINFO,"");
            if (savedUserInfo == null || "".equals(savedUserInfo)) {
                return  new UserInfo();
            }
            mUserInfo = new Gson().fromJson(savedUserInfo, UserInfo.class);
        }
        // Covers Gson returning null for the saved text, so callers do not receive null from here.
        if(mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    private void setUserInfo(Context context, UserInfo userInfo) {
        // The cache and the persisted JSON are updated together, which keeps getUserInfo
        // consistent within and across sessions.
        mUserInfo = userInfo;
        SPUtil.put(KEY_USERINFO, new Gson().toJson(userInfo));
    }

    private void debug(String string) {
        if (ISDEBUG) {
            LogUtils.i(TAG, string);
        }
    }

    private void showAuthLoginDialog(Activity context) {
        ProgressDialogUtils2.getInstance().show(context);
    }

    private void hideAuthLogin(Activity activity) {
        ProgressDialogUtils2.getInstance().dismiss(activity);
    }

    /**
     * The progress dialog shown here is hidden on each response path: parse failure, code "0",
     * code "1999", any other code, and HTTP failure.
     */
    public void authIxnoFenService(Activity activity, Map<String, String> channelInfo, final ModelCallback<UserInfo> modelCallback, ConfigWrapper.Action ...actions) {
        showAuthLoginDialog(activity);
        JSONObject baseJSONObject = DataSdkUtils.getBaseJSONObject(activity, actions);
        JSONObject subJSONObject = new JSONObject();
        Set<String> keys = channelInfo.keySet();
        for (String key: keys) {
            try {
                debug("key:"+key);
                subJSONObject.put(key, channelInfo.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
                modelCallback.onFailure(-1, e);
                hideAuthLogin(activity);
            }
        }
        // Channel entries become one JSON object, which is serialized and Base64-encoded so the
        // server receives them as a single string field named channelInfo.
        String ixnofenChannelInfo = Base64.encode(subJSONObject.toString().getBytes());
        debug("channelInfo:"+subJSONObject.toString());
        debug("channelInfo base64:"+ixnofenChannelInfo);
        try {
            baseJSONObject.put("channelInfo", ixnofenChannelInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            modelCallback.onFailure(-1, e);
            hideAuthLogin(activity);
        }

        // The signature is computed over the parameter map from getBaseParameter plus the same
        // encoded channelInfo, not over the JSON body. The result is then added to the body as
        // sign.
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity, actions);
        parameter.put("channelInfo",ixnofenChannelInfo);
        Log.e(TAG,"getChangeVal=" + ConfigWrapper.getInstance().getChangeVal()+", pf="+parameter.get("pf"));
        String sign = SignUtils.getIxnofenSign(parameter, NetConstants.SIGN_KEY);
        try {
            baseJSONObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
            hideAuthLogin(activity);
        }
        debug("auth login string = "+baseJSONObject.toString());
        debug("auth login aes string = "+ AESUtils.getEncryptedString(baseJSONObject.toString()));
        // The whole JSON body, sign included, is AES-encrypted and posted as a string to the
        // NET_LOGIN URL.
        HttpRequestPresenter.getInstance().post(NetConstants.getUrl(NetConstants.Action.NET_LOGIN),AESUtils.getEncryptedString(baseJSONObject.toString()), new ICallback() {
            @Override
            public void onSuccess(String result) {
                debug("login onSuccess result = "+result);
                UserInfo userInfo;
                try {
                    userInfo = new Gson().fromJson(result, UserInfo.class);
                } catch (Exception e) {
                    modelCallback.onFailure(-1, e);
                    hideAuthLogin(activity);
                    return;
                }
                // Switching on a null String throws NullPointerException. A null user or code is
                // therefore mapped to an empty string, which falls to the default failure branch
                // with status -1.
                switch (userInfo == null || userInfo.getResultCode() == null ? "" : userInfo.getResultCode()) {
                    case "0":
                        hideAuthLogin(activity);
                        // eventHandle may create and show a dialog, so it is posted to the main
                        // thread rather than run directly from the response callback.
                        JZSDK.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                eventHandle(activity, userInfo, modelCallback);
                            }
                        });
                        break;

                    case "1999": //join the black list
                        // The caller's callback is not invoked in this branch. Confirming the
                        // dialog finishes the activity returned by JZSDK.getContext.
                        hideAuthLogin(activity);
                        JZSDK.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(JZSDK.getInstance().getContext());
                                builder.setTitle("账号被封停，请联系客服咨询");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        JZSDK.getInstance().getContext().finish();
                                    }
                                });
                                builder.show();
                            }
                        });
                        break;

                    default:
                        modelCallback.onFailure(-1, new RuntimeException("userinfo not true"));
                        hideAuthLogin(activity);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e) {
                debug("onSuccess onFailure = "+e.getMessage());
                hideAuthLogin(activity);
                modelCallback.onFailure(statusCode, e);
            }
        });
    }

    /**
     * Decides whether a privacy agreement must be accepted before login completes, storing
     * agreement per user with the userid as key. For example, with privacyStatus 1 and user u1 who
     * never agreed, the dialog opens. Agreeing stores u1=true, so the next login of u1 skips the
     * dialog.
     */
    private void eventHandle(Activity activity, final UserInfo userInfo, final ModelCallback<UserInfo> modelCallback){

        // Missing settings default to status 0 and an empty URL, so without stored settings the
        // dialog is skipped.
        int privacyStatus = SPUtil.getInt("privacyStatus", 0);
        String url = SPUtil.getString("privacyUrl","");
        boolean hasAgreement =  SPUtil.getBoolean(userInfo.getUserid(),false);

        if(1 == privacyStatus && !hasAgreement){
            SimpleAgreementDialog dialog = new SimpleAgreementDialog(activity, SimpleDialog.POLICIES, url);
            dialog.setOnSimpleAgreementDialogListener(new SimpleAgreementDialog.OnSimpleAgreementDialogListener() {
                @Override
                public void onClickAgree() {
                    SPUtil.put(userInfo.getUserid(),true);
                    onLoginSuccess(activity, userInfo, modelCallback);
                }

                @Override
                public void onClickNotAgree() {
                    // Refusing stores false for this user, reports an exit through JZSDK and
                    // finishes the activity without calling modelCallback.
                    SPUtil.put(userInfo.getUserid(),false);
                    JZSDK.getInstance().onExitSuccess();
                    JZSDK.getInstance().getContext().finish();
                }
            });
            // Outside taps are ignored and the key listener consumes every key, Back included, so
            // the player cannot leave the dialog without choosing.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            dialog.show();
        } else {
            onLoginSuccess(activity, userInfo, modelCallback);
        }
    }

    private void onLoginSuccess(Activity activity, UserInfo userInfo, ModelCallback<UserInfo> modelCallback){
        // The user is stored before the callback runs, so isLogin already returns true inside
        // onSuccess whenever the userid is non-empty.
        setUserInfo(activity, userInfo);
        modelCallback.onSuccess(userInfo);
    }
}
