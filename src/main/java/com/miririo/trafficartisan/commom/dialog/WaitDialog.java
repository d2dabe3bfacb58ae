/*
 * A spinner wait dialog with no title and a preset wait_dialog_title message, which outside
 * touches cannot dismiss.
 */
package com.miririo.trafficartisan.commom.dialog;

import android.content.Context;
import android.view.Window;

import com.miririo.trafficartisan.R;

/**
 * 自定义等待提示框
 */
public class WaitDialog extends android.app.ProgressDialog {
	public WaitDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
		setMessage(context.getText(R.string.wait_dialog_title));
	}
}
