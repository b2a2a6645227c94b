/*
 * Keeps app-wide state in a lazily created singleton: app and device details gathered by init, and
 * per-app configuration downloaded from the domain XAIDomain reports. The expected order is init
 * with the activity, then onInitPlaformSdkSucc, which starts a background download of
 * appconfig.txt; onGetAppConfig parses the entry for the current appid, stores the game fields and
 * new-APK data, and calls checkApkUpdate. checkApkUpdate either hands over to the activity's APK
 * update flow or calls initEngine, and getGameUrl builds the entry URL from the stored fields. The
 * Boolean flags isSendGetAppConfig, isGetAppConfig and isInitLayaSdk stop the download, parse and
 * engine start from repeating, and the first two are reset on failure so a later call can retry.
 */
package xai;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;
import java.util.UUID;

import layaair.autoupdateversion.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import sshg.MainActivity;

public class XAiSdkHelper {

    public static final String TAG = "XAiSdkHelper";
    /**
     * Raw text of the latest download; it is stored before the once-only check in onGetAppConfig,
     * so a later download overwrites it even when it is not parsed.
     */
    public static String appConfigJson = "";
    private static XAiSdkHelper _instance;
    public String SDK_APPID;
    public String gameId = "";
    public String resDomain = "";
    public String enterFile = "";
    public String appDesc = "";
    /**
     * Placeholder text until a config is parsed, after which it holds the config's appExtInfo or
     * an empty string.
     */
    public String appExtInfo = "附加信息";
    public String upInfoPath = "";
    public long totalMemorySize = 0;
    public String packageName = "";
    public String appProcessName = "";
    public String appName = "";
    public Boolean isInitPlaformSdk;
    public Boolean isInitLayaSdk;
    /**
     * The three new-APK fields stay null until the first successful parse; getNeedCheckApkUpdate
     * depends on them being set.
     */
    public String newApkUrl;
    public String newApkShowVersionCode;
    public String newApkShowVersion;
    public MainActivity mainActivity;
    public String openId = "";
    /**
     * Set by init; getNeedCheckApkUpdate calls equals on it, so init has to run before any update
     * check.
     */
    public String versionCode;
    public String versionName;
    public Boolean isGetAppConfig;
    public Boolean isSendGetAppConfig;

    /**
     * The flags are boxed Booleans that start as null; setting them to false here keeps the later
     * == true and == false comparisons from throwing when they unbox.
     */
    public XAiSdkHelper() {
        isInitPlaformSdk = false;
        isInitLayaSdk = false;
        isGetAppConfig = false;
        isSendGetAppConfig = false;
    }

    public static String getAppProcessName(Context context) {
        // The current process is found by matching its pid among the running app processes; an
        // empty string comes back when none matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    public static XAiSdkHelper getInstance() {
        // Created on first call; every later call returns the same object.
        if (_instance == null) {
            _instance = new XAiSdkHelper();
        }
        return _instance;
    }

    private void getAppConfig() {
        // A request already sent, or finished, is not sent again until a failure clears this flag.
        if (isSendGetAppConfig) {
            return;
        }
        isSendGetAppConfig = true;
        final Thread t = new Thread() {
            public void run() {
                try {
                    Random random = new Random();
                    String domainUrl = XAIDomain.get().getDomainInfo(XAiSdkHelper.this.mainActivity).domain;
                    // A random int is appended as a query parameter so each request URL differs.
                    URL url = new URL(domainUrl + "/appcommon/appconfig.txt?r=" + random.nextInt());
                    Log.i(TAG, "down appconfig url:" + url.toString());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Asking for the identity encoding keeps the body uncompressed, so the bytes
                    // read are the plain text.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    // Only the connect timeout is set, at 6000 ms; reads have no timeout here.
                    conn.setConnectTimeout(6000);
                    conn.connect();
                    try (InputStream isInput = conn.getInputStream()) {
                        byte[] inputByte = toByteArray(isInput);
                        String input = new String(inputByte, "UTF-8");
                        // onGetAppConfig runs on this worker thread; checkApkUpdate posts its UI
                        // work to the main thread itself.
                        XAiSdkHelper.getInstance().onGetAppConfig(input);
                    }
                } catch (MalformedURLException e) {
                    // Clearing the flag lets the next onInitPlaformSdkSucc try the download again.
                    isSendGetAppConfig = false;
                    e.printStackTrace();
                } catch (IOException e) {
                    isSendGetAppConfig = false;
                    e.printStackTrace();
                }

            }
        };
        t.start();
    }

