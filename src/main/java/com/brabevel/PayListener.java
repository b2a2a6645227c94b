/*
 * Receives order, prepay, pay-code and channel-pay replies from ApiClient. None of the seven
 * methods has a default, so implementers must supply all of them.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public  interface PayListener extends BaseListener{
    void onOrderCancelled(UserDataBean cancelResult);

    void onPayResult(UserDataBean newOrder);

    void onPrepayResult(UserDataBean newOrder);

    void onPayCodeResult(UserDataBean newOrder);

    void onPayFinished(UserDataBean orderStatus);

    void onPayCodeTypeResult(UserDataBean orderStatus);

    void onChannelPayResult(UserDataBean orderStatus);
}
