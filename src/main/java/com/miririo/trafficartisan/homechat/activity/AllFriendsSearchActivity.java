/*
 * Shows a searchable list of the user's friends and opens a private chat with the one tapped. It
 * starts from a keyword and a friend list passed in the intent. On every edit of the search box it
 * strips spaces from the text and sends a fuzzy GET request. onNetWorkResponse then refills
 * rFriendList and toggles the list container and the no-results message. mFilterStringValue, the
 * space-free keyword, is shared between the watcher and the response handler, so each response is
 * judged against whatever the box holds when it arrives.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.miririo.trafficartisan.homechat.adapter.FriendsAdapter;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllFriendsSearchActivity extends BasicActivity {
    private MyApplication application;
    /**
     * Keyword with every space removed. This is the value sent to the server, handed to the
     * adapter, and checked for emptiness when a response arrives.
     */
    private String mFilterStringValue;
    /**
     * Raw text from the intent or the search box, spaces kept. It is used only to derive
     * mFilterStringValue and to prefill the box.
     */
    private String mFilterString = "";//搜索联系人关键字过滤
    /**
     * Backing data for friendsAdapter and for the index lookup in the item click handler. It is
     * replaced by the intent's list in initView, and after that it is only cleared and refilled in
     * place.
     */
    private List<CityBean> rFriendList = new ArrayList<CityBean>();//好友列表
    private FriendsAdapter friendsAdapter;

    private RecyclerView.LayoutManager mLayoutManager;//布局管理器
    @BindView(R.id.ac_et_search)
    EditText acEtSearch;
    @BindView(R.id.rl_friends_list)
    RecyclerView rlFriendsList;
    @BindView(R.id.ll_friends_all)
    LinearLayout llFriendsAll;
    @BindView(R.id.ac_tv_search_no_results)
    TextView acTvSearchNoResults;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;

    /**
     * 获取指定用户的好友列表(动态查询好友列表)
     *
     * @param keyValue
     */
    private void getFriend(String keyValue) {
        // Sends the current user's id and login identifier, with the keyword as fuzzy; an empty
        // keyword is sent as is. Request id 0 is what routes the reply to case 0 in onSuccess. For
        // typed input "a b", the keyword arriving here is "ab".
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("fuzzy", keyValue);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://server.example:8081/app/friend/getUserFriendsByLike", paramMap, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * Handles replies to getFriend, acting only on request id 0. Network failures and bad HTTP
     * codes just show a toast and leave the rows and messages as they were.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            List<CityBean> rFriendListNow = null;//临时的
            try {
                // A body that is not JSON leaves jsonResult null, which sends it to the last else
                // below, so the current rows are kept.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only code "00000" is treated as success. Any other value goes to the
                        // last else, which keeps the current rows and only adjusts visibility. A
                        // missing "code" or "data" key throws and lands in the outer catch.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject data = jsonResult.getJSONObject("data");
                            rFriendListNow = JsonUtil.parseJsonList(data.getString("userFriendsList"), CityBean.class);
                            if (rFriendListNow != null && !"".equals(rFriendListNow) && rFriendListNow.size() > 0) {  //加载好友数据

                                // The list is refilled in place rather than reassigned.
                                // rFriendList therefore stays the same reference that
                                // FriendsAdapter received in initView and that the item click
                                // handler indexes.
                                rFriendList.clear();
                                rFriendList.addAll(rFriendListNow);
                                if (rFriendList.size() > 0) {
                                    llFriendsAll.setVisibility(View.VISIBLE);
                                    // The adapter gets the current keyword before it is told to
                                    // redraw, so the rebuilt rows use the new one.
                                    friendsAdapter.setKey(mFilterStringValue);
                                    friendsAdapter.notifyDataSetChanged();
                                } else {
                                    llFriendsAll.setVisibility(View.GONE);
                                }
                                // An empty keyword hides the list container even when the server
                                // returned rows. In the success branches a cleared box therefore
                                // shows neither results nor the no-results message.
                                if (mFilterStringValue.equals("")) {//当没有输入过滤条件
                                    llFriendsAll.setVisibility(View.GONE);
                                }
                                if (rFriendList.size() == 0) {//当没有搜索到数据
                                    if (mFilterStringValue.equals("")) {//当没有输入过滤条件
                                        acTvSearchNoResults.setVisibility(View.GONE);
                                    } else {
                                        acTvSearchNoResults.setVisibility(View.VISIBLE);
                                        // The message is the prefix string, then the keyword, then
                                        // the suffix string, with only the keyword coloured. For
                                        // keyword "ab" the span covers indexes 0 to 2 of
                                        // colorFilterStr. INCLUSIVE_EXCLUSIVE means text inserted
                                        // at the span's start would take the colour, but text
                                        // added at its end would not.
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                        spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_pre));//无搜索结果
                                        SpannableStringBuilder colorFilterStr = new SpannableStringBuilder(mFilterStringValue);
                                        colorFilterStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        spannableStringBuilder.append(colorFilterStr);
                                        spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_suffix));//无搜索结果

                                        acTvSearchNoResults.setText(spannableStringBuilder);
                                    }
                                } else {
                                    acTvSearchNoResults.setVisibility(View.GONE);
                                }
                            } else {
                                // No rows were parsed, so the old rows are cleared and redrawn.
                                // This stops results for an earlier keyword from lingering under
                                // the new one.
                                rFriendList.clear();
                                friendsAdapter.notifyDataSetChanged();
                                if (mFilterStringValue.equals("")) {//当没有输入过滤条件
                                    llFriendsAll.setVisibility(View.GONE);
                                }
                                if (rFriendList.size() == 0) {//当没有搜索到数据
                                    if (mFilterStringValue.equals("")) {//当没有输入过滤条件
                                        acTvSearchNoResults.setVisibility(View.GONE);
                                    } else {
                                        acTvSearchNoResults.setVisibility(View.VISIBLE);
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                        spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_pre));//无搜索结果
                                        SpannableStringBuilder colorFilterStr = new SpannableStringBuilder(mFilterStringValue);
                                        colorFilterStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spanned
                                                .SPAN_INCLUSIVE_EXCLUSIVE);
                                        spannableStringBuilder.append(colorFilterStr);
                                        spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_suffix));//无搜索结果
                                        acTvSearchNoResults.setText(spannableStringBuilder);
                                    }
                                } else {
                                    acTvSearchNoResults.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // The server reported failure or the body was not JSON, and
                            // rFriendList is left untouched. The no-results text appears only if
                            // the list was already empty and a keyword is set.
                            if (mFilterStringValue.equals("")) {//当没有输入过滤条件
                                llFriendsAll.setVisibility(View.GONE);
                            }
                            if (rFriendList.size() == 0) {//当没有搜索到数据
                                if (mFilterStringValue.equals("")) {//当没有输入过滤条件
                                    acTvSearchNoResults.setVisibility(View.GONE);
                                } else {
                                    acTvSearchNoResults.setVisibility(View.VISIBLE);
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                    spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_pre));//无搜索结果
                                    SpannableStringBuilder colorFilterStr = new SpannableStringBuilder(mFilterStringValue);
                                    colorFilterStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spanned
                                            .SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableStringBuilder.append(colorFilterStr);
                                    spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_suffix));//无搜索结果
                                    acTvSearchNoResults.setText(spannableStringBuilder);
                                }
                            } else {
                                acTvSearchNoResults.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks up the annotated fields in
        // this layout. application is set before initView because the text watcher installed there
        // calls getFriend, which reads the user info from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_all_friends_search);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    private void initView() {
        rFriendList.clear();
        // filterString and rFriendList are extras supplied by the launching screen. The keyword
        // gets the same space stripping as typed text, so "a b" becomes "ab".
        mFilterString = getIntent().getStringExtra("filterString");
        //去除输入框内所有空格
        if (!DataUtil.isEmpty(mFilterString)) {
            mFilterStringValue = mFilterString.replaceAll(" ", "");
        } else {
            mFilterStringValue = mFilterString;
        }
        // The list from the intent replaces the field, and the adapter below is built on this
        // replacement.
        rFriendList = (List<CityBean>) getIntent().getSerializableExtra("rFriendList");
        // The box is prefilled before the watcher is attached, so opening the screen shows the
        // passed rows without sending a request.
        acEtSearch.setText(mFilterString);
        friendsAdapter = new FriendsAdapter(rFriendList, mFilterStringValue);
        mLayoutManager = new LinearLayoutManager(this);
        rlFriendsList.setLayoutManager(mLayoutManager);
        rlFriendsList.setAdapter(friendsAdapter);
        // The container starts visible, so the passed rows appear at once whatever the keyword is.
        llFriendsAll.setVisibility(View.VISIBLE);
        acEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The delete button is shown only while the box holds text.
                if (charSequence.length() > 0) {
                    rlDelete.setVisibility(View.VISIBLE);
                } else {
                    rlDelete.setVisibility(View.GONE);
                }
                // Every change, including clearing the box, sends a new request with the
                // space-free text.
                mFilterString = charSequence.toString();
                //去除输入框内所有空格
                if (!DataUtil.isEmpty(mFilterString)) {
                    mFilterStringValue = mFilterString.replaceAll(" ", "");
                } else {
                    mFilterStringValue = mFilterString;
                }
                getFriend(mFilterStringValue);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        friendsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes rFriendList directly, which lines up with the adapter rows only
                // because the list is refilled in place. The chat title is the friend's note name
                // when one is set, otherwise the nickname.
                CityBean cityBean = rFriendList.get(position);
                //跳转到聊天界面
                if (!TextUtils.isEmpty(cityBean.getFriendsNoteName())) {
                    RongIM.getInstance().startPrivateChat(AllFriendsSearchActivity.this, cityBean.getUserId(), cityBean.getFriendsNoteName());
                } else {
                    RongIM.getInstance().startPrivateChat(AllFriendsSearchActivity.this, cityBean.getUserId(), cityBean.getNickName());
                }
            }
        });
    }

    /**
     * Drops spaces from inserted text: an inserted "a b" comes back as "ab". Returning null
     * accepts the insertion unchanged.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.subSequence(start, end).toString().contains(" ")) {
                return source.subSequence(start, end).toString().replace(" ", "");
            }
            return null;
        }
    };

    private void initData() {
    }

    @OnClick({R.id.rl_black, R.id.tv_quxiao, R.id.rl_delete})
    public void onViewClicked(View view) {
        // rl_black closes without setting a result, tv_quxiao closes with RESULT_OK, and rl_delete
        // clears the search.
        switch (view.getId()) {
            case R.id.rl_black:
                finish();
                break;
            case R.id.tv_quxiao:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_delete:
                rlDelete.setVisibility(View.GONE);
                // setText("") runs the text watcher, which hides rlDelete, sets mFilterStringValue
                // to "" and sends a request. The call below then requests again with that empty
                // keyword, and the response handler hides the no-results message for it.
                acEtSearch.setText("");
                acEtSearch.clearFocus();
                getFriend(mFilterStringValue);
                break;
        }
    }

}
