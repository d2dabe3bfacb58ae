/*
 * Shows six reminder settings, each a value with an on/off switch. It loads them from the server
 * for the current user and posts the edited set back. onCreate binds the views, starts in read
 * mode with switch listeners attached, and requests the list under request code 0. The shared
 * onNetWorkResponse callback switches on that code: code 0 fills the rows through initShow, and
 * code 1 shows success and then closes with RESULT_OK. The header button toggles between labels
 * and edit boxes. Save leaves edit mode, builds a "序号:条件值:开关;" string from the labels and the
 * sb*Type fields, asks for confirmation, then posts it.
 */
package com.miririo.trafficartisan.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.kyleduo.switchbutton.SwitchButton;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.customer.bean.RemindSetInfo;
import com.miririo.trafficartisan.customer.commom.BorOrderToastDialog;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetRemindActivity extends BasicActivity {

    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.tv_one_number)
    TextView tvOneNumber;
    @BindView(R.id.edt_one_number)
    EditText edtOneNumber;
    @BindView(R.id.sb_ios_one)
    SwitchButton sbIosOne;
    @BindView(R.id.tv_two_number)
    TextView tvTwoNumber;
    @BindView(R.id.edt_two_number)
    EditText edtTwoNumber;
    @BindView(R.id.sb_ios_two)
    SwitchButton sbIosTwo;
    @BindView(R.id.tv_three_number)
    TextView tvThreeNumber;
    @BindView(R.id.edt_three_number)
    EditText edtThreeNumber;
    @BindView(R.id.sb_ios_three)
    SwitchButton sbIosThree;
    @BindView(R.id.tv_four_number)
    TextView tvFourNumber;
    @BindView(R.id.edt_four_number)
    EditText edtFourNumber;
    @BindView(R.id.sb_ios_four)
    SwitchButton sbIosFour;
    @BindView(R.id.tv_five_number)
    TextView tvFiveNumber;
    @BindView(R.id.edt_five_number)
    EditText edtFiveNumber;
    @BindView(R.id.sb_ios_five)
    SwitchButton sbIosFive;
    @BindView(R.id.tv_six_number)
    TextView tvSixNumber;
    @BindView(R.id.edt_six_number)
    EditText edtSixNumber;
    @BindView(R.id.sb_ios_six)
    SwitchButton sbIosSix;
    @BindView(R.id.tv_release_btn)
    TextView tvReleaseBtn;
    @BindView(R.id.rl_buttom)
    RelativeLayout rlButtom;

    /**
     * Progress overlay shown while saving; the success, failure and error paths of the callback
     * each dismiss it.
     */
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;
    /*开关button状态值: "1" 打开, "0" 关闭*/
    private String sbOneType = "0";
    /**
     * Like sbOneType, each of these is written by its switch listener and by initShow, and is read
     * only when save builds the request string.
     */
    private String sbTwoType = "0";
    private String sbThreeType = "0";
    private String sbFourType = "0";
    private String sbFiveType = "0";
    private String sbSixType = "0";


    /**
     * True while the edit boxes are shown. The header button flips it, and save forces it back to
     * false.
     */
    private boolean isEtSet = false;
    /**
     * Replaced only by a successful, non-empty load; initShow reads rows from it by position.
     */
    private List<RemindSetInfo> remindSetInfoList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_set_remind);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // initView runs before the load request, so read mode and the switch listeners are in
        // place before any response can fill the rows.
        initView();
        initData();
    }


    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
        tvButtonRight.setVisibility(View.VISIBLE);
        tvButtonRight.setText("编辑");
        tvButtonRight.setTextColor(getResources().getColor(R.color.app_theme_bg));

        // Starts in read mode, so the labels show and the edit boxes are hidden.
        isEtSet = false;
        setViewEtOrTv(isEtSet);

        // Mirrors the switch into sbOneType as "1" or "0"; the other five switches follow the same
        // pattern.
        sbIosOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sbOneType = "1";
                } else {
                    sbOneType = "0";
                }
            }
        });
        sbIosTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sbTwoType = "1";
                } else {
                    sbTwoType = "0";
                }
            }
        });
        sbIosThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sbThreeType = "1";
                } else {
                    sbThreeType = "0";
                }
            }
        });
        sbIosFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sbFourType = "1";
                } else {
                    sbFourType = "0";
                }
            }
        });
        sbIosFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sbFiveType = "1";
                } else {
                    sbFiveType = "0";
                }
            }
        });
        sbIosSix.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sbSixType = "1";
                } else {
                    sbSixType = "0";
                }
            }
        });
    }

    /**
     * true hides the labels, shows the edit boxes and sets the header to "完成". false shows the
     * labels, copies the trimmed edit text into them and sets the header back to "编辑".
     */
    private void setViewEtOrTv(boolean isEtSet) {
        if (isEtSet) {
            tvOneNumber.setVisibility(View.GONE);
            edtOneNumber.setVisibility(View.VISIBLE);
            tvTwoNumber.setVisibility(View.GONE);
            edtTwoNumber.setVisibility(View.VISIBLE);
            tvThreeNumber.setVisibility(View.GONE);
            edtThreeNumber.setVisibility(View.VISIBLE);
            tvFourNumber.setVisibility(View.GONE);
            edtFourNumber.setVisibility(View.VISIBLE);
            tvFiveNumber.setVisibility(View.GONE);
            edtFiveNumber.setVisibility(View.VISIBLE);
            tvSixNumber.setVisibility(View.GONE);
            edtSixNumber.setVisibility(View.VISIBLE);
            tvButtonRight.setText("完成");
        } else {
            tvOneNumber.setVisibility(View.VISIBLE);
            edtOneNumber.setVisibility(View.GONE);
            // Save reads the labels, so edited text reaches the request through this copy, which
            // both "完成" and save run.
            tvOneNumber.setText(edtOneNumber.getText().toString().trim());
            tvTwoNumber.setVisibility(View.VISIBLE);
            edtTwoNumber.setVisibility(View.GONE);
            tvTwoNumber.setText(edtTwoNumber.getText().toString().trim());
            tvThreeNumber.setVisibility(View.VISIBLE);
            edtThreeNumber.setVisibility(View.GONE);
            tvThreeNumber.setText(edtThreeNumber.getText().toString().trim());
            tvFourNumber.setVisibility(View.VISIBLE);
            edtFourNumber.setVisibility(View.GONE);
            tvFourNumber.setText(edtFourNumber.getText().toString().trim());
            tvFiveNumber.setVisibility(View.VISIBLE);
            edtFiveNumber.setVisibility(View.GONE);
            tvFiveNumber.setText(edtFiveNumber.getText().toString().trim());
            tvSixNumber.setVisibility(View.VISIBLE);
            edtSixNumber.setVisibility(View.GONE);
            tvSixNumber.setText(edtSixNumber.getText().toString().trim());
            tvButtonRight.setText("编辑");
        }
    }

    /**
     * Loading is the only initial data step; the rows are filled later, when the response arrives.
     */
    private void initData() {
        getRemindInfo();
    }

    /**
     * Fills labels, edit boxes and switches from remindSetInfoList by position. Rows past the end of
     * a shorter list keep what they show.
     */
    private void initShow() {
        // Index 0 is read without a size check; the load branch calls this only after checking the
        // list is non-empty.
        tvOneNumber.setText(remindSetInfoList.get(0).getRemindValue());
        edtOneNumber.setText(remindSetInfoList.get(0).getRemindValue());
        // Keeps the server's isOpen value. Only the exact string "1" checks the switch; any other
        // value, including null, leaves it unchecked.
        sbOneType = remindSetInfoList.get(0).getIsOpen();
        if ("1".equals(sbOneType)) {
            sbIosOne.setChecked(true);
        } else {
            sbIosOne.setChecked(false);
        }

        // Example: with 3 items, rows one to three are filled, and the method returns at the
        // size-below-4 check, leaving rows four to six unchanged.
        if (remindSetInfoList.size() < 2) return;
        tvTwoNumber.setText(remindSetInfoList.get(1).getRemindValue());
        edtTwoNumber.setText(remindSetInfoList.get(1).getRemindValue());
        sbTwoType = remindSetInfoList.get(1).getIsOpen();
        if ("1".equals(sbTwoType)) {
            sbIosTwo.setChecked(true);
        } else {
            sbIosTwo.setChecked(false);
        }

        if (remindSetInfoList.size() < 3) return;
        tvThreeNumber.setText(remindSetInfoList.get(2).getRemindValue());
        edtThreeNumber.setText(remindSetInfoList.get(2).getRemindValue());
        sbThreeType = remindSetInfoList.get(2).getIsOpen();
        if ("1".equals(sbThreeType)) {
            sbIosThree.setChecked(true);
        } else {
            sbIosThree.setChecked(false);
        }

        if (remindSetInfoList.size() < 4) return;
        tvFourNumber.setText(remindSetInfoList.get(3).getRemindValue());
        edtFourNumber.setText(remindSetInfoList.get(3).getRemindValue());
        sbFourType = remindSetInfoList.get(3).getIsOpen();
        if ("1".equals(sbFourType)) {
            sbIosFour.setChecked(true);
        } else {
            sbIosFour.setChecked(false);
        }

        if (remindSetInfoList.size() < 5) return;
        tvFiveNumber.setText(remindSetInfoList.get(4).getRemindValue());
        edtFiveNumber.setText(remindSetInfoList.get(4).getRemindValue());
        sbFiveType = remindSetInfoList.get(4).getIsOpen();
        if ("1".equals(sbFiveType)) {
            sbIosFive.setChecked(true);
        } else {
            sbIosFive.setChecked(false);
        }

        if (remindSetInfoList.size() < 6) return;
        tvSixNumber.setText(remindSetInfoList.get(5).getRemindValue());
        edtSixNumber.setText(remindSetInfoList.get(5).getRemindValue());
        sbSixType = remindSetInfoList.get(5).getIsOpen();
        if ("1".equals(sbSixType)) {
            sbIosSix.setChecked(true);
        } else {
            sbIosSix.setChecked(false);
        }
    }


    /*==================================访问服务器====================================*/
    private void getRemindInfo() {
        Map<String, String> paramMap = new HashMap<>();
        // The user id comes from the application's stored user info, the only parameter this query
        // sends.
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());

        // Request code 0 sends the reply to the list branch of onSuccess.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://service.example:8081/remind_app/rob_order/getRemindInfo", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * Sends type "2" with the given id as carId. It uses request code 1, so its reply goes through
     * the same branch as a save.
     */
    private void cancelRemindInfo(String deleteiId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "2");
        paramMap.put("carId", deleteiId);
        paramMap.put("clientId", "");
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://service.example:8081/remind_app/rob_order/cancelRemindInfo", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * value is the six-entry string that onViewClicked builds from the rows.
     */
    private void addRemindInfo(String value) {
        /*
        * userId              用户id
        * remindIdconditions  每项为 "序号:条件值:开关;"
        * loginIdentifier
        * */
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("remindIdconditions", value);
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());

        // Request code 1 and POST; the reply runs the save branch, which closes the activity on
        // success.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://service.example:8081/remind_app/rob_order/addRemindInfo", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }


    /*====================================接口请求回调==================================*/
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        /**
         * 接口请求成功
         */
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null. The list branch then does
            // nothing, and the save branch shows "服务器异常".
            JSONObject jsonResult = null;
            // The raw response body is parsed once here and shared by both request-code branches.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Code 0 is the list load, code 1 is a save or cancel; any other code is ignored.
            switch (what) {
                case 0: /*获取设置列表*/
                    try {
                        // "00000" is the success code. Any other code shows the server's "info"
                        // text and keeps the current rows.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            List<RemindSetInfo> getRemindInfos = new ArrayList<>();
                            // The list arrives as a JSON string under data.remindInfoList. A
                            // missing key throws JSONException, which is caught below and changes
                            // nothing.
                            getRemindInfos = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("remindInfoList"), RemindSetInfo.class);
                            // A null or empty parsed list leaves the previous list and the shown
                            // rows as they were.
                            if (getRemindInfos != null && getRemindInfos.size() > 0) {
                                // Cleared and refilled rather than reassigned, so the field keeps
                                // the same list object.
                                remindSetInfoList.clear();
                                remindSetInfoList.addAll(getRemindInfos);

                                initShow();
                            }
                        } else if (jsonResult != null) {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1: /*保存设置*/
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // After 500 ms the progress overlay becomes a "保存成功" status. After
                            // another 1250 ms the activity finishes with RESULT_OK, about 1.75 s
                            // after the response.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("保存成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            // Covers both a non-success code and an unparseable body, so the
                            // overlay is always dismissed on a failed save.
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         *  接口请求失败
         */
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Runs for load and save requests alike; dismissing when no overlay is showing only
            // closes nothing.
            mSVProgressHUD.dismissImmediately();
            showToast("网络开小差啦,请稍后再试");
        }

        /**
         *  服务器返回错误响应码
         */
        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A bad HTTP status gets its own message, distinct from the network-failure toast
            // above.
            mSVProgressHUD.dismissImmediately();
            showToast("服务器暂时开小差了,请稍后再试");
        }
    };


    /**
     * The ViewBinder wires these three ids to this method with debounced listeners.
     */
    @OnClick({R.id.rl_back_button, R.id.tv_button_right, R.id.tv_release_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_release_btn:/*保存*/
                // Leaves edit mode first, so the labels take what the edit boxes hold.
                isEtSet = false;
                setViewEtOrTv(isEtSet);
                // Example: label "30" with its switch on gives "1:30:1;". An empty label with its
                // switch off in row two gives "2::0;". All six entries are always sent.
                String value = "1:" + tvOneNumber.getText().toString().trim() + ":" + sbOneType + ";"
                        + "2:" + tvTwoNumber.getText().toString().trim() + ":" + sbTwoType + ";"
                        + "3:" + tvThreeNumber.getText().toString().trim() + ":" + sbThreeType + ";"
                        + "4:" + tvFourNumber.getText().toString().trim() + ":" + sbFourType + ";"
                        + "5:" + tvFiveNumber.getText().toString().trim() + ":" + sbFiveType + ";"
                        + "6:" + tvSixNumber.getText().toString().trim() + ":" + sbSixType + ";";

                // The request goes out only on "确定". Cancelling does nothing, but edit mode has
                // already been left and the labels already updated.
                BorOrderToastDialog.createLinesDialog(this, "", "你确定保存当前设置吗?",
                        "取消", "确定", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                            @Override
                            public void sure() {
                                // The overlay is shown before the request; the callbacks dismiss
                                // it.
                                mSVProgressHUD.showWithStatus("保存设置中...");
                                addRemindInfo(value);
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                break;
            case R.id.tv_button_right: /*编辑*/
                // Leaving edit mode here copies the edit text into the labels but sends nothing;
                // only the save button posts to the server.
                if (isEtSet) {
                    isEtSet = false;
                } else {
                    isEtSet = true;
                }
                setViewEtOrTv(isEtSet);
                break;
            case R.id.rl_back_button:
                // Closing through back sets no result, so the caller gets the default
                // RESULT_CANCELED.
                finish();
                break;
        }
    }
}
