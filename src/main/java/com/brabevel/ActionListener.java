package com.brabevel;

/**
 * 操作监听接口
 */
public interface ActionListener {
    /**
     * 显示回调
     */
    default void onShow() {
    }

    /**
     * 失败回调
     */
    default void onFailure() {
    }
}
