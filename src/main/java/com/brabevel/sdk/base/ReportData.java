package com.brabevel.sdk.base;

import java.util.HashMap;

/**
 * Backend sink for plugin logs. The url is a path such as "log/sdk-pay-log", and all params are
 * strings.
 */
public interface ReportData {
    /**
     * @param url      上报地址
     * @param params   上报参数
     */
    void report(String url, HashMap<String, String> params);
}
