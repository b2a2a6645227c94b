/*
 * Shows and hides one shared spinner progress dialog from any thread. show and dismiss record the
 * context, title and message in the singleton, then post a message to a main-looper handler, which
 * builds or dismisses the ProgressDialog on the UI thread. The values from setCancelable and
 * setCanceledOnTouchOutside apply to the next dialog shown, and each show replaces any dialog
 * still open.
 */
package com.ixnofen.sdk.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

public class ProgressDialogUtils {

	/**
	 * Volatile so that the double-checked creation in getInstance publishes a fully built instance
	 * to other threads.
	 */
	private static volatile ProgressDialogUtils _instance = null;

	private ProgressDialog mProgressDialog;
	private String mMessage;
	private String mTitle;
	private Context mContext;
	private boolean mCancelable = false;
	private boolean mCanceledOnTouchOutside = false;

	private static final int FLAG_SHOW = 0x1001;
	private static final int FLAG_DISMISS = 0x1002;

	/**
	 * Bound to the main looper, so handleUIMessage always runs on the UI thread whichever thread
	 * calls show or dismiss.
	 */
	private UIHandler mUiHandler = new UIHandler(this);

	private ProgressDialogUtils() { };

	public static ProgressDialogUtils getInstance() {
		if (_instance == null) {
			synchronized (ProgressDialogUtils.class) {
				if (_instance == null) {
					_instance = new ProgressDialogUtils();
				}
			}
		}

		return _instance;
	}

	public void show(Context context) {
		show(context, "", "");
	}

	public void show(Context context, String msg) {
		show(context, "", msg);
	}

	public void setCancelable(boolean cancelable) {
		mCancelable = cancelable;
	}

	public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		mCanceledOnTouchOutside = canceledOnTouchOutside;
	}

	public void show(Context context, String title, String msg) {
		mContext = context;
		mMessage = msg;
		mTitle = title;

		// A null or empty message becomes the default waiting text.
		if ("".equals(mMessage) || TextUtils.isEmpty(mMessage) || mMessage == null) {
			mMessage = "请稍等...";
		}

		// A null title becomes an empty string; an empty one stays unchanged.
		if ("".equals(mTitle) || TextUtils.isEmpty(mTitle) || mTitle == null) {
			mTitle = "";
		}

		// The fields are read only when the handler runs, so two quick shows both display the
		// later call's values.
		Message message = mUiHandler.obtainMessage(FLAG_SHOW);
		mUiHandler.sendMessage(message);
	}

	public void dismiss(Context context) {
		mContext = context;

		Message message = mUiHandler.obtainMessage(FLAG_DISMISS);
		mUiHandler.sendMessage(message);
	}

	private void handleUIMessage(Message message) {


		switch (message.what) {
			case FLAG_SHOW:
				// Dismisses a dialog that is still open so only one exists at a time.
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				// Uses the style that DynamicResource returns for the jz_game_style_loading key
				// and mContext.
				mProgressDialog = new ProgressDialog(mContext, DynamicResource.style(mContext, "jz_game_style_loading"));

				// 设置进度条风格
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.setTitle(mTitle);
				mProgressDialog.setMessage(mMessage);
				mProgressDialog.setCancelable(mCancelable);
				mProgressDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
				mProgressDialog.show();
				break;

			case FLAG_DISMISS:

				// The reference is kept after dismissal; the next show dismisses it again and then
				// replaces it.
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}

				break;

			default:
				break;
		}
	}

	private static class UIHandler extends Handler {

		private ProgressDialogUtils mOwner = null;

		/* package */ UIHandler(ProgressDialogUtils owner) {
			super(Looper.getMainLooper());
			this.mOwner = owner;
		}

		@Override
		public void handleMessage(Message msg) {
			if (mOwner != null) {
				mOwner.handleUIMessage(msg);
			}
		}
	}

}
