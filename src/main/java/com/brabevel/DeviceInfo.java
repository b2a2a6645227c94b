/*
 * Collects device identifiers and state into one shared instance and hands them to the XDataBean
 * singleton. init stores the activity that nearly every other method needs, then, on the first
 * call per process, runs the collectors in order: asset config, phone-state permission, package
 * data, user agent, MAC, network, Android ID, emulator check, and finally the server request. The
 * server callback fills the server IDs and calls reportDeviceInfo, which reads every field set
 * earlier, so those steps must come first. The getters turn null fields into "" or "0".
 */
package com.brabevel;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.webkit.WebView;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.XDataBean;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements PermissionUtils.PermissionCallback {
	//默认值定义
	public String sdkVersion = "1.7.0";
	/**
	 * Set by init; the collectors and reportDeviceInfo dereference it, so init must run before any
	 * of them.
	 */
	public Activity activity;
	public String imei = "";
	public String imsi = "";
	public String packageName = "";
	public String versionName = "";
	public String userAgent = "";
	public String macAddress = "";
	public String localIp = "";
	public String serverDeviceId = "";
	public String serverOaid = "";
	public String serverToken = "";
	public String androidId = "";
	public String networkType = "";
	public String wifiIp = "";
	public String wifiSsid = "";
	/**
	 * Stays -1 until detectEmulator runs, then becomes 1 for an emulator match and 0 otherwise.
	 */
	public int emulatorFlag = -1;
	/**
	 * Static, so the collection in init runs once per process even if init is called again with
	 * another activity; it is cleared only after the server request has been issued.
	 */
	public static boolean firstRun = true;
	/**
	 * Created when the class loads; getInstance returns this same object every time.
	 */
	public static DeviceInfo instance = new DeviceInfo();
	public static String clientTag = "";
	public String vId = "0";
	public String pId = "0";
	public String statisticsAppId = "0";
	public String statisticsAppName = "0";
	public String statisticsSerialNumber = "0";
	public String txAppId = "0";

	public static DeviceInfo getInstance() {
		return instance;
	}

	public String getImei() {
		return imei == null ? "" : imei;
	}

	public String getImsi() {
		return imsi == null ? "" : imsi;
	}

	public String getLocalIp() {
		return localIp == null ? "" : localIp;
	}
	/**
	 * Walks every interface and returns the first non-loopback address whose text form is IPv4,
	 * passing over IPv6 addresses; gives null when none is found or the interface listing throws.
	 */
	public String getLocalIpAddress() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						String sAddr = addr.getHostAddress();
						boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);

						if (isIPv4)
							return sAddr;
					}
				}
			}
		} catch (SocketException ex) {
			LogUtil.e("getLocalIpAddressException:%s",ex.toString());
		}
		return null;
	}

	public String getMacAddress() {
		return macAddress == null ? "" : macAddress;
	}

	public String getServerDeviceId() {
		return serverDeviceId == null ? "" : serverDeviceId;
	}

	public String getPackageName() {
		return packageName == null ? "" : packageName;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getVId() {
		return vId == null ? "0" : vId;
	}

	public String getPId() {
		return pId == null ? "0" : pId;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getStatisticsAppId() {
		return statisticsAppId == null ? "0" : statisticsAppId;
	}

	public String getStatisticsAppName() {
		return statisticsAppName == null ? "0" : statisticsAppName;
	}

	public String getStatisticsSerialNumber() {
		return statisticsSerialNumber == null ? "0" : statisticsSerialNumber;
	}

	public String getTtxAppId() {
		return txAppId == null ? "0" : txAppId;
	}

	public String getUserAgent() {
		return userAgent == null ? "" : userAgent;
	}

	/**
	 * Keeps the first 10 digits of the millisecond clock, which for present-day 13-digit values is
	 * whole seconds, e.g. 1700000000123 becomes "1700000000".
	 */
	public String getTimestamp() {
		return String.valueOf(System.currentTimeMillis()).substring(0,10);
	}

	public String getServerOaid() {
		return serverOaid == null ? "" : serverOaid;
	}

	/**
	 * Falls back to the stored or newly created ID when the lookup returns null or fewer than 2
	 * characters.
	 */
	public final void initAndroidId() {
		androidId = Settings.System.getString(activity.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (androidId == null || androidId.length() < 2) {
			androidId = createDeviceId();
		}
	}

	/**
	 * 获取并设置电话信息，包含IMEI、IMSI
	 */
	public final void initTelephony() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

		// IMEI and IMSI are read only below Android Q; on Q and above both keep their earlier
		// values, "" by default.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			imei = tm.getDeviceId();
			imsi = tm.getSubscriberId();
		}
	}

	/**
	 * 网络检测及 IP 获取
	 */
	public void detectNetwork() {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// Mobile data is checked first, so when both links are up the type is "4G" and the
			// address comes from getLocalIpAddress.
			if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {	//移动网络
				networkType = "4G";
				localIp = getLocalIpAddress();
				System.out.println("本地ip-----"+localIp);
			} else if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {	//WiFi
				networkType = "WIFI";
				WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				// In the Wi-Fi case localIp is cleared and the address goes to wifiIp instead,
				// converted by intToIp.
				int ipAddress = wifiInfo.getIpAddress();
				localIp = "";
				wifiIp = intToIp(ipAddress);
				wifiSsid = wifiInfo.getSSID();
				System.out.println("wifi_ip地址为------"+localIp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  检测模拟器
	 */
	public void detectEmulator() {
		TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		Intent dialIntent = new Intent();
		dialIntent.setData(Uri.parse("tel:" + "123456"));
		dialIntent.setAction(Intent.ACTION_DIAL);
		// A device with no app able to handle a dial intent also counts as an emulator.
		boolean hasDialer = dialIntent.resolveActivity(activity.getPackageManager()) != null;
		// A single match among these build properties, or an operator name of "android", is enough
		// to mark the device as an emulator.
		boolean emu = Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.toLowerCase().contains("vbox")
				|| Build.FINGERPRINT.toLowerCase().contains("test-keys")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.SERIAL.equalsIgnoreCase("android")
				|| Build.MODEL.contains("Android SDK built for x86")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT)
				|| telephonyManager.getNetworkOperatorName().toLowerCase()
				.equals("android") || !hasDialer;
		if (emu) {
			emulatorFlag = 1;
		}
		else {
			emulatorFlag = 0;
		}
	}

	/**
	 * 获取 deviceid,oaid,token 后上报设备信息
	 */
	public final void requestServerConfig() {
		// reportDeviceInfo is called only from onLoaded, after the three server fields are copied
		// from the loaded config.
		new ConfigLoader(new ConfigLoader.ConfigLoaderCallback() {
			@Override
			public void onLoaded(ServerConfig config) {
				serverDeviceId = config.deviceId;
				serverOaid = config.oaid;
				serverToken = config.token;
				reportDeviceInfo();
			}
		}).load(activity);
	}

	public String getServerToken() {
		return serverToken == null ? "" : serverToken;
	}

	/**
	 *  创建设备ID，保存在 AccountStore 里，保证以后一直是一个ID
	 *  如果已经创建了，直接取这个ID
	 */
	public final String createDeviceId() {
		String deviceId;
		// A stored ID is reused only when it is longer than 5 characters; otherwise a new one is
		// built and stored in its place.
		if (AccountStore.getDeviceId().length() > 5) {		//如果设备ID已经在 AccountStore 里存在了，直接从AccountStore取ID
			deviceId = AccountStore.getDeviceId();
		} else {	//如果 AccountStore 里没有值，重新创建一个ID,并设置进去
			// The new ID is "r_", then a random double in [0, 1000000) as Java prints it, then the
			// 10-digit seconds, e.g. 123456.789 and 1700000000 give "r_123456.7891700000000".
			String s = "r_";
			String timestamp = getTimestamp();
			double ch = Math.random();
			ch = ch * 1000000;
			deviceId = s + ch + timestamp;
			AccountStore.setDeviceId(deviceId);
		}
		return deviceId;
	}

	/**
	 * 取DeviceId
	 */
	public String getDeviceId() {
		// Each candidate must be longer than 5 characters; the priority is IMEI, then MAC unless
		// it is the 02:00:00:00:00:00 placeholder, then server device ID, then Android ID, and
		// last createDeviceId.
		if (imei != null && imei.length() > 5)
			return imei;
		else if (macAddress != null && macAddress.length() > 5 && !"02:00:00:00:00:00".equals(macAddress))
			return macAddress;
		else if (serverDeviceId != null && serverDeviceId.length() > 5)
			return serverDeviceId;
		else if (androidId != null && androidId.length() > 5)
			return androidId;
		return createDeviceId();
	}

	/**
	 * 将设备的各参数值赋值给 所建的另一个单例类XDataBean 的对象里，以供外部调用
	 */
	public void reportDeviceInfo() {
		String deviceId = getDeviceId();
		String imeiTmp = getImei();
		String imsiTmp = getImsi();
		String serverDeviceIdTmp = getServerDeviceId();
		String serverOaidTmp = getServerOaid();
		String serverTokenTmp = getServerToken();
		String macAddressTmp = getMacAddress();
		//设备型号
		String phoneModelTmp = Build.MODEL;
		//品牌
		String phoneBrandTmp = Build.BRAND;
		//系统构架
		String phoneAbiTmp = Build.SUPPORTED_ABIS[0];
		//androidId
		String androidIdTmp = androidId;
		//网络类型
		String networkTypeTmp = networkType;
		//系统版本
		String sysVersionTmp = Build.VERSION.RELEASE;
		//SDK版本
		String sdkVersionTmp = sdkVersion;
		//客户端tag标签
		String clientTagTmp = clientTag;
		//包名
		String packageNameTmp = getPackageName();
		//客户端时区
		TimeZone tz = TimeZone.getDefault();
		// Holds the short zone name and the zone ID together in one string, not a numeric offset.
		String clientTimeZoneOffsetTmp = "TimeZone   " + tz.getDisplayName(false, TimeZone.SHORT)+" Timezon id :: " + tz.getID();
		BatteryManager mBatteryManager = (BatteryManager)activity.getSystemService(Context.BATTERY_SERVICE);
		// Battery charge as a percentage of capacity.
		int batteryLevelTmp = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
		ContentResolver resolver = activity.getContentResolver();
		int brightnessTmp;
		try {
			brightnessTmp = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			// -1 marks brightness as unavailable so the report still goes out.
			brightnessTmp = -1;
			LogUtil.e("亮度获取失败");
		}
		// Screen width and height in pixels, read from the default display.
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		int showWidth = point.x;
		int showHeight = point.y;


		// Arguments are positional, so their order must match the parameter order of setData.
		XDataBean.getInstance().setData(SdkConfig.appId,deviceId, imeiTmp,imsiTmp,serverDeviceIdTmp,
				serverOaidTmp,serverTokenTmp,
				macAddressTmp,
				phoneBrandTmp,phoneModelTmp,phoneAbiTmp,androidIdTmp,phoneModelTmp,
				sysVersionTmp,sdkVersionTmp,clientTagTmp,packageNameTmp,networkTypeTmp,clientTimeZoneOffsetTmp,batteryLevelTmp,
				wifiIp,brightnessTmp,showHeight,showWidth,getUserAgent(),wifiSsid,emulatorFlag,phoneModelTmp,getVId(),getPId());
	}

	public void init(Activity activity) {
		this.activity = activity;

		if (firstRun) {
			// Runs first so vId, pId and the statistics fields are set before reportDeviceInfo
			// reads them.
			loadOtherConfig(activity);
			// When the permission is already granted, or the OS is below M, this reads IMEI and
			// IMSI right away.
			initPermissions(activity);
			initPackageName(activity);
			initVersionName(activity);
			initUserAgent(activity);
			initMacAddress(activity);
			detectNetwork();
			initAndroidId();
			detectEmulator();
			// Issued last because its callback reports everything collected above.
			requestServerConfig();
			firstRun = false;
		}
	}

	/**
	 * 从 otherconfig.json 文件中获取其他设置
	 */
	public void loadOtherConfig(Context context){
		String other = AssetReader.readAsset(context,"otherconfig.json");
		try {
			JSONObject jsonObject = new JSONObject(other);
			// Each key missing from the file keeps the current value because optString falls back
			// to it, and a parse failure leaves every value unchanged.
			BaseApi.baseUrl = jsonObject.optString("apiBaseUrl", BaseApi.baseUrl);
			RsaUtil.rsaPublicKey = jsonObject.optString("rsaPublicKey", RsaUtil.rsaPublicKey);
			vId = jsonObject.optString("vId", vId);
			pId = jsonObject.optString("pId", pId);
			statisticsAppId = jsonObject.optString("statisticsAppId", statisticsAppId);
			statisticsAppName = jsonObject.optString("statisticsAppName", statisticsAppName);
			statisticsSerialNumber = jsonObject.optString("statisticsSerialNumber", statisticsSerialNumber);
			txAppId = jsonObject.optString("txAppId", txAppId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public final void initUserAgent(final Activity activity)
	{
		// The WebView is built on the UI thread; called from another thread the runnable is
		// queued, and userAgent stays "" until it runs.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WebView webview = new WebView(activity);
				userAgent = webview.getSettings().getUserAgentString();
			}
		});
	}

	public final void initVersionName(Activity activity) {
		PackageManager pm = activity.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
			versionName = pi.versionName;
			String appName = String.valueOf(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public final void initPackageName(Activity activity) {
		packageName = activity.getPackageName();
	}

	public void initMacAddress(Activity activity) {
		// A null activity yields the placeholder address, which getDeviceId skips.
		if (activity == null) {
			macAddress = "02:00:00:00:00:00";
			return;
		}
		// Below Marshmallow the address comes from WifiManager; from Marshmallow on, the interface
		// lookup goes first and WifiManager is used only when that gives null or "".
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			macAddress = getWifiMacAddress(activity);
		} else {
			// 6.0 及以上优先从网络接口读取，读不到再用 WifiManager
			macAddress = getWifiMacAddressFallback();
			if (TextUtils.isEmpty(macAddress)) {
				macAddress = getWifiMacAddress(activity);
			}
		}
	}

	public static String getWifiMacAddressFallback() {
		try {
			String interfaceName = "wlan0";
			try {
				List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
				for (NetworkInterface intf : interfaces) {
					// Only wlan0 and eth0 are considered, and the first of them with a non-empty
					// hardware address wins.
					if (!intf.getName().equals("wlan0") && !intf.getName().equals("eth0"))
						continue;

					byte[] mac = intf.getHardwareAddress();
					if (mac == null || mac.length == 0) {
						continue;
					}
					StringBuilder buf = new StringBuilder();
					// Each byte becomes two uppercase hex digits and a colon; the last colon is
					// removed and the text is lowercased, so bytes 0x0A, 0x1B give "0a:1b".
					for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
					if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
					return buf.toString().toLowerCase(Locale.getDefault());
				}
			} catch (Throwable ignored) {

			}
		} catch (Throwable ignored) {

		}
		// null when no matching interface has an address or any error occurs.
		return null;
	}

	public final void initPermissions(Activity activity) {
		// Below M there is no runtime grant step, so the code goes straight to initTelephony.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			onGranted();
			return;
		}
		int requestCode = 1;
		// The user's answer to this request arrives later, so the check below sees the state from
		// before it, and only an already granted permission reaches initTelephony here.
		PermissionUtils.requestPermission(activity, Manifest.permission.READ_PHONE_STATE, requestCode);
		PermissionUtils.requestWithCallback(activity, Manifest.permission.READ_PHONE_STATE, this);
	}

	@Override
	public void onGranted() {
		initTelephony();
	}

	@Override
	public void onDenied(String... permissions) {

	}

	@Override
	public void onRationale(String... permissions) {

	}

	/**
	 * 获取wifi mac地址
	 */
	public static String getWifiMacAddress(Context context) {
		try {
			if (context == null) {
				return "";
			}
			String wifi_mac_address = "";
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// 需要有ACCESS_WIFI_STATE 权限
			if (hasPermission(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
				WifiInfo info = wifi.getConnectionInfo();
				wifi_mac_address = info.getMacAddress();
			}
			return wifi_mac_address;
		} catch (Throwable ignored) {
		}
		return "";
	}

	// 判断context是否有指定权限(可以动态申请的权限)

	public static boolean hasPermission(Context context, String permission) {
		boolean result;
		if (context == null) {
			return false;
		}
		// From M on, checkSelfPermission is called through reflection, and any reflection failure
		// counts as not granted; below M the package manager checks the app's own package.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			try {
				Class<?> clazz = Class.forName("android.content.Context");
				Method method = clazz.getMethod("checkSelfPermission", String.class);
				result = (int) method.invoke(context, permission) == PackageManager.PERMISSION_GRANTED;
			} catch (Throwable ignored) {
				result = false;
			}
		} else {
			PackageManager pm = context.getPackageManager();
			String packageName = context.getPackageName();
			result = pm.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
		}
		return result;
	}
	/**
	 *将得到的int类型的IP转换为String类型
	 */
	public static String intToIp(int i) {
		return (i & 0xFF)+ "." + ((i >> 8 ) & 0xFF) + "." + ((i >> 16 ) & 0xFF) + "."
				+ (i >> 24 & 0xFF);
	}
}
