/*
 * Holds one player-behaviour tracking record: an action, a user id and a time, all kept as plain
 * strings and replaceable later through their setters.
 */
package com.brabevel.yysdk.bean;

import java.io.Serializable;

/**
 * 玩家行为埋点数据实体类
 */

public class BehaviorDataBean implements Serializable {
    private String action;
    private String uId;
    private String time;

    /**
     * Stores the three arguments exactly as given, with no null or format check.
     */
    public BehaviorDataBean(String action, String uId, String time) {
        this.action = action;
        this.uId = uId;
        this.time = time;
    }

    public String getAction() {
        return action;
    }

    public String getTime() {
        return time;
    }

    public String getUId() {
        return uId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
