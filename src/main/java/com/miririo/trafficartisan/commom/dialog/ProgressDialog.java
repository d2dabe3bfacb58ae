/*
 * A horizontal-bar progress dialog with no title that ignores outside touches; callers set
 * progress values and the message.
 */
package com.miririo.trafficartisan.commom.dialog;

import android.content.Context;
import android.view.Window;

/**
 * 自定义进度提示框
 */
public class ProgressDialog extends android.app.ProgressDialog {
	public ProgressDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
	}
}
