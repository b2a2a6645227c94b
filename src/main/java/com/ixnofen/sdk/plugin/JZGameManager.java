package com.ixnofen.sdk.plugin;

import android.app.Activity;

import com.google.gson.Gson;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.impl.jzimp.game.IxnoFenGameImp;
import com.ixnofen.sdk.impl.jzimp.game.NetConstants;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.impl.jzsdk.da.tools.AESUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.SignUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.user.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合服务端接口入口：初始化、登录校验、下单、支付状态和角色上报
 */
public class JZGameManager {

    private static volatile JZGameManager instance;

    public static JZGameManager getInstance() {
        if (instance == null) {
            synchronized (JZGameManager.class) {
                if (instance == null) {
                    instance = new JZGameManager();
                }
            }
        }
        return instance;
    }

    public void initService(JzInitNotifier notifier) {
        IxnoFenGameImp.getInstance().InitIxnoFenService(JZSDK.getInstance().getContext(), notifier);
    }

    public void authIxnoFenService(Activity activity, Map<String, String> channelInfo, final AuthLoginNotifier notifier) {
        IxnoFenLoginImp.getInstance().authIxnoFenService(activity, channelInfo, new ModelCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                notifier.onSuccess(userInfo);
            }

            @Override
            public void onFailure(int code, Throwable t) {
                notifier.onFailed(code, t);
            }
        });
    }

    public void createOrderId(Activity activity, PayParams payParams, final CreateOrderIdNotifier notifier) {
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity);
        parameter.put("userId", IxnoFenLoginImp.getInstance().getUserInfo(activity).getUserid());
        parameter.put("cpOrderId", payParams.getOrderID());
        parameter.put("amount", String.valueOf(payParams.getPrice()));
        parameter.put("goodsId", payParams.getProductId());
        parameter.put("goodsName", payParams.getProductName());
        parameter.put("roleId", payParams.getRoleId());
        parameter.put("roleName", payParams.getRoleName());
        parameter.put("serverId", payParams.getServerId());
        parameter.put("serverName", payParams.getServerName());
        parameter.put("level", String.valueOf(payParams.getRoleLevel()));
        parameter.put("extendParams", payParams.getExtension());
        JSONObject object = new JSONObject(parameter);
        try {
            object.put("sign", SignUtils.getIxnofenSign(parameter, NetConstants.SIGN_KEY));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestPresenter.getInstance().post(NetConstants.getUrl(NetConstants.Action.NET_GET_ORDER),
                AESUtils.getEncryptedString(object.toString()), new ICallback() {
                    @Override
                    public void onSuccess(String result) {
                        JZOrder order;
                        try {
                            order = new Gson().fromJson(result, JZOrder.class);
                        } catch (Exception e) {
                            notifier.onFailed(-1, e);
                            return;
                        }
                        notifier.onSuccess(order);
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable t) {
                        notifier.onFailed(statusCode, t);
                    }
                });
    }

    public void reportPayState(String sdkOrderId, String payAct) {
        Activity activity = JZSDK.getInstance().getContext();
        String userId = IxnoFenLoginImp.getInstance().getUserInfo(activity).getUserid();
        IxnoFenGameImp.getInstance().reportPayState(activity, userId, sdkOrderId, payAct);
    }

    public void uploadRoleInfo(RoleInfo roleInfo) {
        IxnoFenGameImp.getInstance().uploadRoleInfo(JZSDK.getInstance().getContext(), roleInfo);
    }
}
