/*
 * Gives the LayaAir Conch JavaScript layer static entry points, each forwarding to the platform
 * SdkProxy, the shared XAiSdkHelper singleton, UnZipFiles or an Android service. Every method that
 * touches the UI reaches the activity through XAiSdkHelper.getInstance().mainActivity, so
 * XAiSdkHelper.init must have run first. Values go back to script asynchronously:
 * ExportJavaFunction.CallBackToJS is called under the method's own name, or script text is run
 * through ConchJNI.RunJS. JSON strings from script are parsed into SubmitInfo and PayInfo objects
 * before they reach the SDK, and Toast, dialog and clipboard work is posted with runOnUiThread so
 * it runs on the main thread whatever thread the call arrives on.
 */
package xai;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.sdk.SdkProxy;
import com.xh.xaisdk.model.PayInfo;
import com.xh.xaisdk.model.SubmitInfo;

import java.util.concurrent.ConcurrentHashMap;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

import sshg.MainActivity;

import unzip.UnZipFiles;

public class XAiConchJs {

    /**
     * Concurrent map, so entries can be read and written from several threads without outside
     * locking.
     */
    public static ConcurrentHashMap<String, UnZipFiles.ZipFileObj> zipFileMd5s = new ConcurrentHashMap<String, UnZipFiles.ZipFileObj>();

    public static void handlerMsg(String str) {
    }

    public static void getChannelName() {
        // The channel name is not returned to the caller; it is delivered to script as a callback
        // named "getChannelName".
        ExportJavaFunction.CallBackToJS(XAiConchJs.class, "getChannelName", SdkProxy.getChannelName());
    }

    public static void getAppInfo() {
        // 发送消息给web页面
        JSONObject json = new JSONObject();
        // handleLoginJsonObj fills the empty object with app and device fields. It catches its own
        // JSONException, so on a failed put the callback still carries whatever fields were added
        // before it.
        XAiSdkHelper.getInstance().handleLoginJsonObj(json);
        ExportJavaFunction.CallBackToJS(XAiConchJs.class, "getAppInfo", json.toString());
    }

    public static void logout() {
        SdkProxy.logout();
    }

