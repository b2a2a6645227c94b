package com.brabevel.sdk.base;

import java.util.HashMap;

/**
 * 数据统计接口
 */
public interface MWStatistics extends MWPlugin {

    /**
     * 注册日志
     */
    void registered(String key);

    /**
     * 支付
     *
     * @param productCode       商品编码
     * @param productName       商品名称
     * @param orderNo           订单号
     * @param isPaySuccess      是否支付成功 true 成功
     * @param paymentAmount     付款金额
     */
    void pay(String productCode, String productName, String orderNo, boolean isPaySuccess, int paymentAmount);

    /**
     * 创建角色
     *
     * @param roleId 角色ID
     */
    void creatingRole(String roleId);

    /**
     * 角色等级
     *
     * @param level 等级
     */
    void levelLog(int level);

    /**
     * Custom events are dropped by plugins that do not override this.
     */
    default void action(String actionKey, HashMap<String, Object> parameters){

    }

}
