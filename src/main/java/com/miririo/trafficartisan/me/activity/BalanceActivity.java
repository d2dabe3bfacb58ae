/*
 * Shows a paged list of account detail rows and two totals, filtered by a chosen month and type,
 * all fetched from a remote endpoint. onCreate sets the default month and type "0", builds the
 * adapter and the time picker, attaches refresh, load-more and item-click handling, and schedules
 * the first fetch one second later. Every fetch goes through getBalanceList, which reads the
 * shared index, count, type and time fields. Its single response handler uses isSuanXin to decide
 * whether a reply replaces the rows (refresh) or appends to them (load-more). Picking a month or
 * type, or tapping relMeiyou, resets index to 1 and refetches after a one-second delay.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.adapter.BalanceAdapter;
import com.miririo.trafficartisan.me.bean.AccountDetailInfo;
import com.miririo.trafficartisan.me.bean.BalanceBean;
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

public class BalanceActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_wancheng)
    TextView tevWancheng;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.tev_time)
    TextView tevTime;
    @BindView(R.id.tev_zhichu_price)
    TextView tevZhichuPrice;
    @BindView(R.id.tev_shouru_price)
    TextView tevShouruPrice;
    @BindView(R.id.rel_select_time)
    RelativeLayout relSelectTime;
    @BindView(R.id.recyclerview_order_refuse)
    RecyclerView recyclerviewOrderRefuse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_meiyou)
    RelativeLayout relMeiyou;
    @BindView(R.id.rel_food_erro)
    RelativeLayout relFoodErro;
    @BindView(R.id.rel_jiazai)
    RelativeLayout relJiazai;
    @BindView(R.id.proBar_update_tiaojian)
    ProgressBar proBarUpdateTiaojian;
    @BindView(R.id.view_xian)
    View viewXian;

    private BalanceAdapter adapter;
    private Context mContext;
    private MyApplication myApplication;
    private UserInfo userInfo;
    /**
     * 1-based page number sent as index. It is reset to 1 before every refresh and raised by one
     * only when a full page of count rows arrives.
     */
    private int index = 1;
    /**
     * Page size. A reply holding exactly this many rows is taken to mean more pages may follow.
     */
    private int count = 10;
    /**
     * Filters sent with every request. type is "0", "1" or "2" as set in showChoose; time is a
     * yyyy-MM month string from formatter.
     */
    private String type = "", time = "";
    private TimePickerView timePickerView;
    /**
     * formatter gives the yyyy-MM value sent to the server; formatter1 and formatter2 give the
     * year and month shown in tevTime.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
    private SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
    /**
     * Handed to the adapter in initView and changed only in place (clear and addAll), so the
     * adapter always reads this same list.
     */
    private List<AccountDetailInfo> accountDetailInfoList = new ArrayList<>();
    /**
     * Single handler for every request from getBalanceList. Only what == 0 is ever sent, so
     * onSuccess ignores any other value.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            // A body that is not JSON leaves jsonResult null, which sends the reply down the
            // non-success branch below.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Success needs a parsed body whose code equals "00000". A missing code
                        // key throws JSONException and lands in the catch, which runs the same
                        // cleanup as a failed request.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            relJiazai.setVisibility(View.GONE);
                            // Stops whichever indicator started this request: the pull-to-refresh
                            // header for a refresh, or the adapter's load-more footer otherwise.
                            if (isSuanXin) {
                                refreshLayout.finishRefresh();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // The list and both totals come from the string at
                            // data.accountDetailInfo, which is parsed a second time into a
                            // BalanceBean.
                            BalanceBean balanceBean = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("accountDetailInfo"), BalanceBean.class);
                            if (balanceBean != null) {
                                // A total that DataUtil.isSpecialEmpty rejects is shown as "0"
                                // instead.
                                if (!DataUtil.isSpecialEmpty(balanceBean.getAcceptDetail())) {
                                    tevZhichuPrice.setText(balanceBean.getAcceptDetail());
                                } else {
                                    tevZhichuPrice.setText("0");
                                }
                                if (!DataUtil.isSpecialEmpty(balanceBean.getSendDetail())) {
                                    tevShouruPrice.setText(balanceBean.getSendDetail());
                                } else {
                                    tevShouruPrice.setText("0");
                                }
                                // A non-empty page hides the error view before its rows are shown.
                                if (balanceBean.getAccountDetailList() != null && balanceBean.getAccountDetailList().size() > 0) {
                                    relFoodErro.setVisibility(View.GONE);
                                    // Only a refresh clears the old rows; a load-more appends to
                                    // them.
                                    if (isSuanXin) {
                                        accountDetailInfoList.clear();
                                    }
                                    accountDetailInfoList.addAll(balanceBean.getAccountDetailList());
                                    adapter.notifyDataSetChanged();
                                    // Example: with count 10, a page of 10 rows moves index from 1
                                    // to 2 and keeps load-more on. A page of 7 rows calls
                                    // loadMoreEnd, so the footer stops asking for more.
                                    if (balanceBean.getAccountDetailList().size() == count) {
                                        index++;
                                        adapter.setEnableLoadMore(true);
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    // An empty or missing list on a refresh drops the old rows and
                                    // shows the error view; on a load-more it ends paging.
                                    if (isSuanXin) {
                                        accountDetailInfoList.clear();
                                        adapter.notifyDataSetChanged();
                                        relFoodErro.setVisibility(View.VISIBLE);
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // A null bean shows the error view but leaves the list and totals
                                // as they were.
                                relFoodErro.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Non-success reply: a refresh empties the list and shows the error
                            // view. A failed load-more keeps its rows and switches load-more off
                            // until a later full page turns it back on.
                            relJiazai.setVisibility(View.GONE);
                            if (isSuanXin) {
                                refreshLayout.finishRefresh();
                                accountDetailInfoList.clear();
                                adapter.notifyDataSetChanged();
                                relFoodErro.setVisibility(View.VISIBLE);
                            } else {
                                relFoodErro.setVisibility(View.GONE);
                                adapter.loadMoreComplete();
                                adapter.setEnableLoadMore(false);//加载失败的时候去掉加载更多
                            }
                            // The server's info message is shown only when a body was parsed.
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // Same cleanup as the non-success branch, so a malformed success body
                        // still stops the loading view and the header or footer.
                        relJiazai.setVisibility(View.GONE);
                        if (isSuanXin) {
                            refreshLayout.finishRefresh();
                            accountDetailInfoList.clear();
                            adapter.notifyDataSetChanged();
                            relFoodErro.setVisibility(View.VISIBLE);
                        } else {
                            relFoodErro.setVisibility(View.GONE);
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(false);//加载失败的时候去掉加载更多
                        }
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failure: a fixed toast, then the same list and indicator cleanup as a
            // non-success reply.
            showToast("网络暂时开小差了,请稍后再试");
            relJiazai.setVisibility(View.GONE);
            if (isSuanXin) {
                refreshLayout.finishRefresh();
                accountDetailInfoList.clear();
                adapter.notifyDataSetChanged();
                relFoodErro.setVisibility(View.VISIBLE);
            } else {
                relFoodErro.setVisibility(View.GONE);
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(false);//加载失败的时候去掉加载更多
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A bad HTTP status gets its own fixed toast and the same cleanup as a network
            // failure.
            showToast("服务器暂时开小差了,请稍后再试");
            relJiazai.setVisibility(View.GONE);
            if (isSuanXin) {
                refreshLayout.finishRefresh();
                accountDetailInfoList.clear();
                adapter.notifyDataSetChanged();
                relFoodErro.setVisibility(View.VISIBLE);
            } else {
                relFoodErro.setVisibility(View.GONE);
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(false);//加载失败的时候去掉加载更多
            }
        }
    };
    /**
     * True for a refresh (replace rows, finish the header) and false for a load-more (append rows,
     * finish the footer). It is set just before each request and read when its reply arrives.
     */
    private boolean isSuanXin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        mContext = this;
        myApplication = MyApplication.getInstance();
        userInfo = myApplication.getUserInfo();
        // Defaults: the current month and type "0", so the first fetch asks for this month with
        // the option that showChoose draws on relAll.
        time = formatter.format(new Date());
        type = "0";
        // initView must run before initPtr, because it creates the adapter that initPtr attaches
        // and registers listeners on.
        initView();
        initTimePickerView();
        // The first fetch runs one second later, after initPtr below has set up the list. Since
        // index is still 1 and isSuanXin still true, it is handled as a refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBalanceList();
            }
        }, 1000);

        initPtr();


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
                // Pull-to-refresh stays enabled only while the first visible child's top is at or
                // below the list's top edge, so dragging a scrolled list scrolls it instead. With
                // no children the top counts as 0, so refresh stays on.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull restarts from page 1 in replace mode.
                isSuanXin = true;
                index = 1;
                getBalanceList();
            }
        });
        // Paging is driven by the adapter's load-more footer, not by the refresh layout.
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps index as it is; the last full page already moved it to the next
                // page.
                isSuanXin = false;
                getBalanceList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The row is read from the adapter's data at the tapped position. Only its detail
                // id is passed on to BalanceDetailActivity, under the key "id".
                AccountDetailInfo accountDetailInfo = (AccountDetailInfo) adapter1.getData().get(position);
                Intent intent = new Intent(BalanceActivity.this, BalanceDetailActivity.class);
                intent.putExtra("id", accountDetailInfo.getDetailId());
                startActivity(intent);
            }
        });

    }

    /**
     * Sends the current index, count, user id, type and time as GET parameters with request id 0,
     * and the reply arrives in onNetWorkResponse. userInfo must be non-null here, since its user
     * id is read directly.
     */
    private void getBalanceList() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("type", type);
        paramMap.put("time", time);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/easily_chewujiang_app/account/getAccountDetailList", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    private void initView() {
        tevTitle.setText("余额明细");
        // The right-hand header area becomes a text button that opens the type filter; its icon is
        // hidden.
        relRight.setVisibility(View.VISIBLE);
        tevWancheng.setText("筛选");
        tevWancheng.setVisibility(View.VISIBLE);
        imgJia.setVisibility(View.GONE);

        adapter = new BalanceAdapter(this, accountDetailInfoList);
        relFoodErro.setVisibility(View.GONE);
        // formatter2 pads the month to two digits, so month 3 shows as 03 here, while the picker
        // callback writes the month unpadded.
        tevTime.setText(formatter1.format(new Date()) + "年" + formatter2.format(new Date()) + "月");
    }

    @OnClick({R.id.rel_left_finish, R.id.rel_right, R.id.rel_select_time, R.id.rel_meiyou})
    public void onClick(View view) {
        // One handler for four views, chosen by id. These are the same ids the view binder wires
        // to click listeners.
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.rel_select_time:
                timePickerView.show();
                break;
            case R.id.rel_right:
                showChoose();
                break;
            case R.id.rel_meiyou:
                // The loading view shows at once, and a page-1 refresh runs one second later.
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
        }


    }

    /**
     * 初始化时间选择器
     */
    private void initTimePickerView() {
        // The picker opens on the current moment and its range ends there; endDate is rebuilt
        // field by field from selectedDate, down to the second.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE), selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE), selectedDate.get(Calendar.SECOND));
        startDate.set(2000, 1, 1, 0, 0, 0);
        // The builder below shows only the year and month columns. It can be closed only through
        // its buttons, not by tapping outside.
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Date.getMonth() is 0-based, hence the +1 in the label; time keeps the yyyy-MM
                // form that the server receives.
                tevTime.setText(formatter1.format(date) + "年" + (date.getMonth() + 1) + "月");
                time = formatter.format(date);
                relJiazai.setVisibility(View.VISIBLE);
                relFoodErro.setVisibility(View.VISIBLE);
                // Any month change restarts at page 1 in replace mode.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isSuanXin = true;
                        index = 1;
                        getBalanceList();
                    }
                }, 1000);

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.app_theme_bg))
                .setCancelColor(getResources().getColor(R.color.text_99))
                .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .setTextColorCenter(getResources().getColor(R.color.tev_33))//设置选中项的颜色
                .setTextColorOut(getResources().getColor(R.color.text_9e))
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * Opens a bottom sheet of three type options, with the one matching the current type
     * highlighted. Picking an option stores "0", "1" or "2" in type, restyles the options, closes
     * the sheet and reloads through jiazai; cancel only closes the sheet.
     */
    public void showChoose() {
        final PopupWindow popupWindow = new PopupWindow(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootview = inflater.inflate(R.layout.select_popu, null);
        RelativeLayout relAll = (RelativeLayout) rootview.findViewById(R.id.rel_all);
        RelativeLayout relShouru = (RelativeLayout) rootview.findViewById(R.id.rel_shouru);
        RelativeLayout relZhichu = (RelativeLayout) rootview.findViewById(R.id.rel_zhichu);
        TextView tvCancel = (TextView) rootview.findViewById(R.id.tv_shareCancel);
        final TextView tvAll = (TextView) rootview.findViewById(R.id.tev_all);
        final TextView tvShouru = (TextView) rootview.findViewById(R.id.tev_shouru);
        final TextView tvZhichu = (TextView) rootview.findViewById(R.id.tev_zhichu);
        // A type other than "0", "1" or "2" leaves all three options in the inflated layout's
        // default style.
        switch (type) {
            case "0":
                relAll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bac));
                tvAll.setTextColor(mContext.getResources().getColor(R.color.white));

                relShouru.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvShouru.setTextColor(mContext.getResources().getColor(R.color.text_92));

                relZhichu.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvZhichu.setTextColor(mContext.getResources().getColor(R.color.text_92));
                break;
            case "1":
                relShouru.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bac));
                tvShouru.setTextColor(mContext.getResources().getColor(R.color.white));

                relAll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvAll.setTextColor(mContext.getResources().getColor(R.color.text_92));

                relZhichu.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvZhichu.setTextColor(mContext.getResources().getColor(R.color.text_92));
                break;
            case "2":
                relZhichu.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bac));
                tvZhichu.setTextColor(mContext.getResources().getColor(R.color.white));

                relShouru.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvShouru.setTextColor(mContext.getResources().getColor(R.color.text_92));

                relAll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvAll.setTextColor(mContext.getResources().getColor(R.color.text_92));
                break;
        }

        relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type = "0";
                relAll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bac));
                tvAll.setTextColor(mContext.getResources().getColor(R.color.white));

                relShouru.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvShouru.setTextColor(mContext.getResources().getColor(R.color.text_92));

                relZhichu.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvZhichu.setTextColor(mContext.getResources().getColor(R.color.text_92));

                popupWindow.dismiss();
                jiazai();
            }
        });

        relShouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";

                relShouru.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bac));
                tvShouru.setTextColor(mContext.getResources().getColor(R.color.white));

                relAll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvAll.setTextColor(mContext.getResources().getColor(R.color.text_92));

                relZhichu.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvZhichu.setTextColor(mContext.getResources().getColor(R.color.text_92));

                popupWindow.dismiss();
                jiazai();
            }
        });

        relZhichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type = "2";
                relZhichu.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bac));
                tvZhichu.setTextColor(mContext.getResources().getColor(R.color.white));

                relShouru.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvShouru.setTextColor(mContext.getResources().getColor(R.color.text_92));

                relAll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_denglu_bottom));
                tvAll.setTextColor(mContext.getResources().getColor(R.color.text_92));

                popupWindow.dismiss();
                jiazai();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The sheet spans the full display width.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // Releasing a touch above the top of ll_popu closes the sheet. Returning true consumes
        // every touch on the root view.
        rootview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = rootview.findViewById(R.id.ll_popu).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        // Any dismissal restores full window opacity, undoing the dimming applied after showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(width);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setContentView(rootview);
        popupWindow.setAnimationStyle(R.style.anim_photo_select);
        // Shown at the bottom of the window; viewXian serves only as the anchor that
        // showAtLocation needs.
        popupWindow.showAtLocation(viewXian, Gravity.BOTTOM, 0, 0);
        // The window behind dims to half opacity 150 ms after the sheet appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backgroundAlpha(0.5f);
            }
        }, 150);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it while the sheet is open, and 1.0
     * restores it.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Shared reload after a type change. It resets to page 1 in replace mode, hides the error
     * view, shows the loading view and fetches one second later with the new type.
     */
    private void jiazai() {
        isSuanXin = true;
        index = 1;
        relFoodErro.setVisibility(View.GONE);
        relJiazai.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBalanceList();
            }
        }, 1000);
    }

}
