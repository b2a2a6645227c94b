package com.brabevel.sdk.connector;

import java.util.HashMap;

public final class IRouteLoad_CC {
    public static void $default$onInitChannels(IRouteLoad iRouteLoad, HashMap channels) {
    }

    public static void $default$onInitStatistics(IRouteLoad iRouteLoad, HashMap statistics) {
    }
}
