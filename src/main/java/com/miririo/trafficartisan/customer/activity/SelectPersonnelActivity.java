/*
 * Shows the friends of one project in an indexed list with a pinned top entry, lets the user tick
 * entries, and submits the ticked non-administrators as project managers. onCreate binds views and
 * sets up the RecyclerView, its decorations and the IndexBar around a single header entry, then
 * requests the friend list. One shared callback, keyed by request id 1 or 2, either rebuilds the
 * list or reports the manager submission. mDatas is the state shared by the adapter, the
 * SuspensionDecoration and the IndexBar, and each rebuild hands the list to all three again. A
 * successful submission, or an OK result from the search screen, ends this screen with RESULT_OK.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.chatroom.common.decoration.DividerItemDecoration;
import com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.widget.IndexBar;
import com.miririo.trafficartisan.chatroom.common.indexlib.suspension.SuspensionDecoration;
import com.miririo.trafficartisan.customer.adapter.SelectPersonnelAdapter;
import com.miririo.trafficartisan.customer.commom.ToastClearDialog;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//选择人员
public class SelectPersonnelActivity extends BasicActivity {
    /**
     * Index tag given to the header entry that sits at position 0 of mDatas after every rebuild.
     */
    private static final String INDEX_STRING_TOP = "↑";

    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_wancheng)
    TextView tevWancheng;

    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;

    private Context mContext;
    private SelectPersonnelAdapter mAdapter;
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    /**
     * Replaced by a new list in initDatas, so the adapter and decoration built in initData must be
     * handed the new instance there.
     */
    private List<CityBean> mDatas=new ArrayList<>();
    private int mPosttion;
    private String projectId;
    private List<CityBean> infoList;


    /**
     * initData must run before askHttpData because the response callback writes to mAdapter,
     * mIndexBar and mDecoration, which initData creates or configures.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_personnel);
        ButterKnife.bind(this);
        myApplication=MyApplication.getInstance();
        mContext = this;
        mSVProgressHUD = new SVProgressHUD(this);
        projectId = getIntent().getStringExtra("projectId");
        initView();
        initData();
        askHttpData();
    }

    private void initView() {
        tevTitle.setText("选择人员");
        relRight.setVisibility(View.VISIBLE);
        imgJia.setVisibility(View.GONE);
        tevWancheng.setText("确定");

    }

    private void initData() {
        // Kept in mManager so the same instance can be passed to the IndexBar below.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        mAdapter = new SelectPersonnelAdapter(mContext, mDatas);
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mDatas));
        //如果add两个，那么按照先后顺序，依次渲染。

        mRv.addItemDecoration(new DividerItemDecoration(mContext, 1));

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置是否需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // Leaves the list holding only the header entry until the friend list arrives.
        initDatas(getResources().getStringArray(R.array.provinces));




        mAdapter.setOnAddressClickListener(new SelectPersonnelAdapter.OnAddressClickListener() {
            @Override
            public void onAddressSearch(int position) {
                // The whole current list and the project id go to the search screen; request code
                // 4354 is the one onActivityResult checks.
                Intent intent = new Intent(mContext, SearchPersonnelActivity.class);
                intent.putExtra("CityBeans", (Serializable) mDatas);
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, 4354);
            }

            @Override
            public void onClickTitle(int position) {
                // Toggles the flag: "0" becomes "1", and any other value, including null, becomes
                // "0", followed by a full adapter refresh.
                if ("0".equals(mDatas.get(position).getIsSelected())) {
                    mDatas.get(position).setIsSelected("1");
                    mAdapter.notifyDataSetChanged();
                } else {
                    mDatas.get(position).setIsSelected("0");
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAddressRemark(int position) {

            }

            @Override
            public void onClickItem(int position) {

            }
        });

    }

    //添加头部
    private void initDatas(String[] data) {
        // A fresh list rather than a clear, so the adapter, IndexBar and decoration are each given
        // the new reference below; otherwise they would keep reading the list built in initData.
        mDatas = new ArrayList<>();
        mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .invalidate();
        mDecoration.setmDatas(mDatas);
    }



    //获取项目好友列表
    private void askHttpData() {
        // Request id 1 routes the reply to case 1 of onNetWorkResponse.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 1,
                "https://app.example:8081/easily_app/project/getProjectUserFriends",
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * manageId is the ';'-joined id string built in onViewClicked, for example "7;9". Request id 2
     * routes the reply to case 2.
     */
    private void askHttpDataManager(String manageId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        paramMap.put("managerIds", manageId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 2,
                "https://app.example:8081/easily_app/project/addProjectManager",
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // A body that is not JSON leaves jsonResult null: case 1 then does nothing, and
                // case 2 only dismisses the HUD.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {

                case 1:
                    try {
                        // A reply without "code" or "info" throws JSONException, which is caught
                        // below with the list left unchanged.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")
                            ) {
                            infoList = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("friendList"), CityBean.class);

                            if (infoList != null) {
                                // Cleared and refilled in place, so the adapter, IndexBar and
                                // decoration already holding this list see the new rows. The
                                // header goes back at index 0, which puts the friends from index 1
                                // on.
                                mDatas.clear();
                                mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
                                mDatas.addAll(infoList);
                                // Flips the testPoint flag of the first friend only, and only when
                                // at least one friend came back.
                                if (mDatas != null && mDatas.size() > 1) {
                                    if (mDatas.get(1).isTestPoint()) {
                                        mDatas.get(1).setTestPoint(false);
                                    } else {
                                        mDatas.get(1).setTestPoint(true);
                                    }
                                }

                                mAdapter.setDatas(mDatas);
                                mAdapter.notifyDataSetChanged();
                                mIndexBar.setmSourceDatas(mDatas)//设置数据
                                        .invalidate();
                                mDecoration.setmDatas(mDatas);
                                }
                        }else if (jsonResult != null) {
                            showToast(jsonResult.getString("info"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Replaces the "submitting" spinner started from the confirm dialog
                            // with a success status.
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);

                            Handler mHandler = new Handler();
                            // Leaves the success status up for 1000 ms, then dismisses it, reports
                            // RESULT_OK and closes.
                            mHandler.postDelayed(new Runnable() {
                                public void run() {

                                    mSVProgressHUD.dismissImmediately();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                            }else {
                            // Any non-success reply, or an unparsable body, dismisses the spinner.
                            // The server's info text is toasted only when JSON was parsed.
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures and bad response codes only dismiss the spinner, with no message
            // and no list change.
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
        }
    };



    @OnClick({R.id.rel_left_finish, R.id.rel_right})
    public void onViewClicked(View view) {
        // Both the back view and the confirm view arrive here through the ViewBinder's debounced
        // listeners.
        switch (view.getId()) {
            case R.id.rel_left_finish:
                    finish();
                break;
            case R.id.rel_right:
                StringBuilder managId = new StringBuilder();
                String name = "";
                int num = 0;
                // Collects every entry that is ticked ("1") and not already an administrator
                // ("0"), joining their user ids with ';' and counting them in num.
                for (int i = 0; i < mDatas.size(); i++) {
                    if ("0".equals(mDatas.get(i).getIsAdministrator()) && "1".equals(mDatas.get(i).getIsSelected())) {
                        String noteName;
                        // Uses the friend's note name, falling back to the nickname when the note
                        // name is empty.
                        if (TextUtils.isEmpty(mDatas.get(i).getFriendsNoteName())) {
                            noteName = mDatas.get(i).getNickName();
                        } else {
                            noteName = mDatas.get(i).getFriendsNoteName();
                        }
                        // Only the first three names go into name, each followed by the '、'
                        // separator, while num keeps counting all picks.
                        if (num < 3) {
                            name = name + noteName + "、";
                        }
                        // The first id starts the builder and later ones are prefixed with ';', so
                        // ids 7, 9 and 12 give "7;9;12".
                        if (num == 0) {
                            managId = new StringBuilder(mDatas.get(i).getUserId());
                            num = num + 1;
                        } else {
                            managId.append(";").append(mDatas.get(i).getUserId());
                            num = num + 1;
                        }

                    }
                }
                // An empty id string means nothing qualified, and the user is asked to pick
                // someone.
                if (!TextUtils.isEmpty(managId.toString())) {

                    String content;
                    // One pick names the person alone, two or three list the names with a count,
                    // and four or more add "等" before the count. With five picks, name still holds
                    // three names and the count reads 5.
                    if (num == 1) {
                        content = "你确定要将" + name + "设置为管理员吗?";
                    } else if (num < 4) {
                        content = "你确定要将" + name + String.valueOf(num) + "人设置为管理员吗?";
                    } else {
                        content = "你确定要将" + name + "等" + String.valueOf(num) + "人设置为管理员吗?";
                    }

                    // Copied into an effectively final local so the anonymous listener can capture
                    // it.
                    StringBuilder finalManagId = managId;
                    ToastClearDialog.createLinesDialog(this, content, new ToastClearDialog.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {
                            // The spinner shown after sending is dismissed by whichever response
                            // path comes back.
                            askHttpDataManager(finalManagId.toString());
                            mSVProgressHUD.showWithStatus("正在提交...");
                        }
                    }).show();
                } else {
                    showToast("请选择管理人员");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result from the search screen closes this one with RESULT_OK too; any other
        // request code or result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4354:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
