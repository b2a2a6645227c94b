package com.ixnofen.sdk.plugin;

import android.app.Activity;

import com.ixnofen.sdk.IRold;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.RoleInfo;

/**
 * 角色插件入口：xaisdk.properties 的 rolePlugin
 */
public class JZRole {

    private static volatile JZRole instance;
    private IRold rolePlugin;

    public static JZRole getInstance() {
        if (instance == null) {
            synchronized (JZRole.class) {
                if (instance == null) {
                    instance = new JZRole();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        rolePlugin = (IRold) JZSDK.getInstance().newPlugin("rolePlugin", activity);
    }

    public void submitGameRoleInfo(RoleInfo roleInfo) {
        if (rolePlugin != null && rolePlugin.isSupportMethod("submitGameRoleInfo")) {
            rolePlugin.submitGameRoleInfo(roleInfo);
        }
    }
}
