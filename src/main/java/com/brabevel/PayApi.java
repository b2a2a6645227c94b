package com.brabevel;

public interface PayApi {
    void pay(String token, String orderId, String payType, PayListener listener);

    void getPayCode(String token, String orderId, String payCodeType, PayListener listener);

    void createOrder(String token, String cpOrderId, String amount, String goodsId, String goodsName, String roleId, String roleName,
                     String serverId, String serverName, int level, String extendParams, PayListener listener);

    void notifyIntegralPay(String token, String orderId, String payType, PayListener listener);

    void getOrderStatus(String token, String orderId, PayListener listener);

    void createChannelOrder(String token, String cpOrderId, String amount, String goodsId, String goodsName, String roleId, String roleName,
                            String serverId, String serverName, int level, String extendParams, String channelId, String channelSonId, PayListener listener);

    void notifyChannelPay(String channelId, String channelSonId, String data, String orderId, PayListener listener);
}
