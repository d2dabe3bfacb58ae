/*
 * Shows a two-choice delete confirmation in the ActionSheetDialogStyle theme. The buttons are
 * found and wired only after onCreate has set the layout. Each tap closes the dialog first, then
 * passes the choice to the listener given to the constructor.
 */
package com.miririo.trafficartisan.customer.commom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miririo.trafficartisan.R;

public class BorDeleteDialog extends Dialog {
    private TextView tv_delete;
    private TextView tv_cancel;

    /**
     * Called after each button tap and never checked for null, so callers must pass a listener.
     */
    private BorDeleteClickListener borDeleteClickListener = null;
    private Context context;

    public interface BorDeleteClickListener {
        void delete();

        void cancel();
    }

    public BorDeleteDialog(Context context, BorDeleteClickListener borDeleteClickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.borDeleteClickListener = borDeleteClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bor_delete);
        initView();
    }

    /**
     * Must run after setContentView, because findViewById only finds views in the layout that is
     * already set.
     */
    private void initView() {
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                borDeleteClickListener.cancel();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                borDeleteClickListener.delete();
            }
        });
        // Closing by back press or an outside touch calls neither listener method.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

}
