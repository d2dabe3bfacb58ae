/*
 * Lets the user search a contact list passed in the intent and promote a chosen contact to project
 * manager. onCreate binds views and reads the project id. initView then builds the pinyin list,
 * turns an item click into a confirmation dialog and an HTTP request, and starts the
 * keystroke-driven search stream in initToolbar. Each text change is debounced, matched against
 * contactList on an IO thread, and delivered on the main thread to refresh the adapter or show the
 * empty state. A global layout listener resizes the root layout when the visible window height
 * changes, and onDestroy cancels the search subscription.
 */
package com.miririo.trafficartisan.customer.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.adapter.SearchAdapter;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.chatroom.common.cn.CNPinyin;
import com.miririo.trafficartisan.chatroom.common.cn.CNPinyinFactory;
import com.miririo.trafficartisan.chatroom.common.cn.CNPinyinIndex;
import com.miririo.trafficartisan.chatroom.common.cn.CNPinyinIndexFactory;
import com.miririo.trafficartisan.chatroom.common.search.TextViewChangedOnSubscribe;
import com.miririo.trafficartisan.chatroom.common.view.ClearEditText;
import com.miririo.trafficartisan.customer.commom.ToastClearDialog;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 搜索人员
 */

public class SearchPersonnelActivity extends BasicActivity {

    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Built once in initView, then only read, by createObservable on IO threads.
     */
    private ArrayList<CNPinyin<CityBean>> contactList;
    private SearchAdapter adapter;
    /**
     * Held so onDestroy can cancel pending searches.
     */
    private Subscription subscription;
    /**
     * Sent with the add-manager request; it is null if the intent carried no such extra.
     */
    private String projectId;

    @BindView(R.id.et_addfriends_phone)
    ClearEditText et_search;
    @BindView(R.id.rv_search)
    RecyclerView rv_main;
    @BindView(R.id.activity_search_address_book)
    LinearLayout ll_root;
    @BindView(R.id.tv_search_phone_cancel)
    TextView tvSearchPhoneCancel;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;


