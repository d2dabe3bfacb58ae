/*
 * Shows the user's shareholder contacts in an alphabet-indexed RecyclerView and lets the user open
 * a contact, send a friend request, or invite one by SMS. onCreate binds the views, wires the
 * adapter, index bar and decorations to the shared mDatas list, then asks the server for the
 * contacts; reLoad repeats that request. One callback handles every response by its request tag.
 * Tag 1 refills mDatas and the parallel UserInfo list mDatas1. Tag 3 opens the SMS composer with
 * the server's template for invitePhone.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.base.TitleFactory.T_Style_1_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.chatroom.adapter.ShareholderAdapter;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.chatroom.common.decoration.DividerItemDecoration;
import com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.widget.IndexBar;
import com.miririo.trafficartisan.chatroom.common.indexlib.suspension.SuspensionDecoration;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareholdersActivity extends BaseActivity{
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    private ShareholderAdapter mAdapter;
    private LinearLayoutManager mManager;
    /**
     * Shared by the adapter, the suspension decoration and the index bar; it is cleared and
     * refilled in place so that all of them keep seeing current data.
     */
    private List<CityBean> mDatas = new ArrayList<>();//股东集合
    private List<CityBean> beanList;
    private SuspensionDecoration mDecoration;
    private int mPosition;
    private Context mContext;
    private ContentResolver cr;
    /**
     * Holds one UserInfo per mDatas entry in the same order, built when the list loads, so a click
     * position indexes both lists.
     */
    private List<UserInfo> mDatas1 = new ArrayList<>();
    Realm realm;
    private MyApplication myApplication;
    /**
     * Set by an invite click just before the invite request, and read when that response arrives
     * to address the message.
     */
    private String invitePhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareholders);
        //用下面方式引入，不用再去findViewById查找控件
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        // Opened here and closed in onDestroy.
        realm=Realm.getDefaultInstance();
        mContext=this;
        // Starts in view type 4, the same type that is set again once a non-empty list arrives.
        setViewType(4);
        initView();
        initData();
        askHttpData();
    }


    private void initView() {
    }
    /**
     * Must run after ButterKnife.bind because it uses mRv and mIndexBar. The layout manager is
     * kept in mManager so the index bar can be given it, and the adapter and suspension decoration
     * both receive mDatas itself, not a copy.
     */
    private void initData() {
        //1.设置RecyclerView管理器
        mRv.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        //2.设置适配器
        mAdapter = new ShareholderAdapter(mContext, mDatas);
        mRv.setAdapter(mAdapter);
        //3.设置分隔线
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mDatas));
        mRv.addItemDecoration(new DividerItemDecoration(mContext, 1));
        //4.使用indexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        //设置item的点击事件
        mAdapter.setOnAddressClickListener(new ShareholderAdapter.OnAddressClickListener() {
            @Override
            public void onAddressInvite(int position) {
                // Remembers the contact's mobile for the tag 3 response; the invite text itself
                // comes from the server.
                invitePhone = mDatas.get(position).getContactPersonMobile();
                inviteSMS();

            }

            @Override
            public void onAddressAdd(int position) {
                mPosition = position;
                Intent intent = new Intent(ShareholdersActivity.this, FriendsValidationActivity.class);
                // The friend request screen gets the contact's user id and apply type "4", and is
                // started for result with code 4352.
                intent.putExtra("applyUserId", mDatas.get(position).getUserId());
                String nickName = mDatas.get(position).getNickName();
                intent.putExtra("applyType", "4");
                startActivityForResult(intent,4352);
            }

            @Override
            public void onClickItem(int position) {
                mPosition = position;
                // A contact whose areYouFriends is "0" opens the detail screen with the converted
                // UserInfo at the same position in mDatas1. Any other value opens the friend
                // detail screen with the CityBean itself, for result 0x1101.
                if ("0".equals(mDatas.get(position).getAreYouFriends())) {
                    Intent intent1 = new Intent(ShareholdersActivity.this, DetailedInformationActivity.class);
                    intent1.putExtra("userInfo", (Serializable)mDatas1.get(position));
                    intent1.putExtra("applyType", "4");
                    startActivity(intent1);
                }else{
                    Intent intent = new Intent(ShareholdersActivity.this, DetailedFriendsActivity.class);
                    intent.putExtra("userInfo", (Serializable)mDatas.get(position));
                    startActivityForResult(intent, 0x1101);
                }

            }
        });
    }

    /**
     * Copies ten profile fields from a CityBean into a new UserInfo; fields not set here keep the
     * UserInfo defaults.
     */
    private UserInfo dataToCityBean (CityBean data) {
        UserInfo cityBean = new UserInfo();
        cityBean.setUserId(data.getUserId());
        cityBean.setUserImage(data.getUserImage());
        cityBean.setNickName(data.getNickName());
        cityBean.setCompleteOrderCount(data.getCompleteOrderCount());
        cityBean.setUserStarGrade(data.getUserStarGrade());
        cityBean.setProvince(data.getProvince());
        cityBean.setCity(data.getCity());
        cityBean.setArea(data.getArea());
        cityBean.setFriendsNoteName(data.getFriendsNoteName());
        cityBean.setBusinessInfo(data.getBusinessInfo());
        return cityBean;
    }

    /**
     * 获取股东通讯录列表
     */
    private void askHttpData() {
        // Tag 1, the list request, is sent as POST with the current user's id and login
        // identifier; onCreate and reLoad both call it.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        //获取股东通讯录列表
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://api.example:8081/app/friend/getPartnerUserList", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 获取手机通讯录
     */
    private void askHttpAcceptFriends() {
        // Tag 2 is sent as GET with only the user id; its success branch does nothing with the
        // returned data.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2,
                "https://api.example:8081/app/friend/getUserBook", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 邀请短信
     */
    private void inviteSMS() {
        // Tag 3 asks the server for the invite text, and relies on invitePhone having been set
        // just before.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 3,
                "https://api.example:8081/app/friend/inviteSMS", paramMap, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * 网络请求回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not JSON leaves jsonResult null; branches 1 and 3 then show a
            // fallback message instead of reading fields.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // Success means the code field equals "00000", with the contacts under
                        // data.userInfoList.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            List<CityBean> cityBean = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("userInfoList"), CityBean.class);
                            // A null or empty list selects view type 2 and leaves the current
                            // mDatas untouched.
                            if (cityBean == null || cityBean.size() == 0) {
                                setViewType(2);
                            } else {
                                setViewType(4);
                                // The list is refilled in place rather than replaced, and the
                                // adapter, index bar and decoration are then pointed at it and
                                // redrawn, so headers and index letters match the new rows.
                                mDatas.clear();
                                mDatas.addAll(cityBean);
                                mAdapter.setDatas(mDatas);
                                mAdapter.notifyDataSetChanged();
                                mIndexBar.setmSourceDatas(mDatas).invalidate();
                                mDecoration.setmDatas(mDatas);
                                // mDatas1 is rebuilt in the same order, so, for example, row 3 of
                                // mDatas and row 3 of mDatas1 describe the same contact.
                                mDatas1.clear();
                                for (int i=0;i< mDatas.size();i++){
                                    mDatas1.add(dataToCityBean(mDatas.get(i)));
                                }

                            }
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing or malformed field in the list response selects view type 3,
                        // as a network or status failure does for tag 1.
                        setViewType(3);
                    }
                    break;
                case 2:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The template from data.smsFormwork becomes the sms_body of an
                            // ACTION_SENDTO intent to smsto:invitePhone. The messaging app
                            // therefore opens prefilled, and nothing is sent until the user sends
                            // it.
                            String inviteSms = jsonResult.getJSONObject("data").getString("smsFormwork");
                            Intent intent1 = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + invitePhone));
                            intent1.putExtra("sms_body", inviteSms);
                            startActivity(intent1);
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络暂时开小差了,请稍后再试");
            // Only the list request changes the view type on failure; failures of tags 2 and 3
            // just show the toast.
            if (what == 1) {
                setViewType(3);
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            // As in onFailed, only tag 1 switches to view type 3 on a bad response code.
            if (what == 1) {
                setViewType(3);
            }
        }
    };

    @Override
    protected View getTopBar() {
        // Builds the title bar; its left back icon finishes the activity.
        return new T_Style_1_Factory.Builder(this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.black)
                .setCenterString("股东通讯录")
                .setLeftImgRes(R.drawable.ic_back_black)
                .setLineString(R.color.credits_space_gray)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build()
                .getTitleView();
    }

    @Override
    protected void reLoad() {
        // Retrying repeats only the list request.
        askHttpData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate, if one was obtained.
        if (realm != null) {
            realm.close();
        }
    }
}
