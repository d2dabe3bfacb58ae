/*
 * Shows the signed-in user's saved addresses in a paged, pull-to-refresh list and lets the user
 * open, delete, choose or make default an address, with the behaviour picked by the "type" string
 * extra. onCreate binds views, reads type, sets titles, wires the list and its listeners, then
 * loads page 1. Three requests, told apart by the what codes 1 (list), 2 (delete) and 3 (set
 * default), all answer through one callback, which updates mData, the page counter and the loading
 * and error panels. The chosen address is tracked twice, as addressId and as its row chooseId, and
 * addToIsChoose keeps both in step after each reload.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.homechat.activity.ConversationActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.adapter.AddressListAdapter;
import com.miririo.trafficartisan.me.bean.AddressInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdressManagementNewActivity extends BasicActivity {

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
    @BindView(R.id.recyclerview_order_refuse)
    RecyclerView recyclerviewOrderRefuse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_error_layout)
    ImageView imgErrorLayout;
    @BindView(R.id.tv_error_layout)
    TextView tvErrorLayout;
    @BindView(R.id.rel_meiyou)
    RelativeLayout relMeiyou;
    @BindView(R.id.rel_food_erro)
    RelativeLayout relFoodErro;
    @BindView(R.id.rel_jiazai)
    RelativeLayout relJiazai;
    @BindView(R.id.tev_fasong)
    TextView tevFasong;
    private AddressListAdapter adapter;

    private SVProgressHUD mSVProgressHUD;            // 等待对话框
    /**
     * Id of the address currently marked chosen, or empty when none. It is kept across reloads so
     * addToIsChoose can re-mark that address after the list is replaced, and in mode "0" it blocks
     * deleting that address.
     */
    private String addressId = "";

    private MyApplication myApplication;

    /**
     * Mode string from the intent. The values "0", "1", "2" and "3" select different titles and
     * different edit and item-click behaviour below; it is read once in onCreate.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_management_new);
        ButterKnife.bind(this);

        // Read before initView and initPtr, because both switch on it or pass it to the adapter.
        type = getIntent().getStringExtra("type");

        initView();

        // Must be set before askHttpData below, since every request reads the user id from it.
        myApplication = MyApplication.getInstance();
        // 获取等待对话框对象
        mSVProgressHUD = new SVProgressHUD(this);

        initPtr();
        // Loads page 1; index still holds its initial value of 1.
        askHttpData();
    }

    /**
     * Handed to the adapter in initPtr and afterwards only changed in place, with each change
     * followed by notifyDataSetChanged.
     */
    List<AddressInfo> mData = new ArrayList<>();
    /**
     * index is the 1-based page number of the next list request and count is the page size; a page
     * shorter than count ends paging. For example, if the first page returns 5 of 8 rows, index
     * becomes 2 and load-more is switched off.
     */
    private int index = 1;
    private int count = 8;

    private void initPtr() {
        adapter = new AddressListAdapter(AdressManagementNewActivity.this, mData,type);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AdressManagementNewActivity.this);
        recyclerviewOrderRefuse.setLayoutManager(mLayoutManager);
        recyclerviewOrderRefuse.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1, so the success handler replaces mData instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                index = 1;
                askHttpData();
            }
        });
        // Load-more reuses the current index, which the success handler advanced after the
        // previous page.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                askHttpData();
            }
        });

        adapter.setOnAddressClickListener(new AddressListAdapter.OnAddressClickListener() {
            @Override
            public void onAddressEdit(int position) {
                // Edit action per mode. "0" ignores it, "1" makes the tapped address the default
                // (request 3), and "2" falls through into "3", so both open the detail screen with
                // the current type.
                switch (type) {
                    case "0":
                        break;
                    case "1":
                        mSVProgressHUD.showWithStatus("正在提交...");
                        askHttpSetDefaultAddress(mData.get(position).getAddressId());
                        break;
                    case "2":

                    case "3":
                        Intent intent = new Intent(getApplication(), AdressDetailActivity.class);
                        intent.putExtra("addressType", type);
                        intent.putExtra("AddressInfo", mData.get(position));
                        // 0x1102 is the one request code for every detail launch; onActivityResult
                        // reloads the list when that screen returns RESULT_OK.
                        startActivityForResult(intent, 0x1102);
                        break;
                }
            }

            @Override
            public void onAddressDelete(int position) {
                // In mode "0" the chosen address may not be deleted; other modes skip this check.
                if ("0".equals(type)) {
                    if (!DataUtil.isEmpty(addressId)) {
                        if (addressId.equals(mData.get(position).getAddressId())) {
                            showToast("不能删除已选中的地址");
                            return;
                        }
                    }
                }

                MyAlertDialog dialog = new MyAlertDialog(AdressManagementNewActivity.this).builder("0.85")
                        .setMsg("是否删除该地址？")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                // Only the positive button starts the delete. mData.get(position) is evaluated
                // when the button is clicked, and the what == 2 success path refreshes the list.
                dialog.setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSVProgressHUD.showWithStatus("正在删除...");
                        askHttpDeleteAddress(mData.get(position).getAddressId());
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            }

            @Override
            public void onClickItem(int position) {
                // Mode "1" opens the detail screen with addressType "2"; every other mode toggles
                // a single selection. With chooseId -1, tapping row 2 marks it, tapping 2 again
                // clears it, and tapping 4 instead unmarks 2 and marks 4.
                if ("1".equals(type)) {
                    Intent intent = new Intent(getApplication(), AdressDetailActivity.class);
                    intent.putExtra("addressType", "2");
                    intent.putExtra("AddressInfo", mData.get(position));
                    startActivityForResult(intent,0x1102);
                } else {
                    if (chooseId==-1){
                        mData.get(position).setIsChoose("1");
                        chooseId = position;
                        addressId = mData.get(position).getAddressId();
                    }else if (position==chooseId){
                        chooseId = -1;
                        mData.get(position).setIsChoose("0");
                        addressId = "";
                    }else {
                        mData.get(chooseId).setIsChoose("0");
                        mData.get(position).setIsChoose("1");
                        chooseId = position;
                        addressId = mData.get(position).getAddressId();
                    }
                    // A full refresh is used because up to two rows change.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends a GET for page index of size count with what code 1; paging and the panel states are
     * all handled in case 1 of the callback.
     */
    private void askHttpData() {
        Map<String, String> paramMap = new HashMap<>();    // 参数
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                AdressManagementNewActivity.this,
                1,
                "https://app.example:8081/app/address/getAddressList",
                paramMap,
                RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * 删除地址接口
     *
     * @param addressId
     */
    private void askHttpDeleteAddress(String addressId) {
        // Posts with what code 2; the user id and login identifier come from the application's
        // current user.
        Map<String, String> paramMap = new HashMap<>(); // 参数
        paramMap.put("userId", myApplication.getUserInfo().getUserId());  //用户id
        paramMap.put("addressId", addressId);  //收获地址id
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                AdressManagementNewActivity.this,
                2,
                "https://app.example:8081/app/address/deleteAddressInfo",
                paramMap,
                RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 设置默认地址接口
     *
     * @param addressId
     */
    private void askHttpSetDefaultAddress(String addressId) {
        // Posts with what code 3; on success the callback refreshes the list so the new default
        // shows.
        Map<String, String> paramMap = new HashMap<>(); // 参数
        paramMap.put("userId", myApplication.getUserInfo().getUserId());  //用户id
        paramMap.put("addressId", addressId);  //收获地址id
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                AdressManagementNewActivity.this,
                3,
                "https://app.example:8081/app/address/setDefaultAddress",
                paramMap,
                RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * One callback serves all three requests; the what value set in each askHttp method selects
     * the branch.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(final int what, Response<String> response) {
            JSONObject jsonResult = null;
            // A body that is not valid JSON leaves jsonResult null, and each branch below then
            // takes its failure path.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 1:        // 获取我的收货地址
                    try {
                        // Any other code, or a null result, goes to the else branch, which still
                        // stops the refresh and load-more animations.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            relFoodErro.setVisibility(View.GONE);
                            relJiazai.setVisibility(View.GONE);
                            // Throws JSONException if data or addressList is missing; the catch
                            // below only hides the loading panel.
                            List<AddressInfo> addressInfoList = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("addressList"), AddressInfo.class);
                            if (addressInfoList != null ) {
                                // Page 1 replaces the list and re-enables load-more before
                                // deciding whether paging should stop; later pages append.
                                if (index ==1) {
                                    refreshLayout.setEnableLoadmore(true);
                                    mData.clear();
                                    mData.addAll(addressInfoList);
                                    // Re-marks the previously chosen address among the new rows
                                    // and recomputes chooseId, which is -1 if that address is no
                                    // longer present.
                                    addToIsChoose();
                                    adapter.notifyDataSetChanged();
                                    index++;

                                    // 地址数据为空
                                    if (addressInfoList.size() == 0) {
                                        mData.clear();
                                        adapter.notifyDataSetChanged();
                                        relFoodErro.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    // Fewer than count rows means this was the last page.
                                    if (addressInfoList.size() < count) {
                                        refreshLayout.setEnableLoadmore(false);
                                    }
                                } else {
                                    // An empty later page ends paging: load-more is disabled and a
                                    // toast is shown.
                                    if (addressInfoList.size() != 0) {
                                        mData.addAll(addressInfoList);
                                        addToIsChoose();
                                        adapter.notifyDataSetChanged();
                                        index++;
                                    } else {
                                        showToast("没有更多内容了");
                                        refreshLayout.setEnableLoadmore(false);
                                    }
                                }
                            } else {
                                // A null list on a later page leaves the shown rows unchanged.
                                if (index == 1) {
                                    mData.clear();
                                    adapter.notifyDataSetChanged();
                                    refreshLayout.setEnableLoadmore(false);
                                    mData.clear();
                                    adapter.notifyDataSetChanged();
                                    relFoodErro.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            relJiazai.setVisibility(View.GONE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            // The error panel is shown only when the first page fails; a failed
                            // later page keeps the rows already shown.
                            if (index == 1) {
                                relFoodErro.setVisibility(View.VISIBLE);
                            }
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        relJiazai.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                    break;
                case 2:        //deleteAddressInfo 删除地址接口
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Posted with zero delay, so it runs after this callback returns.
                            // autoRefresh then fires the refresh listener, which reloads page 1.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    refreshLayout.autoRefresh();
                                }
                            }, 0);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 3:        //setDefaultAddress 设置默认地址接口
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("设置成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    refreshLayout.autoRefresh();
                                }
                            }, 0);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络暂时开小差了,请稍后再试");

            relJiazai.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            mSVProgressHUD.dismissImmediately();
            if (what == 1) {
                if (index == 1) {
                    mData.clear();
                    chooseId = -1;
                    adapter.notifyDataSetChanged();
                    relFoodErro.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            relJiazai.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            mSVProgressHUD.dismissImmediately();
            if (what == 1) {
                if (index == 1) {
                    mData.clear();
                    chooseId = -1;
                    adapter.notifyDataSetChanged();
                    relFoodErro.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Sets the title and tevFasong's visibility per type; mode "0" and unknown values keep the
     * layout defaults. The three lines after the switch apply in every mode.
     */
    private void initView() {
        // 初始化数据
        switch (type) {
            case "0":
                break;
            case "1":
                tevTitle.setText("地址管理");
                tevFasong.setVisibility(View.GONE);
                break;
            case "2":
                tevTitle.setText("选择管理");
                tevFasong.setVisibility(View.GONE);
                break;
            case "3":
                tevTitle.setText("邮寄地址");
                tevFasong.setVisibility(View.VISIBLE);
                break;
        }
        relRight.setVisibility(View.VISIBLE);
        tevWancheng.setVisibility(View.GONE);
        imgJia.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rel_left_finish, R.id.rel_right, R.id.rel_meiyou, R.id.tev_fasong})
    public void onClick(View view) {
        // One handler for the four views the binder wires up, chosen by view id.
        switch (view.getId()) {
            case R.id.rel_left_finish:        //返回
                finish();
                break;
            case R.id.rel_right:        //地址详情
                Intent intent1 = new Intent(getApplication(), AdressDetailActivity.class);
                // Opens the detail screen with addressType "1" and, unlike the item paths, no
                // AddressInfo extra.
                intent1.putExtra("addressType", "1");

                startActivityForResult(intent1, 0x1102);
                break;
            case R.id.rel_meiyou:
                // Shows the loading panel, hides the error panel and retries page 1 after a 1000
                // ms delay.
                relJiazai.setVisibility(View.VISIBLE);
                relFoodErro.setVisibility(View.GONE);
                index = 1;
                new Handler().postDelayed(new Runnable() {
                                              public void run() {
                                                  askHttpData();
                                              }
                                          }
                        , 1000);
                break;
            case R.id.tev_fasong:        // 邮寄地址 发送按钮
                // Sending needs a chosen row. The chosen AddressInfo goes back to the caller
                // through setResult; the intent is never started.
                if (chooseId==-1){
                    showToast("请选择需要发送的地址");
                }else {
                    Intent intentFa = new Intent(getApplication(), ConversationActivity.class);
                    intentFa.putExtra("AddressInfo", mData.get(chooseId));
                    setResult(RESULT_OK, intentFa);
                    finish();
                }
                break;
        }
    }

    /**
     * Walks every row, marking the one whose id equals addressId and unmarking the rest; if
     * several match, chooseId ends on the last one.
     */
    private void addToIsChoose() {
        chooseId = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (addressId.equals(mData.get(i).getAddressId())){
                mData.get(i).setIsChoose("1");
                chooseId = i;
            }else {
                mData.get(i).setIsChoose("0");
            }
        }
    }

    /**
     * Row in mData of the chosen address, or -1. It is valid only until mData changes, so
     * addToIsChoose recomputes it after each load.
     */
    private int chooseId = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x1102:
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }

}
