/*
 * Builds and caches plugin registries. For a plugin type, each listed class that implements
 * IRouteLoad is instantiated and fills one shared map through onInitStatistics or onInitChannels,
 * chosen by whether the type is MWStatistics or MWChannels. The map is cached under that type, and
 * getPlugins returns its values.
 */
package com.brabevel;

import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.MWStatistics;
import com.brabevel.sdk.connector.IRouteLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class RouteLoader {
  public static HashMap<Class, HashMap<String, Object>> pluginCache = new HashMap<>();


  public static void loadPlugins(Class pluginClass, Set<String> pluginList) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
    if (pluginClass == null || pluginList == null) return;
    HashMap<String, Object> plugins = new HashMap<>();
    // A failing Class.forName or newInstance throws out of the loop before the put, so the cache
    // keeps any earlier entry for the type.
    for (String routeLoadImplClass : pluginList) {
      Class<?> cls = Class.forName(routeLoadImplClass);
      if (IRouteLoad.class.isAssignableFrom(cls)) {
        IRouteLoad iRouteLoad = (IRouteLoad) cls.newInstance();
        if (MWStatistics.class.isAssignableFrom(pluginClass)) {
          iRouteLoad.onInitStatistics(plugins);
        } else if (MWChannels.class.isAssignableFrom(pluginClass)) {
          iRouteLoad.onInitChannels(plugins);
        }
      }
    }
    pluginCache.put(pluginClass, plugins);
  }

  public static <Plugin> List<Plugin> getPlugins(Class<Plugin> pluginClass) {
    HashMap pluginHashMap = pluginCache.get(pluginClass);
    // Returns null both when the type was never loaded and when its map is empty; list order
    // follows HashMap iteration, not pluginList.
    return pluginHashMap != null && !pluginHashMap.isEmpty() ? (List<Plugin>) toList(pluginHashMap) : null;
  }

  public static <Plugin> List<Plugin> toList(HashMap<String, Plugin> pluginHashMap) {
    return new ArrayList<>(pluginHashMap.values());
  }
}
