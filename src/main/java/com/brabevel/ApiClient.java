/*
 * Sends the SDK's account, login, payment and log requests to the backend and routes each reply to
 * a listener. Most methods copy the base parameters from XDataBean into a TreeMap, add their own
 * fields, turn the map into JSON, RSA-encrypt it and pass the cipher text to the matching
 * apiService call. Each call is enqueued asynchronously with a ResponseCallback that holds a
 * numeric code and the listener. On success, its lambda hands the UserDataBean to one listener
 * method. notifyChannelPay, uploadLevelLogs and uploadErrorLog depart from this path, as noted at
 * each.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.ErrorDataBean;
import com.brabevel.yysdk.bean.LevelDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.bean.XDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * apiService, baseUrl, createClientBuilder and signParams are not declared in this class, so they
 * come from BaseApi.
 */
public class ApiClient extends BaseApi implements GameConfigApi, RegisterApi, AuthApi, AccountApi, PayApi, LogApi {
    @Override
    public void loadDeviceLog(LogListener logListener) {
        // Sends only the base parameters, with no fields of its own.
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        // The TreeMap copy keeps keys in ascending order, so fields added later sit in sorted
        // position rather than insertion order. The puts go into the copy, not into the map that
        // getHashMap returned.
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        String json = JsonUtils.toJson(signMap);
        // Encryption runs on the calling thread before the call is queued; only the network
        // request and its callback are asynchronous.
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.uploadDeviceLog(encrypt);
        // On success the lambda forwards the parsed UserDataBean to onDeviceLogSent. Code 5001 is
        // also passed by the role, level, error, offline and custom log uploads.
        call.enqueue(new ResponseCallback<UserDataBean>(5001,logListener, bean ->{
            logListener.onDeviceLogSent(bean);
        }));
    }


    @Override
    public void loadGameConfiguration(GameConfigListener logListener) {
        // Same base-only payload as loadDeviceLog, but sent to getGameConfig.
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.getGameConfig(encrypt);
        // Code 0 appears only here among this class's requests.
        call.enqueue(new ResponseCallback<UserDataBean>(0,logListener, bean ->{
            logListener.onGameConfigLoaded(bean);
        }));
    }

    //生成随机用户名密码
    @Override
    public void loadRandomRegistration(RegisterListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        // Adds the device's local IP from DeviceInfo; register adds the same key.
        signMap.put("ip", DeviceInfo.getInstance().getLocalIp());
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.randomRegister(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(1002,listener, bean ->{
            listener.onRandomRegistered(bean);
        }));
    }

    //注册
    @Override
    public void register(String username, String password, RegisterListener listener) {
        // Base parameters plus name, password and ip; the reply goes to onRegisterResult with code
        // 1001.
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("name", username);
        signMap.put("password", password);
        signMap.put("ip", DeviceInfo.getInstance().getLocalIp());
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.register(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(1001,listener, bean ->{
            listener.onRegisterResult(bean);
        }));
    }

    //token登陆
    @Override
    public void mobileAuthLogin(String token, String carrier, AuthListener listener) {
        // token and carrier are sent under keys of the same names.
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("token", token);
        signMap.put("carrier", carrier);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.mobileAuthLogin(encrypt);
        // Code 2002 is shared with mobileLogin; the lambda, not the code, decides which listener
        // method runs.
        call.enqueue(new ResponseCallback<UserDataBean>(2002,listener, bean ->{
            listener.onTokenLoginResult(bean);
        }));
    }

    //验证码登陆
    @Override
    public void mobileLogin(String mobile, String code, AuthListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        // mobile and code are sent as given, with no checks on format or emptiness.
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("mobile", mobile);
        signMap.put("code", code);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.mobileLogin(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(2002,listener, bean ->{
            listener.onSmsLoginResult(bean);
        }));
    }

    //账号密码登陆
    @Override
    public void login(String name, String password, AuthListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(XDataBean.getInstance().getHashMap());
        signMap.put("name", name);
        signMap.put("password", password);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.login(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(2001,listener, bean ->{
            listener.onPasswordLoginResult(bean);
        }));
    }

