/*
 * Registers the JRTTSDK statistics implementation under the key "JRTTSDK" for the router loader;
 * it adds no channels.
 */
package com.brabevel.sdk.routers;

import com.brabevel.other.sdk.JRTTSDK;
import com.brabevel.sdk.connector.IRouteLoad;

import java.util.HashMap;

//统计数据注册
public class BrabeVelStatistics_JRTTSDKRouters implements IRouteLoad {
    @Override
    public void onInitChannels(HashMap<String, Object> channelsList) {

    }

    @Override
    public void onInitStatistics(HashMap<String, Object> statisticsList) {
        // Each call creates a new JRTTSDK instance and replaces any entry already stored under
        // this key.
        statisticsList.put("JRTTSDK", new JRTTSDK());
    }
}
