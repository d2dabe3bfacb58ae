/*
 * Shows the workbench of a single project. The title comes from the launching intent, and so does
 * whether the settings button is shown. Five icons open customer management or the reminder screen
 * on different tabs, and the right button opens project settings. askProjectDetail posts the user
 * and project ids, and the response callback turns four warning counts into number badges capped
 * at 99. The request is sent from onCreate and again from every onResume, so the badges refresh
 * whenever the screen comes back into view.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.customer.bean.HomeDataInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 单个项目里面的 的 工作台
 */
public class MyProjectActivity extends BasicActivity {

    /**
     * The generated ViewBinder fills these fields when ButterKnife.bind runs in onCreate. They are
     * null before that call and after unbinding.
     */
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.tev_wancheng)
    TextView tevWancheng;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.workbench_tv_angle_1)
    TextView workbenchTvAngle1;
    @BindView(R.id.workbench_tv_angle_2)
    TextView workbenchTvAngle2;
    @BindView(R.id.workbench_tv_angle_3)
    TextView workbenchTvAngle3;
    @BindView(R.id.workbench_tv_angle_4)
    TextView workbenchTvAngle4;
    @BindView(R.id.workbench_tv_angle_5)
    TextView workbenchTvAngle5;

    /**
     * projectId, createFlg and projectName are read once from the intent, and a missing extra
     * leaves its field null.
     */
    private MyApplication myApplication;
    private String projectId;
    private String createFlg;
    private String projectName;
    /**
     * Holds the last parsed detail. It is replaced on each successful response and left as it was
     * when parsing yields null.
     */
    HomeDataInfo dataInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        // This call must follow setContentView, because binding looks up views in the inflated
        // layout and fails if they are not there.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        projectId = getIntent().getStringExtra("projectId");
        createFlg = getIntent().getStringExtra("createFlg");
        projectName = getIntent().getStringExtra("projectName");
        // initView runs after the extras are read because it uses createFlg and projectName.
        initView();
        //请求项目详情
        askProjectDetail();
    }

    private void initView() {
        // Calling equals on the literal keeps a null createFlg from throwing. Only the exact value
        // "0" hides the settings button, and any other value, including null, shows it.
        if ("0".equals(createFlg)) {
            relRight.setVisibility(View.GONE);
        } else {
            relRight.setVisibility(View.VISIBLE);
        }
        tevTitle.setText(projectName);
        // The right-side image is switched to a settings icon for this screen.
        imgJia.setImageResource(R.drawable.ic_settings_black_24);
        //隐藏标题栏的完成按钮
        tevWancheng.setVisibility(View.GONE);
    }

    @OnClick({R.id.workbench_rl_icon_1, R.id.workbench_rl_icon_2, R.id.workbench_rl_icon_3, R.id.workbench_rl_icon_4, R.id.workbench_rl_icon_5, R.id.rel_right, R.id.rel_left_finish})
    public void onViewClicked(View view) {
        // Every child screen is started for a result with its own request code, but
        // onActivityResult only reacts to 0x1100. The other screens return here and rely on
        // onResume to refresh the badges.
        switch (view.getId()) {
            case R.id.workbench_rl_icon_1:
                //顾客管理，带上项目id
                Intent ite = new Intent(this, CustomerManagementActivity.class);
                ite.putExtra("projectId", projectId);
                startActivityForResult(ite, 0x110);
                break;
            case R.id.workbench_rl_icon_2:
                //违章预警
                Intent iteViolation = new Intent(this, RemindActivity.class);
                // RemindActivity is opened with a different tabType for each icon: icon 2 gets 0,
                // icon 3 gets 1, icon 4 gets 3 and icon 5 gets 2.
                iteViolation.putExtra("tabType", 0);
                iteViolation.putExtra("projectId", projectId);
                startActivityForResult(iteViolation, 0x111);
                break;
            case R.id.workbench_rl_icon_3:
                //车检预警
                Intent iteYear = new Intent(this, RemindActivity.class);
                iteYear.putExtra("tabType", 1);
                iteYear.putExtra("projectId", projectId);
                startActivityForResult(iteYear, 0x112);
                break;
            case R.id.workbench_rl_icon_4:
                Intent iteRunoff = new Intent(this, RemindActivity.class);
                iteRunoff.putExtra("tabType", 3);
                iteRunoff.putExtra("projectId", projectId);
                startActivityForResult(iteRunoff, 0x113);
                break;
            case R.id.workbench_rl_icon_5:
                Intent iteLicense = new Intent(this, RemindActivity.class);
                iteLicense.putExtra("tabType", 2);
                iteLicense.putExtra("projectId", projectId);
                startActivityForResult(iteLicense, 0x114);
                break;
            case R.id.rel_right:
                //修改项目
                Intent iteSet = new Intent(this, AddOrSetProjectActivity.class);
                iteSet.putExtra("projectId", projectId);
                startActivityForResult(iteSet, 0x1100);
                break;
            case R.id.rel_left_finish:
                finish();
                break;
        }
    }

    /**
     * 获取项目详情
     */
    public void askProjectDetail() {
        // userId comes from the user info held by MyApplication, and projectId is null if the
        // extra was absent.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        // Tag 0 is the value onSuccess switches on to choose the project-detail branch. Responses
        // with any other tag do nothing there.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/project/getUserProjectDetail", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not valid JSON leaves jsonResult null, so neither branch below runs
            // and nothing is shown.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    //获取项目详情
                    try {
                        // Only code "00000" counts as success, and other codes show the server's
                        // info text. A missing code or info key raises JSONException, which is
                        // caught and only printed.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject jsonObject = jsonResult.getJSONObject("data");
                            // The userProject value is parsed on its own into HomeDataInfo. If
                            // that yields null, the badges keep their previous state.
                            dataInfo = JsonUtil.parseJson(jsonObject.getString("userProject"), HomeDataInfo.class);
                            if (dataInfo != null) {
                                // Each badge follows the same rule: zero or a negative count hides
                                // it, 1 to 99 shows the number, and larger counts show "99". For
                                // example, 5 shows "5" and 150 shows "99". workbenchTvAngle1 is
                                // never updated here.
                                if (dataInfo.getViolationWarnCnt() <= 0) {
                                    workbenchTvAngle2.setVisibility(View.GONE);
                                } else if (dataInfo.getViolationWarnCnt() > 0 && dataInfo.getViolationWarnCnt() <= 99) {
                                    workbenchTvAngle2.setVisibility(View.VISIBLE);
                                    workbenchTvAngle2.setText(dataInfo.getViolationWarnCnt() + "");
                                } else {
                                    workbenchTvAngle2.setVisibility(View.VISIBLE);
                                    workbenchTvAngle2.setText("99");
                                }
                                // The year-check count drives the badge on icon 3 with the same
                                // rule.
                                if (dataInfo.getYearCheckWarnCnt() <= 0) {
                                    workbenchTvAngle3.setVisibility(View.GONE);
                                } else if (dataInfo.getYearCheckWarnCnt() > 0 && dataInfo.getYearCheckWarnCnt() <= 99) {
                                    workbenchTvAngle3.setVisibility(View.VISIBLE);
                                    workbenchTvAngle3.setText(dataInfo.getYearCheckWarnCnt() + "");
                                } else {
                                    workbenchTvAngle3.setVisibility(View.VISIBLE);
                                    workbenchTvAngle3.setText("99");
                                }
                                // The license-score count drives icon 4's badge, and the insurance
                                // count below drives icon 5's badge.
                                if (dataInfo.getLicenseScoreWarnCnt() <= 0) {
                                    workbenchTvAngle4.setVisibility(View.GONE);
                                } else if (dataInfo.getLicenseScoreWarnCnt() > 0 && dataInfo.getLicenseScoreWarnCnt() <= 99) {
                                    workbenchTvAngle4.setVisibility(View.VISIBLE);
                                    workbenchTvAngle4.setText(dataInfo.getLicenseScoreWarnCnt() + "");
                                } else {
                                    workbenchTvAngle4.setVisibility(View.VISIBLE);
                                    workbenchTvAngle4.setText("99");
                                }
                                if (dataInfo.getInsuranceWarnCnt() <= 0) {
                                    workbenchTvAngle5.setVisibility(View.GONE);
                                } else if (dataInfo.getInsuranceWarnCnt() > 0 && dataInfo.getInsuranceWarnCnt() <= 99) {
                                    workbenchTvAngle5.setVisibility(View.VISIBLE);
                                    workbenchTvAngle5.setText(dataInfo.getInsuranceWarnCnt() + "");
                                } else {
                                    workbenchTvAngle5.setVisibility(View.VISIBLE);
                                    workbenchTvAngle5.setText("99");
                                }
                            }
                        } else if (jsonResult != null) {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception,
                             int responseCode, long networkMillis) {
            // Transport failures show one fixed message whatever the tag, and the badges keep
            // their last values.
            showToast("\u7f51\u7edc\u6682\u65f6\u5f00\u5c0f\u5dee\u4e86,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A response-code error shows a different fixed message and also leaves the badges
            // unchanged.
            showToast("\u670d\u52a1\u5668\u6682\u65f6\u5f00\u5c0f\u5dee\u4e86,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0x1100 with result 0x1234 closes this screen. Every other request or result
        // code does nothing beyond the superclass call.
        switch (requestCode) {
            case 0x1100:
                switch (resultCode) {
                    case 0x1234:
                        //退出了，结束此页面就行了
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // This also runs right after onCreate on first start, so the detail is requested twice
        // then. Later calls refresh the badges after returning from any child screen.
        super.onResume();
        //请求项目详情
        askProjectDetail();
    }

}
