/*
 * Lets the user pick one person from a server-supplied list to assign an order to, then submits
 * that choice. onCreate reads personId and orderId from the intent and sets up the RecyclerView
 * with its adapter, sticky-header decoration and index bar over mDatas. It then fetches the list
 * as request 1, whose response rebuilds mDatas and preselects the entry whose userId equals
 * personId. Row taps update chooseId and personId. The confirm button asks in a dialog before
 * sending request 2, and if that succeeds the activity sets RESULT_OK and finishes. A RESULT_OK
 * from the search screen closes this screen the same way.
 */
package com.miririo.trafficartisan.customer.activity;

import android.app.Dialog;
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
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.chatroom.common.decoration.DividerItemDecoration;
import com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.widget.IndexBar;
import com.miririo.trafficartisan.chatroom.common.indexlib.suspension.SuspensionDecoration;
import com.miririo.trafficartisan.customer.adapter.DistributionPersonnelAdapter;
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

/**
 * Function:选择分配人Activtiy
 */
public class DistributionPersonActivity extends BasicActivity {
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
    private LinearLayoutManager mManager;
    private List<CityBean> mDatas = new ArrayList<>();
    private DistributionPersonnelAdapter mAdapter;
    private SuspensionDecoration mDecoration;
    private List<CityBean> infoList;
    private String personId;
    private int mPosttion;

