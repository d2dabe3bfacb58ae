/*
 * Shows one message passed in by the launching Intent. onCreate inflates the layout, binds the
 * views, builds the progress HUD and calls setViewType(4). initView then reads the Serializable
 * "messageInfo" extra and copies its update time, title and content into three text views. The top
 * bar from getTopBar has a back icon whose click finishes the screen.
 */
package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.TitleFactory.T_Style_1_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.login.bean.MessageInfo;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_task_data)
    TextView tvTaskData;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_content)
    TextView tvTaskContent;
    @BindView(R.id.with_draw_bt)
    TextView withDrawBt;
    T_Style_1_Factory t_Style_1_Factory;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;


    private MessageInfo messageInfo;

    @Override
    protected View getTopBar() {
        // Builds a white bar titled "消息详情" with a dark back icon and a divider line colour; its
        // callback only handles the left click.
        return new T_Style_1_Factory.Builder(this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.text_03)
                .setCenterString("消息详情")
                .setLeftImgRes(R.drawable.ic_back_black)
                .setLineString(R.color.top_bar_line_bg)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                }).build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView below needs the fields set.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        setViewType(4);

        initView();
        initData();
    }

    private void initView() {

        // The caller must put the message under the key "messageInfo"; its update time goes into
        // tvTaskData, while withDrawBt gets no text here.
        messageInfo = (MessageInfo) getIntent().getSerializableExtra("messageInfo");
        tvTaskData.setText(messageInfo.getUpdateTime());
        tvTaskTitle.setText(messageInfo.getMessageTitle());
        tvTaskContent.setText(messageInfo.getMessageContent());

    }

    private void initData() {

    }
}
