package com.brabevel;

import java.util.HashMap;

/**
 * 日志上报
 */
public interface ReportManager {
    void report(String url, HashMap<String, String> params);

    void report(String token);

    void reportStart(String deviceId);

    void reportStatus(int type);

    void start();

    void uploadLevel(String token, String roleId, String roleName, String serverId, String serverName, int level, String startServerTime);
}
