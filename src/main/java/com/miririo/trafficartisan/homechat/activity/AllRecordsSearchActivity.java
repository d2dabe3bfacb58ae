/*
 * Searches private and group conversations for text, file and image-text messages matching the
 * typed query, and lists the matches. It opens with a query and a result list passed in the
 * starting intent. Each text change bumps a sequence number and starts a new async search, and a
 * callback applies its result only if its number is still the latest. Tapping a result opens the
 * conversation directly when it has exactly one match, and otherwise opens a detail screen. A
 * confirming result from that screen is passed back up, and this activity then closes.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.miririo.trafficartisan.homechat.adapter.ChattingRecordsAdapter;
import com.miririo.trafficartisan.homechat.model.SealSearchConversationResult;
import com.miririo.trafficartisan.homechat.utils.CommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

public class AllRecordsSearchActivity extends BasicActivity {


    @BindView(R.id.ac_et_search)
    EditText acEtSearch;
    @BindView(R.id.ac_tv_search_no_results)
    TextView acTvSearchNoResults;
    @BindView(R.id.ll_records_all)
    LinearLayout llRecordsAll;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;

    @BindView(R.id.rl_records_list)
    RecyclerView rlRecordsList;

    /**
     * Raw query text as entered or received; mFilterStringValue holds the same text with every
     * space removed, and that is the form sent to the search and to the adapter.
     */
    private String mFilterString = "";
    private List<SealSearchConversationResult> rSealSearchConversationResultList = new ArrayList<>();
    private ChattingRecordsAdapter chattingRecordsAdapter;

    /**
     * Passed to the detail screen as its "flag" extra.
     */
    private static final int SEARCH_TYPE_FLAG = 1;
    private MyApplication application;
    private RecyclerView.LayoutManager mLayoutManager;
    private String mFilterStringValue;
    /**
     * Incremented on every text change. Only the callback whose captured value still equals it may
     * touch the list or the views.
     */
    private int mSearchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_all_records_search);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    private void initView() {
        // This clears the initial empty list. The field is then replaced by the list taken from
        // the intent.
        rSealSearchConversationResultList.clear();
        mFilterString = getIntent().getStringExtra("filterString");
        if (!DataUtil.isEmpty(mFilterString)){
            // Spaces are stripped before searching, e.g. "ab c" becomes "abc".
            mFilterStringValue = mFilterString.replaceAll(" ", "");
        } else {
            mFilterStringValue = mFilterString;
        }

        // The adapter is given this same list object. Later searches clear and refill it in place
        // and call notifyDataSetChanged, rather than handing the adapter a new list.
        rSealSearchConversationResultList = (List<SealSearchConversationResult>) getIntent().getSerializableExtra("rSealSearchConversationResultList");
        chattingRecordsAdapter = new ChattingRecordsAdapter(rSealSearchConversationResultList,mFilterStringValue);
        mLayoutManager = new LinearLayoutManager(this);
        rlRecordsList.setLayoutManager(mLayoutManager);
        rlRecordsList.setAdapter(chattingRecordsAdapter);

        llRecordsAll.setVisibility(View.VISIBLE);

        acEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    rlDelete.setVisibility(View.VISIBLE);
                } else {
                    rlDelete.setVisibility(View.GONE);
                }
                // Old results are cleared as soon as the text changes, so the list shows nothing
                // until the new search returns.
                rSealSearchConversationResultList.clear();
                chattingRecordsAdapter.notifyDataSetChanged();
                mFilterString = s.toString();
                if (!DataUtil.isEmpty(mFilterString)){
                    mFilterStringValue = mFilterString.replaceAll(" ", "");
                } else {
                    mFilterStringValue = mFilterString;
                }
                // Worked case: typing "a" then "ab" starts searches 1 and 2. If search 1 answers
                // after search 2 began, searchSeq 1 differs from mSearchSeq 2 and its results are
                // dropped.
                final int searchSeq = ++mSearchSeq;
                RongIMClient.getInstance().searchConversations(mFilterStringValue, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, new String[]{"RC:TxtMsg", "RC:ImgTextMsg", "RC:FileMsg"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                    @Override
                    public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                        if (searchSeq != mSearchSeq) {
                            return;
                        }
                        // The converted results are appended to the list the adapter shows.
                        rSealSearchConversationResultList.addAll(CommonUtils.convertSearchResult(searchConversationResults));

                        // The list container's visibility is based on the raw result count, not on
                        // the converted list.
                        if (searchConversationResults.size() > 0) {
                            llRecordsAll.setVisibility(View.VISIBLE);
                            // The adapter is given the current query, probably so it can mark
                            // matches, and is then redrawn.
                            chattingRecordsAdapter.setKey(mFilterStringValue);
                            chattingRecordsAdapter.notifyDataSetChanged();
                        } else {
                            llRecordsAll.setVisibility(View.GONE);
                        }
                        // An empty query always hides the list, even if the search returned
                        // something.
                        if (mFilterStringValue.equals("")) {
                            llRecordsAll.setVisibility(View.GONE);
                        }
                        if (rSealSearchConversationResultList.size() == 0) {
                            if (mFilterStringValue.equals("")) {
                                acTvSearchNoResults.setVisibility(View.GONE);
                            } else {
                                acTvSearchNoResults.setVisibility(View.VISIBLE);
                                // The message is the prefix string, then the query in a fixed
                                // highlight colour, then the suffix string.
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                builder.append(getResources().getString(R.string.ac_search_no_result_pre));
                                SpannableStringBuilder SearchString = new SpannableStringBuilder(mFilterStringValue);
                                // The span covers the whole query, from 0 to its length.
                                SearchString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                builder.append(SearchString);
                                builder.append(getResources().getString(R.string.ac_search_no_result_suffix));
                                acTvSearchNoResults.setText(builder);
                            }
                        } else {
                            acTvSearchNoResults.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (searchSeq != mSearchSeq) {
                            return;
                        }
                        // On error the list is left as it was after the clear in onTextChanged, so
                        // it is normally empty and the no-results message shows for any non-empty
                        // query.
                        if (mFilterStringValue.equals("")) {
                            llRecordsAll.setVisibility(View.GONE);
                        }
                        if (rSealSearchConversationResultList.size() == 0) {
                            if (mFilterStringValue.equals("")) {
                                acTvSearchNoResults.setVisibility(View.GONE);
                            } else {
                                acTvSearchNoResults.setVisibility(View.VISIBLE);
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                builder.append(getResources().getString(R.string.ac_search_no_result_pre));
                                SpannableStringBuilder SearchString = new SpannableStringBuilder(mFilterStringValue);
                                SearchString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 0, mFilterStringValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                builder.append(SearchString);
                                builder.append(getResources().getString(R.string.ac_search_no_result_suffix));
                                acTvSearchNoResults.setText(builder);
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


        // Setting the text fires onTextChanged. That clears the list received from the intent and
        // runs a fresh search for the same query.
        acEtSearch.setText(mFilterString);


        chattingRecordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter displays.
                SealSearchConversationResult rSearchConversationResult = rSealSearchConversationResultList.get(position);
                int count = rSearchConversationResult.getMatchCount();

                Conversation conversation = rSearchConversationResult.getConversation();
                // With a single match the chat opens directly, at that message's sent time, and no
                // detail screen is shown.
                if (count == 1) {
                    RongIM.getInstance().startConversation(AllRecordsSearchActivity.this, conversation.getConversationType(), conversation.getTargetId(), rSearchConversationResult.getTitle(),rSearchConversationResult.getConversation().getSentTime());

                } else {
                    Intent detailIntent = new Intent(AllRecordsSearchActivity.this, AllRecordsSearchDetailActivity.class);
                    detailIntent.putExtra("filterString", mFilterStringValue);
                    detailIntent.putExtra("searchConversationResult", (Parcelable) rSearchConversationResult);
                    detailIntent.putExtra("flag", SEARCH_TYPE_FLAG);
                    // Request code 112 is the one onActivityResult checks for when the detail
                    // screen finishes.
                    startActivityForResult(detailIntent, 112);
                }
            }
        });
    }

    private void initData() {

    }


    @OnClick({R.id.rl_black, R.id.tv_quxiao, R.id.rl_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_black:
                // Closes without calling setResult, so the caller gets the default cancelled
                // result.
                finish();
                break;
            case R.id.tv_quxiao:
                // Reports RESULT_OK so the caller can tell this from the rl_black close.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_delete:
                rlDelete.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged with an empty query. That bumps
                // mSearchSeq, so any search still in flight is ignored.
                acEtSearch.setText("");
                acEtSearch.clearFocus();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from the detail screen closes this one too and passes RESULT_OK up to its
        // caller.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 112:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    //禁止EditText输入空格
    InputFilter filter = new InputFilter() {
        // Returning null keeps the typed input as it is. Otherwise the inserted range is returned
        // with its spaces removed, e.g. pasting "a b" inserts "ab".
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return source.subSequence(start, end).toString().contains(" ") ? source.subSequence(start, end).toString().replace(" ", "") : null;
        }
    };


}
