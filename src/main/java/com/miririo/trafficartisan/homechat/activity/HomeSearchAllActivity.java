/*
 * A search screen that looks up the typed text in two places at once: friends on a server and chat
 * records in the local RongIM store. Each text change clears both result sets, removes spaces from
 * the query, and starts an HTTP friend lookup through getFriend and a conversation search through
 * RongIMClient. Each result handler keeps a full list (r-prefix) and a preview list (m-prefix) of
 * at most three entries for its adapter. It shows a "more" row when there are more than three
 * results. It shows the no-results text only when both sides are empty and the query is not empty.
 * Tapping a result opens a chat or a child screen started with request code 111, and a RESULT_OK
 * from that child closes this screen too.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.homechat.adapter.ChattingRecordsAdapter;
import com.miririo.trafficartisan.homechat.adapter.FriendsAdapter;
import com.miririo.trafficartisan.homechat.model.SealSearchConversationResult;
import com.miririo.trafficartisan.homechat.utils.CommonUtils;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索全部
 */
public class HomeSearchAllActivity extends BasicActivity {
    /**
     * ButterKnife.bind fills these annotated fields in onCreate, which is why they cannot be
     * private.
     */
    @BindView(R.id.ac_et_search)
    EditText acEtSearch;
    @BindView(R.id.rl_friends_list)
    RecyclerView rlFriendsList;
    @BindView(R.id.rl_more_friends)
    RelativeLayout rlMoreFriends;
    @BindView(R.id.ll_friends_all)
    LinearLayout llFriendsAll;
    @BindView(R.id.rl_groups_list)
    RecyclerView rlGroupsList;
    @BindView(R.id.rl_more_groups)
    RelativeLayout rlMoreGroups;
    @BindView(R.id.ll_groups_all)
    LinearLayout llGroupsAll;
    @BindView(R.id.rl_records_list)
    RecyclerView rlRecordsList;
    @BindView(R.id.rl_more_records)
    RelativeLayout rlMoreRecords;
    @BindView(R.id.ll_records_all)
    LinearLayout llRecordsAll;
    @BindView(R.id.ac_tv_search_no_results)
    TextView acTvSearchNoResults;
    /**
     * Raw text of the search box, updated on every text change.
     */
    private String mFilterString = "";
    /**
     * The raw query with every plain space removed, for example "ab c" becomes "abc". It is the
     * key for both searches, for highlighting and for the child screens. Other whitespace such as
     * tabs is kept.
     */
    private String mFilterStringValue;
    /** Counts the chat-record searches; a result whose number is not the latest is ignored. */
    private int mSearchSeq;
    /**
     * Every converted record result for the current query. It is handed whole to
     * AllRecordsSearchActivity and gets replaced, not filled, on each successful search.
     */
    private List<SealSearchConversationResult> rSealSearchConversationResultList = new ArrayList<>();
    /**
     * The preview list shown by chattingRecordsAdapter, holding at most the first three records.
     * It is only cleared and refilled in place, never reassigned.
     */
    private List<SealSearchConversationResult> mSealSearchConversationResultList = new ArrayList<>();//聊天记录实体类
    /**
     * Sent as the "flag" extra to AllRecordsSearchDetailActivity.
     */
    private static final int SEARCH_TYPE_FLAG = 1;
    private ChattingRecordsAdapter chattingRecordsAdapter;
    private FriendsAdapter friendsAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    private MyApplication application;
    /**
     * Every friend returned for the current query. It is passed whole to AllFriendsSearchActivity
     * and also indexed on friend taps.
     */
    private List<CityBean> rFriendList = new ArrayList<>();
    /**
     * The preview list for friendsAdapter: the first three entries of rFriendList in the same
     * order, or all of them if there are fewer.
     */
    private List<CityBean> mFriendList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_home_search_all);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        // The application object supplies the user id and login identifier that getFriend sends.
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    private void initView() {
        // On creation mFilterString is still "", so both adapters start with an empty key.
        if (!DataUtil.isEmpty(mFilterString)) {
            mFilterStringValue = mFilterString.replaceAll(" ", "");
        } else {
            mFilterStringValue = mFilterString;
        }
        chattingRecordsAdapter = new ChattingRecordsAdapter(mSealSearchConversationResultList, mFilterStringValue);
        mLayoutManager = new LinearLayoutManager(this);
        rlRecordsList.setLayoutManager(mLayoutManager);
        rlRecordsList.setAdapter(chattingRecordsAdapter);
        friendsAdapter = new FriendsAdapter(mFriendList, mFilterStringValue);
        // A new LinearLayoutManager is needed because one layout manager cannot be attached to two
        // RecyclerViews.
        mLayoutManager = new LinearLayoutManager(this);
        rlFriendsList.setLayoutManager(mLayoutManager);
        rlFriendsList.setAdapter(friendsAdapter);
        acEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                if (s.length() > 0) {
                    rlDelete.setVisibility(View.VISIBLE);
                } else {
                    rlDelete.setVisibility(View.GONE);
                }
                // Clearing and refreshing before the new searches start makes results for the old
                // query disappear at once instead of mixing with new ones.
                rSealSearchConversationResultList.clear();
                mSealSearchConversationResultList.clear();
                rFriendList.clear();
                mFriendList.clear();
                chattingRecordsAdapter.notifyDataSetChanged();
                friendsAdapter.notifyDataSetChanged();
                mFilterString = s.toString();
                if (!DataUtil.isEmpty(mFilterString)) {
                    mFilterStringValue = mFilterString.replaceAll(" ", "");
                } else {
                    mFilterStringValue = mFilterString;
                }
                // 搜索好友
                getFriend(mFilterStringValue);
                // Each search gets its own number. If "a" then "ab" is typed, they get 1 and 2.
                // When the reply for 1 arrives, mSearchSeq is already 2, so both callbacks return
                // without touching the lists.
                final int searchSeq = ++mSearchSeq;
                // The search covers private and group conversations and matches only messages of
                // the three listed type names.
                RongIMClient.getInstance().searchConversations(mFilterStringValue,
                        new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE,
                                Conversation.ConversationType.GROUP},
                        new String[]{"RC:TxtMsg", "RC:ImgTextMsg", "RC:FileMsg"},
                        new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                            @Override
                            public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                                if (searchSeq != mSearchSeq) {
                                    return;
                                }
                                // The full list is stored before the preview is built from it, so
                                // the "more records" screen gets every match.
                                rSealSearchConversationResultList = CommonUtils.convertSearchResult(searchConversationResults);
                                if (searchConversationResults.size() > 0) {
                                    llRecordsAll.setVisibility(View.VISIBLE);
                                    // Preview rule: with 5 results the first 3 go into the preview
                                    // and the "more" row shows. With 2 results both go in and the
                                    // row is hidden.
                                    if (searchConversationResults.size() > 3) {
                                        for (int i = 0; i < 3; i++) {
                                            mSealSearchConversationResultList.add(rSealSearchConversationResultList.get(i));

                                        }
                                        rlMoreRecords.setVisibility(View.VISIBLE);
                                    } else {
                                        mSealSearchConversationResultList.addAll(rSealSearchConversationResultList);
                                        rlMoreRecords.setVisibility(View.GONE);
                                    }
                                    // The adapter is given the current key before it redraws the
                                    // new rows.
                                    chattingRecordsAdapter.setKey(mFilterStringValue);
                                    chattingRecordsAdapter.notifyDataSetChanged();
                                } else {
                                    llRecordsAll.setVisibility(View.GONE);
                                }
                                // An empty query hides both sections whatever came back, so a
                                // cleared box shows nothing.
                                if (mFilterStringValue.equals("")) {
                                    llRecordsAll.setVisibility(View.GONE);
                                    llFriendsAll.setVisibility(View.GONE);
                                }
                                // The no-results text is built from a prefix string, the query in
                                // orange and a suffix string. It is shown only when friends and
                                // record previews are both empty and the query is not empty.
                                if (rFriendList.size() == 0 && mSealSearchConversationResultList.size() == 0) {
                                    if (mFilterStringValue.equals("")) {
                                        acTvSearchNoResults.setVisibility(View.GONE);
                                    } else {
                                        acTvSearchNoResults.setVisibility(View.VISIBLE);
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                        spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_pre));
                                        SpannableStringBuilder colorFilterStr = new SpannableStringBuilder(mFilterStringValue);
                                        // The span covers the whole query, from index 0 to its
                                        // length.
                                        colorFilterStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        spannableStringBuilder.append(colorFilterStr);
                                        spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_suffix));
                                        acTvSearchNoResults.setText(spannableStringBuilder);
                                    }
                                } else {
                                    acTvSearchNoResults.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                // Failures of an outdated search are ignored, just like its
                                // successes.
                                if (searchSeq != mSearchSeq) {
                                    return;
                                }
                                // A failed record search hides only the records section. The
                                // friends section stays as the friend request left it.
                                llRecordsAll.setVisibility(View.GONE);
                                chattingRecordsAdapter.notifyDataSetChanged();
                                if (mFilterStringValue.equals("")) {
                                    llRecordsAll.setVisibility(View.GONE);
                                    llFriendsAll.setVisibility(View.GONE);
                                }

                                if (rFriendList.size() == 0 && mSealSearchConversationResultList.size() == 0) {
                                    if (mFilterStringValue.equals("")) {
                                        acTvSearchNoResults.setVisibility(View.GONE);
                                    } else {
                                        acTvSearchNoResults.setVisibility(View.VISIBLE);
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                        spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_pre));
                                        SpannableStringBuilder colorFilterStr = new SpannableStringBuilder(mFilterStringValue);
                                        colorFilterStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        spannableStringBuilder.append(colorFilterStr);
                                        spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_suffix));
                                        acTvSearchNoResults.setText(spannableStringBuilder);
                                    }
                                } else {
                                    acTvSearchNoResults.setVisibility(View.GONE);
                                }
                            }
                        });

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Friend rows are indexed into rFriendList. This matches the tapped row because
        // mFriendList is a prefix of rFriendList in the same order. The chat title is the note
        // name when one is set, otherwise the nickname.
        friendsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CityBean cityBean = rFriendList.get(position);
                if (!TextUtils.isEmpty(cityBean.getFriendsNoteName())) {
                    RongIM.getInstance().startPrivateChat(HomeSearchAllActivity.this, cityBean.getUserId(), cityBean.getFriendsNoteName());
                } else {
                    RongIM.getInstance().startPrivateChat(HomeSearchAllActivity.this, cityBean.getUserId(), cityBean.getNickName());
                }
            }
        });
        chattingRecordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Record rows are indexed directly into the preview list the adapter shows.
                SealSearchConversationResult result = mSealSearchConversationResultList.get(position);
                int count = result.getMatchCount();
                Conversation conversation = result.getConversation();
                // With exactly one matching message the conversation opens directly, using the
                // conversation's sent time. Any other count opens the detail screen listing the
                // matches.
                if (count == 1) {
                    RongIM.getInstance().startConversation(HomeSearchAllActivity.this, conversation.getConversationType(), conversation.getTargetId(), result.getTitle(), result.getConversation().getSentTime());
                } else {
                    Intent intent = new Intent(HomeSearchAllActivity.this, AllRecordsSearchDetailActivity.class);
                    intent.putExtra("filterString", mFilterStringValue);
                    // The cast requires the result object to implement Parcelable at runtime. If
                    // it does not, the tap throws ClassCastException.
                    intent.putExtra("searchConversationResult", (Parcelable) result);
                    intent.putExtra("flag", SEARCH_TYPE_FLAG);
                    // Request code 111 makes onActivityResult close this screen when the detail
                    // screen returns RESULT_OK.
                    startActivityForResult(intent, 111);
                }
            }
        });
    }

    private void initData() {

    }


    /**
     * One handler serves every clickable id. Ids with no case of their own fall through to the
     * default branch and do nothing.
     */
    @OnClick({R.id.rl_black, R.id.tv_quxiao, R.id.rl_more_friends, R.id.rl_more_groups, R.id.rl_more_records, R.id.rl_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_quxiao:
                finish();
                break;
            // setText("") fires onTextChanged, which clears all lists and sets mFilterStringValue
            // to "". The getFriend call below therefore queries with the empty key.
            case R.id.rl_delete:
                rlDelete.setVisibility(View.GONE);
                acEtSearch.setText("");
                acEtSearch.clearFocus();
                getFriend(mFilterStringValue);
                break;
            case R.id.rl_more_friends:
                Intent intentFriend = new Intent(HomeSearchAllActivity.this, AllFriendsSearchActivity.class);
                Bundle bundleFriend = new Bundle();
                intentFriend.putExtra("filterString", mFilterStringValue);
                // The full friend list is sent, not the three-entry preview. The Serializable cast
                // holds because rFriendList is always the ArrayList created at declaration.
                bundleFriend.putSerializable("rFriendList", (Serializable) rFriendList);
                intentFriend.putExtras(bundleFriend);
                startActivityForResult(intentFriend, 111);
                break;
            case R.id.rl_more_records:
                Intent intentRecord = new Intent(HomeSearchAllActivity.this, AllRecordsSearchActivity.class);
                Bundle bundleRecord = new Bundle();
                intentRecord.putExtra("filterString", mFilterStringValue);
                // The full record list is sent so the child screen can show every match.
                bundleRecord.putSerializable("rSealSearchConversationResultList", (Serializable) rSealSearchConversationResultList);
                intentRecord.putExtras(bundleRecord);
                startActivityForResult(intentRecord, 111);
                break;
            default:
                break;
        }
    }

    /**
     * 好友搜索
     */
    private void getFriend(String mFilterStringValue) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("fuzzy", mFilterStringValue);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(HomeSearchAllActivity.this, 0, "https://api.example:8081/app/friend/getUserFriendsByLike", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 请求
     * 接口统一回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If parsing fails, jsonResult stays null and the reply is treated below as an
            // unsuccessful code.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Any code other than "00000", or an unparsable body, clears the friend
                        // lists and hides the section. A body without "code" throws here and ends
                        // in the catch at the bottom.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            rFriendList.clear();
                            mFriendList.clear();
                            llFriendsAll.setVisibility(View.GONE);
                            friendsAdapter.notifyDataSetChanged();
                            if (mFilterStringValue.equals("")) {
                                llRecordsAll.setVisibility(View.GONE);
                                llFriendsAll.setVisibility(View.GONE);
                            }

                            // The friend lists were just cleared, so this check only depends on
                            // whether the record preview is empty.
                            if (rFriendList.size() == 0 && mSealSearchConversationResultList.size() == 0) {
                                if (mFilterStringValue.equals("")) {
                                    acTvSearchNoResults.setVisibility(View.GONE);
                                } else {
                                    acTvSearchNoResults.setVisibility(View.VISIBLE);
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                    spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_pre));
                                    SpannableStringBuilder colorFilterStr = new SpannableStringBuilder(mFilterStringValue);
                                    colorFilterStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableStringBuilder.append(colorFilterStr);
                                    spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_suffix));
                                    acTvSearchNoResults.setText(spannableStringBuilder);
                                }
                            } else {
                                acTvSearchNoResults.setVisibility(View.GONE);
                            }
                            return;
                        }
                        JSONObject object = jsonResult.getJSONObject("data");
                        // The friend list arrives as the string value of "userFriendsList" inside
                        // "data" and is parsed into CityBean objects.
                        List<CityBean> rFriendListNow = JsonUtil.parseJsonList(object.getString("userFriendsList"), CityBean.class);
                        rFriendList.clear();
                        mFriendList.clear();
                        // A null or empty parsed list counts as "no friends found" and hides the
                        // section.
                        if (rFriendListNow == null || "".equals(rFriendListNow) || !(rFriendListNow.size() > 0)) {
                            llFriendsAll.setVisibility(View.GONE);
                            friendsAdapter.notifyDataSetChanged();
                            if (mFilterStringValue.equals("")) {
                                llRecordsAll.setVisibility(View.GONE);
                                llFriendsAll.setVisibility(View.GONE);
                            }

                            if (mFriendList.size() == 0 && mSealSearchConversationResultList.size() == 0) {
                                if (mFilterStringValue.equals("")) {
                                    acTvSearchNoResults.setVisibility(View.GONE);
                                } else {
                                    acTvSearchNoResults.setVisibility(View.VISIBLE);
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                    spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_pre));
                                    SpannableStringBuilder colorFilterStr = new SpannableStringBuilder(mFilterStringValue);
                                    colorFilterStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableStringBuilder.append(colorFilterStr);
                                    spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_suffix));
                                    acTvSearchNoResults.setText(spannableStringBuilder);
                                }
                            } else {
                                acTvSearchNoResults.setVisibility(View.GONE);
                            }
                            return;
                        }
                        // Same preview rule as records: with 7 friends the first 3 are shown and
                        // the "more" row appears. With 2 friends both are shown and the row is
                        // hidden.
                        rFriendList.addAll(rFriendListNow);
                        if (rFriendList.size() > 0) {
                            llFriendsAll.setVisibility(View.VISIBLE);
                            if (rFriendList.size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    mFriendList.add(rFriendList.get(i));
                                }
                                rlMoreFriends.setVisibility(View.VISIBLE);
                            } else {
                                mFriendList.addAll(rFriendList);
                                rlMoreFriends.setVisibility(View.GONE);
                            }
                            friendsAdapter.setKey(mFilterStringValue);
                            friendsAdapter.notifyDataSetChanged();
                        } else {
                            llFriendsAll.setVisibility(View.GONE);
                        }
                        // As in the record callback, an empty query hides both sections even when
                        // the server returned friends.
                        if (mFilterStringValue.equals("")) {
                            llRecordsAll.setVisibility(View.GONE);
                            llFriendsAll.setVisibility(View.GONE);
                        }

                        // The preview is empty exactly when the full list is, so this check agrees
                        // with the rFriendList check used in the other branches.
                        if (mFriendList.size() == 0 && mSealSearchConversationResultList.size() == 0) {
                            if (mFilterStringValue.equals("")) {
                                acTvSearchNoResults.setVisibility(View.GONE);
                            } else {
                                acTvSearchNoResults.setVisibility(View.VISIBLE);
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_pre));
                                SpannableStringBuilder colorFilterStr = new SpannableStringBuilder(mFilterStringValue);
                                colorFilterStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.append(colorFilterStr);
                                spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_suffix));
                                acTvSearchNoResults.setText(spannableStringBuilder);
                            }
                        } else {
                            acTvSearchNoResults.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }


        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On a transport failure the user sees a toast and the friend section is emptied. The
            // no-results text is not updated here.
            showToast("网络错误");
            rFriendList.clear();
            mFriendList.clear();
            llFriendsAll.setVisibility(View.GONE);
            friendsAdapter.notifyDataSetChanged();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A bad HTTP status is handled the same way, with a different toast.
            showToast("服务器异常");
            rFriendList.clear();
            mFriendList.clear();
            llFriendsAll.setVisibility(View.GONE);
            friendsAdapter.notifyDataSetChanged();
        }
    };

    @Override
    /**
     * 点击空白位置 隐藏软键盘
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (HomeSearchAllActivity.this.getCurrentFocus() != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                return mInputMethodManager.hideSoftInputFromWindow(acEtSearch.getWindowToken(), 0);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three child screens use request code 111, so a RESULT_OK from any of them closes
        // this screen as well.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
