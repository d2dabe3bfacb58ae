package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.JsonFileReader;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.bean.AddressInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加或编辑收货地址。extra "AddressInfo" 为空时添加，否则编辑该地址；保存成功后返回 RESULT_OK
 */
public class AdressDetailActivity extends BasicActivity implements View.OnClickListener {
    private EditText edtName;
    private EditText edtMobile;
    private TextView tevArea;
    private EditText edtAddress;
    private CheckBox cbDefault;
    private SVProgressHUD mSVProgressHUD;
    private OptionsPickerView pvOptions;
    private UserInfo userInfo;
    private AddressInfo addressInfo;
    private String p = "";
    private String c = "";
    private String a = "";

    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<List<String>> cityList = new ArrayList<>();
    private ArrayList<List<List<String>>> areaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_detail);
        edtName = (EditText) findViewById(R.id.edt_name);
        edtMobile = (EditText) findViewById(R.id.edt_mobile);
        tevArea = (TextView) findViewById(R.id.tev_area);
        edtAddress = (EditText) findViewById(R.id.edt_address);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        findViewById(R.id.rel_left_finish).setOnClickListener(this);
        findViewById(R.id.rel_area).setOnClickListener(this);
        findViewById(R.id.tev_save).setOnClickListener(this);
        mSVProgressHUD = new SVProgressHUD(this);
        userInfo = MyApplication.getInstance().getUserInfo();
        addressInfo = (AddressInfo) getIntent().getSerializableExtra("AddressInfo");
        initView();
        initPvOptions();
    }

    private void initView() {
        TextView tevTitle = (TextView) findViewById(R.id.tev_title);
        if (addressInfo == null) {
            tevTitle.setText("添加地址");
        } else {
            tevTitle.setText("编辑地址");
            edtName.setText(addressInfo.getName());
            edtMobile.setText(addressInfo.getMobile());
            edtAddress.setText(addressInfo.getAddress());
            p = addressInfo.getProvince();
            c = addressInfo.getCity();
            a = addressInfo.getArea();
            tevArea.setText(p + " " + c + " " + a);
            cbDefault.setChecked("1".equals(addressInfo.getDefaultFlg()));
        }
    }

    //省市区选择器，数据来自 assets/province_data.json
    private void initPvOptions() {
        try {
            JSONArray provinces = new JSONArray(JsonFileReader.getJson(this, "province_data.json"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                provinceList.add(province.getString("name"));
                JSONArray cities = province.getJSONArray("city");
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    cityNames.add(city.getString("name"));
                    JSONArray areas = city.getJSONArray("area");
                    List<String> areaNames = new ArrayList<>();
                    for (int k = 0; k < areas.length(); k++) {
                        areaNames.add(areas.getString(k));
                    }
                    cityAreas.add(areaNames);
                }
                cityList.add(cityNames);
                areaList.add(cityAreas);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                p = provinceList.get(options1);
                c = cityList.get(options1).get(option2);
                a = areaList.get(options1).get(option2).get(options3);
                tevArea.setText(p + " " + c + " " + a);
            }
        }).setTitleText("所在地区").setSubmitText("确定").setCancelText("取消").build();
        pvOptions.setPicker(provinceList, cityList, areaList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.rel_area:
                pvOptions.show();
                break;
            case R.id.tev_save:
                if (DataUtil.isSpecialEmpty(edtName.getText().toString())) {
                    showToast("请输入收货人姓名");
                } else if (!DataUtil.isMobileNO(edtMobile.getText().toString())) {
                    showToast("请输入正确的手机号码");
                } else if (DataUtil.isEmpty(p)) {
                    showToast("请选择所在地区");
                } else if (DataUtil.isSpecialEmpty(edtAddress.getText().toString())) {
                    showToast("请输入详细地址");
                } else {
                    mSVProgressHUD.showWithStatus("正在保存...");
                    askHttpSave();
                }
                break;
        }
    }

    //添加或修改地址
    private void askHttpSave() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("name", edtName.getText().toString());
        paramMap.put("mobile", edtMobile.getText().toString());
        paramMap.put("province", p);
        paramMap.put("city", c);
        paramMap.put("area", a);
        paramMap.put("address", edtAddress.getText().toString());
        paramMap.put("defaultFlg", cbDefault.isChecked() ? "1" : "0");
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());
        String url = "https://app.example:8081/app/address/addAddressInfo";
        if (addressInfo != null) {
            paramMap.put("addressId", addressInfo.getAddressId());
            url = "https://app.example:8081/app/address/updateAddressInfo";
        }
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonResult = new JSONObject(response.get());
                if ("00000".equals(jsonResult.getString("code"))) {
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showSuccessWithStatus("保存成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 1000);
                } else {
                    mSVProgressHUD.dismissImmediately();
                    showToast(jsonResult.getString("info"));
                }
            } catch (JSONException e) {
                mSVProgressHUD.dismissImmediately();
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    @Override
    protected void showToast(String msg) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }
}
