/*
 * Holds a broad record of user, payment, update, popup and channel data as one mutable object,
 * with a getter and a setter per field and no validation. The no-argument constructor leaves every
 * field at its default, while the (code, message) constructor fills only those two fields. Nested
 * beans such as config, report, popup_config and channel_data are held by reference, and toString
 * renders nearly every field into one text.
 */
package com.brabevel.yysdk.bean;

import java.util.ArrayList;

/**
 * 用户数据实体封装类
 */
public class UserDataBean {

    /**
     * uid, cp_uid, open_uid, app_uid and user_id are five independent fields; setting one never
     * fills the others, so code reading a user id must use the getter that matches the field that
     * was set.
     */
    private String uid;
    private String name;
    private String mobile;
    /**
     * is_idcard, force and is_adult are ints that read 0 until set; nothing in this class gives
     * meaning to any particular value, so checks against them live in callers.
     */
    private int is_idcard;
    private int force;
    private int is_adult;
    /**
     * oauth_token, access_token and password are kept as plain strings exactly as set, and they
     * also appear in the toString output.
     */
    private String oauth_token;
    private String access_token;
    private String password;
    /**
     * The three PayTypeBean lists and the two FloatWindowDataBean lists are stored by reference,
     * not copied, and they are null until set, so callers need a null check before iterating.
     */
    private ArrayList<PayTypeBean> pay_type;
    private ArrayList<PayTypeBean> pay_code_type;
    private ArrayList<PayTypeBean> integral_type;

    /**
     * order_id, cp_order_id, cpOrderId and app_order_id are four separate fields:
     * setCpOrderId("X") leaves getCp_order_id() returning null.
     */
    private String order_id;
    private String cp_order_id;
    private String goods_id;
    private String goods_name;
    private String cp_uid;
    private String url;
    /**
     * amount, pay_amount and game_money are kept as text with no parsing, so any numeric
     * comparison or conversion happens in calling code.
     */
    private String amount;
    private String pay_amount;
    /**
     * pay_status, ad_report and display read 0 in a bean built by either constructor until a
     * setter changes them.
     */
    private int pay_status;
    private int ad_report;
    private int display;
    /**
     * config and report point to separate bean objects held by reference, so a change made on the
     * object returned by getConfig() is also seen through this bean.
     */
    private ThirdPartyLoginDataBean config;
    private ThirdPartyStatisticsSDKDataBean report;
    private String payChannel;
    /**
     * payChannel and unique_code are opaque strings; this class gives no meaning to their content.
     */
    private String unique_code;
    /**
     * code and message are the only fields the two-argument constructor sets, so they can carry a
     * result status while every other field stays at its default.
     */
    private int code;
    private String message;
    /**
     * sdk_list and top_sdk_list are separate lists with their own accessors, and only sdk_list
     * appears in toString.
     */
    private ArrayList<FloatWindowDataBean> sdk_list;
    private ArrayList<FloatWindowDataBean> top_sdk_list;
    /**
     * is_update is an int kept beside update_message and update_url; this class ties no rule
     * between them, so any of the three may be set without the others.
     */
    private int is_update;
    private String update_message;
    private String update_url;
    /**
     * popup_config holds a PopupConfigBean by reference, and that bean's five lists are themselves
     * null until set, so reading a popup list needs two null checks: one for the config and one
     * for the list.
     */
    private PopupConfigBean popup_config;

    /**
     * These two flags are booleans, so their getters are named isIs_open and isIs_close_game, and
     * both read false until set.
     */
    private boolean is_open;
    private boolean is_close_game;
    private String open_url;

    /**
     * is_welfare is an int, unlike the boolean is_open above, so it reads 0 rather than false by
     * default.
     */
    private int is_welfare;
    private String welfare_url;
    /**
     * productId and product_id are two different fields with the getters getProductId and
     * getProduct_id; setting one leaves the other unchanged.
     */
    private String productId;
    private String open_uid;
    /**
     * url_params and url are separate strings, and neither is parsed or encoded here.
     */
    private String url_params;
    private String token_id;
    /**
     * product_subject, product_body and product_unit sit beside product_id as plain text; none is
     * required and none is checked against the others.
     */
    private String product_id;
    private String product_subject;
    private String product_body;
    private String product_unit;
    private String create_time;
    private String game_sign;

    /**
     * sign, game_sign and cpSign are three distinct signature strings; this class only stores them
     * and never computes or checks any of them.
     */
    private String sign;
    private String user_info;
    private String accountId;
    private String notifyUrl;
    private String cpOrderId;
    private String signType;
    private String game_money;
    /**
     * secret_key, like the other strings, is returned exactly as set and is included in the
     * toString output.
     */
    private String secret_key;

