/*
 * Lets the user search a contact list passed in by intent and assign the current order to one of
 * the matches. onCreate binds views and reads the order id, and initView turns the contacts into
 * pinyin entries and wires the adapter, a text search stream and a layout listener that fits the
 * root to the visible window. Each text change, after 300 ms without typing, runs a pinyin index
 * query on an io thread and shows either the results or a no-result panel. Tapping a result asks
 * for confirmation and then posts the chosen user id with the order id. The response callback
 * either shows success and finishes with RESULT_OK, or shows the server's info text.
 */
package com.miririo.trafficartisan.customer.activity;

import android.app.Activity;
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

public class SearchDirtributionActivity extends BasicActivity {

    @BindView(R.id.et_addfriends_phone)
    ClearEditText et_search;
    @BindView(R.id.tv_search_phone_cancel)
    TextView tvSearchPhoneCancel;
    @BindView(R.id.rv_search)
    RecyclerView rv_main;
    @BindView(R.id.activity_search_address_book)
    LinearLayout ll_root;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;

    private MyApplication myApplication;
    /**
     * Built once in initView and read by every search query on io threads.
     */
    private ArrayList<CNPinyin<CityBean>> contactList; //原始数据
    private SearchAdapter adapter;
    /**
     * Held so onDestroy can stop the search stream.
     */
    private Subscription subscription;
    private String orderId;
    /**
     * Last visible-frame bottom seen by the layout listener; it starts at 0, so the first layout
     * pass always sets the root height.
     */
    private int mLastHeight;
    /**
     * Shown while the assignment request runs; every response callback dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address_book);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent; the value is sent as is as the
        // orderId parameter.
        orderId = getIntent().getStringExtra("orderId");
        myApplication = MyApplication.getInstance();
        mSVProgressHUD= new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        evBaseStatus.setNoDataContent("没有找到好友");
        evBaseStatus.setNoDataImag(R.drawable.ic_order_no_result);
        // Unchecked cast of the contacts passed under the "CityBeans" key.
        List<CityBean> cityBean = (List<CityBean>) getIntent().getSerializableExtra("CityBeans");
        contactList = CNPinyinFactory.createCNPinyinList(cityBean);
        initToolbar(); //搜索控制台
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_main.setLayoutManager(manager);
        // The adapter starts empty; each search result replaces its contents through setNewDatas.
        adapter = new SearchAdapter(this, new ArrayList<CNPinyinIndex<CityBean>>());
        rv_main.setAdapter(adapter);
        adapter.setSABClickListener(new SearchAdapter.OnSABClickListener() {
            @Override
            public void onItemClick(final CityBean cityBean) {
                // The prompt uses the friend note name, or the nickname when the note name is null
                // or empty.
                String content="你确定要此订单分配给"+(TextUtils.isEmpty(cityBean.getFriendsNoteName())?cityBean.getNickName():cityBean.getFriendsNoteName())+"吗？";
                ToastClearDialog.createLinesDialog(SearchDirtributionActivity.this, content, new ToastClearDialog.BtnSureOrCancelClickListener() {
                    @Override
                    public void sure() {
                        // The request is sent and the HUD shown; each branch of onNetWorkResponse
                        // dismisses it.
                        askHttpDataManager(cityBean.getUserId());
                        mSVProgressHUD.showWithStatus("正在提交...");
                    }
                }).show();



            }
        });

        // Keeps the root's height equal to the visible window area below its top edge. For
        // example, with frame bottom 1920 and root top 210 the height becomes 1710; if the frame
        // bottom drops to 1100, it becomes 890.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // Only the bottom edge is compared, so changes to the top or width of the frame do
                // not trigger a resize.
                int heightDifference = r.bottom;
                //如果两次高度不一致
                if (mLastHeight != heightDifference) {
                    //将当前的底部坐标作为新的高度
                    mLastHeight = heightDifference;
                    ViewGroup.LayoutParams params = ll_root.getLayoutParams();
                    int[] location = new int[2];
                    ll_root.getLocationOnScreen(location);
                    params.height = r.bottom - location[1];
                    ll_root.setLayoutParams(params);//RootView 是我的根vies
                }
            }
        });
    }

    private void askHttpDataManager(String userId) {
        Map<String,String> paramMap=new HashMap<>();
        paramMap.put("processUserId",userId);
        paramMap.put("orderId",orderId);
        // The request code 2 is what onSuccess switches on to recognise this response.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getApplication(),2,"https://app.example:8081/easily_app/receive_send/modifyProcessUser",paramMap, RequestMethod.POST,onNetWorkResponse);
    }

    private void initToolbar() {
        TextViewChangedOnSubscribe plateSubscribe = new TextViewChangedOnSubscribe();
        plateSubscribe.addTextViewWatcher(et_search);
        // debounce waits until the text has been unchanged for 300 ms, so typing "a" then "ab"
        // quickly runs one query, for "ab". switchMap drops an older query's result once newer
        // text arrives, so stale results never replace newer ones.
        subscription =  Observable.create(plateSubscribe)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Func1<String, Observable<ArrayList<CNPinyinIndex<CityBean>>>>() {
                    @Override
                    public Observable<ArrayList<CNPinyinIndex<CityBean>>> call(String s) {
                        // The query runs on an io thread and its result is delivered on the main
                        // thread, where the adapter and views are touched.
                        return createObservable(s).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Subscriber <ArrayList<CNPinyinIndex<CityBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<CNPinyinIndex<CityBean>> search) {
                        // The adapter is updated first, then visibility is switched: an empty list
                        // hides the list, shows the no-result panel and sets error type 2 on the
                        // empty view.
                        adapter.setNewDatas(search);
                        if(search==null||"".equals(search)||search.size()==0){
                            rv_main.setVisibility(View.GONE);
                            rlNoResult.setVisibility(View.VISIBLE);
                            evBaseStatus.setErrorType(2);
                        }else {
                            rv_main.setVisibility(View.VISIBLE);
                            rlNoResult.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Cancel finishes the activity; a click on the search field falls through with no action.
     */
    @OnClick({R.id.tv_search_phone_cancel, R.id.et_addfriends_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_phone_cancel://取消添加
                finish();
                break;
            case R.id.et_addfriends_phone:
                break;
        }
    }