    //忘记密码
    @Override
    public void forgetPassword(String mobile, String password, String code, AuthListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        // The three arguments go under keys of the same names as the parameters.
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("mobile", mobile);
        signMap.put("password", password);
        signMap.put("code", code);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.forgetPassword(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(3002,listener, bean ->{
            // A successful password reset is reported through onSmsRegisterResult; no other method
            // here calls that callback.
            listener.onSmsRegisterResult(bean);
        }));
    }

    //todken登陆
    @Override
    public void tokenLogin(String token, AuthListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        // The token is sent under access_token, the key that the account and payment calls below
        // also use for it.
        signMap.put("access_token", token);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.tokenLogin(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(2005,listener, bean ->{
            listener.onAccessTokenResult(bean);
        }));
    }

    //修改密码
    @Override
    public void changePassword(String token, String password, AccountApiListener listener) {
        // Sends the new password along with access_token; the reply goes to onPasswordBound with
        // code 3001.
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        signMap.put("password", password);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.changePassword(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(3001,listener, bean ->{
            listener.onPasswordBound(bean);
        }));
    }

    //请求验证码
    @Override
    public void sendSms(String mobile, String type, AuthListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("mobile", mobile);
        signMap.put("type", type);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.sendSms(encrypt);
        // The success lambda is empty, so no AuthListener method is called when the code has been
        // sent.
        call.enqueue(new ResponseCallback<UserDataBean>(2003,listener, bean ->{

        }));
    }

    //绑定手机号
    @Override
    public void bindMobile(String token, String mobile, String code, AccountApiListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        // The reply goes to onMobileBound with code 3004.
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        signMap.put("mobile", mobile);
        signMap.put("code", code);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.bindMobile(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(3004,listener, bean ->{
            listener.onMobileBound(bean);
        }));
    }

    //获取渠道账号token
    @Override
    public void channelTokenLogin(String channelId, String channelSonId, String token, AuthListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("channel_id", channelId);
        signMap.put("channel_son_id", channelSonId);
        // The channel's token goes under data, not access_token, as in notifyChannelPay.
        signMap.put("data", token);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.channelTokenLogin(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(2006,listener, bean ->{
            listener.onChannelResult(bean);
        }));

    }

    //第三方授权登陆
    @Override
    public void oauthLogin(String key, String openId, String channelCpId, AuthListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        // key, openId and channelCpId are sent under the keys code, state and oauth.
        signMap.put("code", key);
        signMap.put("state", openId);
        signMap.put("oauth", channelCpId);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.oauthLogin(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(2004,listener, bean ->{
            listener.onOauthResult(bean);
        }));

    }


    //预下单
    @Override
    public void pay(String token, String uniqueOrderNo, String payAmount, PayListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        signMap.put("order_id", uniqueOrderNo);
        // payAmount is sent as pay_type. notifyIntegralPay builds the same three fields but calls
        // a different endpoint and listener method.
        signMap.put("pay_type", payAmount);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.pay(encrypt);
        // Code 4002 is shared by pay, getPayCode, createOrder and notifyIntegralPay.
        call.enqueue(new ResponseCallback<UserDataBean>(4002,listener, bean ->{
            listener.onPrepayResult(bean);
        }));
    }

    //解绑
    @Override
    public void unbindMobile(String token, String password, String code, AccountApiListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        // The password argument is sent under the mobile key.
        signMap.put("mobile", password);
        signMap.put("code", code);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.unbindMobile(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(3006,listener, bean ->{
            // The result goes to onMobileVerified. Code 3006 is also used by changeMobile, which
            // reports to onMobileChanged instead.
            listener.onMobileVerified(bean);
        }));
    }

    //实名认证
    @Override
    public void submitRealName(String token, String password, String code, AccountApiListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        // password becomes idcard and code becomes real_name.
        signMap.put("idcard", password);
        signMap.put("real_name", code);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.submitRealName(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(3003,listener, bean ->{
            listener.onRealNameVerified(bean);
        }));
    }