    private void onGetAppConfig(String input) {
        Log.d(TAG, "onGetAppConfig");
        appConfigJson = input;
        // Only the first successful parse takes effect; a JSON error below clears the flag again.
        if (this.isGetAppConfig == true) {
            return;
        }
        this.isGetAppConfig = true;
        try {
            String appid = XAIDomain.get().getDomainInfo(mainActivity).appid;
            JSONObject object = new JSONObject(input);
            // getJSONObject throws when the appid key is missing or not an object, which lands in
            // the catch and resets both flags.
            JSONObject jsonObject = object.getJSONObject(appid);
            if (jsonObject != null) {
                String gameId = "";
                if (jsonObject.has("gameId")) {
                    gameId = jsonObject.getString("gameId");
                }
                // Without "resdomain" in the config, resources are loaded from the client domain
                // itself.
                String resDomain = XAIDomain.get().getDomainInfo(mainActivity).domain;
                if (jsonObject.has("resdomain")) {
                    resDomain = jsonObject.getString("resdomain");
                }
                String enterFile = "/indexForApp.html";
                if (jsonObject.has("enterFile")) {
                    enterFile = jsonObject.getString("enterFile");
                }
                String appDesc = "";
                if (jsonObject.has("appDesc")) {
                    appDesc = jsonObject.getString("appDesc");
                }
                if (jsonObject.has("openChangeUser")) {
                    jsonObject.getString("openChangeUser");
                }
                String appExtInfo = "";
                if (jsonObject.has("appExtInfo")) {
                    appExtInfo = jsonObject.getString("appExtInfo");
                }
                String upInfoPath = "";
                if (jsonObject.has("upInfoPath")) {
                    upInfoPath = jsonObject.getString("upInfoPath");
                }

                // Cleared on each parse so values from an earlier config cannot survive.
                newApkUrl = "";
                newApkShowVersion = "";
                newApkShowVersionCode = "";
                // 最新版本的地址
                if (jsonObject.has("newApkUrl")) {
                    String str = jsonObject.getString("newApkUrl");
                    if (str == null) {
                        str = "";
                    }
                    // Expected form is url|versionCode|versionName; for "u|12|1.2" the URL is "u",
                    // the code "12" and the version "1.2". A string of length 0 or 1 is ignored,
                    // and with "u" alone the code stays empty, so getNeedCheckApkUpdate returns
                    // false.
                    if (str.length() > 1) {
                        String[] ret = str.split("\\|");
                        for (int i = 0; i < ret.length; i++) {
                            if (i == 0) {
                                XAiSdkHelper.getInstance().newApkUrl = ret[0];
                            }
                            if (i == 1) {
                                XAiSdkHelper.getInstance().newApkShowVersionCode = ret[1];
                            }
                            if (i == 2) {
                                XAiSdkHelper.getInstance().newApkShowVersion = ret[2];
                            }
                        }
                    }
                }
                // getInstance returns this same object, so these writes set this instance's
                // fields.
                XAiSdkHelper.getInstance().gameId = gameId;
                XAiSdkHelper.getInstance().resDomain = resDomain;
                XAiSdkHelper.getInstance().enterFile = enterFile;
                XAiSdkHelper.getInstance().appDesc = appDesc;
                XAiSdkHelper.getInstance().appExtInfo = appExtInfo;
                XAiSdkHelper.getInstance().upInfoPath = upInfoPath;

                // 检测版本更新
                checkApkUpdate();
            }
        } catch (JSONException e) {
            isGetAppConfig = false;
            isSendGetAppConfig = false;
            e.printStackTrace();
        }
    }

