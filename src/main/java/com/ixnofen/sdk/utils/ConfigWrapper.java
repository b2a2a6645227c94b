package com.ixnofen.sdk.utils;

import java.util.HashMap;

/**
 * 服务端下发的平台切换配置（InitCheck）：1 = Change_pf，2 = IsChange（"1" 全部切换，"2" 部分切换）
 */
public class ConfigWrapper {

    private static volatile ConfigWrapper instance;
    private final HashMap<Integer, String> values = new HashMap<>();

    public static ConfigWrapper getInstance() {
        if (instance == null) {
            synchronized (ConfigWrapper.class) {
                if (instance == null) {
                    instance = new ConfigWrapper();
                }
            }
        }
        return instance;
    }

    public void put(int key, String value) {
        values.put(key, value);
    }

    public boolean isChangedForAll() {
        return "1".equals(values.get(2));
    }

    public boolean isChangeForHalf() {
        return "2".equals(values.get(2));
    }

    public String getChangeVal() {
        return values.get(1);
    }

    public enum Action {
    }
}
