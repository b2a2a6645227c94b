package com.brabevel;

import java.util.SortedMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * API接口服务类
 */
public interface ApiService {
    /**
     * 获取游戏配置
     * @param data 请求数据
     * @return 游戏配置响应
     */
    @FormUrlEncoded
    @POST("game/config")
    Call<ResponseBody> getGameConfig(@Field("data") String data);

    /**
     * 登录
     * @param data 登录数据
     * @return 登录响应
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<ResponseBody> login(@Field("data") String data);

    /**
     * 注册
     * @param data 注册数据
     * @return 注册响应
     */
    @FormUrlEncoded
    @POST("user/reg")
    Call<ResponseBody> register(@Field("data") String data);

    /**
     * 随机注册
     * @param data 注册数据
     * @return 随机注册响应
     */
    @FormUrlEncoded
    @POST("user/rand-reg")
    Call<ResponseBody> randomRegister(@Field("data") String data);

    /**
     * Token登录
     * @param data Token数据
     * @return Token登录响应
     */
    @FormUrlEncoded
    @POST("user/token-login")
    Call<ResponseBody> tokenLogin(@Field("data") String data);

    /**
     * 重新绑定手机
     * @param data 绑定数据
     * @return 重新绑定响应
     */
    @FormUrlEncoded
    @POST("user/retry-bind-mobile")
    Call<ResponseBody> retryBindMobile(@Field("data") String data);

    /**
     * OAuth登录
     * @param data OAuth数据
     * @return OAuth登录响应
     */
    @FormUrlEncoded
    @POST("user/oauth-login")
    Call<ResponseBody> oauthLogin(@Field("data") String data);

    /**
     * 心跳包
     * @param data 心跳数据
     * @return 心跳响应
     */
    @FormUrlEncoded
    @POST("user/heartbeat")
    Call<ResponseBody> sendHeartbeat(@Field("data") String data);

    /**
     * 下线上报
     * @param data 上报数据
     * @return 下线上报响应
     */
    @FormUrlEncoded
    @POST("user/offline")
    Call<ResponseBody> reportOffline(@Field("data") String data);

    /**
     * 渠道用户Token登录
     * @param data 渠道Token数据
     * @return 渠道Token登录响应
     */
    @FormUrlEncoded
    @POST("channel-user/token-login")
    Call<ResponseBody> channelTokenLogin(@Field("data") String data);

    /**
     * 发送短信
     * @param data 发送数据
     * @return 发送短信响应
     */
    @FormUrlEncoded
    @POST(" sms/send-sms")
    Call<ResponseBody> sendSms(@Field("data") String data);

    /**
     * 手机号登录
     * @param data 手机号数据
     * @return 手机号登录响应
     */
    @FormUrlEncoded
    @POST("user/mobile-login")
    Call<ResponseBody> mobileLogin(@Field("data") String data);

    /**
     * 手机号认证登录
     * @param data 认证数据
     * @return 认证登录响应
     */
    @FormUrlEncoded
    @POST("user/mobile-auth-login")
    Call<ResponseBody> mobileAuthLogin(@Field("data") String data);

    /**
     * 忘记密码
     * @param data 密码信息
     * @return 忘记密码响应
     */
    @FormUrlEncoded
    @POST("user/forget-password")
    Call<ResponseBody> forgetPassword(@Field("data") String data);

    /**
     * 修改密码
     * @param data 密码信息
     * @return 修改密码响应
     */
    @FormUrlEncoded
    @POST("user/change-password")
    Call<ResponseBody> changePassword(@Field("data") String data);

    /**
     * 绑定手机
     * @param data 绑定数据
     * @return 绑定手机响应
     */
    @FormUrlEncoded
    @POST("user/bind-mobile")
    Call<ResponseBody> bindMobile(@Field("data") String data);

    /**
     * 解绑手机
     * @param data 解绑数据
     * @return 解绑手机响应
     */
    @FormUrlEncoded
    @POST("user/unbind-mobile")
    Call<ResponseBody> unbindMobile(@Field("data") String data);

