/*
 * Holds SDK state as plain fields. Static fields keep the app, device, user and WeChat settings
 * shared by all instances. Instance fields keep the current order, the role, the popup config, the
 * float-window list and the login flags. SdkManager extends this class and fills the fields from
 * init and from server responses.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.FloatWindowDataBean;
import com.brabevel.yysdk.bean.PopupConfigBean;

import java.util.ArrayList;

public class SdkConfig {
    /**
     * Static, so a value set through any instance (as SdkManager.init2 does with this.appId) is
     * seen by all instances.
     */
    public static String appId = "1000";
    public static String deviceId = "1000";
    public String cpOrderId;
    public String orderId = "1";
    public String payTypeName;
    public String serverId;
    public String payAmount;
    public String roleName;
    public String goodsName;
    public String productId;
    public String serverName;
    public static String cpUid = "1";
    public String extendParams;
    public String roleId;
    public int roleLevel;
    public static String mobile = "1";
    public PopupConfigBean popupConfig;
    public static int isIdCard;
    public static int isAdult;
    public static int wechatStatus;
    public static String wechatAppId = "1";
    public ArrayList<FloatWindowDataBean> floatWindowList=new ArrayList<>();
    public boolean floatWindowVisible=false;
    public boolean loginEnabled = true;
    public boolean configLoaded = false;
    public boolean loginPending = false;
    public String channelUid = "1";
    public String channelToken = "1";
    public int isWelfare = 0;
    public String welfareUrl = "1";


    public  void setFloatWindowList(ArrayList<FloatWindowDataBean> floatWindowList) {
        this.floatWindowList = floatWindowList;
    }

    public  ArrayList<FloatWindowDataBean> getFloatWindowList() {
        // Returns a fresh empty list, which is not stored, when the field was set to null, so
        // callers can iterate without a null check.
        if (floatWindowList == null) {
            return new ArrayList<>();
        }
        return floatWindowList;
    }

    public boolean getFloatWindowVisible() {
        return floatWindowVisible;
    }

    public void setFloatWindowVisible(boolean floatWindowVisible) {
        this.floatWindowVisible = floatWindowVisible;
    }
}