    //预下单
    @Override
    public void getPayCode(String token, String uniqueOrderNo, String payAmount, PayListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        signMap.put("order_id", uniqueOrderNo);
        // payAmount fills pay_code_type here, not pay_type as it does in pay.
        signMap.put("pay_code_type", payAmount);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.getPayCode(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(4002,listener, bean ->{
            listener.onPayCodeTypeResult(bean);
        }));
    }

    //查询实名
    @Override
    public void queryType(String token, String type, AccountApiListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        // The request goes to the checkRealName endpoint with the caller's type.
        signMap.put("access_token", token);
        signMap.put("type", type);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.checkRealName(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(3005,listener, bean ->{
            // The lambda captures type, so when several queries are in flight the listener can
            // tell which one a reply belongs to.
            listener.onTypeQueried(bean,type);
        }));
    }

    //更换手机号
    @Override
    public void changeMobile(String token, String mobile, String code, String uniqueCode, String oldMobile, AccountApiListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        signMap.put("mobile", mobile);
        signMap.put("code", code);
        // The new mobile, old_mobile and unique_code are sent together in one request.
        signMap.put("unique_code", uniqueCode);
        signMap.put("old_mobile", oldMobile);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        // Uses the retryBindMobile endpoint.
        Call<ResponseBody> call = apiService.retryBindMobile(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(3006,listener, bean ->{
            listener.onMobileChanged(bean);
        }));
    }

    //预下单
    @Override
    public void createOrder(String token,
                            String uniqueOrderNo,
                            String payAmount,
                            String purchaseItemId,
                            String purchaseItemName,
                            String playerId,
                            String playerName,
                            String regionId,
                            String regionName,
                            int level,
                            String extraDataJson,
                            PayListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        signMap.put("cp_order_id", uniqueOrderNo);
        signMap.put("amount", payAmount);
        signMap.put("goods_id", purchaseItemId);
        signMap.put("goods_name", purchaseItemName);
        signMap.put("role_id", playerId);
        signMap.put("role_name", playerName);
        signMap.put("server_id", regionId);
        signMap.put("server_name", regionName);
        // level is stored as an Integer while the other fields are Strings.
        signMap.put("level", level);
        signMap.put("extend_params", extraDataJson);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.createOrder(encrypt);
        // A new order's reply goes to onPayResult.
        call.enqueue(new ResponseCallback<UserDataBean>(4002,listener, bean ->{
            listener.onPayResult(bean);
        }));
    }

    //预下单【积分支付】
    @Override
    public void notifyIntegralPay(String token, String uniqueOrderNo, String payAmount, PayListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        // Same fields as pay, sent to notifyIntegralPay, with the reply going to onPayCodeResult.
        signMap.put("access_token", token);
        signMap.put("order_id", uniqueOrderNo);
        signMap.put("pay_type", payAmount);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.notifyIntegralPay(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(4002,listener, bean ->{
            listener.onPayCodeResult(bean);
        }));
    }

