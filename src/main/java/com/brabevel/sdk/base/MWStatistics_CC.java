package com.brabevel.sdk.base;

import java.util.HashMap;

public final /* synthetic */ class MWStatistics_CC {
    public static void $default$action(MWStatistics _this, String actionKey, HashMap parameters) {
    }
}
