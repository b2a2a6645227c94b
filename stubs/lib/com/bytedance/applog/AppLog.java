package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ByteDance's AppLog (the Toutiao / Ocean Engine statistics SDK), which no registry serves. It keeps
 * what the app hands it (the config of init, resumes and pauses, the events) in this process instead of sending it
 * to ByteDance. Called members only.
 */
public class AppLog {
    public static InitConfig config;
    public static final List<String> events = new ArrayList<>();

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void onResume(Context context) {
        events.add("onResume");
    }

    public static void onPause(Context context) {
        events.add("onPause");
    }

    public static void onEventV3(String event, JSONObject params) {
        events.add(event + " " + params);
    }
}
