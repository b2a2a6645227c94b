package com.brabevel;

/**
 * 设备标识（MSA）：deviceId = OAID，oaid = VAID，token = AAID
 */
public class ServerConfig {
    public String deviceId = "";
    public String oaid = "";
    public String token = "";
}
