/*
 * Shows one car's traffic violations and their totals, taken from one of four Serializable objects
 * passed in the Intent; the "fromIllegalType" extra ("0" to "3", with "0" as the default) decides
 * which one. onCreate reads that source and the plate and car id, initView sets up the header
 * buttons, list and pull-to-refresh, and initData copies the source's violations into
 * violationInfoList, which the adapter displays. For type "0" the user can select violations and
 * open SendOrderTwoActivity, open AddIllegalCarActivity, or delete the car with a POST whose
 * callback closes the screen. Every type can save a screenshot of the page to the gallery on a
 * worker thread, with progress toasts sent back through mHandler.
 */
package com.miririo.trafficartisan.customer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ScreenUtil;
import com.miririo.trafficartisan.customer.adapter.CarIllegalDetailAdapter;
import com.miririo.trafficartisan.customer.bean.ClientCar;
import com.miririo.trafficartisan.customer.bean.ViolationInfo;
import com.miririo.trafficartisan.customer.bean.ViolationQueryInfo;
import com.miririo.trafficartisan.customer.bean.WeizhangBean;
import com.miririo.trafficartisan.customer.commom.ToastClearDialog;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarIllegalDetailActivity extends BasicActivity {
    /**
     * What codes for mHandler. The values only need to be distinct, so SAVE_BEGIN being 2 has no
     * further meaning.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_BEGIN = 2;
    private static final int SAVE_FAILURE = 1;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button_two_add)
    ImageView ivRightButtonTwoAdd;
    @BindView(R.id.rel_right_add)
    RelativeLayout relRightAdd;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.rl_top_notice_all)
    LinearLayout rlTopNoticeAll;
    @BindView(R.id.recyclerview_illegal)
    RecyclerView recyclerviewIllegal;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_release_btn)
    TextView tvReleaseBtn;
    @BindView(R.id.rl_buttom)
    RelativeLayout rlButtom;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.rl_add_et_user)
    RelativeLayout rlAddEtUser;
    /**
     * Supplies the logged-in user's id and login identifier for the delete request.
     */
    private MyApplication application;

    /**
     * onCreate assigns only one of these three fields or clientCar, depending on fromIllegalType;
     * the rest stay null, so code that reads a field must be on the matching type's path.
     */
    private ViolationQueryInfo violationQueryInfo;
    private OrderInfo orderInfo;
    private WeizhangBean weizhangBean;
    // 违章信息
    private List<ViolationInfo> violationInfoList = new ArrayList<ViolationInfo>();
    private SVProgressHUD mSVProgressHUD;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Built as a semicolon-terminated list, e.g. selected ids 11 and 12 give "11;12;". A
     * single-row order from the adapter passes the bare id.
     */
    private String violationIds = "";//发单传递到发单页面的…违章id
    private CarIllegalDetailAdapter adapter;
    private int wHeight;
    /**
     * Drives the select-all icon and label. The adapter callback, the rl_choose toggle and
     * chooseAll keep it in step with the rows.
     */
    private boolean isChooseAll = false;// 是否全选
    private String fromIllegalType = "0";//来源类型 0  1   2   3
    private ClientCar clientCar;
    /**
     * carNo becomes the title; carId is passed to AddIllegalCarActivity, and types "0", "2" and
     * "3" set it.
     */
    private String carNo = "";
    private String carId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks up every annotated
        // view in the content view that is set at that point.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_detail);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        mSVProgressHUD = new SVProgressHUD(this);
        // A missing or empty extra falls back to "0".
        fromIllegalType = getIntent().getStringExtra("fromIllegalType");
        if (fromIllegalType == null || "".equals(fromIllegalType)) {
            fromIllegalType = "0";
        }
        // Each branch reads a different extra key and calls getters on it right away, so the
        // caller must put the object that matches the type it passes.
        if ("0".equals(fromIllegalType)) {
            violationQueryInfo = (ViolationQueryInfo) getIntent().getSerializableExtra("violationQueryInfo");
            carNo = violationQueryInfo.getPlateNo();
            carId = violationQueryInfo.getCarId();
            rlAddEtUser.setVisibility(View.VISIBLE);
        } else if ("1".equals(fromIllegalType)) {
            orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
            // For type "1" the plate comes from the order's service info, and carId stays empty.
            carNo = orderInfo.getServiceInfo().getPlateNo();
            rlAddEtUser.setVisibility(View.GONE);
        } else if ("2".equals(fromIllegalType)) {
            clientCar = (ClientCar) getIntent().getSerializableExtra("clientCar");
            carNo = clientCar.getPlateNo();
            carId = clientCar.getCarId();
            rlAddEtUser.setVisibility(View.GONE);
        } else {//3
            weizhangBean = (WeizhangBean) getIntent().getSerializableExtra("weizhangBean");
            carNo = weizhangBean.getPlateNo();
            carId = weizhangBean.getCarId();
            rlAddEtUser.setVisibility(View.GONE);
        }
        // initView must run first, because initData calls methods on the adapter that initView
        // creates.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText(carNo);
        rlBackButton.setVisibility(View.VISIBLE);
        // For type "0" the far-right button deletes the car and the second button takes the
        // screenshot; other types hide the second button and use the far-right one for the
        // screenshot, as onViewClicked expects.
        if ("0".equals(fromIllegalType)) {
            ivRightButtonTwoAdd.setImageResource(R.drawable.ic_jietu_all);
            relRightAdd.setVisibility(View.VISIBLE);
            ivRightButton.setImageResource(R.drawable.ic_laji_delete);
            ivRightButton.setVisibility(View.VISIBLE);
        } else {
            relRightAdd.setVisibility(View.GONE);
            ivRightButton.setImageResource(R.drawable.ic_jietu_all);
            ivRightButton.setVisibility(View.VISIBLE);
        }

        WindowManager wn = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wn.getDefaultDisplay().getMetrics(dm);
        wHeight = dm.heightPixels;
        setViewByType(fromIllegalType);
        refreshLayout.setEnableLoadmore(false);
        // The no-result panel starts visible; initData hides it once it finds violations.
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setNoDataContent("暂无违章信息");
        // initData sets the same empty-view type again in each branch that finds no rows.
        evBaseStatus.setErrorType(2);
        // The adapter gets violationInfoList and the selection callbacks; initData refills that
        // list and then calls notifyDataSetChanged.
        adapter = new CarIllegalDetailAdapter(fromIllegalType, violationInfoList, selectAllClickListener);
        // Pull-to-refresh is allowed only when the first laid-out row's top edge is at or below
        // the list's top when the scroll state changes. For example, a top of -40 px after
        // scrolling down disables it, and a top of 0 enables it again.
        recyclerviewIllegal.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisibleItemPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    // Despite the variable's name, this holds the first child's top pixel offset,
                    // not an adapter position.
                    firstVisibleItemPosition = recyclerView.getChildAt(0).getTop();
                }
                refreshLayout.setEnabled(true && firstVisibleItemPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        recyclerviewIllegal.setLayoutManager(mLayoutManager);
        recyclerviewIllegal.setAdapter(adapter);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        adapter.setEnableLoadMore(false);
        // Refresh makes no network call; it re-reads the same Intent object. Since initData resets
        // every row to "0", chooseAll then returns false and the button falls back to select-all.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                isChooseAll = chooseAll();
                chooseAllSetBtn();
            }
        });

        // This runs before initData has filled the list, so chooseAll returns false on the empty
        // list and the button starts unselected.
        isChooseAll = chooseAll();
        chooseAllSetBtn();
    }

    // 设置view显示、发单
    private void setViewByType(String fromIllegalType) {
        // The bottom bar with the select-all and send controls is shown only for type "0".
        if ("0".equals(fromIllegalType)) {
            rlButtom.setVisibility(View.VISIBLE);
        } else {
            rlButtom.setVisibility(View.GONE);
        }
    }

    /**
     * Each branch copies the three totals into tvOne to tvThree, resets the source's rows to
     * unselected, replaces the list contents and ends the refresh animation. A null or empty
     * source list clears the rows and shows the no-result panel instead.
     */
    private void initData() {
        // 违章信息
        if ("0".equals(fromIllegalType)) {
            tvOne.setText(violationQueryInfo.getUntreated());
            tvTwo.setText(violationQueryInfo.getTotalPoint());
            tvThree.setText(violationQueryInfo.getTotalAmount());
            if (null != violationQueryInfo.getViolationList() && !"".equals(violationQueryInfo.getViolationList()) && violationQueryInfo.getViolationList().size() > 0) {
                for (int i = 0; i < violationQueryInfo.getViolationList().size(); i++) {
                    // This changes the objects held by the Intent's source object, so selections
                    // made before a refresh do not carry over.
                    violationQueryInfo.getViolationList().get(i).setIsChoose("0");
                }
                rlNoResult.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                // The list is cleared and refilled rather than replaced, so the instance given to
                // the adapter stays the one being shown.
                violationInfoList.clear();
                violationInfoList.addAll(violationQueryInfo.getViolationList());
                adapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishRefresh();
                violationInfoList.clear();
                adapter.notifyDataSetChanged();
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(2);
            }
        } else if ("1".equals(fromIllegalType)) {
            // Type "1" takes its count from getViolationNum, while the other types use
            // getUntreated or getViolationCount.
            tvOne.setText(orderInfo.getViolationNum());
            tvTwo.setText(orderInfo.getTotalPoint());
            tvThree.setText(orderInfo.getTotalAmount());
            if (null != orderInfo.getViolationList() && !"".equals(orderInfo.getViolationList()) && orderInfo.getViolationList().size() > 0) {
                for (int i = 0; i < orderInfo.getViolationList().size(); i++) {
                    orderInfo.getViolationList().get(i).setIsChoose("0");
                }
                rlNoResult.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                violationInfoList.clear();
                violationInfoList.addAll(orderInfo.getViolationList());
                adapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishRefresh();
                violationInfoList.clear();
                adapter.notifyDataSetChanged();
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(2);
            }
        } else if ("2".equals(fromIllegalType)) {
            tvOne.setText(clientCar.getViolationCount());
            tvTwo.setText(clientCar.getViolationPoint());
            tvThree.setText(clientCar.getViolationMoney());
            if (null != clientCar.getViolationList() && !"".equals(clientCar.getViolationList()) && clientCar.getViolationList().size() > 0) {
                for (int i = 0; i < clientCar.getViolationList().size(); i++) {
                    clientCar.getViolationList().get(i).setIsChoose("0");
                }
                rlNoResult.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                violationInfoList.clear();
                violationInfoList.addAll(clientCar.getViolationList());
                adapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishRefresh();
                violationInfoList.clear();
                adapter.notifyDataSetChanged();
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(2);
            }
        } else if ("3".equals(fromIllegalType)) {
            tvOne.setText(weizhangBean.getViolationCount());
            tvTwo.setText(weizhangBean.getViolationPoint());
            tvThree.setText(weizhangBean.getViolationMoney());
            if (null != weizhangBean.getViolationList() && !"".equals(weizhangBean.getViolationList()) && weizhangBean.getViolationList().size() > 0) {
                for (int i = 0; i < weizhangBean.getViolationList().size(); i++) {
                    weizhangBean.getViolationList().get(i).setIsChoose("0");
                }
                rlNoResult.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                violationInfoList.clear();
                violationInfoList.addAll(weizhangBean.getViolationList());
                adapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishRefresh();
                violationInfoList.clear();
                adapter.notifyDataSetChanged();
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(2);
            }
        }

    }

    /**
     * A field initializer runs before onCreate, so this listener already exists when initView
     * passes it to the adapter.
     */
    CarIllegalDetailAdapter.SelectAllClickListener selectAllClickListener = new CarIllegalDetailAdapter.SelectAllClickListener() {
        @Override
        public void selectAll(boolean quanxuan) {
            // The adapter reports whether every row is now selected; only the icon and label
            // change here, because the rows were already updated.
            isChooseAll = quanxuan;
            chooseAllSetBtn();
        }

        @Override
        public void sendOrderBtnn(int layoutPosition) {
            // Sends one row as an order: allNumber is "1", and the price is that row's fine
            // string. Request code 400 has no case in onActivityResult, so nothing happens here
            // when that screen returns.
            violationIds = violationInfoList.get(layoutPosition).getViolationId();
            Intent ii = new Intent(CarIllegalDetailActivity.this, SendOrderTwoActivity.class);
            ii.putExtra("isViolation", "1");
            ii.putExtra("carNo", violationQueryInfo.getPlateNo());
            ii.putExtra("violationIds", violationIds);
            ii.putExtra("allNumber", "1");
            ii.putExtra("violationPrice", violationInfoList.get(layoutPosition).getFine());
            startActivityForResult(ii, 400);
        }
    };


    /**
     * 接受子线程传递过来的数据
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is built with the no-argument constructor while the activity is created
            // on the main thread, so these toasts run on the UI thread even though
            // saveImageToPhotos posts its messages from a worker thread.
            switch (msg.what) {
                case SAVE_SUCCESS:
                    showToast("图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    showToast("图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    showToast("开始保存图片...");
                    break;
            }
        }
    };

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.rl_back_button, R.id.rel_right_add, R.id.rl_choose, R.id.tv_release_btn, R.id.iv_right_button, R.id.rl_add_et_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                // Toggles every row at once. For example, with three rows and one selected,
                // isChooseAll is false, so all three become "1".
                if (!isChooseAll) {
                    isChooseAll = true;
                    for (int i = 0; i < violationInfoList.size(); i++) {
                        violationInfoList.get(i).setIsChoose("1");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    isChooseAll = false;
                    for (int i = 0; i < violationInfoList.size(); i++) {
                        violationInfoList.get(i).setIsChoose("0");
                    }
                    adapter.notifyDataSetChanged();
                }
                chooseAllSetBtn();
                break;
            case R.id.tv_release_btn:
                // Collects the selected rows. For example, fines "200" and "50" give num 2 and
                // numPrcice 250.0. A fine that Double.valueOf cannot parse throws, and nothing
                // here catches it.
                violationIds = "";
                int num = 0;
                double numPrcice = 0;
                for (int i = 0; i < violationInfoList.size(); i++) {
                    if ("1".equals(violationInfoList.get(i).getIsChoose())) {
                        violationIds += violationInfoList.get(i).getViolationId() + ";";
                        numPrcice += Double.valueOf(violationInfoList.get(i).getFine());
                        num++;
                    }
                }

                // These checks run after the loop; an empty list adds nothing in the loop and ends
                // here with the no-violations toast.
                if (violationInfoList == null || "".equals(violationInfoList) || violationInfoList.size() == 0) {
                    showToast("没有违章信息");
                    break;
                }
                if (violationInfoList.size() > 0) {
                    // Rows exist but none is selected, so no order is started.
                    if (num == 0) {
                        showToast("选择违章信息发单");
                        break;
                    }
                }
                Intent ii = new Intent(CarIllegalDetailActivity.this, SendOrderTwoActivity.class);
                ii.putExtra("isViolation", "1");
                ii.putExtra("carNo", violationQueryInfo.getPlateNo());
                ii.putExtra("violationIds", violationIds);
                ii.putExtra("allNumber", String.valueOf(num));
                // The total is sent as a double string, e.g. "250.0", and the count as a plain
                // integer string.
                ii.putExtra("violationPrice", String.valueOf(numPrcice));
                startActivityForResult(ii, 400);
                break;
            case R.id.rl_add_et_user:
                // Opens AddIllegalCarActivity with type "1" and this car's id. onActivityResult
                // handles request 393 by passing RESULT_OK back to the caller and closing.
                Intent ii1 = new Intent(CarIllegalDetailActivity.this, AddIllegalCarActivity.class);
                ii1.putExtra("type", "1");
                ii1.putExtra("carId", carId);
                startActivityForResult(ii1, 393);
                break;
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.iv_right_button:
                // For type "0" this button deletes the car after confirmation; for other types it
                // takes the screenshot, as set up in initView.
                if ("0".equals(fromIllegalType)) {

                    ToastClearDialog.createLinesDialog(this, "你确定要删除该客户信息吗?", new ToastClearDialog.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {
                            // The progress overlay is shown before the request starts; each
                            // response callback dismisses it.
                            mSVProgressHUD.showWithStatus("正在删除...");
                            deleteCarInfo(violationQueryInfo.getCarId());
                        }
                    }).show();
                }else {
                    shotView();
                }
                break;
            // This button is visible only for type "0", where it takes the screenshot.
            case R.id.rel_right_add:
                shotView();
                break;
        }
    }


    /**
     * 删除车辆信息
     *
     * @param carId
     */
    private void deleteCarInfo(String carId) {
        // Posts the user id, login identifier and car id. The what value 6 lets onNetWorkResponse
        // recognise the delete response.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("carId", carId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 6, "https://server.example:8081/app/rob_order/deleteCarInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Stacks the page into one bitmap: the header, then the list's bitmap when it has rows or the
     * llContent bitmap when it has none, then the rlButtom bitmap for types other than "1" and
     * "2". The bitmap is built on the calling thread and only the file write runs on a worker
     * thread.
     */
    private void shotView() {
        Bitmap bitmap;
        // Declared final so the worker thread below can capture it; every branch assigns it
        // exactly once.
        final Bitmap bitmapHeAll;
        Bitmap bitmapHeader = ScreenUtil.getLinearLayoutBitmap(llHeader);
        // Types "1" and "2" leave out the footer bitmap.
        if ("1".equals(fromIllegalType) || "2".equals(fromIllegalType)) {
            if (violationInfoList == null || "".equals(violationInfoList) || violationInfoList.size() == 0) {
                Bitmap bitmapContent = ScreenUtil.getLinearLayoutBitmap(llContent);
                bitmapHeAll = ScreenUtil.mergeBitmap(bitmapHeader, bitmapContent);
            } else {
                if (violationInfoList.size() > 0) {
                    bitmap = ScreenUtil.loadBitmapFromView(recyclerviewIllegal);
                    bitmapHeAll = ScreenUtil.mergeBitmap(bitmapHeader, bitmap);
                } else {
                    Bitmap bitmapContent = ScreenUtil.getLinearLayoutBitmap(llContent);
                    bitmapHeAll = ScreenUtil.mergeBitmap(bitmapHeader, bitmapContent);
                }
            }
        } else {
            // Types "0" and "3" reach this branch and append the footer below the merged header
            // and body.
            Bitmap bitmapFooter = ScreenUtil.getRelativeLayoutBitmap(rlButtom);
            if (violationInfoList == null || "".equals(violationInfoList) || violationInfoList.size() == 0) {
                Bitmap bitmapContent = ScreenUtil.getLinearLayoutBitmap(llContent);
                Bitmap bitmapHe = ScreenUtil.mergeBitmap(bitmapHeader, bitmapContent);
                bitmapHeAll = ScreenUtil.mergeBitmap(bitmapHe, bitmapFooter);
            } else {
                if (violationInfoList.size() > 0) {
                    bitmap = ScreenUtil.loadBitmapFromView(recyclerviewIllegal);
                    Bitmap bitmapHe = ScreenUtil.mergeBitmap(bitmapHeader, bitmap);
                    bitmapHeAll = ScreenUtil.mergeBitmap(bitmapHe, bitmapFooter);
                } else {
                    Bitmap bitmapContent = ScreenUtil.getLinearLayoutBitmap(llContent);
                    Bitmap bitmapHe = ScreenUtil.mergeBitmap(bitmapHeader, bitmapContent);
                    bitmapHeAll = ScreenUtil.mergeBitmap(bitmapHe, bitmapFooter);
                }
            }
        }
        // 保存到相册
        new Thread(new Runnable() {
            @Override
            public void run() {
                // SAVE_BEGIN is queued before the save starts, so its toast appears before the
                // success or failure toast.
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                saveImageToPhotos(CarIllegalDetailActivity.this, bitmapHeAll);
            }
        }).start();
    }

    /**
     * Returns true only when the list is non-empty and no row is marked "0". For example,
     * ["1","1"] gives true, ["1","0"] gives false and an empty list gives false; a row whose flag
     * is null counts as selected.
     */
    private boolean chooseAll() {
        boolean quanxuan = true;
        if (violationInfoList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < violationInfoList.size(); i++) {
            if ("0".equals(violationInfoList.get(i).getIsChoose())) {
                quanxuan = false;
                break;
            }
        }
        return quanxuan;
    }

    /**
     * Shows the unselected icon with the select-all label when isChooseAll is false, and otherwise
     * the selected icon with the cancel label.
     */
    private void chooseAllSetBtn() {
        if (!isChooseAll) {
            ivChoose.setImageResource(R.drawable.ic_danbao_select_no);
            tvChoose.setText("全选");
        } else {
            ivChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            tvChoose.setText("取消全选");
        }
    }

    /**
     * 保存图片到手机相册
     *
     * @param context
     * @param bmp
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() +
                File.separator + "camera";
        // Runs on the worker thread started by shotView. mkdir creates only the final "camera"
        // folder, so DCIM must already exist.
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Naming the file by the current millisecond keeps repeated screenshots from overwriting
        // each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100. compress reports false when it could not write, and the gallery
            // scan broadcast below is still sent in that case.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //通知系统相册刷新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            // The result message posted to mHandler depends only on compress's return value.
            if (isSuccess) {
                mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
            } else {
                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException, such as a file that cannot be opened, is reported as a save failure.
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
        }
    }

    /**
     * 网络数据请求回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not valid JSON leaves jsonResult null.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 6:
                    try {
                        // Success means the code "00000". A null jsonResult goes to the else
                        // branch, where getString throws; the catch below then shows the failure
                        // toast.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The result is set before finish so the caller receives RESULT_OK.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        showToast("删除失败");
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure only shows a toast and removes the progress overlay; the screen
            // stays open.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A response with an error status code is handled the same way, with a server-error
            // toast.
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 393 from AddIllegalCarActivity is handled. On RESULT_OK it passes RESULT_OK
        // back to this screen's caller and closes.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 393:
                if (resultCode == RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }
}
