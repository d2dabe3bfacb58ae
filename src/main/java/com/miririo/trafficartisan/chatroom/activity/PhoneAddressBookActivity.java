package com.miririo.trafficartisan.chatroom.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.media.UMImage;
import com.miririo.base.TitleFactory.T_Style_1_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.chatroom.adapter.PhoneAddressBookAdapter;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.chatroom.bean.PhoneAddressBook;
import com.miririo.trafficartisan.chatroom.bean.UserBookInfo;
import com.miririo.trafficartisan.chatroom.common.decoration.DividerItemDecoration;
import com.miririo.trafficartisan.chatroom.common.indexlib.IndexBar.widget.IndexBar;
import com.miririo.trafficartisan.chatroom.common.indexlib.suspension.SuspensionDecoration;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.common.ShareUtil;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneAddressBookActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    private List<CityBean> beanList;
    private PhoneAddressBookAdapter mAdapter;
    private LinearLayoutManager mManager;
    private List<CityBean> mDatas = new ArrayList<>();
    private Context mContext;
    private SuspensionDecoration mDecoration;
    private MyApplication myApplication;
    private int mPosition;
    private String invitePhone = "";
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_address_book);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        realm = Realm.getDefaultInstance();
        mContext = this;
        setViewType(4);
        initView();
        initData();
        initAddressBook();
    }
    private ContentResolver cr;
    /**
     * 检查通讯录权限并加载本地通讯录数据
     */
    private void initAddressBook(){
        try {
            cr = getContentResolver();
            Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
            Cursor cursor = cr.query(uri, null, null, null, null);
            if(cursor.moveToNext()) {
                Log.i("通讯录", "已经获取通讯录权限");
            }
            cursor.close();
            initRealmData();
            askHttpData();
        } catch (Exception e) {
            showToast("请在设置中打开app读取通讯录权限");
            e.printStackTrace();
        }
    }

    /**
     * 读取手机通讯录的姓名和号码
     */
    private List<PhoneAddressBook> readPhoneBook() {
        List<PhoneAddressBook> dataBook = new ArrayList<>();
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            PhoneAddressBook book = new PhoneAddressBook();
            book.setName(cursor.getString(0));
            book.setPhone(cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll(" ", ""));
            dataBook.add(book);
        }
        if (cursor != null) {
            cursor.close();
        }
        return dataBook;
    }

    /**
     * 将通讯录数据转换成json
     * @param dataBook 数据
     * @return 转换完成的json
     */
    private String beanToJson(List<PhoneAddressBook> dataBook) {
        JSONArray jsonArray = new JSONArray();
        int count = dataBook.size();
        for(int i=0;i<count;i++){
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("name", dataBook.get(i).getName());
                tmpObj.put("phone", dataBook.get(i).getPhone());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(tmpObj);
        }
        String personInfos = jsonArray.toString();
        return personInfos;
    }

    /**
     * 初始化视图控件
     */
    private void initView() {
    }

    private void initData() {
        mRv.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        mAdapter = new PhoneAddressBookAdapter(mContext, mDatas);
        mRv.setAdapter(mAdapter);

        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mDatas));
        mRv.addItemDecoration(new DividerItemDecoration(mContext, 1));
        //使用indexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        mAdapter.setOnAddressClickListener(new PhoneAddressBookAdapter.OnAddressClickListener() {
            @Override
            public void onAddressInvite(int i) {
                invitePhone = mDatas.get(i).getContactPersonMobile();
                inviteSMS();
            }

            @Override
            public void onAddressAdd(int i) {
                mPosition = i;
                Intent it = new Intent(PhoneAddressBookActivity.this, FriendsValidationActivity.class);
                it.putExtra("applyUserId", mDatas.get(i).getPersonId());
                mDatas.get(i).getNickName();
                it.putExtra("applyType", "1");
                startActivityForResult(it,4352);
            }


            @Override
            public void onClickItem(int i) {}
        });

    }

    private void initRealmData(){
        RealmResults<UserBookInfo> result = realm.where(UserBookInfo.class).findAll();
        beanList = new ArrayList<>();
        for(int i = 0;i<result.size();i++) {
            CityBean bean = new CityBean();
            bean.setUserId(result.get(i).getUserId());
            bean.setFriendsNoteName(result.get(i).getContactPersonName());
            bean.setContactPersonMobile(result.get(i).getContactPersonMobile());
            bean.setContactType(result.get(i).getContactType());
            bean.setAreYouFriends(result.get(i).getAreYouFriends());
            bean.setPersonId(result.get(i).getPersonId());
            bean.setPersonName(result.get(i).getPersonName());
            bean.setPersonImage(result.get(i).getPersonImage());

            beanList.add(bean);
        }
        if (beanList != null) {
            mDatas.clear();
            mDatas.addAll(beanList);
            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
            mIndexBar.setmSourceDatas(mDatas)//设置indexbar
                    .invalidate();
            mDecoration.setmDatas(mDatas);

        }
    }

    /**
     * 模拟数据
     */
    private void initDatas(final String[] data) {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                //铺装数据
                mDatas = new ArrayList<>();
                //添加头部类目
                mDatas.add(new CityBean("关二爷").setTop(false));
                mDatas.add(new CityBean("曹公公").setTop(false));
                mDatas.add(new CityBean("小李子").setTop(false));
                for (int i = 0; i < data.length; i++) {
                    CityBean cityBean = new CityBean();
                    cityBean.setFriendsNoteName(data[i]);
                    mDatas.add(cityBean);
                }
                mAdapter.setDatas(mDatas);
                mAdapter.notifyDataSetChanged();
                mIndexBar.setmSourceDatas(mDatas)//设置indexbar
                        .invalidate();
                mDecoration.setmDatas(mDatas);

            }
        }, 500);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what){
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            askHttpAcceptFriends();
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            //保存匹配后的通讯录并刷新列表
                            List<UserBookInfo> books = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("userBookList"), UserBookInfo.class);
                            if (books != null) {
                                realm.beginTransaction();
                                realm.delete(UserBookInfo.class);
                                for (UserBookInfo book : books) {
                                    realm.copyToRealmOrUpdate(book);
                                }
                                realm.commitTransaction();
                                initRealmData();
                            }
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 3:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            String inviteSms = jsonResult.getJSONObject("data")
                                    .getString("smsFormwork");
                            //使用系统的信息发送
                            Intent it=new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + invitePhone));
                            it.putExtra("sms_body", inviteSms);
                            startActivity(it);
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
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
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
        }
    };

    private void askHttpData(){
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("personInfos", beanToJson(readPhoneBook()));
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                1, "https://api.example:8081/easily_chewujiang_app/friend/addPhoneBook", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void askHttpAcceptFriends(){
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                2, "https://api.example:8081/easily_chewujiang_app/friend/getUserBook", paramMap, RequestMethod.GET, onNetWorkResponse);
    }


    private void inviteSMS() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                3, "https://api.example:8081/easily_chewujiang_app/friend/inviteSMS", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.black)
                .setCenterString("通讯录朋友")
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
        //重载页面
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK&&requestCode==4352) {
            mDatas.get(mPosition).setApplyType("1");
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 分享
     */
    private void shareInit() {
        ShareUtil shareUtil = new ShareUtil(this);
        ShareContent shareInfo = new ShareContent();
        shareInfo.mTitle = "我在车务匠等你~";
        shareInfo.mMedia = new UMImage(this, R.drawable.ic_logo);
        shareInfo.mText = "车务代办，让交易更安全，车务代办必备神器，速来速来！";
        shareInfo.mTargetUrl = myApplication.getUserShareURL() + "?recommendId=" +
                myApplication.getUserInfo().getUserId();
        shareUtil.setParam(shareInfo);
        shareUtil.showChoose();
    }
}
