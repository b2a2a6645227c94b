package com.brabevel;

import com.brabevel.yysdk.bean.ErrorDataBean;
import com.brabevel.yysdk.bean.LevelDataBean;

import java.util.ArrayList;
import java.util.HashMap;

public interface LogApi {
    void loadDeviceLog(LogListener listener);

    void uploadRoleLog(String accessToken, String roleId, String roleName, String serverId, String serverName, int level, String startServerTime, LogListener listener);

    void uploadLevelLogs(ArrayList<LevelDataBean> levelDataList, int type, LogListener listener);

    void uploadErrorLog(ArrayList<ErrorDataBean> events, LogListener listener);

    void reportOffline(String token, LogListener listener);

    void postData(String url, HashMap<String, String> params, LogListener listener);
}
