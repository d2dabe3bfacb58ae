/*
 * Shows the signed-in user's system notifications, which are stored locally in Realm, and lets the
 * user open them, delete them or mark them all as read. setsql queries the current user's
 * non-deleted MessageInfo rows, copies each one into a plain MessageInfo in sendList and rebuilds
 * the adapter. It runs on create, on resume, on pull-to-refresh, on reLoad and after each change.
 * Item clicks, item deletes and the title's right action each change rows inside a Realm
 * transaction, recount unread messages into MyApplication and then commit. All of them share the
 * Realm instance opened in onCreate, which is closed in onDestroy.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.TitleFactory.T_Style_2_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.login.bean.MessageInfo;
import com.miririo.trafficartisan.me.adapter.MessageAdapter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知
 */
public class MessageActivity extends BaseActivity {


    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    /**
     * Opened in onCreate and closed in onDestroy. The delayed refresh checks isClosed before using
     * it.
     */
    private Realm realm;
    /**
     * Detached copies of the query rows. The adapter displays them and position lookups read them.
     */
    private List<MessageInfo> sendList = new ArrayList<>();
    RealmResults<MessageInfo> messagges;
    T_Style_2_Factory t_Style_2_Factory;
    private final int TASK_DETAIL_REQUEST = 0X1102;
    private MyApplication myApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        // Realm has to be opened before initView and initData, because the first setsql call
        // queries it.
        realm = Realm.getDefaultInstance();
        initView();
        initData();
    }

    private void initView() {
        setNoDataImag(R.drawable.ic_message_no_result);
        setNoDataContent("暂无通知");
        adapter = new MessageAdapter(MessageActivity.this, sendList, informListener);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload waits 500 ms and is skipped if onDestroy has closed realm in the
                // meantime, since querying a closed Realm instance throws.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!realm.isClosed()) {
                            setsql();
                        }
                    }
                }, 500);
            }
        });
        refreshLayout.setEnableLoadmore(false);//不开启加载更多
    }

    private void initData() {
        setsql();
    }

    @Override
    protected View getTopBar() {
        t_Style_2_Factory = new T_Style_2_Factory.Builder(this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.text_03)
                .setCenterString("系统通知")
                .setLeftImgRes(R.drawable.ic_back_black)
                .setLineString(R.color.top_bar_line_bg)
                .setRightString("全部已读")
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        setResult(RESULT_OK);
                        finish();
                    }
                    @Override
                    public void rightClick() {
                        // A transaction is opened only when none is running, because Realm rejects
                        // a nested beginTransaction on the same instance. The commit below runs in
                        // either case.
                        if (!realm.isInTransaction()) {
                            realm.beginTransaction();
                        }
                        RealmResults<MessageInfo> results = realm.where(MessageInfo.class).equalTo("receiveUserId", myApplication.getUserInfo().getUserId())
                                .equalTo("isDelete", "0").equalTo("isRead", "0").findAll();
                        if (null == results || "".equals(results) || 0 == results.size()) {

                        } else {
                            // Each unread row is set to isRead "1" inside the open transaction.
                            for (int i = 0;i < results.size(); i++) {
                                results.get(i).setIsRead("1");
                                realm.copyToRealmOrUpdate(results.get(i));
                            }
                        }
                        // The unread count is queried again after the updates, so MyApplication
                        // gets the number left. That number is 0 once every match has been set.
                        results = realm.where(MessageInfo.class).equalTo("receiveUserId", myApplication.getUserInfo().getUserId())
                                .equalTo("isDelete", "0").equalTo("isRead", "0").findAll();
                        myApplication.setMessageNumber(results.size());
                        realm.commitTransaction();
                        // Reloads the list so it shows the new read flags.
                        setsql();
                    }
                }).build();
        return t_Style_2_Factory.getTitleView();
    }

    private void setsql() {
        // With no user, the list is left as it was and the empty view is shown.
        if (myApplication.getUserInfo()==null){
            refreshLayout.finishRefresh();
            setViewType(2);
        }else {
            // Sorting isRead ascending and then updateTime descending puts "0" rows before "1"
            // rows, with the latest updateTime first within each group.
            messagges = realm.where(MessageInfo.class).equalTo("receiveUserId",myApplication.getUserInfo().getUserId())
                    .equalTo("isDelete", "0")
                    .findAll().sort(new String[]{"isRead", "updateTime"}, new Sort[]{Sort.ASCENDING, Sort.DESCENDING});
            sendList.clear();
            if (null == messagges || "".equals(messagges) || 0 == messagges.size()) {
                refreshLayout.finishRefresh();
                setViewType(2);//显示空白
            } else {
                setViewType(4);//显示隐藏所有
                refreshLayout.finishRefresh();
                for (int i = 0; i < messagges.size(); i++) {
                    // Each row is copied into a new MessageInfo, so sendList holds objects
                    // separate from the Realm results.
                    MessageInfo info = new MessageInfo();
                    info.setMessageId(messagges.get(i).getMessageId());
                    info.setUpdateTime(messagges.get(i).getUpdateTime());
                    info.setMessageTitle(messagges.get(i).getMessageTitle());
                    info.setMessageContent(messagges.get(i).getMessageContent());
                    info.setReceiveUserId(messagges.get(i).getReceiveUserId());
                    info.setIsRead(messagges.get(i).getIsRead());
                    if (messagges.get(i).getIsDelete() == null) {//字段为空时视为未删除
                        info.setIsDelete("0");
                    } else {
                        info.setIsDelete(messagges.get(i).getIsDelete());
                    }
                    sendList.add(info);
                }
                // The adapter is created again over the refilled sendList on every load.
                adapter = new MessageAdapter(MessageActivity.this, sendList, informListener);
                listView.setAdapter(adapter);
            }
        }
    }



    MessageAdapter.OnClickInformListener informListener = new MessageAdapter.OnClickInformListener() {
        @Override
        public void OnClickItem(View v, int position, View iv, TextView tv) {
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            // The row is found by the messageId of the clicked copy, and the first match is marked
            // as read.
            RealmResults<MessageInfo> messagges = realm.where(MessageInfo.class).equalTo("messageId", sendList.get(position).getMessageId()).findAll();
            MessageInfo TastAllInfo = messagges.get(0);
            TastAllInfo.setIsRead("1");
            // Unread messages are recounted inside the same transaction before the commit, and the
            // count is stored on MyApplication.
            messagges=realm.where(MessageInfo.class).beginGroup().equalTo("isRead", "0").equalTo("isDelete", "0").equalTo("receiveUserId",myApplication.getUserInfo().getUserId()).endGroup().findAll();
            myApplication.setMessageNumber(messagges.size());
            realm.commitTransaction();
            // Only the clicked row's indicator is hidden here, and the list is not reloaded until
            // onResume runs on return.
            iv.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
            // The detached copy is sent, so this cast succeeds only if MessageInfo is
            // Serializable.
            intent.putExtra("messageInfo", (Serializable) sendList.get(position));
            startActivity(intent);
        }
        @Override
        public void OnClickItemDelete(View v, int position) {
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            RealmResults<MessageInfo> taskAlls = realm.where(MessageInfo.class).equalTo("messageId", sendList.get(position).getMessageId()).findAll();
            MessageInfo messagesInfo = taskAlls.get(0);
            // Deleting only sets isDelete to "1". The row stays in Realm and drops out of setsql's
            // query.
            messagesInfo.setIsDelete("1");
            RealmResults<MessageInfo> unreadMessages=realm.where(MessageInfo.class).beginGroup().equalTo("isRead", "0").equalTo("isDelete", "0").equalTo("receiveUserId",myApplication.getUserInfo().getUserId()).endGroup().findAll();
            myApplication.setMessageNumber(unreadMessages.size());
            realm.commitTransaction();
            setsql();
        }
    };


    @Override
    protected void reLoad() {
        setsql();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every resume, so the list is fresh when the user comes back from
        // MessageDetailActivity.
        setsql();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate. The null and isClosed checks stop it from being
        // closed twice.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }


}