    /**
     * Bottom of the last seen visible frame; it starts at 0, so the first layout pass resizes the
     * root.
     */
    private int mLastHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address_book);
        // Must run before initView, which uses every bound field.
        ButterKnife.bind(this);
        projectId = getIntent().getStringExtra("projectId");
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        evBaseStatus.setNoDataContent("没有找到好友");
        evBaseStatus.setNoDataImag(R.drawable.ic_order_no_result);
        // 获取传递过来的好友列表
        List<CityBean> cityBean = (List<CityBean>) getIntent().getSerializableExtra("CityBeans");
        contactList = CNPinyinFactory.createCNPinyinList(cityBean);
        // Runs after contactList is set, because each search reads it.
        initToolbar();

        //初始化好友列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_main.setLayoutManager(manager);
        // The adapter starts empty; rows appear only after the first search result arrives.
        adapter = new SearchAdapter(this, new ArrayList<CNPinyinIndex<CityBean>>());
        rv_main.setAdapter(adapter);
        adapter.setSABClickListener(new SearchAdapter.OnSABClickListener() {
            @Override
            public void onItemClick(final CityBean cityBean) {
                // Only the value "0" opens the dialog; any other value, null included, shows the
                // already-a-manager toast.
                if ("0".equals(cityBean.getIsAdministrator())) {
                    //添加为管理员
                    String s = "";
                    // The dialog names the contact by note name when one is set, otherwise by
                    // nickname.
                    if (TextUtils.isEmpty(cityBean.getFriendsNoteName())) {
                        s = cityBean.getNickName();
                    } else {
                        s = cityBean.getFriendsNoteName();
                    }
                    ToastClearDialog.createLinesDialog(SearchPersonnelActivity.this, "你确定要将" + s + "设置为管理员吗?", new ToastClearDialog.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {
                            // The request is sent before the HUD is shown; the response callbacks
                            // dismiss it.
                            askHttpDataManager(cityBean.getUserId());
                            mSVProgressHUD.showWithStatus("正在提交...");
                        }
                    }).show();
                } else {
                    showToast("该用户已经是管理员,无法再次添加");
                }
            }
        });

        /**监听软键盘高度变化,调整根布局高度*/
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // setLayoutParams triggers another layout pass; this check makes that pass a
                // no-op, since the bottom is unchanged, and so stops a resize loop.
                if (mLastHeight != r.bottom) {
                    mLastHeight = r.bottom;
                    ViewGroup.LayoutParams params = ll_root.getLayoutParams();
                    int[] location = new int[2];
                    ll_root.getLocationOnScreen(location);
                    // Height runs from the root's top to the visible bottom: with the root top at
                    // 200 and the bottom at 1200 it is 1000; when the keyboard lifts the bottom to
                    // 700 it becomes 500.
                    params.height = r.bottom - location[1];
                    ll_root.setLayoutParams(params);
                }
            }
        });

    }

    /**
     * What code 2 tags this request, so onSuccess handles the reply in its case 2; managerIds
     * carries the single chosen id.
     */
    private void askHttpDataManager(String manageId) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        paramMap.put("managerIds", manageId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                getApplication(), 2,
                "https://app.example:8081/service_app/project/addProjectManager", // 请求地址
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void initToolbar() {
        TextViewChangedOnSubscribe plateSubscribe = new TextViewChangedOnSubscribe();
        plateSubscribe.addTextViewWatcher(et_search);
        // The 300 ms debounce means quickly typing "ab" triggers one search for "ab", not two.
        // switchMap drops an older search's result once newer text arrives.
        subscription = Observable.create(plateSubscribe)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Func1<String, Observable<ArrayList<CNPinyinIndex<CityBean>>>>() {
                    @Override
                    public Observable<ArrayList<CNPinyinIndex<CityBean>>> call(String s) {
                        return createObservable(s).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                }).subscribe(new Subscriber<ArrayList<CNPinyinIndex<CityBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<CNPinyinIndex<CityBean>> cnPinyinIndices) {
                        // The adapter is updated before the visibility check, so an empty result
                        // also clears the old rows.
                        adapter.setNewDatas(cnPinyinIndices);
                        // An empty result hides the list and shows the no-result layout.
                        if (cnPinyinIndices == null || "".equals(cnPinyinIndices) || cnPinyinIndices.size() == 0) {
                            rv_main.setVisibility(View.GONE);
                            rlNoResult.setVisibility(View.VISIBLE);
                            evBaseStatus.setErrorType(2);
                        } else {
                            rv_main.setVisibility(View.VISIBLE);
                            rlNoResult.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Clicks on the search box also arrive here, but no case matches them, so they do nothing.
     */
    @OnClick({R.id.et_addfriends_phone, R.id.tv_search_phone_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_search_phone_cancel:
                finish();
                break;
        }
    }


    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that fails to parse leaves jsonResult null, which falls to the else branch:
            // the HUD is dismissed and no toast is shown.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 2:
                    // 添加管理员
                    try {
                        // Only the code "00000" counts as success; any other code shows the
                        // server's info text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The one-second delay keeps the success HUD visible before RESULT_OK
                            // tells the caller a manager was added and the screen closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                        } else {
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
            // Network and status-code failures only dismiss the HUD, with no message to the user.
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
        }
    };


    /**
     * Emits one filtered list and does not complete; switchMap unsubscribes it when newer text
     * arrives.
     */
    private Observable<ArrayList<CNPinyinIndex<CityBean>>> createObservable(final String keywork) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<CNPinyinIndex<CityBean>>>() {
            @Override
            public void call(Subscriber<? super ArrayList<CNPinyinIndex<CityBean>>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    // Runs on an IO thread because of the subscribeOn in initToolbar.
                    subscriber.onNext(CNPinyinIndexFactory.indexList(contactList, keywork));
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (subscription != null) {
            // Stops a pending debounced search from reaching views of a destroyed activity.
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

}
