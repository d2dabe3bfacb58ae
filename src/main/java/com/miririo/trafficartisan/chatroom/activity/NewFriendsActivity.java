/*
 * Shows incoming friend applications under a header that links to phone-number search and contact
 * import, and lets the user accept an application or open it. onCreate binds the views, builds the
 * list, header and click handling in initPtr, and fetches applications as request id 1 through
 * askHttpData. Accepting a row posts request id 2 through askHttpAcceptFriends. Both replies
 * arrive at onNetWorkResponse, which switches on the id: id 1 refills mData, and id 2 marks the
 * row at mPosition as accepted after a one-second success notice. Returning OK from the validation
 * screen fetches the list again.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.TitleFactory.T_Style_2_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.chatroom.adapter.NewFriendsListAdapter;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.chatroom.bean.friendsApplyInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的朋友
 */
public class NewFriendsActivity extends BaseActivity {

    /**
     * One callback serves both requests. `what` is the id given to AddNetWorkStringRequest, so the
     * cases 1 and 2 here must match the ids used in askHttpData and askHttpAcceptFriends.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, rs_obj stays null. Both cases then take their else
            // branch, which only ends the refresh or hides the HUD, with no toast because of the
            // null check.
            JSONObject rs_obj = null;
            try {
                rs_obj = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 1:
                    try {
                        if (rs_obj != null && rs_obj.getString("code").equals("00000")) {
                            setViewType(4);

                            refreshLayout.finishRefresh();
                            // mData is cleared and refilled rather than replaced, so the same list
                            // object handed to NewFriendsListAdapter in initPtr stays in use.
                            List<friendsApplyInfo> dataList = JsonUtil.parseJsonList(rs_obj.getJSONObject("data").getString("friendsApplyList"), friendsApplyInfo.class);

                            if (mData != null) {
                                mData.clear();
                                mData.addAll(dataList);
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            refreshLayout.finishRefresh();
                            if (rs_obj != null) {
                                showToast(rs_obj.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    try {
                        if (rs_obj != null && rs_obj.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The success notice stays up for 1000 ms before the row is updated.
                            // mPosition is read when the runnable runs, so it is the position held
                            // at that moment.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    // A status of "0" makes onClickItem open
                                    // ValidationFriendActivity. After it is set to "1", tapping
                                    // the same row opens DetailedFriendsActivity instead.
                                    mData.get(mPosition).setApplyStatus("1");
                                    adapter.notifyDataSetChanged();
                                }
                            }, 1000);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (rs_obj != null) {
                                showToast(rs_obj.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // This handler does not check `what`, so it ends the refresh and hides the HUD whichever
        // request failed.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络暂时开小差了,请稍后再试");
            refreshLayout.finishRefresh();
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            refreshLayout.finishRefresh();
            mSVProgressHUD.dismissImmediately();
        }
    };

    @BindView(R.id.recyclerview_order_refuse)
    RecyclerView recyclerviewMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyApplication myApplication;
    private NewFriendsListAdapter adapter;
    /**
     * Created at declaration and never reassigned in this class, so the adapter and the reply
     * handler share this one list.
     */
    private List<friendsApplyInfo> mData = new ArrayList<>();
    /**
     * Index of the row last acted on. It is set by onAcceptClick, and by onClickItem for pending
     * rows, and read when the accept reply arrives.
     */
    private int mPosition;

