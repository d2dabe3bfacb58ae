/*
 * Shows the users invited by the current user in a chosen month as a paged list, with the invite
 * total in a header. onCreate binds views, builds the adapter and month picker, and schedules the
 * first fetch; getBalanceList sends index, count, userId and months as a GET request to a fixed
 * endpoint. onNetWorkResponse then fills or appends the list and toggles the loading panel
 * relJiazai, the empty/error panel relFoodErro, and the refresh and load-more states. The shared
 * fields index, isSuanXin, time and requestWhat link each request to its response. isSuanXin
 * chooses between replacing and appending, index is the next page to ask for, and requestWhat lets
 * responses to an earlier month pick be dropped.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.TitleFactory.T_Style_1_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.chatroom.bean.InviteUserInfo;
import com.miririo.trafficartisan.chatroom.bean.InvitedNumberAdapter;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitedNumberActivity extends BaseActivity {
    private Context mContext;

    private MyApplication myApplication;


    private UserInfo userInfo;

    @BindView(R.id.img_error_layout)
    ImageView imgErrorLayout;
    @BindView(R.id.tv_error_layout)
    TextView tvErrorLayout;
    @BindView(R.id.rel_meiyou)
    RelativeLayout relMeiyou;
    @BindView(R.id.proBar_update_tiaojian)
    ProgressBar proBarUpdateTiaojian;
    @BindView(R.id.rel_food_erro)
    RelativeLayout relFoodErro;
    @BindView(R.id.proBar_update)
    ProgressBar proBarUpdate;
    @BindView(R.id.rel_jiazai)
    RelativeLayout relJiazai;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_order_refuse)
    RecyclerView recyclerviewOrderRefuse;
    @BindView(R.id.tv_invited_date)
     TextView tevTime;
    @BindView(R.id.rel_time)
    RelativeLayout relTime;
    @BindView(R.id.iv_select_month)
    ImageView ivSelectMonth;
    @BindView(R.id.tv_invited_number)
    TextView tvInvitedNumber;
    private InvitedNumberAdapter adapter;
    /**
     * One-based page number sent as "index"; every reload resets it to 1, and it only advances
     * after a full page of count rows arrives.
     */
    private int index = 1;
    private int count = 10;
    /**
     * Id sent with each request; it changes when another month is picked so older responses are
     * ignored.
     */
    private int requestWhat = 0;

    /**
     * Month sent as "months" in yyyy-MM form; onCreate sets it to the current month and the picker
     * replaces it.
     */
    private String time = "";
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
    private SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
    /**
     * The adapter is built on this same list in initView, so clearing or adding here followed by a
     * notify call is what updates the RecyclerView.
     */
    private List<InviteUserInfo> inviteUserInfoList = new ArrayList<>();
    private TimePickerView timePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bind must run before initView reads bound views and creates the adapter,
        // and initView must run before initPtr attaches that adapter. The first fetch is posted
        // 200 ms later, so it runs after onCreate has finished.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_number);
        ButterKnife.bind(this);
        mContext = this;
        myApplication = MyApplication.getInstance();
        userInfo = myApplication.getUserInfo();
        time = formatter.format(new Date());
        initView();

        initTimePickerView();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBalanceList();
            }
        }, 200);
        initPtr();
        setViewType(4);
    }

    private void initPtr() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerviewOrderRefuse.setLayoutManager(mLayoutManager);
        recyclerviewOrderRefuse.setAdapter(adapter);
        recyclerviewOrderRefuse.setHasFixedSize(true);
        recyclerviewOrderRefuse.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no children, top stays 0 and pull-to-refresh stays on. Once the first
                // visible child is scrolled partly off the top, its top is negative and
                // pull-to-refresh is switched off until the list is back at rest with that child's
                // top at or below 0.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                refreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull restarts from page 1 in refresh mode, so the response replaces the list
                // instead of appending.
                isSuanXin = true;
                index = 1;
                getBalanceList();
            }
        });
        // Paging goes through the adapter's load-more footer, not the refresh layout's own
        // load-more.
        refreshLayout.setEnableLoadmore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // index is not touched here: the previous full page already advanced it to the
                // next page number.
                isSuanXin = false;
                getBalanceList();
            }
        });

    }

    /**
     * Sends whatever index, count and time currently hold and changes no state itself, so callers
     * must set isSuanXin and index before calling.
     */
    private void getBalanceList() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("months", time);
        // Only responses carrying the current requestWhat are handled.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(InvitedNumberActivity.this, requestWhat,
                "https://api.example:8081/easily_chewujiang_app/user/getInviteUserInfo", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not valid JSON leaves jsonResult null. That null then fails the code
            // check below and takes the failure branch, where the info toast is skipped.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Responses from requests sent before the latest month pick carry an older what and
            // are dropped before any view is touched.
            if (what != requestWhat) {
                return;
            }
            switch (what) {
                default:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            relJiazai.setVisibility(View.GONE);
                            if (isSuanXin) {
                                refreshLayout.finishRefresh();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // The list is parsed from the string field data.userInfo. The header
                            // shows data.userCount, which is the total invite count rather than
                            // the size of this page.
                            List<InviteUserInfo> balanceBean = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("userInfo"), InviteUserInfo.class);
                            tvInvitedNumber.setText("邀请数 "+jsonResult.getJSONObject("data").getString("userCount"));
                            // A refresh empties the list first; a null page, or an empty page on
                            // a refresh, shows relFoodErro, while an empty later page ends paging.
                            if (isSuanXin) {
                                inviteUserInfoList.clear();
                                adapter.setNewData(inviteUserInfoList);
                            }
                            if (balanceBean != null) {
                                if (balanceBean != null && balanceBean.size() > 0) {
                                    relFoodErro.setVisibility(View.GONE);
                                    inviteUserInfoList.addAll(balanceBean);
                                    adapter.notifyDataSetChanged();
                                    // With count 10 and 23 invitees: page 1 returns 10 rows and
                                    // index becomes 2, page 2 returns 10 and index becomes 3, page
                                    // 3 returns 3 and loadMoreEnd stops paging. With exactly 20
                                    // invitees, page 3 comes back empty and the else-if below ends
                                    // paging instead.
                                    if (balanceBean.size() == count) {
                                        index++;
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                } else if (isSuanXin) {
                                    relFoodErro.setVisibility(View.VISIBLE);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                relFoodErro.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-success code on a refresh finishes the spinner, empties the
                            // list and shows relFoodErro. On a load-more it stops the footer and
                            // turns load-more off, so no further pages are requested until the
                            // next refresh.
                            relJiazai.setVisibility(View.GONE);
                            if (isSuanXin) {
                                refreshLayout.finishRefresh();
                                inviteUserInfoList.clear();
                                adapter.notifyDataSetChanged();
                                relFoodErro.setVisibility(View.VISIBLE);
                            } else {
                                relFoodErro.setVisibility(View.GONE);
                                adapter.loadMoreComplete();
                                adapter.setEnableLoadMore(false);
                            }
                            if (jsonResult != null) {
                                // The server's info text is shown only when the body parsed as
                                // JSON.
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // A missing or mistyped field in an otherwise successful response is
                        // handled like a failure code, but without a toast.
                        relJiazai.setVisibility(View.GONE);
                        if (isSuanXin) {
                            refreshLayout.finishRefresh();
                            inviteUserInfoList.clear();
                            adapter.notifyDataSetChanged();
                            relFoodErro.setVisibility(View.VISIBLE);
                        } else {
                            relFoodErro.setVisibility(View.GONE);
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(false);
                        }
                        e.printStackTrace();
                    }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A transport failure gets the same stale-request check and the same refresh versus
            // load-more handling as a failure code, plus a fixed network message.
            if (what != requestWhat) {
                return;
            }
            showToast("网络暂时开小差了,请稍后再试");
            relJiazai.setVisibility(View.GONE);
            if (isSuanXin) {
                refreshLayout.finishRefresh();
                inviteUserInfoList.clear();
                adapter.notifyDataSetChanged();
                relFoodErro.setVisibility(View.VISIBLE);
            } else {
                relFoodErro.setVisibility(View.GONE);
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(false);
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            if (what != requestWhat) {
                return;
            }
            // An HTTP error status is handled the same way as onFailed, but with a server message
            // instead.
            showToast("服务器暂时开小差了,请稍后再试");
            relJiazai.setVisibility(View.GONE);
            if (isSuanXin) {
                refreshLayout.finishRefresh();
                inviteUserInfoList.clear();
                adapter.notifyDataSetChanged();
                relFoodErro.setVisibility(View.VISIBLE);
            } else {
                relFoodErro.setVisibility(View.GONE);
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(false);
            }
        }
    };

    private void initView() {
        // The adapter must exist here, before initPtr passes it to the RecyclerView and registers
        // its load-more listener.
        adapter = new InvitedNumberAdapter(this, inviteUserInfoList);
        relFoodErro.setVisibility(View.GONE);
        // formatter2 zero-pads the month, so the third month shows as "03" here. After a pick, the
        // label is built from getMonth and has no padding.
        tevTime.setText(formatter1.format(new Date())+"年"+formatter2.format(new Date())+"月");
    }




    private void initTimePickerView() {
        // The picker opens on the current moment and can range from startDate up to now.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // endDate copies the current time down to the second, so no later month can be picked.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE),
                selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE), selectedDate.get(Calendar.SECOND));
        // Calendar months count from 0, so the month argument 1 here is the second month of that
        // year.
        startDate.set(2000, 1, 1, 0, 0, 0);
        //时间选择器
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Date.getMonth counts from 0, so the third month returns 2 and is shown as 3.
                tevTime.setText(formatter1.format(date)+"年"+(date.getMonth()+1)+"月");
                time = formatter.format(date);
                // Raising requestWhat here makes any response still in flight for the previous
                // month fail the what check and be ignored.
                requestWhat++;
                relJiazai.setVisibility(View.VISIBLE);
                // Both panels stay visible until the new response hides relJiazai and decides
                // whether relFoodErro remains.
                relFoodErro.setVisibility(View.VISIBLE);
                // The reload runs 1 s later; responses to requests sent before this pick carry an
                // older requestWhat and are ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isSuanXin=true;
                        index=1;
                        getBalanceList();
                    }
                },1000);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)//是否默认点背景为取消
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.app_theme_bg))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_99))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", "", "", "")
                .setTextColorCenter(getResources().getColor(R.color.tev_33))//设置选中项的颜色
                .setTextColorOut(getResources().getColor(R.color.text_9e))//设置没有被选中项的颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * true means the next response replaces the list and ends the pull-to-refresh; false means it
     * appends and completes the load-more footer. It starts true, so the first fetch in onCreate
     * is treated as a refresh.
     */
    private boolean isSuanXin = true;

    @OnClick({R.id.rel_meiyou, R.id.iv_select_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_meiyou:
                // Retries the current month from page 1 after 1 s without changing requestWhat, so
                // a late response to an earlier request for the same month is still accepted.
                relJiazai.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isSuanXin = true;
                        index = 1;
                        getBalanceList();
                    }
                }, 1000);

                break;
            case R.id.iv_select_month:
                // Opens the month picker; the reload happens in its onTimeSelect callback.
                timePickerView.show();
                break;
        }
    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.black)
                .setCenterString("邀请数")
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

    }
}
