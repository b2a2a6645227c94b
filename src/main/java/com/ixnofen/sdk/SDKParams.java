package com.ixnofen.sdk;

import java.util.Properties;

/**
 * 渠道参数：assets/xaisdk.properties 的全部配置项
 */
public class SDKParams {
    private final Properties properties;

    public SDKParams(Properties properties) {
        this.properties = properties;
    }

    public String getString(String key) {
        return properties.getProperty(key, "");
    }
}
