/*
 * Shows the contacts list ("通讯录"): a RecyclerView whose adapter, sticky-header decoration and side
 * IndexBar all read the same mDatas list of CityBean rows. The inflated root is cached, so later
 * onCreateView calls reuse it and the fragment sets itself up only once. Setup seeds two
 * placeholder top rows, or three for user type "0", and then fetches the friend list. A successful
 * response rebuilds mDatas as those top rows followed by the friends. Row taps open other screens,
 * and every activity result, along with both public refresh methods, triggers a fresh fetch.
 */
package com.miririo.trafficartisan.chatroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.activity.AddFriendsActivity;
import com.miririo.trafficartisan.chatroom.activity.AmendRemarkActivity;
import com.miririo.trafficartisan.chatroom.activity.DetailedFriendsActivity;
import com.miririo.trafficartisan.chatroom.activity.NewFriendsActivity;
import com.miririo.trafficartisan.chatroom.activity.SearchAddressBookActivity;
import com.miririo.trafficartisan.chatroom.activity.ShareholdersActivity;
import com.miririo.trafficartisan.chatroom.adapter.CityAdapter;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.chatroom.common.decoration.DividerItemDecoration;
import com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.widget.IndexBar;
import com.miririo.trafficartisan.chatroom.common.indexlib.suspension.SuspensionDecoration;
import com.miririo.trafficartisan.commom.other.MyCountDownTimer;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomFragment extends Fragment {
    private MyApplication myApplication;
    private Context mContext;

    @BindView(R.id.rv)
    RecyclerView mRv;

    // 弹出点击的城市
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;

    //右侧自定义选择栏
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;

    /**
     * These three consumers each receive the mDatas reference, so replacing the list with a new
     * object requires passing it to all three again.
     */
    private CityAdapter mAdapter;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;

    //置顶的下标与文本
    private static final String INDEX_STRING_TOP = "↑";

    /**
     * Index into mDatas of the row last opened for remark or detail; onActivityResult reads it to
     * find the row to update.
     */
    private int mPosttion;

    //顶部布局文字
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //右侧按钮二图片
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    //右侧图片点击事件
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;


    private SharedPreferences recordPreferences;

    private SVProgressHUD mSVProgressHUD;

    private TimeCount time;
    /**
     * 通讯录结果集
     */
    private List<CityBean> infoList;
    /**
     * Starts as an empty list so the adapter and decoration have a non-null list before initDatas
     * replaces it.
     */
    private List<CityBean> mDatas = new ArrayList<>();
    /**
     * Cached root view, reused across onCreateView calls for as long as this fragment instance
     * lives.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuse path: a View can have only one parent, so the old container must release it before
        // the fragment returns it to a new one.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_chatroom, null);
            // Binding must come before initData, which dereferences the bound fields directly.
            ButterKnife.bind(this, view);
            mContext = getActivity();
            mSVProgressHUD = new SVProgressHUD(getContext());
            myApplication = MyApplication.getInstance();
            //创建SharedPreferences
            recordPreferences = getActivity().getSharedPreferences("record", Context.MODE_PRIVATE);

            // Order matters: initData builds the adapter and IndexBar that both initDatas and the
            // response handler later write to.
            initView();
            initData();
            askHttpData();
        }
        return view;
    }

    private void initView() {
    }

    private void initData() {

        //标题
        tvTitle.setText("通讯录");
        relRight.setVisibility(View.VISIBLE);
        ivRightButtonTwo.setImageResource(R.drawable.ic_home_add_person);

        //分割线
        vButtomLine.setVisibility(View.VISIBLE);

        mManager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(mManager);
        mAdapter = new CityAdapter(mContext, mDatas);
        mRv.setAdapter(mAdapter);
        mDecoration = new SuspensionDecoration(mContext, mDatas);
        mRv.addItemDecoration(mDecoration);
        mRv.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));

        // The IndexBar shows the pressed letter in the hint TextView and scrolls the list through
        // the shared layout manager.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(mManager);

        initDatas(getResources().getStringArray(R.array.provinces));


        //点击事件处理
        mAdapter.setOnAddressClickListener(new CityAdapter.OnAddressClickListener() {
            @Override
            public void onAddressSearch(int position) {
                // The cast works because mDatas is always assigned an ArrayList, which implements
                // Serializable.
                Intent intent = new Intent(getActivity(), SearchAddressBookActivity.class);
                intent.putExtra("CityBeans", (Serializable) mDatas);
                startActivityForResult(intent, 0x1102);
            }

            @Override
            public void onClickTitle(int position) {
                // Position 1 is the second top row; every other title position goes to the else
                // branch.
                if (position == 1) {
                    Intent intent = new Intent(getActivity(), NewFriendsActivity.class);
                    startActivityForResult(intent, 0x1102);


                    // commit writes synchronously, so the counter is already 0 before the refetch
                    // in refreshPointHint starts.
                    SharedPreferences.Editor edit = recordPreferences.edit();
                    edit.putInt("displayPosintM", 0);
                    edit.commit();
                    refreshPointHint();
                    ((MainAllActivity) getActivity()).badgeItemTwo.hide();

                } else {
                    // 用户类型为0时显示股东权益
                    if ("0".equals(myApplication.getUserInfo().getUserType())) {
                        Intent intent = new Intent(getActivity(), ShareholdersActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onAddressRemark(int position) {
                // Position is saved so the 0x1100 result can be applied to the same row.
                mPosttion = position;
                Intent intent = new Intent(mContext, AmendRemarkActivity.class);
                intent.putExtra("friendsNoteName", mDatas.get(position).getFriendsNoteName());
                intent.putExtra("nickName", mDatas.get(position).getNickName());
                intent.putExtra("friendsUserId", mDatas.get(position).getUserId());
                startActivityForResult(intent, 0x1100);
            }

            @Override
            public void onClickItem(int position) {
                mPosttion = position;
                Intent intent = new Intent(mContext, DetailedFriendsActivity.class);
                intent.putExtra("userInfo", (Serializable) mDatas.get(position));
                startActivityForResult(intent, 0x1101);
            }
        });

    }

    /**
     * Builds only the top rows: for example, user type "0" yields three rows with tag "↑", and any
     * other type yields two.
     */
    private void initDatas(final String[] data) {
        //填充mDatas数据
        mDatas = new ArrayList<>();
        mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
        mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
        // 用户类型为0时多加一个置顶项（股东权益）
        if ("0".equals(myApplication.getUserInfo().getUserType())) {
            mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
        }


        // A new list object was assigned above, so the adapter, IndexBar and decoration are each
        // given the new reference.
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .invalidate();
        mDecoration.setmDatas(mDatas);
    }

    /**
     * 通讯录请求
     */
    private void askHttpData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        // Request id 1 is the value onSuccess switches on to route this response.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                mContext, 1, "https://api.example:8081/easily_chewujiang_app/friend/getUserFriends", paramMap, RequestMethod.GET, onNetWorkResponse);

    }

    /**
     * 网络返回响应
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If parsing fails, jsonResult stays null, and neither branch below runs.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // Code "00000" marks success; any other code shows the server's info text
                        // as a toast.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            String userFriendsList = jsonResult.getJSONObject("data").getString("userFriendsList");
                            infoList = JsonUtil.parseJsonList(userFriendsList, CityBean.class);
                            if (infoList != null) {
                                // The list is cleared in place, so the reference the consumers
                                // already hold stays the same.
                                mDatas.clear();
                                mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
                                mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
                                // 用户类型为0时多加一个置顶项（股东权益）
                                if ("0".equals(myApplication.getUserInfo().getUserType())) {
                                    mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
                                }
                                // Friends follow the top rows, so the first friend sits at index
                                // 2, or 3 for user type "0".
                                mDatas.addAll(infoList);

                                // 切换第二项的红点标记
                                if (mDatas.get(1).isTestPoint()) {
                                    mDatas.get(1).setTestPoint(false);
                                } else {
                                    mDatas.get(1).setTestPoint(true);
                                }
                                mAdapter.setDatas(mDatas);
                                mAdapter.notifyDataSetChanged();
                                mIndexBar.setmSourceDatas(mDatas)//设置数据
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
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                             long networkMillis) {
            // Failures only dismiss the HUD and leave the current list as it is.
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A countdown whose finish hands mDatas back to the adapter and redraws it; ticks do nothing.
     */
    class TimeCount extends MyCountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {

            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
            Log.e("刷新红点", "执行");
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }


    @OnClick(R.id.rel_right)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, AddFriendsActivity.class);
        // Shares request code 0x1102 with the search and new-friends screens, and any result from
        // them leads to a refetch.
        startActivityForResult(intent, 0x1102);


    }

    /**
     * 显示toast
     */
    private void showToast(String msg) {
        // Skipped once the fragment is detached, because getActivity() is dereferenced.
        if (getActivity() == null) {
            return;
        }
        MyToast.show(getActivity().getApplication(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refetch runs for every result, cancelled ones included, before resultCode is
        // checked.
        askHttpData();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x1100:
                    String stringExtra = data.getStringExtra("name");
                    if (stringExtra != null && !"".equals(stringExtra)) {
                        // Pushes the new remark, with the row's existing id and image, into the
                        // RongIM user cache so chat screens show it.
                        UserInfo userInfo = new UserInfo(mDatas.get(mPosttion).getUserId(), stringExtra, Uri.parse(mDatas.get(mPosttion).getUserImage()));
                        //刷新备注
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }

                    // The local row is updated even when the returned name is null or empty, so
                    // the remark shown in the list is cleared in that case.
                    mDatas.get(mPosttion).setFriendsNoteName(stringExtra);
                    mIndexBar.setmSourceDatas(mDatas)//设置数据
                            .invalidate();

                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both refresh methods simply refetch the friend list, which also inverts the red-dot flag on
     * the second top row again.
     */
    public void refreshPointDisplay() {
        askHttpData();
    }

    public void refreshPointHint() {
        askHttpData();
    }
}
