/*
 * Adapts the payment interface to BrabevelSDK: pay keeps the parameters and forwards them with the
 * held activity, and getOrderExtension reads them back, so it needs pay first.
 */
package com.ixnofen.sdk.brabevel;

import android.app.Activity;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.PayParams;

public class BrabevelPay implements IPay {

	private Activity context;
	private PayParams mPayParams;

	public BrabevelPay(Activity context) {
		this.context = context;
	}

	@Override
	public void pay(PayParams payParams) {
		mPayParams = payParams;
		BrabevelSDK.getInstance().pay(context, payParams);
	}

	@Override
	public String getOrderExtension() {
		return mPayParams.getExtension();
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}
}