    //状态
    @Override
    public void getOrderStatus(String token, String code, PayListener listener) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        // The code argument is sent as order_id.
        signMap.put("order_id", code);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.getOrderStatus(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(4001,listener, bean ->{
            // The status reply is delivered through onOrderCancelled with code 4001.
            listener.onOrderCancelled(bean);
        }));
    }

    //预下单
    @Override
    public void createChannelOrder(String token, String uniqueOrderNo, String payAmount, String purchaseItemId, String purchaseItemName, String playerId, String playerName, String regionId, String regionName, int level, String extraDataJson, String channelId, String channelSonId, PayListener listener) {
        // Same fields as createOrder plus channel_id and channel_son_id, using code 4003 and
        // onPayFinished.
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        signMap.put("cp_order_id", uniqueOrderNo);
        signMap.put("amount", payAmount);
        signMap.put("goods_id", purchaseItemId);
        signMap.put("goods_name", purchaseItemName);
        signMap.put("role_id", playerId);
        signMap.put("role_name", playerName);
        signMap.put("server_id", regionId);
        signMap.put("server_name", regionName);
        signMap.put("level", level);
        signMap.put("extend_params", extraDataJson);
        signMap.put("channel_id", channelId);
        signMap.put("channel_son_id", channelSonId);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.createChannelOrder(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(4003,listener, bean ->{
            listener.onPayFinished(bean);
        }));
    }

    //预下单
    @Override
    public void notifyChannelPay(String channelId, String channelSonId, String token, String adUniqueNo, PayListener listenerP) {
        // Starts from an empty map, with no base parameters, no JSON and no encryption. The four
        // fields are passed as the map itself.
        SortedMap<String, Object> signMap = new TreeMap<>();
        signMap.put("channel_id", channelId);
        signMap.put("channel_son_id", channelSonId);
        signMap.put("data", token);
        signMap.put("order_id", adUniqueNo);
        // A new Retrofit instance and client are built on every call from baseUrl and
        // createClientBuilder instead of reusing apiService. No converter factory is added, so
        // only Retrofit's built-in conversions apply.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createClientBuilder().build())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        // The path is "/" + channelSonId + "/" + vId. A channelSonId of "7" and a vId of "abc"
        // give "/7/abc", and a null channelSonId gives "/null/abc".
        Call<ResponseBody> call = service.notifyChannelPay("/"+channelSonId+"/"+DeviceInfo.getInstance().getVId(), signMap);
        call.enqueue(new ResponseCallback<UserDataBean>(4004,listenerP, bean ->{
            listenerP.onChannelPayResult(bean);
        }));
    }

    //角色上传
    @Override
    public void uploadRoleLog(String accessToken, String playerId, String playerName, String regionId, String regionName, int playerLevel, String startServerTime, LogListener listenerP) {
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", accessToken);
        signMap.put("role_id", playerId);
        signMap.put("role_name", playerName);
        signMap.put("server_id", regionId);
        signMap.put("server_name", regionName);
        signMap.put("level", playerLevel);
        // Both null and "0" become "0"; any other value, such as "123", is sent unchanged.
        signMap.put("start_server_time", startServerTime == null || "0".equals(startServerTime) ? "0" : startServerTime);
        String json = JsonUtils.toJson(signMap);
        String encrypt = RsaUtil.encrypt(json);
        Call<ResponseBody> call = apiService.uploadRoleLog(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(5001,listenerP, bean ->{
            listenerP.onServerTimeLoaded(bean);
        }));

    }

    //等级上传
    @Override
    public void uploadLevelLogs(ArrayList<LevelDataBean> levelDataList, int roleExt,LogListener logListener){
        // 按token分组，每组单独上报
        HashMap<String, ArrayList<LevelDataBean>> entityHashMap = new HashMap<String, ArrayList<LevelDataBean>>();
        // Beans that share a token go into one list, in input order. Tokens A, B, A give two
        // groups: A with two beans and B with one. A null token is a valid HashMap key and forms
        // its own group. An empty list sends nothing and never calls the listener.
        for (LevelDataBean bean : levelDataList) {
            if (entityHashMap.containsKey(bean.getToken())) {
                entityHashMap.get(bean.getToken()).add(bean);
            } else {
                ArrayList<LevelDataBean> entity = new ArrayList<LevelDataBean>();
                entity.add(bean);
                entityHashMap.put(bean.getToken(), entity);
            }
        }
        // One request is sent per token, in HashMap iteration order, which is not fixed.
        for (String key : entityHashMap.keySet()) {
            {
                // Sorts each group list in place by LevelDataBean's natural ordering.
                // levelDataList itself keeps its order.
                Collections.sort(entityHashMap.get(key));
                // Base parameters are copied fresh for each group, so one group's access_token and
                // data never carry over to the next.
                SortedMap<String, Object> signMap = new TreeMap<>(XDataBean.getInstance().getHashMap());
                signMap.put("access_token", key);
                signMap.put("type", roleExt);
                // The group is serialized to a JSON string and stored under data, so it travels as
                // a string inside the outer payload. The same string is also passed to signParams.
                String levelInfo = JsonUtils.toJson(entityHashMap.get(key));
                signMap.put("data", levelInfo);
                // The value is the fixed text wifi_name with quote characters around it.
                signMap.put("wifi_name", "\""+"wifi_name"+"\"");
                // Unlike the other methods, the text to encrypt comes from signParams over the map
                // and the level JSON rather than from JsonUtils.toJson.
                String s = signParams(signMap,levelInfo);
                String encrypt = RsaUtil.encrypt(s);
                Call<ResponseBody> call = apiService.uploadLevelLogs(encrypt);
                call.enqueue(new ResponseCallback<UserDataBean>(5001,logListener, bean ->{
                    logListener.onLevelDataSent(bean);
                }));
            }
        }
    }

    //错误上报
     @Override
     public void uploadErrorLog(ArrayList<ErrorDataBean> event, LogListener logListener){
        // Serializes the list as given, with no base parameters or access token.
        String s = JsonUtils.toJson(event);
        String encrypt = RsaUtil.encrypt(s);

        Call<ResponseBody> call = apiService.uploadErrorLog(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(5001,logListener, bean ->{
            logListener.onErrorLogSent(bean);
        }));
     }

    @Override
    public void reportOffline(String token,LogListener listener){
        // Base parameters plus access_token, reported to onUserLogSent.
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", token);
        Map<String, Object> _stringStringMap = signMap;
        String s = JsonUtils.toJson(_stringStringMap);
        String encrypt = RsaUtil.encrypt(s);
        Call<ResponseBody> call = apiService.reportOffline(encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(5001,listener, bean ->{
            listener.onUserLogSent(bean);
        }));
    }


    @Override
    public void postData(String url, HashMap<String,String> add, LogListener listener){
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        // putAll writes the extra fields into the map returned by getHashMap itself, before the
        // TreeMap copy; the other methods add fields only to the copy. Keys in add replace base
        // keys of the same name.
        baseParams.putAll(add);
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        Map<String, Object> _stringStringMap = signMap;

        String s = JsonUtils.toJson(_stringStringMap);
        String encrypt = RsaUtil.encrypt(s);
        // url is passed along with the cipher text, so the caller chooses the endpoint.
        Call<ResponseBody> call = apiService.postData(url,encrypt);
        call.enqueue(new ResponseCallback<UserDataBean>(5001,listener, bean ->{
            listener.onCustomLogSent(bean);
        }));
    }

    @Override
    public void sendHeartbeat(String accessToken,GameConfigListener listener){
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        // Only access_token is added to the base parameters.
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("access_token", accessToken);
        Map<String, Object> _stringStringMap = signMap;
        String s = JsonUtils.toJson(_stringStringMap);
        String encrypt = RsaUtil.encrypt(s);
        Call<ResponseBody> shortLinkPost = apiService.sendHeartbeat(encrypt);
        // Uses code 5002 and onEmpty, which GameConfigListener defaults to a no-op, so
        // implementers need not handle heartbeat replies.
        shortLinkPost.enqueue(new ResponseCallback<UserDataBean>(5002,listener, bean ->{
            listener.onEmpty(bean);
        }));

    }

    @Override
    public void checkPopup(String type, ArrayList<String> popupId, GameConfigListener listener){
        HashMap<String, Object> baseParams = XDataBean.getInstance().getHashMap();
        Map<String, Object> signMap = new TreeMap<>(baseParams);
        signMap.put("type",type);
        // popup_id holds the list object itself, not a joined string.
        signMap.put("popup_id",popupId);
        Map<String, Object> _stringStringMap = signMap;
        String s = JsonUtils.toJson(_stringStringMap);
        String encrypt = RsaUtil.encrypt(s);

        Call<ResponseBody> shortLinkPost = apiService.checkPopup(encrypt);
        // The reply goes to onPopupLoaded with code 5003.
        shortLinkPost.enqueue(new ResponseCallback<UserDataBean>(5003,listener, bean ->{
            listener.onPopupLoaded(bean);
        }));
    }

}
