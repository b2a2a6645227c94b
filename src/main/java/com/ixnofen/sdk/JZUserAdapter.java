package com.ixnofen.sdk;

/**
 * 用户插件的基类，插件覆写它支持的方法
 */
public abstract class JZUserAdapter {
    public void login() {
    }

    public void switchLogin() {
    }

    public void logout() {
    }

    public void exit() {
    }

    public void isVerified() {
    }

    public boolean isSupportMethod(String method) {
        return false;
    }
}