    public static void showToast(final String str) {
        // Posting to the UI thread lets any caller use this; copyString calls it from inside a
        // runnable that is already on the UI thread, which is also fine.
        XAiSdkHelper.getInstance().mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(XAiSdkHelper.getInstance().mainActivity, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void exit() {
        // When the platform supplies its own exit UI, quitting is left to it; otherwise a local
        // confirm dialog decides.
        if (SdkProxy.hadPlatformQuitUI()) {
            //退出时有平台的UI
            SdkProxy.quit();
        } else {
            //退出时没有平台UI
            XAiSdkHelper.getInstance().mainActivity.runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(XAiSdkHelper.getInstance().mainActivity);
                    alertDialogBuilder.setTitle("退出确认");
                    alertDialogBuilder.setMessage("现在还早，要不要再玩一会？");
                    // Back or a tap outside dismisses the dialog without quitting.
                    alertDialogBuilder.setCancelable(true);
                    // The positive button's listener is empty, so it only dismisses the dialog and
                    // the game keeps running.
                    alertDialogBuilder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    alertDialogBuilder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The activity is finished first, then System.exit ends the whole
                            // process.
                            XAiSdkHelper.getInstance().mainActivity.finish();
                            System.exit(0);
                        }
                    });
                    alertDialogBuilder.show();
                }
            });
        }
    }

    public static void login() {
        SdkProxy.login();
    }

    public static void changeAccount() {
        SdkProxy.changeAccount();
    }

    // 日志统计模块
    public static void submitUserInfo(String extData) throws JSONException {
        // extData must be a JSON object with an integer "point", otherwise getInt or the
        // constructor throws JSONException out to the caller.
        JSONObject jsonObj = new JSONObject(extData);
        // Points 0 to 5 each map to the same action number; any other value, for example 7, leaves
        // action at -1 and the report is dropped.
        int action = -1;
        int point = jsonObj.getInt("point");// 行为标记 int
        if (point == 0) {//数据收集节点
            action = 0;
        } else if (point == 1) {//创建角色节点
            action = 1;
        } else if (point == 2) {//显示职业选择节点
            action = 2;
        } else if (point == 3) {//选择职业节点
            action = 3;
        } else if (point == 4) {//进入游戏节点
            action = 4;
        } else if (point == 5) {//游戏升级节点
            action = 5;
        }
        if (action == -1) {
            //无效的节点
            return;
        }
        // Fields read with a default fall back to "0" or "无" when absent; fields read without one,
        // such as roleId or serverId, become an empty string when absent.
        String power = jsonObj.optString("power", "0"); //角色的战力，纯数字
        String professionId = jsonObj.optString("professionId", "0"); //为避免造成重复，此处请传入服务器全局唯一性的参数
        String professionName = jsonObj.optString("professionName", "无");
        String guildId = jsonObj.optString("guildId", "0"); //为避免造成重复，此处请传入服务器全局唯一性的参数
        String guildName = jsonObj.optString("guildName", "无");
        String guildTitleId = jsonObj.optString("guildTitleId", "0");//为避免造成重复，此处请传入服务器全局唯一性的参数
        String guildTitleName = jsonObj.optString("guildTitleName", "无");
        String roleId = jsonObj.optString("roleId"); //必填 游戏内角色的ID，必须为唯一性的参数
        String roleName = jsonObj.optString("roleName"); //必填
        String roleLevel = jsonObj.optString("roleLevel", "0");
        String roleGender = jsonObj.optString("roleGender", "无");
        String roleCreateTime = jsonObj.optString("roleCreateTime");//必填 角色创建时间，为10位时间戳
        String serverId = jsonObj.optString("serverId"); //必填 游戏的区服ID，为避免造成重复，此处请传入平台全局唯一性的参数
        String serverName = jsonObj.optString("serverName"); //必填
        String vipLevel = jsonObj.optString("vipLevel", "0"); //必填
        // others is null when the key is missing or is not a JSON object.
        JSONObject others = jsonObj.optJSONObject("others");// 额外扩展字段 Object
        SubmitInfo submitInfo = new SubmitInfo();
        submitInfo.setPower(power);
        submitInfo.setProfessionId(professionId);
        submitInfo.setProfessionName(professionName);
        submitInfo.setGuildId(guildId);
        submitInfo.setGuildName(guildName);
        submitInfo.setGuildTitleId(guildTitleId);
        submitInfo.setGuildTitleName(guildTitleName);
        submitInfo.setRoleId(roleId);
        submitInfo.setRoleName(roleName);
        submitInfo.setRoleLevel(roleLevel);
        submitInfo.setRoleGender(roleGender);
        submitInfo.setRoleCreateTime(roleCreateTime);
        submitInfo.setServerId(serverId);
        submitInfo.setServerName(serverName);
        submitInfo.setVipLevel(vipLevel);
        submitInfo.setSubmitAction(action);
        submitInfo.setOthers(others);
        SdkProxy.submitUserInfo(submitInfo);
    }

    public static void pay(String jsonStr) throws JSONException {
        // Keys in the JSON do not all match the setter names: goodsName feeds setProductName,
        // "CurrencyType" is capitalised, "sociaty" feeds setGuildName and playerCreateTime feeds
        // setRoleCreateTime.
        JSONObject jsonObj = new JSONObject(jsonStr);
        String roleName = jsonObj.optString("roleName"); // 必填 游戏中玩家的角色名称，请确保传入参数是非空且有效的
        String roleId = jsonObj.optString("roleId");//必填 游戏中玩家的角色ID，请确保传入参数是非空且有效的
        // optInt yields 0 for a missing or non-numeric value, so a missing "amount" reaches the
        // SDK as 0 rather than failing here.
        int roleLevel = jsonObj.optInt("roleLevel"); // 必填 游戏中玩家的角色等级
        String serverId = jsonObj.optString("serverId"); // 必填 区服ID，为避免混乱，此处请传入平台全局唯一性的参数
        String serverName = jsonObj.optString("serverName"); // 必填 游戏中玩家的区服名称
        int vipLevel = jsonObj.optInt("vipLevel");// 必填 游戏中玩家的 尊贵等级
        int balance = jsonObj.optInt("balance"); // 必填 游戏币余额
        String cpOrderId = jsonObj.optString("cpOrderId"); // 非必填 当前服务器唯一订单号
        int amount = jsonObj.optInt("amount");// 必填 充值金额
        String productId = jsonObj.optString("productId");//必填 商品ID
        String goodsName = jsonObj.optString("goodsName"); //必填 参数请与商品ID对应
        String goodsDes = jsonObj.optString("goodsDes"); // 非必填商品描述
        int count = jsonObj.optInt("count"); //非必填 购买商品数量
        String notifyUrl = jsonObj.optString("notifyUrl");// 非必填 回调地址
        String extraData = jsonObj.optString("extraData");// 非必填 额外数据
        String currencyType = jsonObj.optString("CurrencyType"); // 非必填 货币类型
        String playerCreateTime = jsonObj.optString("playerCreateTime"); //必填 角色创建时间
        String guildName = jsonObj.optString("sociaty"); // 游戏中的公会名称
        JSONObject others = jsonObj.optJSONObject("others");//额外扩展字段 Object
        PayInfo payInfo = new PayInfo();
        payInfo.setRoleId(roleId);
        payInfo.setRoleName(roleName);
        payInfo.setRoleLevel(roleLevel);
        payInfo.setServerId(serverId);
        payInfo.setServerName(serverName);
        payInfo.setVipLevel(vipLevel);
        payInfo.setBalance(balance);
        payInfo.setCpOrderId(cpOrderId);
        payInfo.setAmount(amount);
        payInfo.setProductId(productId);
        payInfo.setProductName(goodsName);
        payInfo.setCount(count);
        payInfo.setNotifyUrl(notifyUrl);
        payInfo.setExtraData(extraData);
        payInfo.setCurrencyType(currencyType);
        payInfo.setRoleCreateTime(playerCreateTime);
        payInfo.setGuildName(guildName);
        payInfo.setProductDesc(goodsDes);
        payInfo.setOthers(others);
        SdkProxy.pay(payInfo);
    }

    // 启动系统浏览器
    public static void openBrowerBySrc(String url) {
        // An ACTION_VIEW intent lets the system pick the app that handles the URI; startActivity
        // throws ActivityNotFoundException if none can.
        final Uri uri = Uri.parse(url);
        final Intent it = new Intent();
        it.setData(uri);
        it.setAction(Intent.ACTION_VIEW);
        XAiSdkHelper.getInstance().mainActivity.startActivity(it);
    }

    // 保存cutimage
    public static void saveData(String cvs) {
        MainActivity mainActivity = XAiSdkHelper.getInstance().mainActivity;
        // The preferences file is named after the package and the value is stored under
        // "mhyx_cutimage".
        SharedPreferences sp = mainActivity.getSharedPreferences(mainActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("mhyx_cutimage", cvs);
        // commit writes synchronously, so the value is persisted before finish closes the activity
        // on the next line.
        editor.commit();
        mainActivity.finish();
    }

    // 拷贝
    public static void copyString(final String str) {
        // The try only covers getting the activity and posting; exceptions thrown later inside the
        // runnable are not caught here.
        try {
            final MainActivity mainActivity = XAiSdkHelper.getInstance().mainActivity;
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ClipboardManager myClipboard;
                    myClipboard = (ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);

                    if (myClipboard != null) {
                        ClipData myClip;
                        // The clip label is null; only the text matters.
                        myClip = ClipData.newPlainText(null, str);
                        myClipboard.setPrimaryClip(myClip);
                        showToast("复制成功");
                    } else {
                        showToast("复制失败");
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showToast("复制失败");
        }
    }

    public static void logoutReloadGame() {
        // Runs this script text in the Conch JS engine, calling the script-side reloadGame
        // function.
        String retStr = "xinaisdk.Sdk.reloadGame();";
        ConchJNI.RunJS(retStr);
    }

    //客服
    public static void kf() {
    }

    //是否需要实名验证
    public static void verifyRealName() {
        SdkProxy.verifyRealName();
    }

    //log测试
    public static void logmsg(String msg) {
        // Logged under tag LAYA_CONSOLE at debug level.
        Log.d("LAYA_CONSOLE", msg);
    }

    //播放系统动画
    public static void playAppVideo(String path, boolean needClick) {
        // The activity's videoPlayMgr plays the file; needClick is passed through unchanged.
        XAiSdkHelper.getInstance().mainActivity.videoPlayMgr.playVideo(path, needClick);
    }

    public static void onGetLayaStrHash(String path, String md5) {
        // Records the hash against the path inside UnZipFiles.
        UnZipFiles.recordMd5(path, md5);
    }

    // 解压zip包
    public static void unzip(final String zipFile, final String destDir) {
        // unzip2 below differs only in calling UnZipFiles.unzipInBackground instead.
        UnZipFiles.unzip(zipFile, destDir);
    }

    // 解压zip包
    public static void unzip2(final String zipFile, final String destDir) {
        UnZipFiles.unzipInBackground(zipFile, destDir);
    }

    public static void restartApp() {
    }

    public static void testJavaCrash() {

    }
}
