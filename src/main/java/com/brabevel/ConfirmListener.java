package com.brabevel;

/**
 * 确认监听接口
 */
public interface ConfirmListener {
    /**
     * 确认回调
     */
    void onConfirm();

    /**
     * 取消回调
     */
    default void onCancel() {
    }
}