    private RelativeLayout rlAddressSearch;
    private LinearLayout llAddPhoneAddressFriends;
    private TextView tvNewFriendsText;

    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends);
        // Must run before initPtr, which uses recyclerviewMessage and refreshLayout.
        ButterKnife.bind(this);

        myApplication = MyApplication.getInstance();
        // The HUD is created before any request is sent because every reply path calls
        // dismissImmediately on it.
        mSVProgressHUD = new SVProgressHUD(this);

        initView();
        initPtr();

        // Sent after initPtr, so the adapter exists before the id-1 reply calls
        // notifyDataSetChanged.
        askHttpData();

        setViewType(4);

    }

    private void initView() {

    }

    private void initPtr() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerviewMessage.setLayoutManager(mLayoutManager);
        adapter = new NewFriendsListAdapter(this, mData);
        recyclerviewMessage.setAdapter(adapter);

        // Pull-to-refresh and load-more are both off and the refresh listener is empty. The
        // finishRefresh calls in the reply handler are still made.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });

        adapter.setNfClickListener(new NewFriendsListAdapter.OnNfClickListener() {
            @Override
            public void onAcceptClick(int position) {
                mPosition = position;
                askHttpAcceptFriends(mData.get(mPosition));
                mSVProgressHUD.showWithStatus("正在提交...");
            }

            @Override
            public void onClickItem(int position) {
                // "0" marks a pending application, which opens the validation screen with request
                // code 4353. Any other status opens the detail screen with 4354. Both screens get
                // the entry converted by dataToCityBean under the "userInfo" extra.
                if ("0".equals(mData.get(position).getApplyStatus())) {
                    mPosition = position;
                    Intent intent = new Intent(NewFriendsActivity.this, ValidationFriendActivity.class);
                    intent.putExtra("userInfo", dataToCityBean(mData.get(position)));
                    startActivityForResult(intent, 4353);
                } else {
                    Intent intent = new Intent(NewFriendsActivity.this, DetailedFriendsActivity.class);
                    intent.putExtra("userInfo", dataToCityBean(mData.get(position)));
                    startActivityForResult(intent, 4354);
                }

            }
        });


        // The header is inflated without a parent, wired with its two click handlers, and then
        // added to the adapter as its header.
        View headView = View.inflate(this, R.layout.item_rv_nf_head, null);

        rlAddressSearch = (RelativeLayout) headView.findViewById(R.id.rl_address_search);
        llAddPhoneAddressFriends = (LinearLayout) headView.findViewById(R.id.ll_add_phone_address_friends);
        tvNewFriendsText = (TextView) headView.findViewById(R.id.tv_new_friends_text);

        rlAddressSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 搜索手机号
                 */
                Intent intent = new Intent(NewFriendsActivity.this, PhoneNumberSearchActivity.class);
                startActivity(intent);
            }
        });

        llAddPhoneAddressFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 添加手机联系人
                 */
                Intent intent = new Intent(NewFriendsActivity.this, PhoneAddressBookActivity.class);
                startActivity(intent);
            }
        });

        adapter.addHeaderView(headView);


    }


    private void askHttpData() {
        Map<String, String> combinationUrl = new HashMap<>();
        // Builds a GET request with the current user's id, and the reply is handled as id 1.
        combinationUrl.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(NewFriendsActivity.this,
                1, "https://api.example:8081/app/friend/getFriendsApply", combinationUrl,
                RequestMethod.GET, onNetWorkResponse);
    }

    private void askHttpAcceptFriends(friendsApplyInfo dataInfo) {
        Map<String, String> combinationUrl = new HashMap<>();
        // The entry's userId is sent as applyUserId and its applyUserId as applyedUserId, along
        // with the recommender id and the login identifier. The POST reply is handled as id 2.
        combinationUrl.put("applyUserId", dataInfo.getUserId());
        combinationUrl.put("applyedUserId", dataInfo.getApplyUserId());
        combinationUrl.put("recommendUserId", dataInfo.getRecommendUserId());
        combinationUrl.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(NewFriendsActivity.this,
                2, "https://api.example:8081/app/friend/addAcceptFriend", combinationUrl,
                RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    protected View getTopBar() {
        // Builds the title bar. The left icon closes this screen and the right text opens
        // AddFriendsActivity.
        return new T_Style_2_Factory.Builder(this)
                .setBgColor(R.color.white) //控件背景色
                .setCenterTextColor(R.color.black) //设置字体颜色
                .setCenterString("新的朋友") //设置标题
                .setLeftImgRes(R.drawable.ic_back_black) //左侧ImgView 图片
                .setRightString("添加朋友") //设置右侧TextView 文字
                .setRightTextColor(R.color.app_theme_bg) //设置右侧TextView 字体颜色
                .setLineString(R.color.bac_e1)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        Intent intent = new Intent(NewFriendsActivity.this, AddFriendsActivity.class);
                        startActivity(intent);
                    }
                })       //各种点击事件
                .build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    /**
     * Copies twenty fields, one by one, from the application entry into a new CityBean, which the
     * validation and detail screens receive. Any CityBean field not set here keeps its default.
     */
    private CityBean dataToCityBean(friendsApplyInfo data) {
        CityBean cityBean = new CityBean();
        cityBean.setUserId(data.getUserId());
        cityBean.setUserImage(data.getUserImage());
        cityBean.setNickName(data.getNickName());
        cityBean.setCompleteOrderCount(data.getCompleteOrderCount());
        cityBean.setUserStarGrade(data.getUserStarGrade());
        cityBean.setProvince(data.getProvince());
        cityBean.setCity(data.getCity());
        cityBean.setArea(data.getArea());
        cityBean.setFriendsNoteName(data.getFriendsNoteName());
        cityBean.setApplyType(data.getApplyType());
        cityBean.setRecommendUserId(data.getRecommendUserId());
        cityBean.setBusinessInfo(data.getBusinessInfo());
        cityBean.setApplyRemark(data.getApplyRemark());
        cityBean.setRevertRemark(data.getRevertRemark());
        cityBean.setApplyId(data.getApplyId());
        cityBean.setApplyUserId(data.getApplyUserId());
        cityBean.setRevertOneId(data.getRevertOneId());
        cityBean.setRevertTwoId(data.getRevertTwoId());
        cityBean.setRevertThreeId(data.getRevertThreeId());
        cityBean.setAgainRemark(data.getAgainRemark());
        return cityBean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result other than RESULT_OK is ignored. Only request code 4353 from the validation
        // screen fetches the list again, and results from the detail screen change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4353:
                    askHttpData();
                    break;
                default:
                    break;
            }
        }
    }

}
