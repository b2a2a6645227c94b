/*
 * Bridges the game framework (JZSDK, JZGameManager) to the BrabeVel channel library through one
 * lazily created shared instance. initSDK stores the channel credentials and registers an activity
 * callback, and the library is initialised only when that callback's onCreate runs, which also
 * starts the game-manager service and reports init success or failure. Login passes the library's
 * token to the game server for authentication, and the isswitch flag decides whether success
 * counts as a login or an account switch. Payment creates a server order, decodes its Base64 JSON
 * extension into the library's pay arguments, and keeps the order in mJzorder so the pay status
 * callback can report against it.
 */
package com.ixnofen.sdk.brabevel;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.ixnofen.sdk.ActivityCallbackAdapter;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.SDKParams;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;
import com.brabevel.SdkConfig;
import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BrabevelSDK {

	/**
	 * When true, debug() writes every message to logcat under TAG.
	 */
	private static final boolean ISDEBUG = true;
	private static final String TAG = "BrabevelSDK";

	private static BrabevelSDK instance;

	private Activity mActivity;

	private BrabevelSDK() {

	}

	public static BrabevelSDK getInstance() {
		if (instance == null) {
			instance = new BrabevelSDK();
		}
		return instance;
	}

	private void debug(String log) {
		if (ISDEBUG) Log.d(TAG, log);
	}

	private String gameId;
	private String appKey;
	private JZOrder mJzorder;

	/**
	 * These credentials are read later by onCreate's BrabeVel.init call, so they must be parsed
	 * before that callback runs.
	 */
	private void parseSDKParams(SDKParams params) {
		gameId = params.getString("gameId");
		appKey = params.getString("appKey");
	}

	private PayParams payParams;

	/**
	 * Stores the activity that pay later uses for order creation and toasts. It also parses the
	 * credentials before registering the lifecycle callback, so gameId and appKey are set when
	 * onCreate fires.
	 */
	public void initSDK(final Activity activity, SDKParams sdkParams) {
		mActivity = activity;
		parseSDKParams(sdkParams);
		initSDK(activity);
	}

	/**
	 * 是否初始化SDK
	 */
	public boolean isInited() {
		return false;
	}

	public void initSDK(final Activity activity) {
		debug("initSDK");
		// Registration only; the library and service initialisation wait for the adapter's
		// onCreate.
		JZSDK.getInstance().setActivityCallback(activityCallbackAdapter);
	}

	public void login(final Activity activity) {
		debug("sdk login");
		// Cleared so that a token from this login counts as a plain login, unless the library
		// calls switchAccount before authentication finishes.
		isswitch = false;
		BrabeVel.getInstance().login(JZSDK.getInstance().getContext(), loginCallBack);
	}

	/**
	 * Sends the library's token to the game server as oauth_token. Success is reported as an
	 * account switch when isswitch is set, otherwise as a plain login. A null user and a server
	 * failure both become login failures.
	 */
	private void authLogin(String oauthToken) {

		Map<String, String> params = new HashMap<>();
		params.put("oauth_token", oauthToken);

		JZGameManager.getInstance().authIxnoFenService(
				JZSDK.getInstance().getContext(),
				params, new AuthLoginNotifier() {

					@Override
					public void onSuccess(UserInfo userInfo) {
						debug("authIxnoFenService onSuccess");
						if (userInfo == null) {
							debug("userinfo null");
							JZSDK.getInstance().onLoginFailed("userinfo null", "");
							return;
						}
						if (isswitch) {
							JZSDK.getInstance().onSwitchAccountSuccess(userInfo);
						} else {
							JZSDK.getInstance().onLoginSuccess(userInfo);
						}
					}

					@Override
					public void onFailed(int code, Throwable throwable) {
						debug("authIxnoFenService onFailure");
						throwable.printStackTrace();
						JZSDK.getInstance().onLoginFailed("登录失败", "服务器返回异常");

					}
				});
	}

	/**
	 * Maps the role type to a library event: "1" calls creatingRole, "2" calls loginRole, "3"
	 * calls levelLog, and any other value sends nothing. The level is parsed with Integer.valueOf,
	 * so roletype "2" with level "35" calls loginRole with 35, while a null or non-numeric level
	 * throws NumberFormatException.
	 */
	public void updateRole(Activity activity, RoleInfo roleInfo) {
		if ("1".equals(roleInfo.getRoletype())) {

			BrabeVel.getInstance().creatingRole(roleInfo.getGameRoleID(), roleInfo.getGameRoleName(), roleInfo.getServerID(), roleInfo.getServerName(), Integer.valueOf(roleInfo.getGameRoleLevel()), "");

		} else if ("2".equals(roleInfo.getRoletype())) {

			BrabeVel.getInstance().loginRole(roleInfo.getGameRoleID(), roleInfo.getGameRoleName(), roleInfo.getServerID(), roleInfo.getServerName(), Integer.valueOf(roleInfo.getGameRoleLevel()), "");

		} else if ("3".equals(roleInfo.getRoletype())) {

			BrabeVel.getInstance().levelLog(roleInfo.getGameRoleID(), roleInfo.getGameRoleName(), roleInfo.getServerID(), roleInfo.getServerName(), Integer.valueOf(roleInfo.getGameRoleLevel()), "");

		}
	}

	/**
	 * Set by loginCallBack.switchAccount and cleared only by login(). It stays true after a switch
	 * until the next login() call, and authLogin reads it.
	 */
	private boolean isswitch = false;

	public void switchLogin(final Activity activity) {
		debug("switchLogin");
		// Starts only the library's switch flow; any result comes back through loginCallBack.
		BrabeVel.getInstance().switchAccountLogin();
	}

	/**
	 * Creates the server order with mActivity from initSDK, not with the activity argument. The
	 * library is called only after the order's extension decodes and parses completely.
	 */
	public void pay(final Activity activity, final PayParams payParams) {
		debug("pay");
		JZGameManager.getInstance().createOrderId(mActivity, payParams, new CreateOrderIdNotifier() {
			@Override
			public void onSuccess(JZOrder jzOrder) {
				debug("createOrderId onSuccess");
				// A null or empty extension skips decoding and fails with the empty-parameters
				// message.
				if (jzOrder.getExtension() != null && !"".equals(jzOrder.getExtension())) {
					// Decodes the bytes with the default charset. Base64.decode throws
					// IllegalArgumentException on malformed input, and nothing in this block
					// catches it.
					String json = new String(Base64.decode(jzOrder.getExtension(), Base64.DEFAULT));
					if (json != null && !"".equals(json)) {
						// Stored before parsing so the pay status callbacks report against this
						// order; each later pay overwrites it.
						mJzorder = jzOrder;
						debug("pay onSuccess json=" + json);
						JSONObject jsonobject = null;
						try {
							jsonobject = new JSONObject(json);
						} catch (JSONException e) {
							e.printStackTrace();
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(mActivity,"订单信息解析失败",Toast.LENGTH_SHORT).show();
								}
							});

							// State "1" is what this class reports for failed payments; "2" is
							// sent on success and "3" on close.
							JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "1");
							JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "");
							return;
						}
						if (jsonobject == null) {
							debug("pay feeback json == null");
							JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "1");
							JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "");
							return;
						}

						String cpOrderId = "";
						String amount= "";
						String goodsId = "";
						String goodsName = "";
						String roleId = "";
						String roleName = "";
						String serverId = "";
						String serverName = "";
						String level = "";
						String extendParams = "";
						// getString throws for any missing key, so all ten keys are required and
						// the empty defaults never reach the library.
						try {
							cpOrderId = jsonobject.getString("cpOrderId");
							amount = jsonobject.getString("amount");
							goodsId = jsonobject.getString("goodsId");
							goodsName = jsonobject.getString("goodsName");
							roleId = jsonobject.getString("roleId");
							roleName = jsonobject.getString("roleName");
							serverId = jsonobject.getString("serverId");
							serverName = jsonobject.getString("serverName");
							level= jsonobject.getString("level");
							extendParams= jsonobject.getString("extendParams");
						} catch (JSONException e) {
							e.printStackTrace();
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(mActivity,"订单信息解析失败",Toast.LENGTH_SHORT).show();
								}
							});

							JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "1");
							JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "");
							return;
						}

						// Amount is passed as the raw string, and level must be an integer string,
						// so "level":"30" becomes 30. The result arrives in payStatusCallBack.
						BrabeVel.getInstance().pay(cpOrderId,amount,goodsId,goodsName,roleId,roleName,serverId,serverName,Integer.valueOf(level),extendParams,payStatusCallBack);

					} else {
						JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "参数解密失败");
					}
				} else {
					JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "返回参数空");
				}
			}

			@Override
			public void onFailed(int code, Throwable throwable) {
				debug("createOrderId onFailure");
				throwable.printStackTrace();
				JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "创建订单失败");
			}
		});
	}

	/**
	 * Exit success is reported only when the library invokes its exit callback.
	 */
	public void exit(Activity activity) {
		BrabeVel.getInstance().exit(new ExitCallBack() {
			@Override
			public void exit() {
				JZSDK.getInstance().onExitSuccess();
			}
		});
	}

	public void logout(final Activity activity) {
		debug("logout");
		// Reports logout to the framework without calling the BrabeVel library.
		JZSDK.getInstance().onLogoutSuccess();
	}

	public void isVerified(Activity activity) {
		debug("isVerified");
		// SdkConfig.isIdCard equal to 1 means verified, and isAdult equal to 1 is reported as age
		// 18, any other value as 0. The user id comes from the stored login user.
		JZSDK.getInstance().onVerifiedSuccess(SdkConfig.isIdCard == 1, SdkConfig.isAdult == 1 ? 18 : 0,
				IxnoFenLoginImp.getInstance().getUserInfo(activity).getUserid());
	}

	/**
	 * Forwards each lifecycle event to the library after the adapter's default handling, and its
	 * onCreate performs the real initialisation.
	 */
	private ActivityCallbackAdapter activityCallbackAdapter = new ActivityCallbackAdapter() {

		@Override
		public void onCreate() {
			BrabeVel.getInstance().onCreate();
			// gameId and appKey are null here unless initSDK(activity, params) ran before this
			// callback.
			BrabeVel.getInstance().init(JZSDK.getInstance().getContext(), gameId, appKey, JZSDK.getInstance().getVersionName());
			JZGameManager.getInstance().initService(new JzInitNotifier() {
				@Override
				public void onSuccess(String msg) {
					// Success is posted to the main thread, while failure is reported on whichever
					// thread the notifier calls.
					JZSDK.getInstance().runOnMainThread(new Runnable() {
						@Override
						public void run() {
							JZSDK.getInstance().onInitSuccess();
						}
					});

				}

				@Override
				public void onFailed() {
					JZSDK.getInstance().onInitFailed("init onFailed", "-1");
				}
			});
		}

		@Override
		public void onStart() {
			super.onStart();
			BrabeVel.getInstance().onStart();
		}

		@Override
		public void onResume() {
			super.onResume();
			BrabeVel.getInstance().onResume();
		}

		@Override
		public void onPause() {
			super.onPause();
			BrabeVel.getInstance().onPause();
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			BrabeVel.getInstance().onDestroy();
		}

		@Override
		public void onStop() {
			super.onStop();
			BrabeVel.getInstance().onStop();
		}

		@Override
		public void onRestart() {
			super.onRestart();
			BrabeVel.getInstance().onRestart();
		}

		@Override
		public void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			BrabeVel.getInstance().onNewIntent(intent);
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			BrabeVel.getInstance().onActivityResult(requestCode, resultCode, data);
		}


	};

	/**
	 * A token starts server authentication, and switchAccount marks the next authenticated login
	 * as an account switch.
	 */
	LoginCallBack loginCallBack = new LoginCallBack() {
		@Override
		public void login(String oauth_token) {
			debug("login oauth_token");
			authLogin(oauth_token);
		}

		@Override
		public void switchAccount() {// 切换账号
			debug("switchAccount");
			isswitch = true;
		}
	};

	/**
	 * Every handler except verificationData reads mJzorder, so it relies on pay having stored an
	 * order. Results go to both the server state report and the framework.
	 */
	PayStatusCallBack payStatusCallBack = new PayStatusCallBack() {

		@Override
		public void paySuccessful() {
			debug("paySuccessful");
			JZGameManager.getInstance().reportPayState(mJzorder.getSdk_orderid(), "2");
			JZSDK.getInstance().onPaySuccess(mJzorder.getSdk_orderid(), mJzorder.getCp_orderid(), "");
		}

		@Override
		public void payFailed() {
			debug("payFailed");
			JZGameManager.getInstance().reportPayState(mJzorder.getSdk_orderid(), "1");
			JZSDK.getInstance().onPayFailed(mJzorder.getCp_orderid(), "", "");
		}

		@Override
		public void closePay() {
			debug("closePay");
			// Cancellation reports only the cp order id to the framework, then state "3" to the
			// server.
			JZSDK.getInstance().onPayCancle(mJzorder.getCp_orderid());
			JZGameManager.getInstance().reportPayState(mJzorder.getSdk_orderid(), "3");
		}

		@Override
		public void verificationData(int i, String s) {
			// Logged only; it triggers no report.
			debug("verificationData i =" + i + ";s=" + s);

		}

	};

}