    /**
     * 向指定URL发送POST方法的请求
     *
     * @return URL 所代表远程资源的响应结果
     */
    public static String sendPost(String url, String param) {
        // Lines of the response are joined with no separator, and an empty string comes back when
        // any step fails; the error is only printed.
        PrintWriter out = null;
        BufferedReader in = null;
        String result = "";
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            URLConnection conn = realUrl.openConnection();
            // 设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            // Fixed header values sent with every request.
            conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // 发送POST请求必须设置如下两行
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // 获取URLConnection对象对应的输出流
            out = new PrintWriter(conn.getOutputStream());
            // 发送请求参数
            out.print(param);
            // flush输出流的缓冲
            out.flush();
            // 定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！" + e);
            e.printStackTrace();
        }
        //使用finally块来关闭输出流、输入流
        finally {
            // Both streams are closed whether or not the request succeeded.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        System.out.println("post推送结果：" + result);
        return result;
    }

    /**
     * Reads 4096-byte chunks until read returns -1. The stream is not closed here; the caller's
     * try-with-resources does that.
     */
    private static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count = 0;
        while (true) {
            count = in.read(buffer);
            if (-1 == count) {
                break;
            }
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    public void checkApkUpdate() {
        // Once the engine has started, no further update checks are made.
        if (isInitLayaSdk == true) {
            return;
        }
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                // 版本比对，如果有新版本就提示
                // 是否需要检查版本
                Log.d(TAG, "onGetAppConfigC");
                boolean need = XAiSdkHelper.getInstance().getNeedCheckApkUpdate();
                if (need == true) {
                    //获取是否开启权限
                    boolean isGranted = false;
                    // From Android O the install-from-unknown-sources permission is per app and
                    // read with canRequestPackageInstalls; on older versions the global
                    // install_non_market_apps setting must be 1, with -1 used when it is missing
                    // and a SecurityException counted as not granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        isGranted = mainActivity.getPackageManager().canRequestPackageInstalls();
                    } else {
                        try {
                            if (Settings.Global.getInt(mainActivity.getContentResolver(), "install_non_market_apps", -1) == 1) {
                                isGranted = true;
                            }
                        } catch (SecurityException e) {
                        }
                    }
                    if (isGranted == true) {
                        // With a newer APK and permission granted, the activity's update flow
                        // takes over and the engine is not started here.
                        mainActivity.checkApkUpdate(mainActivity);
                    } else {
                        // The first button opens the matching settings screen; "重试" runs
                        // checkApkUpdate again, which checks the permission anew.
                        DialogHelper.Confirm(mainActivity, "提示", "安装应用需要打开未知来源权限，请去设置中开启权限!", "前往开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri packageUri = Uri.parse("package:" + mainActivity.getPackageName());
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                    mainActivity.startActivityForResult(intent, 10086);
                                } else {
                                    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                    mainActivity.startActivityForResult(intent, 10086);
                                }
                            }
                        }, "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkApkUpdate();
                            }
                        });
                    }
                } else {
                    // No update is needed, so the engine starts and the flag blocks any further
                    // check.
                    mainActivity.initEngine();
                    isInitLayaSdk = true;
                }
            }
        });
    }

    public String getGameUrl() {
        Random random = new Random();
        String appid = XAIDomain.get().getDomainInfo(mainActivity).appid;
        // With resDomain "D", enterFile "/indexForApp.html", gameId "g" and appid "a", the result
        // is "D/indexForApp.html?xaGameid=g&appid=a&version=" followed by a random int, which may
        // be negative.
        return (resDomain + enterFile + "?xaGameid=" + gameId + "&appid=" + appid + "&version=" + random.nextInt());
    }

    public Boolean getNeedCheckApkUpdate() {
        Boolean ret = false;
        // For example, versionCode "5", newApkShowVersionCode "7" and a non-empty newApkUrl give
        // true; "7" against "7" gives false, and a non-numeric code prints the error and gives
        // false.
        if (versionCode.equals("")) {
            return false;
        }
        if (newApkShowVersionCode.equals("")) {
            return false;
        }
        if (newApkUrl.length() > 0) {
            // 版本检测
            try {
                int alreadyOpenVersionCode = Integer.parseInt(versionCode);
                int newOpenApkVersion = Integer.parseInt(newApkShowVersionCode);
                if (newOpenApkVersion > alreadyOpenVersionCode) {
                    // 需要下载新版
                    ret = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void handleLoginJsonObj(JSONObject json) {
        try {
            // The caller's object is filled in place; a JSONException stops at the failing put and
            // keeps the fields added before it.
            String appid = XAIDomain.get().getDomainInfo(mainActivity).appid;
            String clientDomain = XAIDomain.get().getDomainInfo(mainActivity).domain;
            // 下面是应用的基本信息
            json.put("versionCode", versionCode);
            json.put("versionName", versionName);
            json.put("appId", appid);
            json.put("enterFile", enterFile);
            json.put("appDesc", appDesc);
            json.put("packageName", packageName);
            json.put("appName", appName);
            json.put("appExtInfo", appExtInfo);
            json.put("clientDomain", clientDomain);
            json.put("resDomain", "" + resDomain);
            // 下面是设备的基本信息
            json.put("os", "android");
            json.put("osversion", DeviceUtil.getBuildVersion());
            json.put("phoneBrand", DeviceUtil.getPhoneBrand());
            json.put("phoneModel", DeviceUtil.getPhoneModel());
            json.put("language", DeviceUtil.getSystemLanguage(mainActivity));
            json.put("netType", DeviceUtil.getNetMode(mainActivity));
            json.put("deviceWidth", DeviceUtil.deviceWidth(mainActivity));
            json.put("deviceHeight", DeviceUtil.deviceHeight(mainActivity));
            json.put("deviceId", DeviceUtil.getDeviceId(mainActivity));
            json.put("imei", DeviceUtil.getIMEI(mainActivity));
            json.put("imei2", DeviceUtil.getIMEI2(mainActivity));
            json.put("imsi", DeviceUtil.getIMSI(mainActivity));
            // The memory size is sent as a string, as resDomain is above.
            json.put("totalMemorySize", "" + totalMemorySize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void init(MainActivity context) {
        // Must run before any method that uses mainActivity; the activity's window is also kept
        // from dimming or locking.
        mainActivity = context;
        mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        versionCode = DeviceUtil.getVersionCode(context);
        versionName = DeviceUtil.getVersionName(context);
        packageName = DeviceUtil.getPackageName(context);
        appProcessName = getAppProcessName(mainActivity);
        appName = DeviceUtil.getAppName(context);
        // A fresh random UUID on each init; sendAppMessage reports nothing while openId is empty.
        openId = UUID.randomUUID().toString();
        this.totalMemorySize = DeviceUtil.getMemoryInfo(context).totalMem;
    }

    public void onInitPlaformSdkSucc() {
        Log.d(TAG, "onInitPlaformSdkSucc");
        // Only the first success resets isGetAppConfig, so the config is then fetched; later
        // successes leave the flag as it is.
        if (isInitPlaformSdk == false) {
            isInitPlaformSdk = true;
            isGetAppConfig = false;
        }
        Log.d(TAG, "isGetAppConfig>>" + isGetAppConfig);
        // 获取各个游戏的配置信息
        if (isGetAppConfig == false) {
            // getAppConfig itself skips the call while a download is pending or has finished.
            getAppConfig();
        }
    }

    public void sendAppMessage(String msg) {
        // Reporting is off until a config supplies an upInfoPath.
        if (upInfoPath.equals("")) {
            return;
        }
        if (openId == "") {
            return;
        }
        // msg is appended to the path as it is, with no encoding.
        String conurl = upInfoPath + msg;
        // 使用一个新线程专门处理与服务器通信
        new Thread(new Runnable() {
            public void run() {
                XAiSdkHelper.sendPost(conurl, "");
            }
        }).start();
    }
}
