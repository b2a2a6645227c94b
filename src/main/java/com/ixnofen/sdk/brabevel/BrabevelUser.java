package com.ixnofen.sdk.brabevel;

import android.app.Activity;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.JZUserAdapter;
import com.ixnofen.sdk.utils.Arrays;

public class BrabevelUser extends JZUserAdapter {

	private Activity context;

	private String[] supportedMethods = {"login", "switchLogin", "logout", "exit", "isVerified"};

	public BrabevelUser(Activity context) {
		this.context = context;
		BrabevelSDK.getInstance().initSDK(context, JZSDK.getInstance().getSDKParams());
	}

	@Override
	public void login() {
		BrabevelSDK.getInstance().login(context);
	}

	@Override
	public void switchLogin() {
		BrabevelSDK.getInstance().switchLogin(context);
	}

	@Override
	public void logout() {
		BrabevelSDK.getInstance().logout(context);
	}

	@Override
	public void exit() {
		BrabevelSDK.getInstance().exit(context);
	}

	@Override
	public void isVerified() {
		BrabevelSDK.getInstance().isVerified(context);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}
}
