/*
 * Sends statistics events from one shared instance to every MWStatistics plugin that RouteLoader
 * loads. Call attachBaseContext first, because it fills the list; before that the list is empty
 * and every call does nothing. Each event, lifecycle call and setup step goes to all plugins in
 * list order, and only isSupportMethod asks just the first plugin. No method adds a plugin by
 * hand, so the list changes only through attachBaseContext.
 */
package com.brabevel.sdk.plugins;

import android.app.Activity;
import android.app.Application;

import com.brabevel.sdk.base.MWStatistics;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.RouteLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YYStatistics implements MWStatistics {

    /**
     * Created eagerly, and the private constructor prevents other instances, so every caller
     * shares one plugin list.
     */
    private static final YYStatistics yyStatistics = new YYStatistics();

    private YYStatistics() {

    }

    public static YYStatistics getInstance(){
        return yyStatistics;
    }

    /**
     * Filled only by attachBaseContext. It becomes null after a null load, hence the null checks
     * in every method.
     */
    private List<MWStatistics> sdkStatistics = new ArrayList<>();

    @Override
    public void attachBaseContext(Application application) {
        // Empties the previous list before replacing it, so calling attachBaseContext again leaves
        // only the freshly loaded plugins.
        if (this.sdkStatistics != null){
            this.sdkStatistics.clear();
        }
        // A null result makes every later call a no-op, and isSupportMethod then returns false.
        sdkStatistics = RouteLoader.getPlugins(MWStatistics.class);
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                statistics.attachBaseContext(application);
            }
        }
    }

    @Override
    public void onApplicationInit(Application application, String... strings) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                statistics.onApplicationInit(application, strings);
            }
        }
    }

    @Override
    public void init(Activity activity, boolean debug, ReportData reportData, String... strings) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                statistics.init(activity, debug, reportData, strings);
            }
        }
    }

    @Override
    public boolean isSupportMethod(String classNameAndMethodName) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            // Only the first plugin's answer counts, even though the events below reach every
            // plugin.
            return this.sdkStatistics.get(0).isSupportMethod(classNameAndMethodName);
        }
        return false;
    }

    @Override
    public void registered(String key) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                // Each plugin gets the same key in turn. An exception thrown by one plugin leaves
                // the rest of the loop unrun.
                statistics.registered(key);
            }
        }
    }

    @Override
    public void levelLog(int level) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                statistics.levelLog(level);
            }
        }
    }

    @Override
    public void creatingRole(String roleId) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                statistics.creatingRole(roleId);
            }
        }
    }

    @Override
    public void pay(String productCode, String productName, String orderNo, boolean isPaySuccess, int paymentAmount) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                // Every plugin gets the same int amount and success flag, unchanged.
                statistics.pay(productCode, productName, orderNo, isPaySuccess, paymentAmount);
            }
        }
    }

    @Override
    public void action(String actionKey, HashMap<String, Object> parameters) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                // The same parameters map object goes to every plugin in turn, so a change one
                // plugin makes is visible to the plugins after it.
                statistics.action(actionKey, parameters);
            }
        }
    }

    @Override
    public void exitGame() {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                // Takes no callback, unlike the channel exit, and reports to all plugins.
                statistics.exitGame();
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                // Resume, pause and destroy each go to every plugin in list order.
                statistics.onResume(activity);
            }
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                statistics.onPause(activity);
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (this.sdkStatistics != null && !this.sdkStatistics.isEmpty()){
            for (MWStatistics statistics : this.sdkStatistics){
                statistics.onDestroy(activity);
            }
        }
    }
}
