/*
 * Filters a contact list passed in the intent as the user types, and lets a tapped result open a
 * private chat. onCreate reads liaotianType, then initView builds the pinyin contact list and sets
 * up the search pipeline in initToolbar. initView also attaches an empty SearchAdapter and a
 * layout listener. After a 300 ms pause in editing et_search, the keyword is indexed against
 * contactList on an io thread. The matches then replace the adapter's data on the main thread.
 * onDestroy unsubscribes the pipeline.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchAddressBookActivity extends BasicActivity {


    @BindView(R.id.et_addfriends_phone)
    ClearEditText et_search;
    @BindView(R.id.tv_search_phone_cancel)
    TextView tvSearchPhoneCancel;
    @BindView(R.id.rv_search)
    RecyclerView rv_main;

    private SearchAdapter adapter;
    private Subscription subscription;
    private ArrayList<CNPinyin<CityBean>> contactList;
    @BindView(R.id.activity_search_address_book)
    LinearLayout ll_root;
    private int mLastHeight;

    // "1" disables starting a private conversation from the results
    private String liaotianType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address_book);
        ButterKnife.bind(this);
        // The extra overwrites the default. When the extra is absent the field becomes null, which
        // still allows chatting because the check compares only against "1".
        liaotianType=getIntent().getStringExtra("liaotianType");
        initView();
    }

    private void initView() {
        List<CityBean> cityBean = (List<CityBean>) getIntent().getSerializableExtra("CityBeans");
        // contactList is built once here and is read by every later search, including those on io
        // threads.
        contactList = CNPinyinFactory.createCNPinyinList(cityBean);
        initToolbar();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_main.setLayoutManager(manager);

        // The adapter starts empty, and rows appear only after the first debounced search delivers
        // results.
        adapter = new SearchAdapter(this, new ArrayList<CNPinyinIndex<CityBean>>());
        rv_main.setAdapter(adapter);
        adapter.setSABClickListener(new SearchAdapter.OnSABClickListener() {
            @Override
            public void onItemClick(CityBean bean) {
                // A tapped result opens a private conversation with the contact's user id. The
                // title is the friend note name when set, otherwise the nickname. A null RongIM
                // instance skips this.
                if (!"1".equals(liaotianType))
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().startConversation(SearchAddressBookActivity.this, Conversation.ConversationType.PRIVATE, bean.getUserId(), TextUtils.isEmpty(bean.getFriendsNoteName()) ? bean.getNickName() : bean.getFriendsNoteName());


            }
        });

        final View decorView = getWindow().getDecorView();
        // Runs on every layout pass. It sizes ll_root from its own top on screen down to the
        // bottom of the visible window area, which moves up when the soft keyboard opens.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);


                // 进行与上一次比较
                if (mLastHeight != r.bottom) {
                    // Only a changed bottom edge triggers a resize. setLayoutParams requests
                    // another layout, so without this guard the resize would rerun on every pass.
                    mLastHeight = r.bottom;
                    ViewGroup.LayoutParams params = ll_root.getLayoutParams();
                    int[] location = new int[2];
                    ll_root.getLocationOnScreen(location);
                    // Example: a visible bottom of 1200 and a root top of 75 give a height of
                    // 1125.
                    params.height = r.bottom - location[1];
                    ll_root.setLayoutParams(params);
                }

            }
        });

    }

    private void initToolbar() {
        TextViewChangedOnSubscribe plateSubscribe = new TextViewChangedOnSubscribe();
        plateSubscribe.addTextViewWatcher(et_search);
        // debounce waits for 300 ms without change on the main thread. switchMap then drops the
        // search for an older keyword, so stale results cannot overwrite newer ones.
        subscription = Observable.create(plateSubscribe)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) // find 300ms no change do it
                .switchMap(new Func1<String, Observable<ArrayList<CNPinyinIndex<CityBean>>>>() {
                    @Override
                    public Observable<ArrayList<CNPinyinIndex<CityBean>>> call(String s) {
                        return createObservable(s)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Subscriber<ArrayList<CNPinyinIndex<CityBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<CNPinyinIndex<CityBean>> cnPinyinIndices) {

                        // Replaces the adapter's rows with the matches for the latest keyword.
                        adapter.setNewDatas(cnPinyinIndices);
                    }
                });


    }


    @OnClick({R.id.et_addfriends_phone, R.id.tv_search_phone_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the search field are bound but do nothing.
            case R.id.et_addfriends_phone:
                break;
            case R.id.tv_search_phone_cancel:
                finish();
                break;
        }
    }

    private Observable<ArrayList<CNPinyinIndex<CityBean>>> createObservable(final String keywork) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<CNPinyinIndex<CityBean>>>() {
            @Override
            public void call(Subscriber<? super ArrayList<CNPinyinIndex<CityBean>>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    // Spaces are removed from the keyword first, so "ab c" is matched as "abc".
                    subscriber.onNext(CNPinyinIndexFactory.indexList(contactList, keywork.replaceAll(" ", "")));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            // Unsubscribing stops a pending debounce or an in-flight search from reaching the
            // adapter after the activity is destroyed.
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
