/*
 * Shows a form for adding or editing a project's client, covering name, phone, ID number, sex,
 * region, address, note and ID card photos, and posts it to a server. An incoming
 * ProjectClientDetail prefills the form; without one, the location listener presets the region.
 * The region picker runs on three parallel lists parsed from a bundled JSON file and is rebuilt
 * after each prefill or location fix. A picked ID photo is compressed and uploaded, and the front
 * side is then read by the recognition service. Save replies reach onNetWorkResponse, which
 * returns the client id and finishes.
 */
package com.miririo.trafficartisan.customer.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.kernal.passport.sdk.utils.AppManager;
import com.kernal.passport.sdk.utils.CheckPermission;
import com.kernal.passport.sdk.utils.Devcode;
import com.kernal.passport.sdk.utils.PermissionActivity;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.JsonFileReader;
import com.miririo.trafficartisan.commom.RoundImageView;
import com.miririo.trafficartisan.commom.compresshelper.CompressHelper;
import com.miririo.trafficartisan.commom.dialog.ActionSheetDialog;
import com.miririo.trafficartisan.commom.push.mylistener.ListenerManager;
import com.miririo.trafficartisan.commom.service.LocationService;
import com.miririo.trafficartisan.customer.bean.ClientDetail;
import com.miririo.trafficartisan.customer.bean.ContactBean;
import com.miririo.trafficartisan.customer.bean.IdCardInfo;
import com.miririo.trafficartisan.customer.bean.ProjectClientDetail;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.common.GlideToImageLoader1;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kernal.idcard.android.AuthParameterMessage;
import kernal.idcard.android.AuthService;
import kernal.idcard.android.RecogParameterMessage;
import kernal.idcard.android.RecogService;
import kernal.idcard.android.ResultMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户信息
 *
 */
public class CustomerDetailActivity extends BasicActivity {

