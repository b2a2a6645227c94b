package com.brabevel;

import com.brabevel.yysdk.bean.AccountDataBean;

/**
 * 账号监听接口
 */
public interface AccountListener {
    /**
     * Every callback here defaults to a no-op, so implementers override only the stages they need.
     */
    default void onStart() {
    }

    /**
     * 状态回调
     * @param status 状态
     */
    default void onStatus(int status) {
    }

    /**
     * 账号数据回调
     * @param accountData 账号数据
     */
    default void onAccountData(AccountDataBean accountData) {
    }

    default void onEnd() {
    }
}
