/*
 * Holds one process-wide snapshot of device, network and game attributes and turns it into a flat
 * key/value map for reporting. Callers fill the snapshot through setData and can add extra entries
 * through setSDKHashMap. getHashMap then copies every field into a fresh map under its wire key,
 * adds a channel value from DataBean and a timestamp from DeviceInfo, and overlays the extra
 * entries last. Fields start as empty strings, -1 for unknown numeric readings and 0 for is_root,
 * so a map built before setData still carries every key.
 */
package com.brabevel.yysdk.bean;

import com.brabevel.DeviceInfo;

import java.util.HashMap;

public class XDataBean {
    /**
     * Created eagerly, and the constructor is private, so getInstance is the only way in and every
     * caller shares the same field values.
     */
    private static XDataBean xDataBean = new XDataBean();
    private String game_id = "";
    private String device_id = "";
    private String os_type = "android";
    private String android_imei = "";
    private String imsi = "";
    private String oaid = "";
    private String vaid = "";
    private String aaid = "";
    private String mac = "";
    private String brand = "";
    private String model = "";
    private String cpu_type = "";
    private String android_id = "";
    private String device_name = "";
    private String os_version = "";
    private String sdk_version = "";
    private String gameVersion = "";
    private String package_name  = "";
    private String net_type = "";
    private String client_time_zone = "";
    /**
     * -1 marks a reading not yet supplied; screen_brightness, screen_height, screen_width and
     * is_simulator use the same convention.
     */
    private int battery_level = -1;
    private String inner_ip = "";
    private int screen_brightness = -1;
    private int screen_height = -1;
    private int screen_width = -1;
    private String user_agent = "";
    private String wifi_name = "";
    private int is_simulator = -1;
    private String simulator = "";
    /**
     * Nothing in this class assigns is_root after this line, so getHashMap always reports 0 for
     * it.
     */
    private int is_root = 0;
    private String vest_id = "";
    private String plan_id = "";
    /**
     * Extra entries from setSDKHashMap pile up across calls and are never cleared; a later put
     * with the same key replaces the earlier value.
     */
    private HashMap<String, Object> sdkHashMap = new HashMap<>();

    private XDataBean() {

    }

    public static XDataBean getInstance() {
        return xDataBean;
    }

    /**
     * Builds a new map on every call, so callers can modify the result without touching this
     * bean's fields.
     */
    public HashMap<String, Object> getHashMap() {
        // A vest_id shorter than three characters, including the initial empty string, makes
        // DeviceInfo.reportDeviceInfo run before any field is read.
        if (vest_id.length() < 3) {
            DeviceInfo.getInstance().reportDeviceInfo();
        }
        HashMap<String, Object> hash = new HashMap<>();
        hash.put("game_id", game_id);
        hash.put("device_id", device_id);
        hash.put("os_type", os_type);
        hash.put("android_imei", android_imei);
        hash.put("imsi", imsi);
        hash.put("oaid", oaid);
        hash.put("vaid", vaid);
        hash.put("aaid", aaid);
        hash.put("mac", mac);
        hash.put("brand", brand);
        hash.put("model", model);
        hash.put("cpu_type", cpu_type);
        hash.put("android_id", android_id);
        hash.put("device_name", device_name);
        hash.put("os_version", os_version);
        // sdk_version and gameVersion go out under the short keys sv and gv, not under their field
        // names.
        hash.put("sv", sdk_version);
        hash.put("gv", gameVersion);
        hash.put("package_name", package_name);
        hash.put("net_type", net_type);
        hash.put("client_time_zone", client_time_zone);
        hash.put("battery_level", battery_level);
        hash.put("inner_ip", inner_ip);
        hash.put("screen_brightness", screen_brightness);
        hash.put("screen_height", screen_height);
        hash.put("screen_width", screen_width);
        hash.put("user_agent", user_agent);
        hash.put("wifi_name", wifi_name);
        hash.put("is_simulator", is_simulator);
        hash.put("simulator", simulator);
        hash.put("is_root", is_root);

        hash.put("vest_id", vest_id);
        hash.put("plan_id", plan_id);
        hash.put("toutiao_channel", DataBean.getInstance().getToutiao_channel());

        // The timestamp is taken at build time, so two calls can carry different time values.
        hash.put("time", DeviceInfo.getInstance().getTimestamp());

        // The extra entries are applied last, so an extra entry keyed "game_id", for example,
        // overrides the value from setData.
        if (sdkHashMap.size() > 0) hash.putAll(sdkHashMap);

        return hash;
    }

    /**
     * Replaces every field except os_type and is_root in one call. Display-style text fields are
     * trimmed and null becomes "", so brand " Pixel " is stored as "Pixel". Identifier fields such
     * as device_id, oaid, mac, vest_id and plan_id are stored exactly as given.
     */
    public void setData(String game_id, String device_id, String android_imei, String imsi, String oaid, String vaid, String aaid, String mac,
                        String brand, String model, String cpu_type, String android_id, String device_name, String os_version,
                        String sdk_version, String gameVersion, String package_name, String net_type, String client_time_zone,
                        int battery_level, String inner_ip, int screen_brightness, int screen_height, int screen_width,
                        String user_agent, String wifi_name, int is_simulator, String simulator, String vest_id, String plan_id) {
        this.game_id = game_id;
        this.device_id = device_id;
        this.android_imei = android_imei;
        this.imsi = imsi;
        this.oaid = oaid;
        this.vaid = vaid;
        this.aaid = aaid;
        this.mac = mac;
        this.brand = brand == null ? "" : brand.trim();
        this.model = model == null ? "" : model.trim();
        this.cpu_type = cpu_type == null ? "" : cpu_type.trim();
        this.android_id = android_id;
        this.device_name = device_name == null ? "" : device_name.trim();
        this.os_version = os_version;
        this.sdk_version = sdk_version;
        this.gameVersion = gameVersion == null ? "" : gameVersion.trim();
        this.package_name = package_name;
        this.net_type = net_type;
        this.client_time_zone = client_time_zone == null ? "" : client_time_zone.trim();
        this.battery_level = battery_level;
        this.inner_ip = inner_ip;
        this.screen_brightness = screen_brightness;
        this.screen_height = screen_height;
        this.screen_width = screen_width;
        this.user_agent = user_agent.trim();
        this.wifi_name = wifi_name == null ? "" : wifi_name.trim();
        this.is_simulator = is_simulator;
        this.simulator = simulator != null ? simulator.trim() : "";
        this.vest_id = vest_id;
        this.plan_id = plan_id;
    }

    /**
     * Merges rather than replaces, so keys added earlier stay in the map unless this call
     * overwrites them.
     */
    public void setSDKHashMap(HashMap<String, Object> hashMap) {
        sdkHashMap.putAll(hashMap);
    }
}
