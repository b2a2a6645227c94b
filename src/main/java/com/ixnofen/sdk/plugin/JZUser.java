package com.ixnofen.sdk.plugin;

import android.app.Activity;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.JZUserAdapter;
import com.ixnofen.sdk.impl.SimpleDefaultUser;

/**
 * 用户插件入口：xaisdk.properties 的 userPlugin，未配置时使用模拟登录 SimpleDefaultUser
 */
public class JZUser {

    private static volatile JZUser instance;
    private JZUserAdapter userPlugin;

    public static JZUser getInstance() {
        if (instance == null) {
            synchronized (JZUser.class) {
                if (instance == null) {
                    instance = new JZUser();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        userPlugin = (JZUserAdapter) JZSDK.getInstance().newPlugin("userPlugin", activity);
        if (userPlugin == null) {
            userPlugin = new SimpleDefaultUser(activity);
        }
    }

    public boolean isSupport(String method) {
        return userPlugin.isSupportMethod(method);
    }

    public void login() {
        userPlugin.login();
    }

    public void switchLogin() {
        userPlugin.switchLogin();
    }

    public void logout() {
        userPlugin.logout();
    }

    public void exit() {
        userPlugin.exit();
    }

    public void isVerified() {
        userPlugin.isVerified();
    }
}