    /**
     * Each subscription runs one indexList pass over the full contact list with the keyword and
     * emits a single list; the isUnsubscribed check skips that work once switchMap has moved on.
     */
    private Observable<ArrayList<CNPinyinIndex<CityBean>>> createObservable(final String keywork) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<CNPinyinIndex<CityBean>>>() {
            @Override
            public void call(Subscriber<? super ArrayList<CNPinyinIndex<CityBean>>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(CNPinyinIndexFactory.indexList(contactList, keywork));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops text watching and any pending query, so no result reaches the views
        // after destroy.
        if (subscription != null) subscription.unsubscribe();

        super.onDestroy();
    }

    /**
     * Assigned when the activity is constructed; only request code 2 is handled in onSuccess.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse=new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If parsing fails, jsonResult stays null and the code falls to the else branch, which
            // only dismisses the HUD.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what){
                case 2:
                    try {
                        // Code "00000" means success: a success HUD shows for 1000 ms, then the
                        // activity returns RESULT_OK and finishes.
                        if(jsonResult!=null&&jsonResult.getString("code").equals("00000")){
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("分配成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // A Handler created without a Looper uses the current thread's looper,
                            // so the delayed finish runs on that thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            },1000);
                        }else{
                            mSVProgressHUD.dismissImmediately();
                            if(jsonResult!=null){
                                // getString throws if "info" is missing; the catch below still
                                // dismisses the HUD.
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures and bad response codes only dismiss the HUD and show no message.
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
        }
    };
}
