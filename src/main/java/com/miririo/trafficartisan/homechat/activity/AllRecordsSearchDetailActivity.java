/*
 * Searches the chat messages of one conversation for a keyword, lists the matches, and repeats the
 * search on every edit of the search box. onCreate reads the keyword, a conversation result and a
 * flag from the Intent. initView then wires the adapter and a text watcher. Setting the initial
 * text fires that watcher, which runs two RongIMClient searches: one fetches the match count shown
 * in the title, the other fetches the first page of up to 50 messages. loadMoreChattingRecords
 * appends further pages, using the last message's sent time as the cursor. Tapping a match opens
 * the conversation at that message's time.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.homechat.adapter.ChattingRecordsDetailAdapter;
import com.miririo.trafficartisan.homechat.model.SealSearchConversationResult;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

/**
 *  聊天详情
 */
public class AllRecordsSearchDetailActivity extends BasicActivity {

    @BindView(R.id.ac_et_search)
    EditText acEtSearch;
    @BindView(R.id.rl_records_list)
    RecyclerView rlRecordsList;
    @BindView(R.id.ll_records_all)
    LinearLayout llRecordsAll;
    @BindView(R.id.ac_tv_search_no_results)
    TextView acTvSearchNoResults;
    @BindView(R.id.ac_tv_seal_search_more_info_title)
    TextView acTvSealSearchMoreInfoTitle;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    /**
     * Intent flag value for which the match-count title is hidden at start; any other value,
     * including the default -1, leaves the title visible.
     */
    private static final int SEARCH_TYPE_FLAG = 1;
    private MyApplication application;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps holding the same reference.
     */
    private List<Message> mMessages = new ArrayList<Message>();
    /**
     * Refers to the list returned by the first-page search; load-more appends to it, and item
     * clicks read sent times from it.
     */
    private List<Message> mAdapterMessages;
    private ChattingRecordsDetailAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Raw search text; mFilterStringValue holds the same text with all spaces removed, and that
     * value is what gets searched and highlighted.
     */
    private String mFilterString;
    private String mFilterStringValue;
    private SealSearchConversationResult mResult;
    private int mMessageShowCount;
    private int mMatchCount;
    /**
     * Last message of the most recent page; its sent time is where the next page search starts.
     */
    private Message mLastMessage;
    private boolean mCompleteFlag;
    private long mLastMessagSentTime;
    private int mFlag;
    /**
     * Rejects input whose inserted text is exactly one space by returning an empty replacement;
     * returning null keeps the input unchanged.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String speChat = " ";
            if (source.equals(speChat)) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_all_records_search_detail);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        Intent intent = getIntent();
        mFilterString = intent.getStringExtra("filterString");
        //过滤掉字符串中所有的空格
        if(!DataUtil.isEmpty(mFilterString)){
            // For example, "a b c" is searched as "abc"; values that DataUtil.isEmpty accepts are
            // copied unchanged.
            mFilterStringValue=mFilterString.replaceAll(" ", "");
        }else{
            mFilterStringValue=mFilterString;
        }
        mResult = intent.getParcelableExtra("searchConversationResult");
        // This is -1 when the caller passes no flag.
        mFlag = intent.getIntExtra("flag", -1);
        initView();
    }

    private void initView() {
        mCompleteFlag = true;
        if(mFlag==SEARCH_TYPE_FLAG) {
            acTvSealSearchMoreInfoTitle.setVisibility(View.GONE);
        }
        // The adapter is given mMessages itself, so a later clear/addAll on that list followed by
        // notifyDataSetChanged updates what is on screen.
        mAdapter = new ChattingRecordsDetailAdapter(mMessages,mFilterStringValue,mResult);
        mLayoutManager = new LinearLayoutManager(this);
        rlRecordsList.setLayoutManager(mLayoutManager);
        rlRecordsList.setAdapter(mAdapter);
        // The adapter calls back here when the list is scrolled to its end while loading more is
        // still enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreChattingRecords();
            }
        }, rlRecordsList);
        acEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box contains text.
                if(s.length()>0){
                    rlDelete.setVisibility(View.VISIBLE);
                }else{
                    rlDelete.setVisibility(View.GONE);
                }
                mFilterString=s.toString();
                //过滤掉字符串中所有的空格
                if(!DataUtil.isEmpty(mFilterString)){
                    mFilterStringValue=mFilterString.replaceAll(" ", "");
                }else{
                    mFilterStringValue=mFilterString;
                }
                // mResult must have been supplied in the Intent; every search is limited to its
                // conversation.
                final Conversation conversation=mResult.getConversation();
                // Counts matches among text, image-text and file messages in conversations of this
                // type. Only the result with the same target id is used below, to set either the
                // title or the no-result text.
                RongIMClient.getInstance().searchConversations(mFilterStringValue, new Conversation.ConversationType[]{conversation.getConversationType()}, new String[]{"RC:TxtMsg", "RC:ImgTextMsg","RC:FileMsg" }, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                    @Override
                    public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                        for (SearchConversationResult result:searchConversationResults){
                            if(result.getConversation().getTargetId().equals(conversation.getTargetId())){
                                //搜索到的匹配条数
                                mMatchCount=result.getMatchCount();
                                // A zero count hides the list and the title, and shows the
                                // no-result message with the keyword highlighted.
                                if(result.getMatchCount()==0) {
                                    acTvSealSearchMoreInfoTitle.setVisibility(View.GONE);
                                    rlRecordsList.setVisibility(View.GONE);
                                    acTvSearchNoResults.setVisibility(View.VISIBLE);
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                    spannableStringBuilder.append(getString(R.string.ac_search_no_result_pre));
                                    SpannableStringBuilder seal = new SpannableStringBuilder(mFilterStringValue);
                                    // The color span covers the whole keyword, from index 0 to its
                                    // length.
                                    seal.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableStringBuilder.append(seal);
                                    spannableStringBuilder.append(getString(R.string.ac_search_no_result_suffix));
                                    acTvSearchNoResults.setText(spannableStringBuilder);
                                }else{
                                    acTvSealSearchMoreInfoTitle.setVisibility(View.VISIBLE);
                                    acTvSearchNoResults.setVisibility(View.GONE);
                                    rlRecordsList.setVisibility(View.VISIBLE);
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                    // The match count is formatted into the string resource,
                                    // followed by the highlighted keyword and a closing resource
                                    // string.
                                    spannableStringBuilder.append(getString(R.string.ac_search_chat_detail, result.getMatchCount()));
                                    SpannableStringBuilder seal = new SpannableStringBuilder(mFilterStringValue);
                                    seal.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableStringBuilder.append(seal);
                                    spannableStringBuilder.append(getString(R.string.ac_search_chat_detail_three));
                                    acTvSealSearchMoreInfoTitle.setText(spannableStringBuilder);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });

                // Captured so that a reply for an older keyword can be recognised, since each
                // keystroke changes mFilterStringValue.
                final String keyword = mFilterStringValue;
                // First page: up to 50 matches, with 0 passed as the start time.
                RongIMClient.getInstance().searchMessages(conversation.getConversationType(), conversation.getTargetId(), mFilterStringValue, 50, 0, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // For example, when "a" then "ab" are typed quickly and the reply for "a"
                        // arrives after "ab" was set, that reply is dropped so it cannot overwrite
                        // the newer list.
                        if (!keyword.equals(mFilterStringValue)) {
                            return;
                        }
                         // Resets the running count to this first page's size.
                         mMessageShowCount=messages.size();
                        //清除重复信息
                        mMessages.clear();
                        mMessages.addAll(messages);
                        if(mMessages.size()==0){
                            llRecordsAll.setVisibility(View.GONE);
                            acTvSealSearchMoreInfoTitle.setVisibility(View.GONE);
                            rlRecordsList.setVisibility(View.GONE);
                            acTvSearchNoResults.setVisibility(View.VISIBLE);
                            //没有搜索结果的情况
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            spannableStringBuilder.append(getString(R.string.ac_search_no_result_pre));
                            SpannableStringBuilder seal = new SpannableStringBuilder(mFilterStringValue);
                            seal.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.append(seal);
                            spannableStringBuilder.append(getString(R.string.ac_search_no_result_suffix));
                            acTvSearchNoResults.setText(spannableStringBuilder);
                            // With nothing to show, loading more is switched off.
                            mAdapter.loadMoreEnd();
                        }else{
                            llRecordsAll.setVisibility(View.VISIBLE);
                            acTvSealSearchMoreInfoTitle.setVisibility(View.VISIBLE);
                            acTvSearchNoResults.setVisibility(View.GONE);
                            rlRecordsList.setVisibility(View.VISIBLE);
                            mAdapterMessages=messages;
                            // For example, 37 results end paging, while exactly 50 leave paging
                            // open because more may exist.
                            if (mMessages.size() < 50) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                            mAdapter.setKey(mFilterStringValue);
                            mAdapter.notifyDataSetChanged();
                            // This message's sent time becomes the cursor for the next page.
                            mLastMessage=messages.get(messages.size()-1);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // On failure, only an empty keyword (as after the clear button) hides
                        // every result view; other errors leave the screen as it was.
                        if(mFilterStringValue.equals("")){
                            llRecordsAll.setVisibility(View.GONE);
                            rlRecordsList.setVisibility(View.GONE);
                            acTvSealSearchMoreInfoTitle.setVisibility(View.GONE);
                            acTvSearchNoResults.setVisibility(View.GONE);
                        }

                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Set after the watcher is attached, so this call triggers the first search with the
        // keyword from the Intent.
        acEtSearch.setText(mFilterString);
        //点击查询出的某一条聊天信息,进入聊天界面
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Message message = mMessages.get(position);
                Conversation conversation = mResult.getConversation();
                // The tapped match's sent time is passed so the opened conversation is positioned
                // at that message; the title comes from mResult.
                RongIM.getInstance().startConversation(AllRecordsSearchDetailActivity.this, conversation.getConversationType(), conversation.getTargetId(), mResult.getTitle(),mAdapterMessages.get(position).getSentTime());

            }
        });
    }
    /**
     * 加载更多聊天记录
     */
    private void loadMoreChattingRecords() {
        final Conversation conversation=mResult.getConversation();
        // Continues from the sent time of the previous page's last message, with the same keyword
        // and page size of 50; mLastMessage is assigned only by a non-empty earlier page.
        RongIMClient.getInstance().searchMessages(conversation.getConversationType(), conversation.getTargetId(), mFilterStringValue, 50, mLastMessage.getSentTime(), new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                mCompleteFlag=true;
                // The running total counts every fetched message.
                mMessageShowCount=mMessageShowCount+messages.size();
                // Every fetched page is shown.
                mAdapterMessages.addAll(messages);
                mMessages.addAll(messages);
                mAdapter.setKey(mFilterStringValue);
                mAdapter.notifyDataSetChanged();
                // An empty page keeps the previous cursor.
                if (messages.size()>0){
                    mLastMessage = messages.get(messages.size() - 1);
                }
                // Same rule as the first page: a page shorter than 50 is the last one.
                if (messages.size() < 50) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // Marks the load-more attempt as failed in the adapter rather than ending paging.
                mAdapter.loadMoreFail();
            }
        });
    }
    @OnClick({R.id.rl_black, R.id.tv_quxiao, R.id.rl_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back: finishes without setting a result.
            case R.id.rl_black:
                finish();
                break;
            case R.id.tv_quxiao:
                // Cancel: reports RESULT_OK to the caller before finishing.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_delete:
                llRecordsAll.setVisibility(View.GONE);
                rlDelete.setVisibility(View.GONE);
                // Clearing the text runs the watcher with an empty keyword, which hides the clear
                // button and starts a search for the empty string.
                acEtSearch.setText("");
                acEtSearch.clearFocus();
                break;
        }
    }
    @Override
    protected void onResume() {
        // Focuses the search box and opens the soft keyboard each time the screen resumes.
        acEtSearch.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(acEtSearch,0);
        super.onResume();
    }
    @Override
    protected void onPause() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the search box's window token before the screen leaves the
        // foreground.
        inputMethodManager.hideSoftInputFromWindow(acEtSearch.getWindowToken(),0);
        super.onPause();
    }
}
