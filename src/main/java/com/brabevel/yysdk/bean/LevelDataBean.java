package com.brabevel.yysdk.bean;

import java.io.Serializable;

/**
 * 角色等级日志
 */
public class LevelDataBean implements Serializable, Comparable<LevelDataBean> {
    private static final long serialVersionUID = 1L;
    private String role_id;
    private String role_name;
    private String server_id;
    private String server_name;
    private int level;
    private String time;
    private String token;

    public LevelDataBean(String roleId, String roleName, String serverId, String serverName, int level) {
        this.role_id = roleId;
        this.role_name = roleName;
        this.server_id = serverId;
        this.server_name = serverName;
        this.level = level;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int compareTo(LevelDataBean other) {
        return time.compareTo(other.time);
    }
}
