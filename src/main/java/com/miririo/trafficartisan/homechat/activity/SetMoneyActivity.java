/*
 * Lists the signed-in user's services and, on confirm, posts each service's id and current price
 * back to the server, then closes the screen after a success message. onCreate binds the views,
 * builds the adapter over the shared list, and loads that list after a one-second delay. Both
 * requests use one callback, which tells them apart by the what code: 0 for loading and 1 for
 * saving. Load results swap the list's contents in place and set the base view type. Save results
 * drive the progress HUD.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.TitleFactory.T_Style_1_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.commom.MyListView;
import com.miririo.trafficartisan.homechat.adapter.SetMoneyAdapter;
import com.miririo.trafficartisan.homechat.been.ServiceBean;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetMoneyActivity extends BaseActivity {

    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    private SetMoneyAdapter adapter;
    /**
     * The adapter holds this same list, so responses clear and refill it in place instead of
     * replacing the reference.
     */
    private List<ServiceBean> list = new ArrayList<ServiceBean>();
    private UserInfo userInfo;
    private SVProgressHUD mSVProgressHUD;
    // Cleared once any service has a non-empty, non-zero price
    boolean isKong = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_money);
        ButterKnife.bind(this);
        // Read once here; both requests send its user id.
        userInfo = MyApplication.getInstance().getUserInfo();
        mSVProgressHUD = new SVProgressHUD(this);
        // Must run before initData, because the load response calls adapter.notifyDataSetChanged.
        initView();
        // The load request starts one second after creation, not immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);
    }

    private void initData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        // Request code 0 marks this as the service-list load in the shared callback.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SetMoneyActivity.this,
                0, "https://api.example:8081/service_app/receive_send/getUserServiceList", paramMap, RequestMethod.POST, onNetWorkResponse);

    }

    private void initView() {
        adapter = new SetMoneyAdapter(SetMoneyActivity.this, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.black)
                .setCenterString("设置服务金额")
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

    @OnClick(R.id.tev_sure)
    public void onViewClicked() {
        // Builds "id,price" pairs joined by semicolons, with no trailing separator. For services
        // with ids 3 and 7 and prices "10" and "0", the result is "3,10;7,0". An empty list yields
        // "", and the save request is still sent.
        String price = "";
        for (int i = 0; i < list.size(); i++) {
            // A price clears isKong only if DataUtil.isSpecialEmpty does not reject it and it is
            // not "0". The flag is never set back to true here.
            if (!DataUtil.isSpecialEmpty(list.get(i).getPrice())
                    && !"0".equals(list.get(i).getPrice())) {
                isKong = false;
            }
            if (i == (list.size() - 1)) {
                price = price + list.get(i).getServiceId() + "," + list.get(i).getPrice();
            } else {
                price = price + list.get(i).getServiceId() + "," + list.get(i).getPrice() + ";";
            }
        }
        // Shown before the request; the callback dismisses it on each outcome of the save.
        mSVProgressHUD.showWithStatus("正在操作...");
        askHttpSure(price);

    }

    private void askHttpSure(String price) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("serviceInfos", price);
        // Request code 1 marks this as the save in the shared callback.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SetMoneyActivity.this,
                1, "https://api.example:8081/service_app/receive_send/updateUserServices", paramMap, RequestMethod.POST, onNetWorkResponse);

    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                // If the body is not valid JSON, jsonObject stays null. Both cases below then
                // treat it like a non-success code and show no toast.
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    //获取服务
                    try {
                        // "00000" is the only code treated as success. A missing "code" or "data"
                        // key throws JSONException and lands in the catch, which sets view type 3.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {

                            List<ServiceBean> listServiceBean = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("userServiceList"),ServiceBean.class);
                            // A non-empty list sets view type 4 and shows the items. A null or
                            // empty list sets type 2 and clears any items shown before.
                            if (listServiceBean!=null && listServiceBean.size()>0) {
                                setViewType(4);
                                list.clear();
                                list.addAll(listServiceBean);
                                adapter.notifyDataSetChanged();
                            }else {
                                setViewType(2);
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // On a non-success code, sets view type 2 and shows the server's
                            // "info" text as a toast when the body parsed.
                            setViewType(2);
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        setViewType(3);
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {

                            // After 500 ms the progress HUD is swapped for a success HUD, and 1250
                            // ms after that the screen closes, so the result stays visible for
                            // about 1.25 seconds.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("操作成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed save response still dismisses the HUD, so it does not stay
                        // on screen.
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            // Only a failed load changes the view type. A failed save leaves the list as it was
            // and just hides the HUD.
            if (what==0) {
                setViewType(3);
            }
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // An HTTP error status is handled like a network failure, differing only in the toast
            // text.
            showToast("服务器异常");
            if (what==0) {
                setViewType(3);
            }
            mSVProgressHUD.dismissImmediately();
        }
    };
}
