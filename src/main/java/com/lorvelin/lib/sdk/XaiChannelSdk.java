/*
 * Adapts one channel SDK, reached through the JZSDK, JZUser, JZPay and JZRole singletons, to the
 * BaseChannel contract that the game calls. sdkInit registers notifiers on JZSDK before
 * initializing it. Those notifiers turn channel callbacks for init, login, logout, account
 * switching, exit and real-name checks into calls on the inherited xailistener. Game requests such
 * as login, pay, role submit, logout and quit become channel calls whose results come back later
 * through those notifiers. Activity lifecycle events are passed to JZSDK, in most cases before
 * BaseChannel handles them.
 */
package com.lorvelin.lib.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.notifier.VerifiedNotifier;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZUser;
import com.ixnofen.sdk.user.UserInfo;
import com.xh.xaisdk.BaseChannel;
import com.xh.xaisdk.XaiCode;
import com.xh.xaisdk.model.LoginCallbackInfo;
import com.xh.xaisdk.model.PayInfo;
import com.xh.xaisdk.model.SubmitInfo;

import org.json.JSONException;
import org.json.JSONObject;

import xai.XAiConchJs;

public class XaiChannelSdk extends BaseChannel {
    /**
     * Lazily created instance returned by get(); because the constructor is private, get() is the
     * only way to obtain one.
     */
    private static XaiChannelSdk instance = null;

    private static final Object lock = new Object();
    private static final String TAG = "XAISDK";

    /**
     * Returns the cached instance if one exists; otherwise creates one while holding lock and
     * caches it for later calls.
     */
    public static XaiChannelSdk get() {
        if (null != instance) {
            return instance;
        }

        synchronized (lock) {
            instance = new XaiChannelSdk();
        }

        return instance;
    }

    private XaiChannelSdk() {
    }

    /**
     * Registers the JZSDK notifiers that sdkInit needs set before JZSDK init. Each notifier either
     * forwards to the inherited xailistener or, for login failure and cancel, shows a dialog on
     * the inherited mActivity.
     */
    private void initQkNotifiers(final Activity mainActivity) {
        JZSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                xailistener.onInit(XaiCode.CODE_SUCCESS, null);
            }