    private static final String INDEX_STRING_TOP = "↑";
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_personnel);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mContext = this;
        mSVProgressHUD = new SVProgressHUD(this);
        // personId may be absent, in which case no row is preselected when the list arrives.
        personId = getIntent().getStringExtra("personId");
        orderId = getIntent().getStringExtra("orderId");
        initView();
        initData();
        askHttpData();
    }
    //初始化控件
    private void initView() {
        tevTitle.setText("选择分配人");
        relRight.setVisibility(View.VISIBLE);
        imgJia.setVisibility(View.GONE);
        tevWancheng.setText("确定");
    }
    //初始化数据
    private void initData() {
        // mManager is kept so the index bar can drive scrolling of the list through it.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        mAdapter = new DistributionPersonnelAdapter(mContext, mDatas,onDistibutionClickListener);
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mDatas));
        mRv.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(mManager);
        initDatas(getResources().getStringArray(R.array.provinces));
    }
    //通讯录的点击事件
    DistributionPersonnelAdapter.OnDistibutionClickListener onDistibutionClickListener = new DistributionPersonnelAdapter.OnDistibutionClickListener() {
        @Override
        public void onAddressSearch(final int position) {
            // The whole current list, header entry included, goes to the search screen. Its result
            // comes back in onActivityResult under the same request code 4361.
            Intent intent = new Intent(mContext, SearchDirtributionActivity.class);
            intent.putExtra("CityBeans", (Serializable) mDatas);
            intent.putExtra("orderId", orderId);
            startActivityForResult(intent,4361);
        }

        @Override
        public void onClickPerson(int position) {
            // There are three cases. With nothing chosen, the tapped row is selected. Tapping the
            // chosen row again clears every row. Tapping another row clears all, then selects it.
            // Example: chooseId 2 and a tap on 5 marks only row 5, giving personId = row 5's
            // userId and chooseId 5. A second tap on 5 sets chooseId back to -1.
            if (chooseId== -1){
                mDatas.get(position).setIsSelected("1");
                personId=mDatas.get(position).getUserId();
                chooseId=position;
                mAdapter.notifyDataSetChanged();
            }else if (chooseId == position){
                int m;
                // Every row is reset, not only the previous choice, so a row preselected from the
                // server response is cleared too.
                for (m=0;m<mDatas.size();m++){
                    mDatas.get(m).setIsSelected("0");
                    chooseId=-1;
                }
                mAdapter.notifyDataSetChanged();
            } else {
                int m;
                for (m=0;m<mDatas.size();m++){
                    mDatas.get(m).setIsSelected("0");
                    chooseId=-1;
                }
                mDatas.get(position).setIsSelected("1");
                personId=mDatas.get(position).getUserId();
                chooseId=position;
                mAdapter.notifyDataSetChanged();
            }

        }

    };
    //初始化数据
    private void initDatas(String[] data) {
        // A new list object is created here, so the adapter, index bar and decoration each get it
        // again below. Otherwise they would keep rendering the list they were constructed with.
        mDatas = new ArrayList<>();
        // The header entry tagged with the up arrow always sits at index 0, so real people start
        // at index 1.
        mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));

        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mDatas)//资源数据
                .invalidate();
        mDecoration.setmDatas(mDatas);
    }
    //返回/check（选取通讯录人）
    @OnClick({R.id.rel_left_finish, R.id.rel_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.rel_right:
                // Confirming needs a chosen row; with a chosen row but an empty personId, nothing
                // happens.
                if (chooseId==-1){
                showToast("请选择一个用户再分配订单");
                }else if (!DataUtil.isEmpty(personId)) {
                        // The name shown prefers the friend note name and falls back to the
                        // nickname when the note is empty.
                        String oldMan=TextUtils.isEmpty(mDatas.get(chooseId).getFriendsNoteName())?mDatas.get(chooseId).getNickName():mDatas.get(chooseId).getFriendsNoteName();
                        String message="你确定要此订单分配给"+oldMan+"吗？";
                        Dialog dialog = ToastClearDialog.createLinesDialog(DistributionPersonActivity.this, message, new ToastClearDialog.BtnSureOrCancelClickListener() {
                            @Override
                            public void sure() {
                                // Request 2 is sent only after the user confirms. The progress HUD
                                // shown here is dismissed by whichever callback handles the
                                // result.
                                askHttpDataManager(personId);
                                mSVProgressHUD.showWithStatus("正在提交...");
                            }
                        });
                        dialog.show();
                    }
                break;
        }
    }

    private void askHttpData(){
        Map<String, String> paramMap = new HashMap<String, String>();
        // The request depends on the logged-in user's info from the application object.
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("orderId",orderId);
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext,1, "https://api.example:8081/easily_chewujiang_app/receive_send/selectProcessUserAndroid", paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }
    private void askHttpDataManager(String userId){
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("processUserId", userId);
        paramMap.put("orderId",orderId);
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext,2, "https://api.example:8081/easily_chewujiang_app/receive_send/modifyProcessUser", paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, final Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null and both request cases skip all
            // handling, showing no toast.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1://选择分配订单
                    try {
                        // When the code field does not match, the server's info text is shown as a
                        // toast.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject jsonObject=jsonResult.getJSONObject("data");
                            // The people list is read from data.processUserList. If parsing yields
                            // null, the current list is left as it was.
                            infoList= JsonUtil.parseJsonList(jsonObject.getString("processUserList"),CityBean.class);
                            if (infoList!=null) {
                                // The list is cleared and the header is re-added, keeping index 0
                                // as the header and people from index 1.
                                mDatas.clear();
                                mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
                                mDatas.addAll(infoList);
                                // size > 1 means at least one person arrived; this flips the test
                                // point flag on the first person, at index 1.
                                if (mDatas != null && !"".equals(mDatas) && mDatas.size()>1) {
                                    if (mDatas.get(1).isTestPoint()) {
                                        mDatas.get(1).setTestPoint(false);
                                    }else {
                                        mDatas.get(1).setTestPoint(true);
                                    }
                                }
                                // Each row whose userId equals personId is marked selected, and
                                // chooseId takes the last such index. Example: a match at row 3
                                // gives chooseId 3, so confirm works without a tap.
                                if (!DataUtil.isEmpty(personId)) {
                                    for (int k = 0; k < mDatas.size(); k++) {
                                        if (personId.equals(mDatas.get(k).getUserId())) {
                                            mDatas.get(k).setIsSelected("1");
                                            chooseId = k;
                                        }
                                    }
                                }

                                // The same list object is handed back to adapter, index bar and
                                // decoration so all three render the rebuilt data.
                                mAdapter.setDatas(mDatas);
                                mAdapter.notifyDataSetChanged();
                                mIndexBar.setmSourceDatas(mDatas)//资源数据
                                        .invalidate();
                                mDecoration.setmDatas(mDatas);
                            }
                        } else if (jsonResult != null) {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("分配成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The 1000 ms delay keeps the success HUD visible before RESULT_OK is
                            // set and the screen closes.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            // On a non-matching code the HUD is closed, and the server's info text
                            // is shown when the body was JSON.
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures and bad response codes only close the HUD; no message is shown.
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int code, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
        }
    };
    /**
     * This holds the index into mDatas of the chosen row, with -1 meaning none. It gates the
     * confirm button and drives the three tap cases.
     */
    private int chooseId=-1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under request code 4361 from the search screen is handled: it passes
        // RESULT_OK on and closes this screen too. Other results are ignored.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 4361:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
