/*
 * Declares two optional callbacks that take channel and statistics maps and do nothing by default.
 */
package com.brabevel.sdk.connector;

import java.util.HashMap;

public interface IRouteLoad {

    default void onInitChannels(HashMap<String, Object> channels){

    }

    default void onInitStatistics(HashMap<String, Object> statistics){

    }
}
