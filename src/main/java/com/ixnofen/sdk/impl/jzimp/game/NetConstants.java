/*
 * Maps each network Action to its full endpoint URL, built once from the SDK host when the class
 * loads. HOST is read in a static initializer, so JZSDK must already return its host before
 * NetConstants is first touched. Otherwise every URL keeps whatever host was returned at that
 * moment.
 */
package com.ixnofen.sdk.impl.jzimp.game;

import com.ixnofen.sdk.JZSDK;

import java.util.HashMap;

public class NetConstants {

    private final static String TAG = "NetConstants";

    private final static String HOST = JZSDK.getInstance().getHost();
    /**
     * Every path below is appended to this prefix. For example, a host H gives H/App/Login for
     * NET_LOGIN.
     */
    private final static String API_PHP = HOST+"/";

    public static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";//sdk签名key

    private final static HashMap<Action, String> APIs = new HashMap<>();
    static {
        APIs.put(Action.NET_INIT_CHECK, API_PHP + "App/Log/InitCheck");
        APIs.put(Action.NET_INIT, API_PHP + "App/Log/ReportInit");
        APIs.put(Action.NET_REPORTPAYSTATE, API_PHP + "App/Log/ReportPayAct");
        APIs.put(Action.NET_REPORTROLEINFO, API_PHP + "App/Log/ReportRoleInfo");
        APIs.put(Action.NET_EXITGAME, API_PHP + "App/Log/ReportLoginOut");
        APIs.put(Action.NET_LOGIN, API_PHP + "App/Login");
        APIs.put(Action.NET_GET_ORDER, API_PHP + "App/Pay");
        APIs.put(Action.NET_PAY_DEFAULT, API_PHP + "App/Pay/DefaultChannel");
        APIs.put(Action.NET_GETAGREEMENT, API_PHP + "App/Log/GetPrivacyInfo");
    }

    /**
     * Returns the mapped URL, or null for an action with no entry. All nine Action constants are
     * mapped, so null comes only from a null argument.
     */
    public static String getUrl(Action action) {
        if (APIs.containsKey(action)) {
            return APIs.get(action);
        }
        return null;
    }


    /**
     * 网络请求接口动作
     */
    public enum Action {

        /**
         * 初始化检测
         */
        NET_INIT_CHECK,

        /**
         * 初始化
         */
        NET_INIT,

        /**
         * 上报支付状态
         */
        NET_REPORTPAYSTATE,
        /**
         * 上传角色信息
         */
        NET_REPORTROLEINFO,

        /**
         * 退出游戏
         */
        NET_EXITGAME,

        /**
         * 登录
         */
        NET_LOGIN,

        /**
         * 获取支付订单号
         */
        NET_GET_ORDER,
        /**
         * 获取默认支付
         */
        NET_PAY_DEFAULT,
        /**
         * 协议接口
         */
        NET_GETAGREEMENT,
    }
}
