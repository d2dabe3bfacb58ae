/*
 * Shows an add-friend screen with two entry points, each opening its own activity: searching by
 * phone number and browsing the phone's address book. onCreate inflates the layout and binds the
 * two rows through ButterKnife before initView runs. Clicks on either row arrive at onViewClicked,
 * which picks the destination by the view id. The title bar's back arrow finishes the screen.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.TitleFactory.T_Style_1_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;

/**
 * 添加好友
 */
public class AddFriendsActivity extends BaseActivity {
    @BindView(R.id.ll_search_phone)
    LinearLayout llSearchPhone;
    @BindView(R.id.ll_phone_address_books)
    LinearLayout llPhoneAddressBooks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        // Binding must come after setContentView, since the rows are looked up in the inflated
        // layout and could not be found before it exists.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setViewType(4);
    }

    @Override
    protected View getTopBar() {
        // Builds a title bar with a back arrow and a centered title, and the callback's leftClick
        // just finishes this activity.
        return new T_Style_1_Factory.Builder(this).setBgColor(R.color.white).setCenterTextColor(R.color.black)
                .setCenterString("添加朋友").setLeftImgRes(R.drawable.ic_back_black).setLineString(R.color.credits_space_gray)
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

    /**
     * One handler serves both rows, and any other view id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.ll_search_phone, R.id.ll_phone_address_books})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_search_phone:
                //手机号查找
                intent = new Intent(AddFriendsActivity.this, PhoneNumberSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_phone_address_books:
                //手机通讯录好友
                intent = new Intent(AddFriendsActivity.this, PhoneAddressBookActivity.class);
                startActivity(intent);
                break;
        }
    }
}