    /**
     * These fields are filled by the generated binder when ButterKnife.bind runs in onCreate, so
     * no code may touch them before that call.
     */
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.iv_one_detail)
    ImageView ivOneDetail;
    @BindView(R.id.iv_one)
    RoundImageView ivOne;
    @BindView(R.id.iv_one_take)
    ImageView ivOneTake;
    @BindView(R.id.iv_two_detail)
    ImageView ivTwoDetail;
    @BindView(R.id.iv_two)
    RoundImageView ivTwo;
    @BindView(R.id.iv_two_take)
    ImageView ivTwoTake;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_sex_choose)
    TextView tvSexChoose;
    @BindView(R.id.tv_area_choose)
    TextView tvAreaChoose;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.et_note)
    EditText etNote;

    private MyApplication application;
    //客户标识
    private String clientId = "";
    //提交数据所用标识
    private String fromOneType = "1";
    //项目标识
    private String projectId = "";
    /**
     * Set from the add reply; its client id replaces clientId before clientId is handed back to
     * the caller.
     */
    private ClientDetail clientDetail;

    /**
     * Passed to the permission helper and PermissionActivity in onActivityResult before an ID
     * photo is processed on API 23 and above.
     */
    public static final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.VIBRATE,
            Manifest.permission.INTERNET
    };

    //项目客户详情
    private ProjectClientDetail projectClientDetail = new ProjectClientDetail();
    //身份证正反面图片地址
    private String shenfenzhengOneUrl = "";
    /**
     * An empty string means that side has no photo; initView and the pick result flow test exactly
     * that when choosing between thumbnail and placeholder.
     */
    private String shenfenzhengTwoUrl = "";
    //存值标识
    private String nage = "";

    /**
     * Obtained from the application only inside dingweiData's delayed setup, so it stays null for
     * a prefilled form; onDestroy checks for that.
     */
    private LocationService locationService;
    private SVProgressHUD mSVProgressHUD;
    //姓名、手机号是否已填写
    private int isName = 0;
    /**
     * isName and isPhone are 1 while their field holds text that DataUtil.isSpecialEmpty does not
     * treat as empty, and 0 otherwise; isOKBtn reads both.
     */
    private int isPhone = 0;
    //性别 1-男 2-女
    private String sexType = "0";

    /**
     * Set to 2 before each photo pick and also written to shared preferences under nMainId. The
     * result handler and the recognition parameters read it back from there, with 2 as the default
     * as well.
     */
    private int nMainID = 0;
    /**
     * Path of the picked, uncompressed image; the recognition request reads this file, while the
     * upload sends the compressed copy.
     */
    private String selectPath = "";
    /**
     * Filled by authConn with the code returned by the auth binder.
     */
    private int ReturnAuthority = -1;
    //授权参数
    private String sn = "";
    /**
     * Sent both to PermissionActivity and to the recognition and auth services.
     */
    private String devcode = Devcode.devcode;
    /**
     * Parsed from the data of an OCR reply (request 200) and copied into the form.
     */
    private IdCardInfo idCardInfo;
    /**
     * Held only while recogConn is connected; it is cleared on disconnect.
     */
    public RecogService.recogBinder recogBinder;
    private AuthService.authBinder authBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must precede initView, which
        // uses the bound views.
        setContentView(R.layout.activtiy_customer_detail);

        ButterKnife.bind(this);

        AppManager.getAppManager().finishAllActivity();

        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();

        // fromOneType, projectId and clientId come from the caller. A missing fromOneType is null,
        // and since only "1" selects adding, the save then runs as an update.
        fromOneType = getIntent().getStringExtra("fromOneType");
        projectId = getIntent().getStringExtra("projectId");
        clientId = getIntent().getStringExtra("clientId");

        // Only clientId is defaulted to the empty string; projectId stays null when the extra is
        // absent.
        if (clientId == null) {
            clientId = "";
        }

        // Replaces the field initializer. A missing extra leaves null, which initView treats as a
        // new client and handles by using location for the region.
        projectClientDetail = (ProjectClientDetail) getIntent().getSerializableExtra("ProjectClientDetail");

        initView();
        initData();
    }


    private void initView() {

        initImagePicker();

        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("客户信息");

        vButtomLine.setVisibility(View.VISIBLE);

        tvButtonRight.setText("保存");
        tvButtonRight.setTextColor(getResources().getColor(R.color.text_ff));
        // The header save button is hidden; tv_btn at the bottom is the one that submits.
        tvButtonRight.setVisibility(View.GONE);

        // Starts disabled and grey; the text watchers below enable it once name and phone both
        // hold text.
        tvBtn.setEnabled(false);
        tvBtn.setText("保存");
        tvBtn.setBackgroundColor(getResources().getColor(R.color.text_E1));

        // Registered before the prefill below, so the setText calls on etName and etPhone there
        // run these watchers and enable saving for a client that already has both values.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!DataUtil.isSpecialEmpty(etName.getText().toString())) {
                    isName = 1;
                } else {
                    isName = 0;
                }

                // Re-evaluated after every edit, so clearing either field disables saving again.
                isOKBtn();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!DataUtil.isSpecialEmpty(etPhone.getText().toString())) {
                    isPhone = 1;
                } else {
                    isPhone = 0;
                }

                isOKBtn();
            }
        });

        // Parses the region JSON and builds the picker before any prefill, so the later
        // initPvOptions calls have lists to search.
        initJson();

        // A passed detail means an existing client: its ids replace the intent extras and its
        // values fill the form.
        if (projectClientDetail != null && !"".equals(projectClientDetail)) {
            shenfenzhengOneUrl = projectClientDetail.getCardFrontImg();
            shenfenzhengTwoUrl = projectClientDetail.getCardBackImg();

            // imageList keeps the order front, then back, for ImageBrowseActivity. A side without
            // a URL is skipped, so with only a back image that image sits at index 0.
            if (shenfenzhengOneUrl != null && !"".equals(shenfenzhengOneUrl)) {
                imageList.add(shenfenzhengOneUrl);
            }

            if (shenfenzhengTwoUrl != null && !"".equals(shenfenzhengTwoUrl)) {
                imageList.add(shenfenzhengTwoUrl);
            }


            clientId = projectClientDetail.getClientId();
            projectId = projectClientDetail.getProjectId();
            etName.setText(projectClientDetail.getName());
            etIdcard.setText(projectClientDetail.getIdNumber());
            etPhone.setText(projectClientDetail.getMobile());
            etAddress.setText(projectClientDetail.getAddress());
            etNote.setText(projectClientDetail.getNote());

            // Only the sex codes 1 and 2 are mapped; any other value leaves the label unchanged
            // and sexType at "0".
            if (projectClientDetail.getSex() != null && !"".equals(projectClientDetail.getSex())) {
                if ("1".equals(projectClientDetail.getSex())) {
                    tvSexChoose.setText("男");
                    sexType = "1";
                } else if ("2".equals(projectClientDetail.getSex())) {
                    tvSexChoose.setText("女");
                    sexType = "2";
                }
            }

            province = projectClientDetail.getProvince();
            city = projectClientDetail.getCity();
            area = projectClientDetail.getArea();

            String address = "";

            // For the listed municipalities and special regions the province is left out of the
            // label. For example, city 北京市 with area 朝阳区 gives "北京市 朝阳区", while 广东省, 广州市 and 天河区
            // give "广东省 广州市 天河区".
            if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city) || "澳门".equals(city) || "香港".equals(city)) {
                address = city + " " + area;
            } else {
                address = province + " " + city + " " + area;
            }

            if (!DataUtil.isEmpty(address)) {
                tvAreaChoose.setText(address);
            } else {
                tvAreaChoose.setText("");
            }

            // Rebuilt so the picker opens on the saved province, city and district.
            initPvOptions();
        } else {
            // Before API 23 the permission is granted at install time, so location starts
            // directly. Later versions first ask with request code 1, and
            // onRequestPermissionsResult starts location once it is granted.
            if (Build.VERSION.SDK_INT <= 22) {
                dingweiData();
            } else {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            1);
                } else {
                    dingweiData();
                }
            }
        }

        // Each side shows either its thumbnail with the retake button or the empty placeholder,
        // depending on whether its URL is the empty string.
        if (!"".equals(shenfenzhengOneUrl)) {
            ImageLoader.getInstance().withShare(this, shenfenzhengOneUrl, ivOne);

            ivOne.setVisibility(View.VISIBLE);
            ivOneTake.setVisibility(View.VISIBLE);
            ivOneDetail.setVisibility(View.GONE);
        } else {
            ivOne.setVisibility(View.GONE);
            ivOneTake.setVisibility(View.GONE);
            ivOneDetail.setVisibility(View.VISIBLE);
        }

        if (!"".equals(shenfenzhengTwoUrl)) {
            ImageLoader.getInstance().withShare(this, shenfenzhengTwoUrl, ivTwo);

            ivTwo.setVisibility(View.VISIBLE);
            ivTwoTake.setVisibility(View.VISIBLE);
            ivTwoDetail.setVisibility(View.GONE);
        } else {
            ivTwo.setVisibility(View.GONE);
            ivTwoTake.setVisibility(View.GONE);
            ivTwoDetail.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {

    }

    private void dingweiData() {
        // Two posts go to a Handler on the calling thread: the SDK is initialised after 50 ms, and
        // the service is configured and started after 500 ms. The setup depends on the first post
        // running before the second.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                application.initLocationSdk();
            }

        }, 50);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                /***
                 * 定位采纳SDK
                 */
                locationService = ((MyApplication) CustomerDetailActivity.this.getApplication()).locationService;
                LocationClientOption option = new LocationClientOption();

                option.setIsNeedAddress(true);
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setOpenGps(true);
                option.setCoorType("bd09ll");
                // Requests a fix every 1000 ms; the listener stops the service after the first fix
                // that carries a city.
                option.setScanSpan(1000);
                option.setAddrType("all");
                locationService.setLocationOption(option);
                // The same listener is unregistered in onDestroy.
                locationService.registerListener(mListener);
                locationService.start();
            }

        }, 500);
    }

    /**
     * Ignores null results, server errors and fixes without a city, so scanning continues until
     * one arrives. It then stops the service, copies province, city and district into the form
     * state, and rebuilds the picker so its default selection follows the location.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                if ((null == location.getCity() || "".equals(location.getCity()))) {
                    return;
                } else {
                    locationService.stop();

                    province = location.getProvince();
                    city = location.getCity();
                    area = location.getDistrict();

                    initPvOptions();
                }
            }
        }
    };

    private void initImagePicker() {
        // Runs first in initView, so the picker is configured before any pick button can start
        // ImageGridActivity: one image at a time, with a camera entry and cropping off.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader1());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }


    //地址选择器json
    ArrayList<String> cities;
    /**
     * cities, district and districts are scratch references for parseJson. A new list is assigned
     * on each iteration, so each stored entry is its own list.
     */
    ArrayList<String> district;
    /**
     * 所有省
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    ArrayList<List<String>> districts;
    /**
     * 所有市
     */
    ArrayList<List<String>> cityList = new ArrayList<>();
    /**
     * 所有区
     */
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    /**
     * Current region of the form. It is set by the prefill, the location listener or the picker,
     * and sent unchanged with add and update requests. For a municipality, the picker sets
     * province to empty and city to the municipality's name.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Default picker selection, found by name in initPvOptions. A name with no match keeps the
     * previous index, which starts at 0.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int areaIndex = 0;

    private void initJson() {
        // The file is read from the app's bundled data, and a failure in parsing leaves the lists
        // partly filled rather than stopping setup.
        String json = JsonFileReader.getJson(this, "province_data.json");
        parseJson(json);
        initPvOptions();
    }

    /**
     * 解析省市区json串数据
     */
    public void parseJson(String json) {

        // Builds three parallel structures: provinceBeanList.get(i) is a province name,
        // cityList.get(i).get(j) is its j-th city, and districtList.get(i).get(j).get(k) is that
        // city's k-th district, which is the shape setPicker takes. For example, the second
        // district of the first city of the third province is districtList.get(2).get(0).get(1).
        try {
            JSONArray data = new JSONArray(json);
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonProvinceItem = data.optJSONObject(i); //获取省级item
                String provinceName = jsonProvinceItem.getString("name");
                provinceBeanList.add(provinceName);

                JSONArray jsonCityArr = jsonProvinceItem.optJSONArray("city");

                cities = new ArrayList<>();
                districts = new ArrayList<>();
                // Each province needs a city array and each city an area array. optJSONArray
                // returns null otherwise, and the length call would then throw.
                for (int j = 0; j < jsonCityArr.length(); j++) {

                    JSONObject jsonCityItem = jsonCityArr.optJSONObject(j); //获取市级item

                    String cityName = jsonCityItem.optString("name");

                    cities.add(cityName);

                    district = new ArrayList<>();

                    JSONArray jsonDistrictArr = jsonCityItem.optJSONArray("area"); //获取区级数组

                    for (int k = 0; k < jsonDistrictArr.length(); k++) {
                        String districtName = jsonDistrictArr.getString(k);
                        district.add(districtName);
                    }
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            // A malformed item stops parsing. Provinces finished before it stay in all three
            // lists, and the picker is built from whatever was read.
            e.printStackTrace();
        }

    }

    /**
     * Recreated by every initPvOptions call; rl_area toggles whichever instance is current.
     */
    private OptionsPickerView pvOptions;

    /**
     * Converts the current province, city and area names into picker indexes, then builds a new
     * picker with those indexes as the default selection. On duplicates the last match wins, and
     * each lookup searches inside the indexes just found. For example, if province matches entry 5
     * and city is that province's second city, cityIndex becomes 1 and area is searched in
     * districtList.get(5).get(1).
     */
    private void initPvOptions() {

        if (province != null && !"".equals(province)) {
            for (int m = 0; m < provinceBeanList.size(); m++) {
                if (provinceBeanList.get(m).equals(province)) {
                    provinceIndex = m;
                }
            }
        }

        // When province is empty, as for a municipality, provinceIndex keeps its earlier value and
        // city is looked up among that entry's cities.
        if (city != null && !"".equals(city)) {
            for (int m = 0; m < cityList.get(provinceIndex).size(); m++) {
                if (cityList.get(provinceIndex).get(m).equals(city)) {
                    cityIndex = m;
                }
            }
        }

        if (area != null && !"".equals(area)) {
            for (int m = 0; m < districtList.get(provinceIndex).get(cityIndex).size(); m++) {
                if (districtList.get(provinceIndex).get(cityIndex).get(m).equals(area)) {
                    areaIndex = m;
                }
            }
        }


        // On confirm, the chosen indexes are turned back into names, the region fields are set,
        // and the label in tv_area_choose is rebuilt.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2,
                                        int options3, View v) {
                // This local holds the selected top-level name and shadows the field; the field
                // itself is reached through CustomerDetailActivity.this.city.
                String city = provinceBeanList.get(options1);

                String address = "";

                // When the top level is one of the municipalities or special regions, province is
                // cleared, city takes that top-level name, and the middle level is left out of the
                // label. For example, choosing 北京市 and then district 朝阳区 gives city 北京市, area 朝阳区
                // and the label "北京市 朝阳区".
                if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city) || "澳门".equals(city) || "香港".equals(city)) {
                    province = "";
                    CustomerDetailActivity.this.city = provinceBeanList.get(options1);
                    area = districtList.get(options1).get(option2).get(options3);
                    address = provinceBeanList.get(options1) + " "
                            + districtList.get(options1).get(option2).get(options3);

                } else {
                    province = provinceBeanList.get(options1);
                    CustomerDetailActivity.this.city = cityList.get(options1).get(option2);
                    area = districtList.get(options1).get(option2).get(options3);
                    address = provinceBeanList.get(options1) + " "
                            + cityList.get(options1).get(option2)
                            + " "
                            + districtList.get(options1).get(option2).get(options3);
                }

                if (!DataUtil.isEmpty(address)) {
                    tvAreaChoose.setText(address);
                } else {
                    tvAreaChoose.setText("");
                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("所在地区")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.text_ff))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.tev_33))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setCyclic(true, true, true)//循环与否
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(provinceIndex, cityIndex, areaIndex)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .build();

        // The lists are attached after build. They must keep the parallel shape from parseJson for
        // the default indexes to point at valid entries.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);

    }

    /**
     * sexType is taken from which, the item number the sheet reports, while the cancel entry is
     * recognised by its text and changes nothing.
     */
    ActionSheetDialog.OnSheetItemClickListener sexClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String name) {
            if (!"取消".equals(name)) {
                tvSexChoose.setText(name);
                sexType = String.valueOf(which);
            }
        }
    };

    /**
     * One handler serves all twelve bound click views, told apart by id; tv_button_right falls to
     * the default branch. The four pick buttons start ImageGridActivity with request code 353 and
     * record the side in nage, "1" for front and "2" for back, which onActivityResult and
     * uploadImage read. The thumbnails open ImageBrowseActivity at index 0 or 1 of imageList.
     */
    @OnClick({R.id.rl_back_button, R.id.tv_button_right, R.id.iv_one_detail, R.id.iv_one, R.id.iv_one_take, R.id.iv_two_detail, R.id.iv_two,
            R.id.iv_two_take,R.id.tv_btn, R.id.rl_sex, R.id.rl_area, R.id.rl_tongxunlv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.iv_one_detail:
                // nMainId is stored in preferences so the value is still there when the result
                // handler and recognition read it back.
                nMainID = 2;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "1";
                Intent oneAll = new Intent(CustomerDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(oneAll, 353);

                break;
            case R.id.iv_one:
                // Index 0 relies on the front URL being first in imageList, the order that
                // initView and uploadImage build.
                Intent intentOne = new Intent(CustomerDetailActivity.this, ImageBrowseActivity.class);
                intentOne.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
                intentOne.putExtra("index", 0);
                intentOne.putExtra("imgType", 0);
                startActivity(intentOne);
                break;
            case R.id.iv_one_take:

                nMainID = 2;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "1";
                Intent oneSamll = new Intent(CustomerDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(oneSamll, 353);

                break;
            case R.id.iv_two_detail:

                nMainID = 2;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "2";
                Intent twoAll = new Intent(CustomerDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(twoAll, 353);

                break;
            case R.id.iv_two:
                Intent intentTwo = new Intent(CustomerDetailActivity.this, ImageBrowseActivity.class);
                intentTwo.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
                intentTwo.putExtra("index", 1);
                intentTwo.putExtra("imgType", 0);
                startActivity(intentTwo);
                break;
            case R.id.iv_two_take:

                nMainID = 2;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "2";
                Intent twoSamll = new Intent(CustomerDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(twoSamll, 353);

                break;

            case R.id.rl_tongxunlv:
                checkAddressBookPermission();
                break;

            // Checks run in order and stop at the first failure with a toast: name present, phone
            // present, phone format, and then the ID number format only when one was entered.
            case R.id.tv_btn:

                if (DataUtil.isEmpty(etName.getText().toString())) {
                    MyToast.show(CustomerDetailActivity.this, "请输入用姓名");
                    break;
                }

                if (DataUtil.isEmpty(etPhone.getText().toString())) {
                    MyToast.show(CustomerDetailActivity.this, "请输入手机号码");
                    break;
                }

                if (!DataUtil.isMobileNO(etPhone.getText().toString())) {
                    MyToast.show(CustomerDetailActivity.this, "请输入正确的手机号码");
                    break;
                }

                if (!DataUtil.isEmpty(etIdcard.getText().toString().trim())) {
                    try {
                        if (!DataUtil.IDCardValidate(etIdcard.getText().toString())) {
                            showToast("请输入正确身份证号");
                            break;
                        }
                    } catch (ParseException e) {
                        // A ParseException from the ID check is only logged, and the save goes
                        // ahead.
                        e.printStackTrace();
                    }
                }

                // The progress HUD opened here is closed by onNetWorkResponse on both its success
                // and failure paths.
                mSVProgressHUD.showWithStatus("请求中...");

                // fromOneType "1" sends an add request (what 0); any other value, including null,
                // sends an update request (what 1).
                if ("1".equals(fromOneType)) {
                    addCustomerOne();
                }
                else {
                    updateCustomerOne();
                }
                break;
            //性别选择
            case R.id.rl_sex:
                ActionSheetDialog actionDialog = new ActionSheetDialog(this).builder();
                actionDialog.setCanceledOnTouchOutside(true);//设置外部是否可以点击取消
                actionDialog.addSheetItem("男", null, null, sexClickListener);
                actionDialog.addSheetItem("女", null, null, sexClickListener);
                actionDialog.addSheetItem("取消", null, null, sexClickListener);
                actionDialog.delCancel();
                actionDialog.show();
                break;
            //地址选择
            case R.id.rl_area:

                // Toggles the picker. pvOptions is built by initJson during onCreate, before any
                // click can arrive.
                if (pvOptions.isShowing()) {
                    pvOptions.dismiss();
                } else {
                    pvOptions.show();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Set from a contact pick, holding its name and space-stripped number.
     */
    private ContactBean chooseContact;

    /**
     * On API 23 and above it asks at runtime with request code 1003 unless access is already
     * granted. Older versions go through initAddressBook, which first probes access with a query.
     */
    private void checkAddressBookPermission() {

        //先检查当前是否有读取联系人的权限
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                //如果没有授权返回-1否则返回0
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1003);
            } else {
                //可以读取
                openAddressBook();
            }
        } else {
            initAddressBook();
        }
    }

    /**
     * Only the first grant result is checked: request 1 starts location and request 1003 opens
     * contacts. A denial does nothing, so the region is not preset and the contact pick does not
     * open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                dingweiData();
            } else if (requestCode == 1003) {
                openAddressBook();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // locationService is set only when dingweiData's delayed setup ran, so a prefilled form
        // skips this cleanup.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onDestroy();
    }

    /**
     * Opens the system phone-number picker with request code 1004; any failure to start it is
     * swallowed.
     */
    private void openAddressBook() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 1004);
        } catch (Exception e) {
        }
    }

    private void initAddressBook() {
        try {
            ContentResolver cr = getContentResolver();
            // Reading raw contacts only tests access. A denied access or a null cursor throws into
            // the catch, which tells the user to allow access in settings instead of opening the
            // picker.
            Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor.moveToNext()) {
                Log.i("通讯录", "已经获取通讯录权限");
            }
            cursor.close();
            openAddressBook();
        } catch (Exception e) {
            showToast("请在设置中打开app读取通讯录权限");
            e.printStackTrace();
        }

    }

    /**
     * Posts the form as request what 0 without a clientId; the reply supplies the new id. Text
     * fields are trimmed, while region, sex and image URLs are sent as stored.
     */
    private void addCustomerOne() {
        Map<String, String> paramMap = new HashMap<>();
        // userId and loginIdentifier come from the logged-in user held by the application.
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        paramMap.put("name", etName.getText().toString().trim());
        paramMap.put("mobile", etPhone.getText().toString().trim());
        paramMap.put("idNumber", etIdcard.getText().toString().trim());
        paramMap.put("sex", sexType);
        paramMap.put("province", province);
        paramMap.put("city", city);
        paramMap.put("area", area);
        paramMap.put("note", etNote.getText().toString().trim());
        paramMap.put("address", etAddress.getText().toString().trim());
        paramMap.put("cardFrontImg", shenfenzhengOneUrl);
        paramMap.put("cardBackImg", shenfenzhengTwoUrl);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(CustomerDetailActivity.this, 0, "https://api.example:8081/easily_app/project/addProjectClient", paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }


    /**
     * Sends the same fields as addCustomerOne plus clientId, as request what 1; only the id and
     * the request code differ.
     */
    private void updateCustomerOne() {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("name", etName.getText().toString().trim());
        paramMap.put("mobile", etPhone.getText().toString().trim());
        paramMap.put("idNumber", etIdcard.getText().toString().trim());
        paramMap.put("sex", sexType);
        paramMap.put("province", province);
        paramMap.put("city", city);
        paramMap.put("area", area);
        paramMap.put("note", etNote.getText().toString().trim());
        paramMap.put("address", etAddress.getText().toString().trim());
        paramMap.put("cardFrontImg", shenfenzhengOneUrl);
        paramMap.put("cardBackImg", shenfenzhengTwoUrl);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(CustomerDetailActivity.this, 1, "https://api.example:8081/easily_app/project/updateProjectClient", paramMap, RequestMethod.POST, onNetWorkResponse);

    }

    /**
     * Called from both text watchers; tv_btn turns enabled and coloured only when both flags are
     * 1, and grey and disabled otherwise.
     */
    private void isOKBtn() {
        if (isName == 1 && isPhone == 1) {
            tvBtn.setBackgroundColor(getResources().getColor(R.color.text_ff));
            tvBtn.setEnabled(true);
        } else {
            tvBtn.setBackgroundColor(getResources().getColor(R.color.text_E1));
            tvBtn.setEnabled(false);
        }
    }

    /**
     * URLs for ImageBrowseActivity, normally front at index 0 and back at index 1. initView fills
     * it, and uploadImage keeps that order.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * Three flows share this callback: ID photo picks (request 353, accepted with result code
     * 1004), contact picks (request 1004), and request 354, whose RESULT_OK is passed on to this
     * screen's caller before finishing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1004) {
            if (data != null && requestCode == 353) {

                // Only the first picked item is used, matching the picker's single-selection
                // limit.
                final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                try {
                    if (Build.VERSION.SDK_INT >= 23) {
                        CheckPermission checkPermission = new CheckPermission(CustomerDetailActivity.this);
                        // On API 23 and above, when the helper's permissionSet returns true,
                        // PermissionActivity is launched with the stored nMainId and devcode, and
                        // this photo is not processed in this call.
                        if (checkPermission.permissionSet(PERMISSION)) {

                            PermissionActivity.startActivityForResult(CustomerDetailActivity.this, 0,
                                    SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2),
                                    devcode,
                                    0,
                                    0, 0, PERMISSION);
                        } else {
                            // For the front side ("1") the photo will be parsed after upload, so
                            // the HUD says parsing; the back side is only uploaded.
                            if ("1".equals(nage)) {
                                mSVProgressHUD.showWithStatus("正在解析...");
                            } else {
                                mSVProgressHUD.showWithStatus("正在上传...");
                            }
                            //压缩
                            String imagePath = images.get(0).path;

                            // The compressed copy is uploaded, while selectPath keeps the original
                            // for recognition.
                            File file = CompressHelper.getDefault(CustomerDetailActivity.this).compressToFile(new File(imagePath));

                            data.getData();
                            selectPath = images.get(0).path;
                            // Sets the recognition service's static value from the same preference
                            // that the recognition parameters read later.
                            RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2);

                            uploadImage(file);

                        }
                    } else {
                        // Below API 23 the same steps run without going through the permission
                        // helper.
                        if ("1".equals(nage)) {
                            mSVProgressHUD.showWithStatus("正在解析...");
                        } else {
                            mSVProgressHUD.showWithStatus("正在上传...");
                        }
                        //压缩
                        String imagePath = images.get(0).path;

                        File file = CompressHelper.getDefault(CustomerDetailActivity.this).compressToFile(new File(imagePath));
                        data.getData();
                        selectPath = images.get(0).path;
                        RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2);
                        uploadImage(file);

                    }
                } catch (Exception e) {
                    // Any failure in these steps, such as an empty result list, closes the HUD and
                    // reports the upload as failed.
                    e.printStackTrace();
                    mSVProgressHUD.dismissImmediately();
                    showToast("上传失败...");
                }
            }
        } else if (requestCode == 1004 && data != null) {
            // 从通讯录选择一个联系人
            Uri uri = data.getData(); // 取得选择的联系人IUr
            // Returns {name, number}; both are empty strings when the picked row cannot be read.
            String[] contacts = getPhoneContacts(uri);
            // Spaces are stripped from the number, so "12 34 56" becomes "123456", before it
            // replaces the phone field, which also runs that field's watcher.
            if (!TextUtils.isEmpty(contacts[1])) {
                String number = contacts[1].replaceAll(" ", "");
                contacts[1] = number;
            }
            chooseContact = new ContactBean(contacts[0], contacts[1]);
            etPhone.setText(contacts[1]);
        } else if (resultCode == RESULT_OK && requestCode == 354) {
            // Request 354 only forwards success: the caller gets RESULT_OK and this screen closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    //导入身份证信息
    private void askHttpUpLoadImage(String imgUrl) {
        // Sends an image URL as request what 200; the reply is handled in the case 200 branch of
        // onNetWorkResponse, which fills name, ID number and sex.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("image", imgUrl);
        paramMap.put("type", "0");
        String url = "https://ocr.example/youtu/ocrapi/idcardocr";
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequestNos(CustomerDetailActivity.this, 200, url, paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }

    //上传图片
    private void uploadImage(File file) {
        // Uploads the compressed file and checks error_code "00000". On success it waits 1000 ms
        // before using image_url. The front side updates ivOne and imageList, then binds
        // RecogService on a new thread and leaves the HUD for recogConn to close; the back side
        // updates ivTwo and imageList and shows success directly. Other codes, JSON errors and
        // transport or HTTP failures close the HUD with a toast.
        NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(getApplication(), 0, "https://api.example:8081/img_upload/image_upload", file,
                RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            JSONObject jsonResult = new JSONObject(response.get());
                            if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                final String imageUrl = jsonResult.getString("image_url");

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if ("1".equals(nage)) {

                                            shenfenzhengOneUrl = imageUrl;
                                            ImageLoader.getInstance().withShare(CustomerDetailActivity.this, imageUrl, ivOne);

                                            ivOne.setVisibility(View.VISIBLE);
                                            ivOneTake.setVisibility(View.VISIBLE);
                                            ivOneDetail.setVisibility(View.GONE);

                                            // Keeps the front URL at index 0: the old front is
                                            // removed when there are two entries or no back URL,
                                            // and the new one is inserted first. For example,
                                            // [oldFront, back] becomes [newFront, back], [back]
                                            // alone becomes [newFront, back], and [oldFront] with
                                            // no back becomes [newFront].
                                            if (imageList != null && !"".equals(imageList) && imageList.size() > 0) {
                                                if (imageList.size() > 1 || shenfenzhengTwoUrl == null || "".equals(shenfenzhengTwoUrl)) {
                                                    imageList.remove(0);
                                                }
                                                imageList.add(0, shenfenzhengOneUrl);
                                            } else {
                                                imageList.add(imageUrl);
                                            }

                                            //调用sdk 解析内容
                                            new Thread() {
                                                public void run() {

                                                    // Makes the service read the image from a file path,
                                                    // which recogConn supplies as selectPath.
                                                    RecogService.isRecogByPath = true;
                                                    Intent recogIntent = new Intent(CustomerDetailActivity.this, RecogService.class);
                                                    // Binding is asynchronous; the recognition itself
                                                    // runs in recogConn.onServiceConnected.
                                                    bindService(recogIntent, recogConn, CustomerDetailActivity.this.BIND_AUTO_CREATE);

                                                }

                                            }.start();


                                        } else {
                                            shenfenzhengTwoUrl = imageUrl;
                                            ImageLoader.getInstance().withShare(CustomerDetailActivity.this, imageUrl, ivTwo);

                                            ivTwo.setVisibility(View.VISIBLE);
                                            ivTwoTake.setVisibility(View.VISIBLE);
                                            ivTwoDetail.setVisibility(View.GONE);

                                            // With two entries the back URL at index 1 is
                                            // replaced; otherwise the URL is appended, so a back
                                            // uploaded before any front ends up at index 0.
                                            if (imageList != null && !"".equals(imageList) && imageList.size() > 1) {
                                                imageList.remove(1);
                                                imageList.add(1, shenfenzhengTwoUrl);
                                            } else {
                                                imageList.add(imageUrl);
                                            }

                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showSuccessWithStatus("上传成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }
                                }, 1000);

                            } else {
                                // A reply with any other error_code closes the HUD and reports the
                                // failure; the photo fields stay as they were.
                                mSVProgressHUD.dismissImmediately();
                                showToast("上传失败...");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mSVProgressHUD.dismissImmediately();
                            showToast("上传失败...");
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        mSVProgressHUD.dismissImmediately();
                        showToast("网络开小差啦,请稍后再试");
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        showToast("服务器开小差啦,请稍后再试");
                    }
                });
    }

    //跳转 提示成功后返回客户id并结束当前页面
    private void tiaozhuan() {
        // After 500 ms the HUD switches to a success message, add or save depending on
        // fromOneType. 1250 ms later the screen returns RESULT_OK with backId set to clientId and
        // finishes, about 1750 ms in all. For an add, clientId was set from the reply just before
        // this runs.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mSVProgressHUD.dismissImmediately();

                if ("1".equals(fromOneType)) {
                    mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent ii = new Intent();
                            ii.putExtra("backId", clientId);
                            setResult(RESULT_OK, ii);
                            finish();
                        }
                    }, 1250);
                } else {
                    mSVProgressHUD.showSuccessWithStatus("保存成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent ii = new Intent();
                            ii.putExtra("backId", clientId);
                            setResult(RESULT_OK, ii);
                            finish();
                        }
                    }, 1250);
                }

            }
        }, 500);
    }

    /**
     * Handles add (0), update (1) and OCR (200) replies. The body is parsed once up front; if it
     * is not JSON, jsonResult stays null and each case falls to its failure path.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;

            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // On code "00000" the new client's id is read from data.clientDetail, a
                        // "tianjia" broadcast goes out through ListenerManager, and tiaozhuan
                        // returns the id. A null jsonResult reaches the else branch, where
                        // getString throws, and the catch shows 服务器异常.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            clientDetail = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("clientDetail"), ClientDetail.class);
                            clientId = clientDetail.getClientId();
                            ListenerManager.getInstance().sendBroadCast("tianjia");
                            tiaozhuan();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                        showToast("服务器异常");
                    }
                    break;
                case 1:
                    try {
                        // An update only needs the success code; clientId stays the one already
                        // held.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            tiaozhuan();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        // In this case a failure closes the HUD without a toast.
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 200:
                    try {
                        // OCR success uses code "0" rather than "00000". The fields from data fill
                        // the form, with the sex text mapped to code 1 or 2; only JSONException is
                        // caught in this case.
                        if (jsonResult != null && jsonResult.getString("code").equals("0")) {
                            idCardInfo = JsonUtil.parseJson(jsonResult.getString("data"), IdCardInfo.class);

                            if (idCardInfo != null && !"".equals(idCardInfo)) {

                                etName.setText(idCardInfo.getName());
                                etIdcard.setText(idCardInfo.getIdcard());
                                tvSexChoose.setText(idCardInfo.getSex());
                                if ("男".equals(idCardInfo.getSex())) {
                                    sexType = "1";
                                } else if ("女".equals(idCardInfo.getSex())) {
                                    sexType = "2";
                                }
                            }
                        } else {
                            showToast("解析失败，请重试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failures and non-success HTTP codes for any request close the HUD, each
            // with its own toast.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    /**
     * Pattern for the timestamp appended to the idCard file names built in recogConn: year, month,
     * day, hour, minute and second joined by dashes.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * Runs one recognition per bind. It builds the request from preferences and selectPath, writes
     * a successful result into the form, updates the HUD, and unbinds in finally so the next
     * upload binds afresh.
     */
    public ServiceConnection recogConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            recogBinder = null;
        }
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            String fileName = "/sdcard/saveImage/idCard" + formatter.format(new Date()) + ".jpg";//设置名字和时间
            String fileName1 = "/sdcard/saveImage/idCard1" + formatter.format(new Date()) + ".jpg";//设置名字和时间
            //裁边保存  名字和时间
            String s = "/sdcard/saveImage/idCard2" + formatter.format(new Date()) + ".jpg";
            recogBinder = (RecogService.recogBinder) service;
            ResultMessage resultMessage;
            if (recogBinder != null) {
                RecogParameterMessage rpm = new RecogParameterMessage();
                rpm.nTypeLoadImageToMemory = 0;
                // nMainID comes from the stored preference; 2 turns on automatic classification
                // limited to ID cards, and a stored 3000 is sent as 1034.
                rpm.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2);
                rpm.nSubID = null;
                rpm.GetSubID = true;
                rpm.GetVersionInfo = true;
                rpm.logo = "";
                rpm.userdata = "";
                rpm.sn = "";
                rpm.authfile = "";
                rpm.isCut = true;
                rpm.triggertype = 0;
                rpm.devcode = devcode;
                rpm.nProcessType = 7;
                rpm.nSetType = 1;
                rpm.lpFileName = selectPath;
                rpm.lpHeadFileName = fileName;
                rpm.isSaveCut = false;
                rpm.cutSavePath = fileName1;//裁边保存的参数
                if (SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2) == 2) {
                    rpm.isAutoClassify = true;
                    rpm.isOnlyClassIDCard = true;
                } else if (SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2) == 3000) {
                    rpm.nMainID = 1034;
                }

                try {
                    resultMessage = recogBinder.getRecogResult(rpm);
                    // Recognition counts as successful only when the authority, init and
                    // image-load codes are each 0 and the recognition code is positive; any other
                    // combination ends with 解析失败 on the HUD.
                    if (resultMessage.ReturnAuthority == 0 &&
                            resultMessage.ReturnInitIDCard == 0
                            && resultMessage.ReturnLoadImageToMemory == 0 &&
                            resultMessage.ReturnRecogIDCard > 0) {
                        String s1 = resultMessage.ReturnLPFileName;
                        String[] ss = resultMessage.GetFieldName;
                        String[] GetRecogResult = resultMessage.GetRecogResult;
                        if ((GetRecogResult != null && !"".equals(GetRecogResult) || GetRecogResult.length > 0)) {
                            // Result slots 1, 6 and 2 are written to name, ID number and sex, and
                            // the sex text is mapped to code 1 or 2 as elsewhere.
                            etName.setText(GetRecogResult[1]);
                            etIdcard.setText(GetRecogResult[6]);
                            tvSexChoose.setText(GetRecogResult[2]);
                            if ("男".equals(GetRecogResult[2])) {
                                sexType = "1";
                            } else if ("女".equals(GetRecogResult[2])) {
                                sexType = "2";
                            }
                        }


                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showSuccessWithStatus("解析成功", SVProgressHUD.SVProgressHUDMaskType.Black);

                    } else {
                        if (resultMessage.ReturnAuthority == -100000) {
                            String s1 = getString(R.string.exception) + resultMessage.ReturnAuthority;
                        } else if (resultMessage.ReturnAuthority != 0) {
                            String s1 = getString(R.string.exception1) + resultMessage.ReturnAuthority;
                        } else if (resultMessage.ReturnInitIDCard != 0) {
                            String s1 = getString(R.string.exception2) + resultMessage.ReturnInitIDCard;
                        } else if (resultMessage.ReturnLoadImageToMemory != 0) {
                            if (resultMessage.ReturnLoadImageToMemory == 3) {
                                String s1 = getString(R.string.exception3) + resultMessage.ReturnLoadImageToMemory;
                            } else if (resultMessage.ReturnLoadImageToMemory == 1) {
                                String s1 = getString(R.string.exception4) + resultMessage.ReturnLoadImageToMemory;
                            } else {
                                String s1 = getString(R.string.exception5) + resultMessage.ReturnLoadImageToMemory;
                            }
                        } else if (resultMessage.ReturnRecogIDCard <= 0) {
                            if (resultMessage.ReturnRecogIDCard == -6) {
                                String s1 = getString(R.string.exception9);
                            } else {
                                String s1 = getString(R.string.exception6) + resultMessage.ReturnRecogIDCard;
                            }
                        }

                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showSuccessWithStatus("解析失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                    }
                } catch (Exception e) {
                    // An exception from the recognition call is only logged.
                    e.printStackTrace();
                } finally {
                    // Unbinding in finally runs whether recognition succeeded or threw, so each
                    // photo starts with a new connection.
                    if (recogBinder != null) {
                        unbindService(recogConn);
                    }
                }
            }
        }
    };
    //授权
    private void startAuthService() {
        // Clears a static flag on the recognition service before binding AuthService; the license
        // check itself runs in authConn once connected.
        RecogService.isOnlyReadSDAuthmodeLSC = false;
        final Intent authIntent = new Intent(this, AuthService.class);
        bindService(authIntent, authConn, this.BIND_AUTO_CREATE);
    }
    // 返回值处理
    public ServiceConnection authConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            authBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 获取授权操作后的返回值
            authBinder = (AuthService.authBinder) service;
            try {
                // Sends devcode and sn to the auth binder and stores the result in
                // ReturnAuthority. It toasts the code when it is nonzero and a success text when
                // it is 0, then unbinds in finally.
                AuthParameterMessage apm = new AuthParameterMessage();
                apm.devcode = devcode;
                apm.sn = sn;
                ReturnAuthority = authBinder.getIDCardAuth(apm);
                if (ReturnAuthority != 0) {
                    Toast.makeText(getApplicationContext(), "ReturnAuthority:" + ReturnAuthority, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.activation_success), Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getString(R.string.license_verification_failed), Toast.LENGTH_LONG).show();
            } finally {
                if (authBinder != null) {
                    unbindService(authConn);
                }
            }
        }
    };

    /**
     * Reads the display name and number from the first row of the picked URI.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        // When the query gives no cursor or no rows, both entries are empty strings, so the caller
        // can always index the two-element array.
        if (cursor != null && cursor.moveToFirst()) {
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            contact[1] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            cursor.close();
        } else {
            contact[0] = "";
            contact[1] = "";
        }
        return contact;
    }
}
