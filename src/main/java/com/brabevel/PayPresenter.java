package com.brabevel;

/**
 * 支付
 */
public interface PayPresenter {
    void submitOrder(String token, String cpOrderId, String amount, String goodsId, String goodsName, String roleId, String roleName,
                     String serverId, String serverName, int level, String extendParams, UserInfoListener listener);

    void requestOrder(String token, String orderId, UserInfoListener listener);

    void payWithUrl(String token, String orderId, String payType, UserInfoListener listener);

    void payWithQrCode(String token, String orderId, String payType, UserInfoListener listener);

    void payWithIntegral(String token, String orderId, String payType, UserInfoListener listener);

    void createOrder(String token, String cpOrderId, String amount, String goodsId, String goodsName, String roleId, String roleName,
                     String serverId, String serverName, int level, String extendParams, String channelId, String channelSonId, UserInfoListener listener);

    void queryPayStatus(String channelId, String channelSonId, String data, String orderId, UserInfoListener listener);
}
