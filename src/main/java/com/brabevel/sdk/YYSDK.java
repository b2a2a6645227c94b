/*
 * Singleton entry point that fans each lifecycle call out to the YYChannels and YYStatistics
 * dispatchers. onAppAttachBaseContext first finds plugin classes under the routers package and
 * loads them as MWChannels and MWStatistics implementations, then forwards attachBaseContext.
 * onApplicationInit and init pass their arguments on unchanged.
 */
package com.brabevel.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.brabevel.PluginScanner;
import com.brabevel.RouteLoader;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.MWStatistics;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.sdk.plugins.YYStatistics;

import java.util.Set;

public class YYSDK {
    private Application application;
    private Context context;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final YYSDK instance = new YYSDK();

    private YYSDK() {
    }

    public static YYSDK getInstance() {
        return instance;
    }

    /**
     * 注册插件
     */
    private void registerPlugin(Application application) {
        try {
            String[] pluginDir = new String[]{"com.brabevel.sdk.routers"};
            // Scan and load failures are only printed, so startup carries on without rethrowing.
            Set<String> names = PluginScanner.findPluginNames(application, pluginDir);
            RouteLoader.loadPlugins(MWChannels.class, names);
            RouteLoader.loadPlugins(MWStatistics.class, names);
        } catch (PackageManager.NameNotFoundException | IllegalAccessException | InstantiationException
                | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * SDK初始化
     */
    public void init(Activity activity, boolean isDebug, ReportData reportData, String... strings) {
        this.context = activity;
        // Channels are initialised before statistics here, while onAppAttachBaseContext reaches
        // statistics first.
        YYChannels.getInstance().init(activity, isDebug, reportData, strings);
        YYStatistics.getInstance().init(activity, isDebug, reportData, strings);
    }

    /**
     * SDK 生命周期
     */
    public void onAppAttachBaseContext(Application application, Context context) {
        //初始化插件
        this.registerPlugin(application);
        YYStatistics.getInstance().attachBaseContext(application);
        YYChannels.getInstance().attachBaseContext(application);
    }

    public void onApplicationInit(Application application, String... strings) {
        this.application = application;
        YYChannels.getInstance().onApplicationInit(application, strings);
        YYStatistics.getInstance().onApplicationInit(application, strings);
    }

}