    /**
     * notify_url and notifyUrl are separate fields, and callback_url is a third; each must be read
     * through its own getter.
     */
    private String notify_url;
    private String order_token;
    private String app_uid;
    private String app_uname;
    private String user_id;
    /**
     * app_ext1 and app_ext2 are free-form strings that are stored and returned unchanged.
     */
    private String app_ext1;
    private String app_ext2;
    private String callback_url;
    private String app_order_id;
    /**
     * ts is kept as a string with no time type or format check.
     */
    private String ts;
    /**
     * channel_data holds a ChannelDataBean by reference; that class defines no toString override,
     * so this bean's toString shows it in Object's default class-and-hash form.
     */
    private ChannelDataBean channel_data;
    private String cpSign;

    /**
     * Leaves every reference field null, every int 0 and both booleans false; callers fill the
     * bean through its setters.
     */
    public UserDataBean() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getAd_report() {
        return ad_report;
    }

    public String getAmount() {
        return amount;
    }

    public String getApp_ext1() {
        return app_ext1;
    }

    public String getApp_ext2() {
        return app_ext2;
    }

    public String getApp_order_id() {
        return app_order_id;
    }

    public String getApp_uid() {
        return app_uid;
    }

    public String getApp_uname() {
        return app_uname;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public ChannelDataBean getChannel_data() {
        return channel_data;
    }

    public int getCode() {
        return code;
    }

    public ThirdPartyLoginDataBean getConfig() {
        return config;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getCpSign() {
        return cpSign;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }

    public String getCp_uid() {
        return cp_uid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDisplay() {
        return display;
    }

    public int getForce() {
        return force;
    }

    public String getGame_money() {
        return game_money;
    }

    public String getGame_sign() {
        return game_sign;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public ArrayList<PayTypeBean> getIntegral_type() {
        return integral_type;
    }

    public int getIs_adult() {
        return is_adult;
    }

    public int getIs_idcard() {
        return is_idcard;
    }

    public int getIs_update() {
        return is_update;
    }

    public int getIs_welfare() {
        return is_welfare;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public String getOpen_uid() {
        return open_uid;
    }

    public String getOpen_url() {
        return open_url;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_token() {
        return order_token;
    }

    public String getPassword() {
        return password;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public ArrayList<PayTypeBean> getPay_code_type() {
        return pay_code_type;
    }

    public int getPay_status() {
        return pay_status;
    }

    public ArrayList<PayTypeBean> getPay_type() {
        return pay_type;
    }

    public PopupConfigBean getPopup_config() {
        return popup_config;
    }

    public String getProductId() {
        return productId;
    }

    public String getProduct_body() {
        return product_body;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_subject() {
        return product_subject;
    }

    public String getProduct_unit() {
        return product_unit;
    }

    public ThirdPartyStatisticsSDKDataBean getReport() {
        return report;
    }

    public ArrayList<FloatWindowDataBean> getSdk_list() {
        return sdk_list;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getToken_id() {
        return token_id;
    }

    public ArrayList<FloatWindowDataBean> getTop_sdk_list() {
        return top_sdk_list;
    }

    public String getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public String getUpdate_message() {
        return update_message;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_params() {
        return url_params;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_info() {
        return user_info;
    }

    public String getWelfare_url() {
        return welfare_url;
    }

    public boolean isIs_close_game() {
        return is_close_game;
    }

    /**
     * Reads the raw boolean field, so a bean built with either constructor returns false here
     * until setIs_open(true) is called.
     */
    public boolean isIs_open() {
        return is_open;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAd_report(int ad_report) {
        this.ad_report = ad_report;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApp_ext1(String app_ext1) {
        this.app_ext1 = app_ext1;
    }

    public void setApp_ext2(String app_ext2) {
        this.app_ext2 = app_ext2;
    }

    public void setApp_order_id(String app_order_id) {
        this.app_order_id = app_order_id;
    }

    public void setApp_uid(String app_uid) {
        this.app_uid = app_uid;
    }

    public void setApp_uname(String app_uname) {
        this.app_uname = app_uname;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }

    public void setChannel_data(ChannelDataBean channel_data) {
        this.channel_data = channel_data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfig(ThirdPartyLoginDataBean config) {
        this.config = config;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpSign(String cpSign) {
        this.cpSign = cpSign;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public void setCp_uid(String cp_uid) {
        this.cp_uid = cp_uid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setGame_money(String game_money) {
        this.game_money = game_money;
    }

    public void setGame_sign(String game_sign) {
        this.game_sign = game_sign;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setIntegral_type(ArrayList<PayTypeBean> integral_type) {
        this.integral_type = integral_type;
    }

    public void setIs_adult(int is_adult) {
        this.is_adult = is_adult;
    }

    public void setIs_close_game(boolean is_close_game) {
        this.is_close_game = is_close_game;
    }

    public void setIs_idcard(int is_idcard) {
        this.is_idcard = is_idcard;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public void setIs_update(int is_update) {
        this.is_update = is_update;
    }

    public void setIs_welfare(int is_welfare) {
        this.is_welfare = is_welfare;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public void setOpen_uid(String open_uid) {
        this.open_uid = open_uid;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_token(String order_token) {
        this.order_token = order_token;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_code_type(ArrayList<PayTypeBean> pay_code_type) {
        this.pay_code_type = pay_code_type;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_type(ArrayList<PayTypeBean> pay_type) {
        this.pay_type = pay_type;
    }

    public void setPopup_config(PopupConfigBean popup_config) {
        this.popup_config = popup_config;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProduct_body(String product_body) {
        this.product_body = product_body;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_subject(String product_subject) {
        this.product_subject = product_subject;
    }

    public void setProduct_unit(String product_unit) {
        this.product_unit = product_unit;
    }

    public void setReport(ThirdPartyStatisticsSDKDataBean report) {
        this.report = report;
    }

    /**
     * Stores the caller's list itself, so adding to that list afterwards also changes what
     * getSdk_list returns.
     */
    public void setSdk_list(ArrayList<FloatWindowDataBean> sdk_list) {
        this.sdk_list = sdk_list;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public void setTop_sdk_list(ArrayList<FloatWindowDataBean> top_sdk_list) {
        this.top_sdk_list = top_sdk_list;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public void setUpdate_message(String update_message) {
        this.update_message = update_message;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_params(String url_params) {
        this.url_params = url_params;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    public void setWelfare_url(String welfare_url) {
        this.welfare_url = welfare_url;
    }

    @Override
    public String toString() {
        // Concatenates every field except top_sdk_list, including password, tokens and secret_key
        // exactly as stored. A null string prints as 'null' inside the quotes and a null list
        // prints as null. config, report and popup_config show Object's default class-and-hash
        // form because their classes define no toString.
        return "UserDataBean{" +
                "uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", is_idcard=" + is_idcard +
                ", force=" + force +
                ", is_adult=" + is_adult +
                ", oauth_token='" + oauth_token + '\'' +
                ", access_token='" + access_token + '\'' +
                ", password='" + password + '\'' +
                ", pay_type=" + pay_type +
                ", pay_code_type=" + pay_code_type +
                ", integral_type=" + integral_type +
                ", order_id='" + order_id + '\'' +
                ", cp_order_id='" + cp_order_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", cp_uid='" + cp_uid + '\'' +
                ", url='" + url + '\'' +
                ", amount='" + amount + '\'' +
                ", pay_amount='" + pay_amount + '\'' +
                ", pay_status=" + pay_status +
                ", ad_report=" + ad_report +
                ", display=" + display +
                ", config=" + config +
                ", report=" + report +
                ", payChannel='" + payChannel + '\'' +
                ", unique_code='" + unique_code + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", sdk_list=" + sdk_list +
                ", is_update=" + is_update +
                ", update_message='" + update_message + '\'' +
                ", update_url='" + update_url + '\'' +
                ", popup_config=" + popup_config +
                ", is_open=" + is_open +
                ", is_close_game=" + is_close_game +
                ", open_url='" + open_url + '\'' +
                ", is_welfare=" + is_welfare +
                ", welfare_url='" + welfare_url + '\'' +
                ", productId='" + productId + '\'' +
                ", open_uid='" + open_uid + '\'' +
                ", url_params='" + url_params + '\'' +
                ", token_id='" + token_id + '\'' +
                ", product_id='" + product_id + '\'' +
                ", product_subject='" + product_subject + '\'' +
                ", product_body='" + product_body + '\'' +
                ", product_unit='" + product_unit + '\'' +
                ", create_time='" + create_time + '\'' +
                ", sign='" + sign + '\'' +
                ", user_info='" + user_info + '\'' +
                ", accountId='" + accountId + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", cpOrderId='" + cpOrderId + '\'' +
                ", signType='" + signType + '\'' +
                ", game_money='" + game_money + '\'' +
                ", secret_key='" + secret_key + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", order_token='" + order_token + '\'' +
                ", app_uid='" + app_uid + '\'' +
                ", app_uname='" + app_uname + '\'' +
                ", user_id='" + user_id + '\'' +
                ", app_ext1='" + app_ext1 + '\'' +
                ", app_ext2='" + app_ext2 + '\'' +
                ", callback_url='" + callback_url + '\'' +
                ", app_order_id='" + app_order_id + '\'' +
                ", ts='" + ts + '\'' +
                ", game_sign='" + game_sign + '\'' +
                ", channel_data=" + channel_data +
                ", cpSign='" + cpSign + '\'' +
                '}';
    }

    /**
     * Sets only code and message and leaves everything else at its default: new UserDataBean(1,
     * "ok").getUid() returns null.
     */
    public UserDataBean(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
