package com.miririo.trafficartisan.order.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miririo.base.common.MyToast;
import com.miririo.base.utils.DataUtil;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.order.adapter.CompaintsTypeAdapter;
import com.miririo.trafficartisan.order.been.ComplaintsInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉：从投诉类型列表中选一个类型，填写说明后提交。
 * 订单详情传入 orderInfo（投诉订单的对方），聊天设置传入 toushuType "1" 和 fromConversationId（投诉此人）。
 * 提交成功后以 RESULT_OK 返回。
 */
public class ComplaintsActivity extends BasicActivity {

    RelativeLayout rlBackButton;
    TextView tvTitle;
    RecyclerView recyclerview;
    TextView tvType;
    EditText etContent;
    TextView tvSure;

    private MyApplication application;
    private OrderInfo orderInfo;
    private String toushuType = "";
    private String fromConversationId = "";
    private List<ComplaintsInfo> complaintsInfoList = new ArrayList<>();
    private CompaintsTypeAdapter adapter;
    private ComplaintsInfo chooseComplaintsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
        application = (MyApplication) getApplication();
        rlBackButton = (RelativeLayout) findViewById(R.id.rl_back_button);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tvType = (TextView) findViewById(R.id.tv_type);
        etContent = (EditText) findViewById(R.id.et_content);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        initView();
        getComplaintsType();
    }

    private void initView() {
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        toushuType = getIntent().getStringExtra("toushuType");
        fromConversationId = getIntent().getStringExtra("fromConversationId");
        tvTitle.setText("1".equals(toushuType) ? "投诉此人" : "投诉订单");

        adapter = new CompaintsTypeAdapter(complaintsInfoList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                chooseComplaintsInfo = complaintsInfoList.get(position);
                tvType.setText("投诉类型：" + chooseComplaintsInfo.getMessageContent());
            }
        });
        rlBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseComplaintsInfo == null) {
                    showToast("请选择投诉类型");
                } else {
                    addComplaints();
                }
            }
        });
    }

    /**
     * 被投诉人：订单中不是自己的一方，或聊天对象
     */
    private String complaintsUserId() {
        if (orderInfo == null) {
            return fromConversationId;
        }
        if (application.getUserInfo().getUserId().equals(orderInfo.getSendUserId())) {
            return orderInfo.getAcceptUserId();
        }
        return orderInfo.getSendUserId();
    }

    private void getComplaintsType() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/app/user/getComplaintsType", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    private void addComplaints() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        paramMap.put("complaintsId", chooseComplaintsInfo.getComplaintsId());
        paramMap.put("complaintsUserId", complaintsUserId());
        paramMap.put("orderId", orderInfo == null ? "" : orderInfo.getOrderId());
        paramMap.put("complaintsContent", etContent.getText().toString().trim());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://api.example:8081/app/order/addComplaints", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    protected void showToast(String msg) {
        MyToast.show(getApplication(), msg);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonResult = new JSONObject(response.get());
                if (!"00000".equals(jsonResult.getString("code"))) {
                    showToast(jsonResult.getString("info"));
                    return;
                }
                switch (what) {
                    case 0:
                        List<ComplaintsInfo> list = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("complaintsList"), ComplaintsInfo.class);
                        complaintsInfoList.clear();
                        if (list != null && !DataUtil.isEmpty(list.toString())) {
                            complaintsInfoList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        showToast("投诉成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
        }
    };
}
