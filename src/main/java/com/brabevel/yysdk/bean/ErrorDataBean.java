/*
 * Builds an error report whose device, user and game ids are copied from SdkConfig when the object
 * is created, while the error, message and two version strings are set afterwards.
 */
package com.brabevel.yysdk.bean;

import com.brabevel.SdkConfig;

import java.io.Serializable;

public class ErrorDataBean implements Serializable {

    /**
     * These initializers run once per construction, so an instance keeps the SdkConfig values of
     * that moment, and an instance built before SdkConfig is filled keeps the earlier values.
     */
    private final String device_id = SdkConfig.deviceId;
    private final String cp_uid = SdkConfig.cpUid;
    private final String game_id = SdkConfig.appId;
    private String error;
    private String msg;
    private String gv;
    private String sv;

    public String getCp_uid() {
        return cp_uid;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getError() {
        return error;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGv() {
        return gv;
    }

    public String getMsg() {
        return msg;
    }

    public String getSv() {
        return sv;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGv(String gv) {
        this.gv = gv;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    @Override
    public String toString() {
        // Lists only device_id, cp_uid, game_id and msg, so error, gv and sv do not appear in this
        // text.
        return "FiledTools{" +
                "device_id='" + device_id + '\'' +
                ", cp_uid='" + cp_uid + '\'' +
                ", game_id='" + game_id + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
