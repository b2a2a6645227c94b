package com.brabevel;

/**
 * 注册
 */
public interface RegisterPresenter {
    void generateAccount(AutoLoginListener listener);

    void registerAccount(String name, String password, AutoLoginListener listener);
}
