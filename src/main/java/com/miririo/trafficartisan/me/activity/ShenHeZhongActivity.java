/*
 * Shows a screen titled for real-name verification whose only action is leaving it. Both the
 * on-screen back row and the hardware back key set RESULT_OK before finishing, so the calling
 * screen gets the same result whichever way the user leaves.
 */
package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;

/**
 * 审核中的界面
 */

public class ShenHeZhongActivity extends BasicActivity {


    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_he_zhong);

        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; tevTitle would otherwise be null on the next line.
        ButterKnife.bind(this);
        tevTitle.setText("实名认证");
    }


    @OnClick(R.id.rel_left_finish)
    public void onClick() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 点击返回键时返回结果并关闭界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run after
        // this result has been set.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
