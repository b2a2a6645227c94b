/*
 * Same-package facade over com.brabevel.BrabeVelChannel. It exposes signing, report data, token,
 * uid, login and pay by delegating to shared singletons and static config. It holds no state of
 * its own beyond its singleton instance.
 */
package com.brabevel.yysdk;

import android.app.Activity;

import com.brabevel.AccountStore;
import com.brabevel.SdkConfig;
import com.brabevel.SignUtils2;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.bean.XDataBean;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import java.util.HashMap;
import java.util.SortedMap;

public class BrabeVelChannel {
    private static final BrabeVelChannel brabeVelChannel = new BrabeVelChannel();

    private BrabeVelChannel() {
    }

    public static BrabeVelChannel getInstance() {
        return brabeVelChannel;
    }

    public String getMsg(SortedMap<String, Object> parameters) {
        // Builds the signature from a SortedMap, so keys arrive in sorted order whatever order the
        // caller inserted them.
        return SignUtils2.md5Sign(parameters);
    }

    public HashMap<String, Object> getMsgData() {
        return XDataBean.getInstance().getHashMap();
    }

    public String getToken() {
        return AccountStore.getToken();
    }

    public String getUid() {
        return SdkConfig.cpUid;
    }

    public void login(Activity activity, LoginCallBack callback) {
        // Fully qualified because this class has the same simple name as the target class.
        com.brabevel.BrabeVelChannel.getInstance().login(activity,callback);
    }

    public void pay(String cpOrderId, String amount, String productId, String productName, String roleId,
                    String roleName, String serverId, String serverName, int roleLevel, String extendParams, UserDataBean mUserDataBean, PayStatusCallBack statusCallBack) {
        // Unlike BrabeVel.pay, this takes a UserDataBean and forwards it with the order fields.
        com.brabevel.BrabeVelChannel.getInstance().pay(cpOrderId, amount, productId, productName, roleId, roleName, serverId, serverName, roleLevel, extendParams, mUserDataBean,statusCallBack);
    }
}
