/*
 * Lets the signed-in user pick up to six main businesses from a grid supplied by the server, then
 * saves that choice back to the server. onCreate binds the views and sets up the grid, then loads
 * the list with request code 0. The reply fills businessBeanList for the adapter and seeds bList
 * with each item whose userId is set. Grid taps toggle items in bList, and the confirm button
 * joins bList's ids and posts them with request code 1. The shared onNetWorkResponse tells the two
 * replies apart by that code. After a successful save, the selection is copied into userInfo,
 * stored on the application, and the activity finishes with RESULT_OK.
 */
package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.xlistview.MyGridView;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.BusinessInfo;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.adapter.BusinessAdapter;
import com.miririo.trafficartisan.me.bean.BusinessBean;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainBusinessSelectionActivity extends BasicActivity {


    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    private BusinessAdapter adapter;
    /**
     * Items shown in the grid. The adapter is built over this list, and the list reply clears and
     * refills it in place.
     */
    private List<BusinessBean> businessBeanList = new ArrayList<>();
    /**
     * The current selection, seeded from the server list and changed by grid taps. Its order sets
     * the order of the ids sent on save.
     */
    private List<BusinessBean> bList = new ArrayList<>();
    /**
     * Rebuilt from bList just before the activity finishes after a successful save.
     */
    private List<BusinessInfo> accountInfos = new ArrayList<>();
    private SVProgressHUD mSVProgressHUD;
    private MyApplication mApplication;
    private UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_business_selection);
        // Binding has to happen before initView, which reads tevTitle, tevSure and gridView.
        ButterKnife.bind(this);
        initView();
        mSVProgressHUD = new SVProgressHUD(this);
        mApplication = MyApplication.getInstance();
        // userInfo must be set before getMainBusiness and askHttpOk run, because both read its
        // userId.
        userInfo = mApplication.getUserInfo();

        getMainBusiness();
    }

    private void initView() {
        tevTitle.setText("主营业务选择");
        adapter = new BusinessAdapter(MainBusinessSelectionActivity.this, businessBeanList);
        tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac_cai));
        tevSure.setClickable(true);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BusinessBean b = (BusinessBean) adapter.getItem(position);
                // An item with a non-empty userId is treated as selected and removed from bList by
                // matching businessId. This is the same test used to seed bList from the server
                // reply. Otherwise the item is appended.
                if(!DataUtil.isSpecialEmpty(b.getUserId())){
                    for (int i = 0; i < bList.size(); i++) {
                        String ii=bList.get(i).getBusinessId();
                        String iii=b.getBusinessId();
                        if(ii.equals(iii)){
                            bList.remove(i);
                        }
                    }
                }else {
                    bList.add(b);
                }
                // The cap is checked after the add. With six already chosen, tapping a seventh
                // makes the size 7, shows the toast, drops that last entry and skips
                // adapter.panduan for this tap.
                if (bList.size()>6){
                    showToast("最多只能选择6种");
                    bList.remove(bList.size()-1);
                }else {
                    adapter.panduan(b,position);
                }
            }
        });
    }

    @OnClick({R.id.rel_left_finish, R.id.tev_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.tev_sure:
                // The HUD stays up until one of the reply handlers dismisses it.
                mSVProgressHUD.showWithStatus("正在保存...");
                String ss = "";
                // Each id is followed by a semicolon, so ids 3 and 7 give "3;7;" and an empty
                // selection sends an empty string.
                for (int i = 0; i < bList.size(); i++) {
                    ss+=bList.get(i).getBusinessId()+";";
                }
                askHttpOk(ss);
                break;
        }
    }

    /**
     * Posts the joined ids under request code 1, which onSuccess uses to choose the save branch.
     */
    private void askHttpOk(String ss) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("businessId", ss);
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(MainBusinessSelectionActivity.this, 1,
                "https://api.service.example:8081/service_app/user/updateUserBusiness",
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    //获取主营业务列表
    public void getMainBusiness(){
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        // Request code 0 sends the reply to the list branch of onSuccess.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(MainBusinessSelectionActivity.this, 0,
                "https://api.service.example:8081/service_app/user/getBusinessInfo",
                paramMap, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * Both requests pass this listener. onSuccess switches on what, matching the 0 and 1 given
     * when each request was added.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            // A body that is not valid JSON shows a toast, dismisses the HUD and returns before
            // either branch runs.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("服务器暂时开小差了,请稍后再试");
                mSVProgressHUD.dismissImmediately();
                return;
            }
            switch (what) {
                case 0:
                    try {
                        // data.businessInfoList is parsed only when the code field equals this
                        // literal. Otherwise the server's info text is shown as a toast.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            List<BusinessBean> l = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("businessInfoList"),BusinessBean.class);
                            // A null or empty list leaves both the grid and the selection as they
                            // were.
                            if(l!=null&&l.size()>0){
                                businessBeanList.clear();
                                businessBeanList.addAll(l);
                                // The label includes the item count, so 12 items read as a limit
                                // of 6 out of 12.
                                tevName.setText("选择业务(限"+l.size()+"选6，最多只能选6个)");
                                adapter.notifyDataSetChanged();
                                // bList is rebuilt from scratch to match the fresh list, keeping
                                // each item whose userId is not empty.
                                bList.clear();
                                for (int i = 0; i < l.size(); i++) {
                                    if (!DataUtil.isSpecialEmpty(l.get(i).getUserId())){
                                        bList.add(l.get(i));
                                    }
                                }

                            }
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // After 500 ms the saving HUD is replaced by a success message. 1250
                            // ms later the selection is stored locally and the activity closes, so
                            // about 1.75 s pass between the reply and finish.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("保存成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // bList is read here, when the second delay ends, not
                                            // when the reply arrived.
                                            accountInfos.clear();
                                            for (int i = 0; i < bList.size(); i++) {
                                                BusinessInfo businessInfo=new BusinessInfo();
                                                businessInfo.setBusinessId(bList.get(i).getBusinessId());
                                                businessInfo.setBusinessName(bList.get(i).getBusinessName());
                                                accountInfos.add(businessInfo);
                                            }
                                            // Only businessId and businessName are carried into
                                            // the BusinessInfo list that is stored on userInfo and
                                            // on the application.
                                            userInfo.setBusinessInfo(accountInfos);
                                            mApplication.setUserInfo(userInfo);
                                            // RESULT_OK tells the caller that the save succeeded.
                                            setResult(RESULT_OK);
                                            MainBusinessSelectionActivity.this.finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);

                        } else {
                            // A rejected save dismisses the HUD at once and shows the server's
                            // info text as a toast.
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        // A reply that lacks the code or info key throws here, and the HUD is
                        // still dismissed.
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * 请求失败。
         */
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures and bad response codes both end with a toast and the HUD dismissed.
            // bList is left unchanged, so the user can try again.
            showToast("网络暂时开小差了,请稍后再试");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            mSVProgressHUD.dismissImmediately();
        }
    };
}