    /**
     * 提交实名信息
     * @param data 实名信息数据
     * @return 提交实名信息响应
     */
    @FormUrlEncoded
    @POST("user/real-name")
    Call<ResponseBody> submitRealName(@Field("data") String data);

    /**
     * 校验实名信息
     * @param data 实名信息数据
     * @return 校验实名信息响应
     */
    @FormUrlEncoded
    @POST("user/check-real-name")
    Call<ResponseBody> checkRealName(@Field("data") String data);

    /**
     * 创建订单
     * @param data 订单数据
     * @return 创建订单响应
     */
    @FormUrlEncoded
    @POST("pay/create-order")
    Call<ResponseBody> createOrder(@Field("data") String data);

    /**
     * 创建渠道订单
     * @param data 渠道订单数据
     * @return 创建渠道订单响应
     */
    @FormUrlEncoded
    @POST("channel-pay/create-order")
    Call<ResponseBody> createChannelOrder(@Field("data") String data);

    /**
     * 获取订单状态
     * @param data 订单状态数据
     * @return 获取订单状态响应
     */
    @FormUrlEncoded
    @POST("pay/get-order-status")
    Call<ResponseBody> getOrderStatus(@Field("data") String data);

    /**
     * 获取支付码
     * @param data 支付码数据
     * @return 获取支付码响应
     */
    @FormUrlEncoded
    @POST("pay/pay-code")
    Call<ResponseBody> getPayCode(@Field("data") String data);

    /**
     * 支付接口
     * @param data 支付数据
     * @return 支付响应
     */
    @FormUrlEncoded
    @POST("pay/pay")
    Call<ResponseBody> pay(@Field("data") String data);

    /**
     * 弹窗检测
     * @param data 弹窗检测数据
     * @return 弹窗检测响应
     */
    @FormUrlEncoded
    @POST("popup/check")
    Call<ResponseBody> checkPopup(@Field("data") String data);

    /**
     * 错误日志上报
     * @param data 错误日志数据
     * @return 错误日志上报响应
     */
    @FormUrlEncoded
    @POST("error/log")
    Call<ResponseBody> uploadErrorLog(@Field("data") String data);

    /**
     * 上报角色
     * @param data 角色数据
     * @return 上报角色响应
     */
    @FormUrlEncoded
    @POST("log/login-role-log")
    Call<ResponseBody> uploadRoleLog(@Field("data") String data);

    /**
     * 上报等级日志
     * @param data 等级日志数据
     * @return 上报等级日志响应
     */
    @FormUrlEncoded
    @POST("log/level-log-batch")
    Call<ResponseBody> uploadLevelLogs(@Field("data") String data);

    /**
     * 上传设备日志
     * @param data 日志数据
     * @return 上传设备日志响应
     */
    @FormUrlEncoded
    @POST("log/device-log")
    Call<ResponseBody> uploadDeviceLog(@Field("data") String data);

    /**
     * 支付回调（积分）
     * @param data 支付回调数据
     * @return 支付回调响应
     */
    @FormUrlEncoded
    @POST("pay/notify/default/IntegralPay")
    Call<ResponseBody> notifyIntegralPay(@Field("data") String data);

    /**
     * 支付回调（渠道）
     * @param url 渠道地址
     * @param data 支付回调数据
     * @return 支付回调响应
     */
    @FormUrlEncoded
    @POST("channel-pay/notify{url}")
    Call<ResponseBody> notifyChannelPay(@Path(value = "url", encoded = true) String url, @FieldMap SortedMap<String, Object> data);

    /**
     * POST请求
     * @param url 接口地址
     * @param data 请求数据
     * @return POST响应
     */
    @FormUrlEncoded
    @POST("{url}")
    Call<ResponseBody> postData(@Path(value = "url", encoded = true) String url, @Field("data") String data);
}
