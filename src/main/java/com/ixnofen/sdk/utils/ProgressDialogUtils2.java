/*
 * Shows and hides one shared loading dialog from any thread by posting FLAG_SHOW and FLAG_DISMISS
 * to a main-looper handler. That handler runs handleUIMessage on the UI thread using the context
 * and message last stored by show or dismiss. The dialog is CustomProgressDialog, an inflated
 * layout with a loading image, animated once the dialog appears, and a text view holding the
 * message.
 */
package com.ixnofen.sdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ProgressDialogUtils2 {

	/**
	 * Volatile so that the double-checked creation in getInstance publishes a fully built instance
	 * across threads.
	 */
	private static volatile ProgressDialogUtils2 _instance = null;

	private Dialog mDialog;
	private String mMessage;
	private String mTitle;
	private Context mContext;
	private boolean mCancelable = false;
	private boolean mCanceledOnTouchOutside = false;

	private static final int FLAG_SHOW = 0x1001;
	private static final int FLAG_DISMISS = 0x1002;

	/**
	 * Main-looper handler, so dialog creation and dismissal always happen on the UI thread.
	 */
	private UIHandler mUiHandler = new UIHandler(this);

	private ProgressDialogUtils2() { };

	public static ProgressDialogUtils2 getInstance() {
		if (_instance == null) {
			synchronized (ProgressDialogUtils2.class) {
				if (_instance == null) {
					_instance = new ProgressDialogUtils2();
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

		// A null or empty message is replaced by the default waiting text.
		if ("".equals(mMessage) || TextUtils.isEmpty(mMessage) || mMessage == null) {
			mMessage = "请稍等...";
		}

		if ("".equals(mTitle) || TextUtils.isEmpty(mTitle) || mTitle == null) {
			mTitle = "";
		}

		// The handler reads the fields when it runs, so rapid repeated shows all use the latest
		// values.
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
				// Closes a dialog still on screen before building the new one, so at most one is
				// open.
				if (mDialog != null) {
					mDialog.dismiss();
					mDialog = null;
				}
				// Only the message is passed; the stored title is not shown by this dialog.
				mDialog = new CustomProgressDialog(mContext, mMessage);

				// These run after the constructor's setCancelable(true), so the singleton's
				// settings win; both default to false.
				mDialog.setCancelable(mCancelable);
				mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);


				mDialog.show();
				break;

			case FLAG_DISMISS:

				if (mDialog != null) {
					mDialog.dismiss();
				}

				break;

			default:
				break;
		}
	}


	private static class UIHandler extends Handler {

		private ProgressDialogUtils2 mOwner = null;

		/* package */ UIHandler(ProgressDialogUtils2 owner) {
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


	/* package */ static class CustomProgressDialog extends Dialog implements DialogInterface.OnCancelListener {
		private static volatile CustomProgressDialog sDialog;
		private WeakReference<Context> mContext = new WeakReference<Context>(null);

		private CustomProgressDialog(Context context, CharSequence msg) {
			// The style, layout and view ids all come from DynamicResource lookups with these
			// string keys against the given context.
			super(context, DynamicResource.style(context, "jz_game_style_loading"));

			mContext = new WeakReference<Context>(context);

			LayoutInflater inflater = LayoutInflater.from(context);
			View root = inflater.inflate(DynamicResource.layout(context, "jz_game_view_loading"), null);
			ImageView imgLoading = (ImageView) root.findViewById(DynamicResource.id(context, "jz_img_loading"));
			((TextView) root.findViewById(DynamicResource.id(context, "jz_tv_loading"))).setText(msg);

			setContentView(root);
			setCancelable(true);

			// The animation starts on show, not during construction. The cast requires the image's
			// drawable to be an AnimationDrawable, otherwise it throws ClassCastException.
			setOnShowListener(new OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					((AnimationDrawable)imgLoading.getDrawable()).start();
				}
			});
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			Context c = mContext.get();
		}
	}
}
