/*
 * Routes channel SDK calls from one shared instance to the plugins that RouteLoader finds for
 * MWChannels. Call attachBaseContext first, because it loads the plugin list; until then the list
 * holds only channels added through addYyChannels. The three setup calls (attachBaseContext,
 * onApplicationInit and init) go to every plugin in list order. Login, pay, lifecycle and every
 * other call go only to the plugin at index 0. With a null or empty list every call does nothing,
 * isSupportMethod returns false and sdkChannelNumber returns an empty string.
 */
package com.brabevel.sdk.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.RouteLoader;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MWChannels itself, so callers can hold this dispatcher where a single channel plugin
 * is expected.
 */
public class YYChannels implements MWChannels {

    /**
     * Created eagerly when the class loads, and the private constructor prevents any other
     * instance, so sdkChannels is shared by every caller of getInstance.
     */
    private static final YYChannels YY_CHANNELS = new YYChannels();

    private YYChannels() {

    }

    public static YYChannels getInstance(){
        return YY_CHANNELS;
    }

    /**
     * Plugins in call order, where index 0 receives every single-target call. It becomes null if
     * RouteLoader.getPlugins returns null, which is why each method checks for null first.
     */
    private List<MWChannels> sdkChannels = new ArrayList<>();

    /**
     * Appends to the end, so an added channel becomes the single-target receiver only if the list
     * was empty. A later attachBaseContext empties and replaces the list, which drops channels
     * added before it.
     */
    public void addYyChannels(MWChannels mwChannels){
        if (this.sdkChannels == null){
            this.sdkChannels = new ArrayList<>();
        }
        this.sdkChannels.add(mwChannels);
    }

    @Override
    public void attachBaseContext(Application application) {
        // Empties the current list, including anything added through addYyChannels, before the
        // loaded plugins replace it.
        if (this.sdkChannels != null){
            this.sdkChannels.clear();
        }
        // Replaces the list with whatever RouteLoader returns for MWChannels. A null result turns
        // every later call into a no-op until addYyChannels creates a new list.
        sdkChannels = RouteLoader.getPlugins(MWChannels.class);
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            // Every plugin gets the application, in list order, not just the first one.
            for (MWChannels channels : this.sdkChannels){
                channels.attachBaseContext(application);
            }
        }
    }

    @Override
    public void onApplicationInit(Application application, String... strings) {
        // Goes to every plugin, like attachBaseContext. If this runs before attachBaseContext, it
        // reaches only channels added by hand.
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            for (MWChannels channels : this.sdkChannels){
                channels.onApplicationInit(application, strings);
            }
        }
    }

    @Override
    public void init(Activity activity, boolean debug, ReportData reportData, String... channelParams) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            for (MWChannels channels : this.sdkChannels){
                // Every plugin receives the same debug flag, report data and channel parameters.
                channels.init(activity, debug, reportData, channelParams);
            }
        }
    }

    @Override
    public boolean isSupportMethod(String classNameAndMethodName) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            // Only the first plugin is asked, and its answer stands for the whole list, so a later
            // plugin's support is never consulted.
            return this.sdkChannels.get(0).isSupportMethod(classNameAndMethodName);
        }
        return false;
    }

    @Override
    public String sdkChannelNumber() {
        // Returns an empty string rather than null when there are no plugins, for example before
        // attachBaseContext or after a null load.
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            return this.sdkChannels.get(0).sdkChannelNumber();
        }
        return "";
    }

    @Override
    public void levelLog(String roleId, String roleName, String serverId, String serverName, int level) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            // From here on, calls go only to the plugin at index 0. With two plugins loaded, the
            // second gets the setup calls but never this one or any call below.
            this.sdkChannels.get(0).levelLog(roleId, roleName, serverId, serverName, level);
        }
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            // With no plugin the callback is never invoked, so a caller waiting on it gets no
            // answer.
            this.sdkChannels.get(0).login(activity, loginCallBack);
        }
    }

    @Override
    public void creatingRole(String roleId, String roleName, String serverId, String serverName, int level, String xData) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).creatingRole(roleId, roleName, serverId, serverName, level, xData);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void loginRole(String roleId, String roleName, String serverId, String serverName, int level) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).loginRole(roleId, roleName, serverId, serverName, level);
        }
    }

    @Override
    public void switchAccountLogin() {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).switchAccountLogin();
        }
    }

    @Override
    public void pay(String orderId, String amount, String productId, String productName, String roleId, String roleName, String serverId, String serverName, int level, String extendParams, UserDataBean userDataBean, PayStatusCallBack payStatusCallBack) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            // Only the first plugin handles the order, and with an empty list payStatusCallBack is
            // never called.
            this.sdkChannels.get(0).pay(orderId, amount, productId, productName, roleId, roleName, serverId, serverName, level, extendParams, userDataBean, payStatusCallBack);
        }
    }

    @Override
    public void serverCanEnter(String roleId, String serverId, ServerCanEnterCallBack serverCanEnterCallBack) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            // With no plugin serverCanEnterCallBack is never called.
            this.sdkChannels.get(0).serverCanEnter(roleId, serverId, serverCanEnterCallBack);
        }
    }

    @Override
    public void joinGame() {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).joinGame();
        }
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Lifecycle forwarding, here and in the activity callbacks below, reaches only the first
        // plugin.
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onCreate(activity, savedInstanceState);
        }
    }

    @Override
    public void onReStart(Activity activity) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onReStart(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onStart(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onPause(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onDestroy(activity);
        }
    }

    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            // Without a plugin exitCallBack is not invoked, so the caller is never told the exit
            // finished.
            this.sdkChannels.get(0).exitGame(exitCallBack);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onSaveInstanceState(outState);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onNewIntent(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            this.sdkChannels.get(0).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void openGMStore(FunctionType functionType, Activity activity, IGmTopupCallback iGmTopupCallback) {
        if (this.sdkChannels != null && !this.sdkChannels.isEmpty()){
            // With no plugin loaded, iGmTopupCallback likewise gets no call.
            this.sdkChannels.get(0).openGMStore(functionType, activity, iGmTopupCallback);
        }
    }

    /**
     * @return true when at most one channel plugin is registered
     */
    public boolean isBrabeVelSDK(){
        // Replaces a null list with an empty one so the size check cannot throw, and later calls
        // then see an empty list instead of null.
        if (this.sdkChannels == null){
            this.sdkChannels = new ArrayList<>();
        }
        // Sizes 0 and 1 give true. If RouteLoader found two plugins, size is 2 and the result is
        // false.
        return this.sdkChannels.size() <= 1;
    }
}