            @Override
            public void onFailed(String message, String trace) {
                // Message and trace are joined into one string, which becomes the listener's error
                // text together with CODE_FAIL.
                String msg = "init onFailed message = " + message + "trace=" + trace;
                xailistener.onInit(XaiCode.CODE_FAIL, msg);
            }
        });

        JZSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.d("XAISDK", "onSuccess:userInfo=" + userInfo);
                // The token and user id, plus the SDK app id, go into LoginCallbackInfo through
                // Util. They are repeated in a JSON object attached as channel login data, for
                // example {"token":"t","uid":"42","appid":"a"}.
                String token = userInfo.getToken();
                String uid = userInfo.getUserid();
                String appId = JZSDK.getInstance().getSdkAppId();
                LoginCallbackInfo loginCallbackInfo = Util.createLoginCallBackInfo(uid, token, appId);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", token);
                    jsonObject.put("uid", uid);
                    jsonObject.put("appid", appId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loginCallbackInfo.setChannelLoginData(jsonObject);
                xailistener.onLogin(XaiCode.CODE_SUCCESS, loginCallbackInfo);
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d("XAISDK", "onFailed:message=" + message + ";trace=" + trace);
                // A login failure is not sent to xailistener; the user gets a retry dialog
                // instead, built on the UI thread because Android dialogs must be shown from it.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("登录失败");
                        builder.setMessage("是否重新登录?");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Retry calls login() again, so another failure shows a new
                                // dialog.
                                login();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Declining finishes the activity rather than reporting anything
                                // to the game.
                                mActivity.finish();
                            }
                        });
                        builder.show();
                    }
                });
            }

            @Override
            public void onCancel() {
                Log.d("XAISDK", "onCancel");
                // Cancel is handled like failure, but the buttons are swapped: the positive button
                // exits and the negative button retries.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("登录取消");
                        builder.setMessage("是否重新登录?");
                        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                mActivity.finish();
                            }
                        });
                        builder.setNegativeButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                login();
                            }
                        });
                        builder.show();
                    }
                });
            }
        });

        JZSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.d("XAISDK", "logoutNotifier onSuccess");
                xailistener.onLogout(XaiCode.CODE_SUCCESS);
            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.d("XAISDK", "onFailed onFailed msg:" + msg);
                // A logout failure is only shown as a toast through XAiConchJs; xailistener is not
                // told.
                XAiConchJs.showToast("注销失败," + msg);
            }
        });

        // A successful switch builds the same LoginCallbackInfo and JSON data as a login but
        // reports them through onSwitchAccount.
        JZSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.d("XAISDK", "switchAccountNotifier onSuccess userInfo:" + userInfo);
                String token = userInfo.getToken();
                String uid = userInfo.getUserid();
                String appId = JZSDK.getInstance().getSdkAppId();
                LoginCallbackInfo loginCallbackInfo = Util.createLoginCallBackInfo(uid, token, appId);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", token);
                    jsonObject.put("uid", uid);
                    jsonObject.put("appid", appId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loginCallbackInfo.setChannelLoginData(jsonObject);
                xailistener.onSwitchAccount(XaiCode.CODE_SUCCESS, loginCallbackInfo);
            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.d("XAISDK", "setSwitchAccountNotifier onFailed msg:" + msg);
                XAiConchJs.showToast("切换账号失败," + msg);
            }

            // Cancelling a switch produces no callback at all.
            @Override
            public void onCancel() {

            }
        });

        // Payment outcomes are only logged; nothing is forwarded to xailistener from here.
        JZSDK.getInstance().setPayNotifier(new PayNofitier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extension) {
                Log.d("XAISDK", "payNofitier onSuccess:" + sdkOrderId);
            }

            @Override
            public void onFailed(String orderId, String msg, String trace) {
                Log.d("XAISDK", "payNofitier onFailed:" + orderId + "message:" + msg);
            }

            @Override
            public void onCancel(String orderId) {
                Log.d("XAISDK", "payNofitier onCancel:" + orderId);
            }
        });

        // Exit success calls xailistener.onQuit(); a failed exit is ignored.
        JZSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onFailed(String msg, String trace) {

            }

            @Override
            public void onSuccess() {
                xailistener.onQuit();
            }
        });

        JZSDK.getInstance().setVerifiedNotifier(new VerifiedNotifier() {
            @Override
            public void onSuccess(boolean isCert, int age, String userFlag) {
                Log.i("XAISDK", "用户标识【" + userFlag + "】,是否实名【" + isCert + "】,年龄【" + age + "】");
                // The real-name result reaches the listener as a JSON string, for example isCert
                // true and age 18 give {"isCert":true,"age":18}; the user flag is only logged.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("isCert", isCert);
                    jsonObject.put("age", age);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                xailistener.onVerifyRealName(XaiCode.CODE_SUCCESS, jsonObject.toString());
            }
        });
    }

    @Override
    public String getChannelName() {
        // Falls back to "ixnofen" only when no config info exists; when config is present, the
        // map's "channel" value is returned as it is.
        String channelName = "ixnofen";
        if (xaiSDKConfigInfo != null) {
            channelName = xaiSDKConfigInfo.getSdkConfigMap().get("channel");
        }
        return channelName;
    }

    @Override
    public String getChannelVersion() {
        return "1.0.5";
    }

    @Override
    public String[] getConfigKeys() {
        // Names of the configuration entries this channel expects.
        return new String[]{"gameId", "gameKey"};
    }

    @Override
    public boolean hadPlatformQuitUI() {
        // True when the channel offers its own exit UI; quit() then goes through JZUser exit and
        // the ExitNotifier.
        return JZUser.getInstance().isSupport("exit");
    }

    @Override
    public void login() {
        // BaseChannel handling runs before the channel login; the result comes back through
        // LoginNotifier.
        super.login();
        JZUser.getInstance().login();
    }

    @Override
    public void logout() {
        super.logout();
        // When the channel supports logout, the result arrives through LogoutNotifier; otherwise
        // success is reported immediately without any channel call.
        if (JZUser.getInstance().isSupport("logout")){
            Log.d("JZSDK", "进入SDK帐号注销的流程");
            JZUser.getInstance().logout();
        }else{
            Log.d("JZSDK", "进行游戏的帐号注销的流程");
            xailistener.onLogout(XaiCode.CODE_SUCCESS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This and the lifecycle hooks below give the event to JZSDK first, then to BaseChannel.
        JZSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        JZSDK.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        JZSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    /**
     * No super call here: the key result is whatever JZSDK returns.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return JZSDK.getInstance().onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        JZSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        JZSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        JZSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        JZSDK.getInstance().onRestart();
        super.onRestart();
    }

    /**
     * Only JZSDK receives the restored state; BaseChannel just records the call through
     * incrCallMap.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        JZSDK.getInstance().onRestoreInstanceState(savedInstanceState);
        super.incrCallMap("onRestoreInstanceState");
    }

    @Override
    public void onResume() {
        JZSDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JZSDK.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        JZSDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        JZSDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        JZSDK.getInstance().onWindowFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void pay(PayInfo info) {
        super.pay(info);
        Log.d("XAISDK", "支付参数：" + info.toString());
        // Copies PayInfo into channel PayParams field by field. The VIP level becomes a string, so
        // 3 becomes "3", and the game's own order id is sent as the channel order id.
        PayParams params = new PayParams();
        params.setBuyNum(info.getCount());
        params.setCoinNum(info.getBalance());
        params.setPrice(info.getAmount());
        params.setProductId(info.getProductId());
        params.setProductName(info.getProductName());
        params.setProductDesc(info.getProductDesc());
        params.setRoleId(info.getRoleId());
        params.setRoleLevel(info.getRoleLevel());
        params.setRoleName(info.getRoleName());
        params.setServerId(info.getServerId());
        params.setServerName(info.getServerName());
        params.setVip(info.getVipLevel() + "");
        params.setOrderID(info.getCpOrderId());
        params.setExtension(info.getExtraData());
        params.setUnion(info.getGuildName());
        // Only starts the payment; the result returns to the PayNofitier registered above.
        JZPay.getInstance().pay(params);
    }

    @Override
    public void quit() {
        super.quit();
        // Success comes back through ExitNotifier, which then calls xailistener.onQuit().
        JZUser.getInstance().exit();
    }

    @Override
    public void sdkInit(Activity activity, boolean debug) {
        super.sdkInit(activity, debug);
        // Notifiers are set before init so callbacks fired during or after init find them. JZSDK
        // onCreate is called here, while this class's onCreate only delegates to BaseChannel.
        this.initQkNotifiers(activity);
        JZSDK.getInstance().init(activity);
        JZSDK.getInstance().onCreate();
    }

    @Override
    public void submitUserInfo(SubmitInfo info) {
        super.submitUserInfo(info);
        RoleInfo gameRoleInfo = new RoleInfo();
        String roleType;
        // maps the submit action to the channel's role type; other actions are not reported
        switch (info.getSubmitAction()) {
            // For example, action 0 is sent as role type "2" and action 5 as "4".
            case 1:
                roleType = "1";
                break;
            case 0:
                roleType = "2";
                break;
            case 2:
                roleType = "3";
                break;
            case 5:
                roleType = "4";
                break;
            // Any other action, such as 3 or 4, returns here, so nothing reaches JZRole.
            default:
                return;
        }

        // Missing extra data is replaced by an empty object, so optString can supply "0" as the
        // balance.
        JSONObject jsonObject = info.getOthers();
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        gameRoleInfo.setRoletype(roleType);
        // Fields the game does not supply are sent as fixed values: "无" for the friend list and
        // "0" for party role, profession, points and chapter.
        gameRoleInfo.setFriendlist("无");
        String balance = jsonObject.optString("balanceNum", "0");
        gameRoleInfo.setGameRoleBalance(balance);
        gameRoleInfo.setGameRoleGender(info.getRoleGender());
        gameRoleInfo.setGameRoleID(info.getRoleId());
        gameRoleInfo.setGameRoleLevel(info.getRoleLevel());
        gameRoleInfo.setGameRoleName(info.getRoleName());
        gameRoleInfo.setGameRolePower(info.getPower());
        gameRoleInfo.setPartyId(info.getGuildId());
        gameRoleInfo.setPartyName(info.getGuildName());
        gameRoleInfo.setPartyRoleId("0");
        gameRoleInfo.setPartyRoleName("0");
        gameRoleInfo.setProfession("0");
        gameRoleInfo.setProfessionId("0");
        gameRoleInfo.setRoleCreateTime(info.getRoleCreateTime());
        gameRoleInfo.setServerID(info.getServerId());
        gameRoleInfo.setServerName(info.getServerName());
        gameRoleInfo.setVipLevel(info.getVipLevel());
        gameRoleInfo.setPointValue("0");
        gameRoleInfo.setChapter("0");
        JZRole.getInstance().submitGameRoleInfo(gameRoleInfo);
    }

    @Override
    public void verifyRealName() {
        super.verifyRealName();
        // If the channel does not support the check, nothing runs and the listener receives no
        // result.
        if (JZUser.getInstance().isSupport("isVerified")){
            JZUser.getInstance().isVerified();//回调监听| VerifiedNotifier#onSuccess接口|异步获取
        }
    }

    public void changeAccount() {
        // This method has no @Override, so it records its own call through incrCallMap.
        super.incrCallMap("changeAccount");
        if (JZUser.getInstance().isSupport("switchLogin")){
            //检测到该渠道支持SDK内部切换账号，则直接进入SDK内部切换账号的流程
            Log.d("JZSDK", "进入SDK帐号切换的流程");
            // The outcome arrives through SwitchAccountNotifier.
            JZUser.getInstance().switchLogin();
        }else{
            //检测到该渠道不支持SDK内部切换账号，则进入【（游戏接入方）游戏切换登录】流程
            logout();
        }
    }
}
