/*
 * Shows one customer of a project and manages it: the screen loads the customer's details, driver
 * licence, cars and reminders from the server, and lets the user delete the customer, a car or a
 * reminder, add a new customer, or pay for a driver-licence refresh. Every server call goes
 * through NetWorkStringRequest with a numeric request code, and the single onNetWorkResponse
 * callback branches on that code; most successful changes end in getProjectClientDetail, which
 * redraws the screen. An empty clientId puts the screen into entry mode, and a successful add
 * stores the returned id and reruns initData. The area strings p, c and d and their picker indices
 * pn, cn and dn are shared by the area picker, the detail loader, the location listener and the
 * add request. Payment runs from the user-info query through a payment popup, an optional password
 * popup and payOrder, and its outcome arrives through onNetWorkResponse, mHandler, onRestart or
 * onActivityResult.
 */
package com.miririo.trafficartisan.customer.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.GsonControl;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.alipay.AliPayCommon;
import com.miririo.trafficartisan.alipay.PayResult;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.JsonFileReader;
import com.miririo.trafficartisan.commom.MyListView;
import com.miririo.trafficartisan.commom.push.mylistener.ListenerManager;
import com.miririo.trafficartisan.commom.service.LocationService;
import com.miririo.trafficartisan.customer.adapter.CarAdapter;
import com.miririo.trafficartisan.customer.adapter.NoticeAdapter;
import com.miririo.trafficartisan.customer.bean.ClientCar;
import com.miririo.trafficartisan.customer.bean.ClientDetail;
import com.miririo.trafficartisan.customer.bean.DriverLicenseDetail;
import com.miririo.trafficartisan.customer.bean.ProjectClientDetail;
import com.miririo.trafficartisan.customer.bean.Remaini;
import com.miririo.trafficartisan.customer.commom.BorOrderToastDialog;
import com.miririo.trafficartisan.customer.commom.ToastClearDialog;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.homechat.been.WechatBean;
import com.miririo.trafficartisan.homechat.weight.CarVouchPayPopWindow;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.activity.ChooseCouponActivity;
import com.miririo.trafficartisan.me.activity.SetPaswActivity;
import com.miririo.trafficartisan.me.bean.CouponInfo;
import com.miririo.trafficartisan.me.common.MimaSixSurePop;
import com.miririo.trafficartisan.order.activity.ShengPayActivity;
import com.miririo.trafficartisan.order.been.ShengPayInfo;
import com.miririo.trafficartisan.wxpay.WxPay;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All the ButterKnife-bound views below are bound in onCreate, so none of them may be touched
 * before ButterKnife.bind has run.
 */
public class CustomerAllDetailActivity extends BasicActivity {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_header_sex)
    ImageView ivHeaderSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_user_all)
    LinearLayout llUserAll;
    @BindView(R.id.rl_jiashizheng_refresh)
    RelativeLayout rlJiashizhengRefresh;
    @BindView(R.id.iv_yes_jiashizhdeng)
    ImageView ivYesJiashizhdeng;
    @BindView(R.id.tv_iv_number)
    TextView tvIvNumber;
    @BindView(R.id.tv_fazheng_date)
    TextView tvFazhengDate;
    @BindView(R.id.tv_daoqi_date)
    TextView tvDaoqiDate;
    @BindView(R.id.tv_shengyu_data_value)
    TextView tvShengyuDataValue;
    @BindView(R.id.tv_shengyujiashifen_value)
    TextView tvShengyujiashifenValue;
    @BindView(R.id.rl_yes_jiashizheng)
    RelativeLayout rlYesJiashizheng;
    @BindView(R.id.rl_no_jiashizheng)
    RelativeLayout rlNoJiashizheng;
    /**
     * Driver licence of the loaded customer, replaced by each successful detail response (code 0).
     * It stays null until then, and the licence-detail click, the image preview click and payOrder
     * all read it.
     */
    private DriverLicenseDetail driverLicenseDetail;
    @BindView(R.id.car_list)
    MyListView carList;
    @BindView(R.id.rl_yes_car)
    LinearLayout rlYesCar;
    @BindView(R.id.rl_no_car)
    RelativeLayout rlNoCar;
    @BindView(R.id.tv_jiashizheng_notice)
    TextView tvJiashizhengNotice;
    @BindView(R.id.notice_list)
    MyListView noticeList;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.sv_all)
    ScrollView svAll;

    /**
     * Backing list handed to carAdapter in initView. The detail response clears and refills this
     * same instance instead of replacing it, so the adapter keeps pointing at it and only needs
     * notifyDataSetChanged.
     */
    private List<ClientCar> carInfoList = new ArrayList<>();
    /**
     * Backing list for noticeAdapter, refilled in place like carInfoList; the reminder click
     * handler reads each entry's type and car id from it.
     */
    private List<Remaini> noticeInfoList = new ArrayList<>();
    private CarAdapter carAdapter;
    private NoticeAdapter noticeAdapter;
    private MyApplication application;
    /**
     * Last customer detail parsed from response code 0. The car delete and car preview handlers
     * index its car list with the adapter position, and this lines up because carInfoList is
     * filled from that same list.
     */
    private ProjectClientDetail projectClientDetail;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    /**
     * Id of the shown customer. Empty puts initData into new-customer entry mode. It is replaced
     * by the id returned from the add request (code 7) or by the "backId" extra that child screens
     * return.
     */
    private String clientId = "";
    private String projectId = "";
    /**
     * Scratch list, cleared and refilled before each image-browser launch, for both car images and
     * licence images.
     */
    private List<String> imageList = new ArrayList<>();
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private SVProgressHUD mSVProgressHUD;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_user_phone)
    EditText edtUserPhone;
    @BindView(R.id.tv_user_area_value)
    TextView tvUserAreaValue;
    @BindView(R.id.edt_user_address)
    EditText edtUserAddress;
    /**
     * Three-level area picker, built once in initPvOptions; its default selection is taken from
     * pn, cn and dn at build time only.
     */
    private OptionsPickerView pvOptions;
    ArrayList<String> cities;
    ArrayList<List<String>> districts;
    ArrayList<String> district;
    /**
     * When true, taps on the area value are ignored. It is false in entry mode and is set to true
     * once a loaded customer is shown, so the area of an existing customer cannot be picked on
     * this screen.
     */
    private boolean isChooseArea = false;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ll_no_user_detail)
    LinearLayout llNoUserDetail;
    @BindView(R.id.tv_user_name_value)
    TextView tvUserNameValue;
    @BindView(R.id.tv_user_phone_value)
    TextView tvUserPhoneValue;
    @BindView(R.id.tv_user_address_value)
    TextView tvUserAddressValue;
    /**
     * Screen height in pixels, read in initView and used to size the no-result area.
     */
    private int wHeight;
    @BindView(R.id.rl_new_user)
    LinearLayout rlNewUser;
    @BindView(R.id.rl_use_note)
    RelativeLayout rlUseNote;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.rl_change_user)
    RelativeLayout rlChangeUser;
    @BindView(R.id.ll_content_yes)
    LinearLayout llContentYes;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.tv_add_jiashizheng_new)
    TextView tvAddJiashizhengNew;
    @BindView(R.id.tv_add_car_new)
    TextView tvAddCarNew;

    /**
     * Order matters here. The views are bound before anything touches them, the per-driver price
     * is read before any payment popup can use it, the intent ids are read before initData chooses
     * between entry mode and loading, and the loading state is shown first so the content stays
     * hidden until a response arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_customer_all_detail);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        // The price string is parsed with Double.valueOf only when it is non-empty; otherwise
        // singleDriverMoney keeps its 0.0 default. A non-numeric string would throw
        // NumberFormatException out of onCreate.
        if (!DataUtil.isEmpty(application.getUserInfo().getSingleDriverMoney())) {
            singleDriverMoney = Double.valueOf(application.getUserInfo().getSingleDriverMoney());
        }
        clientId = getIntent().getStringExtra("clientId");
        projectId = getIntent().getStringExtra("projectId");
        setStatus("1");
        initView();
        initData();
    }

    /**
     * Runs once from onCreate. It sizes the empty-state area, wires the retry tap and the title
     * bar, creates the WeChat API handle, attaches both list adapters and their callbacks, and
     * finally parses the area data and builds the picker.
     */
    private void initView() {

        WindowManager wn = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wn.getDefaultDisplay().getMetrics(dm);
        wHeight = dm.heightPixels;
        ViewGroup.LayoutParams para;
        para = rlNoResult.getLayoutParams();
        // The no-result area fills the screen height minus DataUtil.dip2px(this, 48) pixels. For
        // example, a 1920-pixel-high screen and a dip2px result of 144 give a height of 1776.
        para.height = wHeight - DataUtil.dip2px(this, 48);
        rlNoResult.setLayoutParams(para);

        // Tapping the empty-view image retries at once: it shows the loading state and reruns
        // initData with no delay, unlike the click on ev_base_status itself, which waits 1000 ms.
        ImageView img = evBaseStatus.getImg();
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus("1");
                initData();
            }
        });
        // Starts the scroll view at the top, so the header is visible first.
        svAll.scrollTo(0, 0);
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("客户信息");
        vButtomLine.setVisibility(View.VISIBLE);
        // The delete icon and the save text are prepared here but stay hidden. initData shows the
        // save text in entry mode, and the detail response shows the delete icon.
        ivRightButton.setImageResource(R.drawable.ic_customer_delete);
        ivRightButton.setVisibility(View.GONE);
        tvButtonRight.setVisibility(View.GONE);
        tvButtonRight.setText("保存");
        tvButtonRight.setTextColor(getResources().getColor(R.color.app_theme_bg));
        // The WeChat handle is kept in api and later given to WxPay when the pay response selects
        // a WeChat payment type.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WX_APP_ID");
        noticeAdapter = new NoticeAdapter(this, noticeInfoList);
        noticeList.setAdapter(noticeAdapter);
        // Each reminder tap asks for confirmation and then sends one of four cancel requests,
        // chosen by the reminder type "1" to "4". A successful cancel response reloads the
        // customer detail. A type outside that range sends no request.
        noticeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToastClearDialog.createLinesDialog(CustomerAllDetailActivity.this, "你确定清除该提醒吗?", new ToastClearDialog.BtnSureOrCancelClickListener() {
                    @Override
                    public void sure() {
                        mSVProgressHUD.showWithStatus("正在处理...");
                        if ("1".equals(noticeInfoList.get(position).getType())) {
                            canceDriverLicenseReminder();
                        } else if ("2".equals(noticeInfoList.get(position).getType())) {
                            canceCarViolationReminder(noticeInfoList.get(position).getCarId());
                        } else if ("3".equals(noticeInfoList.get(position).getType())) {
                            canceCarYearCheckReminder(noticeInfoList.get(position).getCarId());
                        } else if ("4".equals(noticeInfoList.get(position).getType())) {
                            canceCarInsuranceReminder(noticeInfoList.get(position).getCarId());
                        }
                    }
                }).show();
            }
        });
        carAdapter = new CarAdapter(this, carInfoList);
        carList.setAdapter(carAdapter);
        // Car row callbacks: delete after confirmation, open the car detail, open the violation
        // detail, and preview images. Request codes 387 and 392 come back through
        // onActivityResult.
        carAdapter.setOnAddressClickListener(new CarAdapter.OnCarClickListener() {
            @Override
            public void onCarDelete(final int position) {
                // The negative button's listener is empty, so choosing it only closes the dialog.
                MyAlertDialog dialog = new MyAlertDialog(CustomerAllDetailActivity.this).builder("0.85").setMsg("是否删除该车辆？").setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSVProgressHUD.showWithStatus("正在删除...");
                        // The car id comes from projectClientDetail's car list at the same
                        // position as the tapped row. Request code 6 answers, and on success
                        // reloads the detail after a 1250 ms toast.
                        deleteCarInfo(projectClientDetail.getClientCarList().get(position).getCarId());
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            }

            @Override
            public void onClickItemAll(int position) {
                // Mode "2" with the chosen car opens the car detail for viewing or editing, as
                // opposed to mode "1" used for adding.
                Intent iiCar = new Intent(CustomerAllDetailActivity.this, CarDetailActivity.class);
                iiCar.putExtra("fromThreeType", "2");
                iiCar.putExtra("ClientCar", (Serializable) carInfoList.get(position));
                iiCar.putExtra("clientId", clientId);
                // Code 387 leads to a detail reload and a "tianjia" broadcast in onActivityResult,
                // but only when the result is RESULT_OK.
                startActivityForResult(iiCar, 387);
            }

            @Override
            public void onClickItemWeizhang(int position) {
                Intent ii = new Intent(CustomerAllDetailActivity.this, CarIllegalDetailActivity.class);
                ii.putExtra("fromIllegalType", "2");
                ii.putExtra("clientCar", (Serializable) carInfoList.get(position));
                // Code 392 has no case in onActivityResult, so it falls to the default return
                // there and returning from the violation screen changes nothing here.
                startActivityForResult(ii, 392);
            }

            @Override
            public void onClickItemYulan(int position) {
                imageList.clear();
                // Images are copied only when the car has a non-empty image list; otherwise the
                // browser opens with an empty list. It starts at index 0 in both cases.
                if (projectClientDetail.getClientCarList().get(position).getImageList() != null && !"" .equals(projectClientDetail.getClientCarList().get(position).getImageList()) && projectClientDetail.getClientCarList().get(position).getImageList().size() > 0) {
                    for (int i = 0; i < projectClientDetail.getClientCarList().get(position).getImageList().size(); i++) {
                        imageList.add(projectClientDetail.getClientCarList().get(position).getImageList().get(i));
                    }
                }
                Intent intentTwo = new Intent(CustomerAllDetailActivity.this, ImageBrowseActivity.class);
                // The cast holds because imageList is created as an ArrayList.
                intentTwo.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
                intentTwo.putExtra("index", 0);
                intentTwo.putExtra("imgType", 0);
                startActivity(intentTwo);
            }
        });
        // The area JSON is parsed and the picker is built before any customer detail arrives. At
        // this point p, c and d are still empty, so the picker opens on the first province, city
        // and district.
        initJson();
    }

    /**
     * Parallel area tables filled by parseJson. provinceBeanList[i] is a province name,
     * cityList[i][j] is a city of that province, and districtList[i][j][k] is a district of that
     * city; this is the nesting setPicker receives.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();

    /**
     * 解析省市区数据
     */
    private void initJson() {
        // Reads province_data.json through JsonFileReader. Parsing and picker setup both run
        // synchronously on the UI thread during initView.
        String province_data_json = JsonFileReader.getJson(this, "province_data.json");
        parseJson(province_data_json);
        initPvOptions();
    }

    /**
     * Appends to the three tables instead of replacing them, so a second call would duplicate
     * every province. For example, [{"name":"A","city":[{"name":"B","area":["C","D"]}]}] adds "A"
     * to provinceBeanList, ["B"] to cityList and [["C","D"]] to districtList. A JSONException ends
     * the parse where it occurs and keeps the provinces already added.
     */
    public void parseJson(String str) {
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                // getString throws when a province has no "name", which ends the whole parse. City
                // names use optString, so a missing one becomes "" instead.
                String provinceName = provinceObject.getString("name");
                provinceBeanList.add(provinceName);
                JSONArray cityArray = provinceObject.optJSONArray("city");
                // New city and district lists are created for each province, so each province's
                // entries stay separate even though the cities and districts fields are reused as
                // loop variables.
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    String cityName = cityObject.optString("name");
                    cities.add(cityName);  //添加城市
                    district = new ArrayList<>();//该城市的所有地区列表
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        String areaName = areaArray.getString(k);
                        district.add(areaName);//添加地区
                    }
                    districts.add(district);//添加该城市所有地区数据
                }
                districtList.add(districts);//districtList是所有省的县级对象。一级是包涵省，二级是包含市，三级是包含了市的具体区（县）->对应pvOptions中的setPicker函数参数

                cityList.add(cities);//所有省的城市列表
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * p, c and d are shared state. The picker writes them on selection, the location listener
     * writes them from a fix, the detail response overwrites them with the stored customer area,
     * and addProjectClient sends them as province, city and area.
     */
    private String p = "";// 省份
    private String c = "";// 城市
    private String d = "";// 行政区
    /**
     * Picker positions for province, city and district. They default to 0 and reach the picker
     * only when initPvOptions builds it.
     */
    private int pn = 0;
    private int cn = 0;
    private int dn = 0;

    /**
     * Finds p, c and d in the area tables, then builds the picker with those positions as its
     * default selection. The searches must run in this order, because the city search indexes with
     * pn and the district search with pn and cn. When several entries match, the last one wins;
     * when none match, the previous index stays. For example, c equal to cityList.get(pn).get(3)
     * sets cn to 3.
     */
    private void initPvOptions() {
        if (p != null && !"".equals(p)) {
            for (int i = 0; i < provinceBeanList.size(); i++) {
                if (provinceBeanList.get(i).equals(p)) {
                    pn = i;
                }
            }
        }
        if (c != null && !"".equals(c)) {
            // cityList.get(pn) needs pn to be a valid province index, which holds as long as pn
            // came from the search above or its default 0 and the table is non-empty.
            for (int x = 0; x < cityList.get(pn).size(); x++) {
                if (cityList.get(pn).get(x).equals(c)) {
                    cn = x;
                }
            }
        }
        if (d != null && !"".equals(d)) {
            for (int x = 0; x < districtList.get(pn).get(cn).size(); x++) {
                if (districtList.get(pn).get(cn).get(x).equals(d)) {
                    dn = x;
                }
            }
        }
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String city = provinceBeanList.get(options1);
                // The chosen province entry decides the format. For the six listed names, p is
                // cleared, c takes the province entry, and the address leaves out the middle city
                // level. Otherwise all three levels are stored and joined with spaces, for example
                // "P C D".
                String address;
                if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city) || "澳门".equals(city) || "香港".equals(city)) {
                    p = "";//省份
                    c = provinceBeanList.get(options1);//城市
                    d = districtList.get(options1).get(option2).get(options3);//区县
                    address = provinceBeanList.get(options1)
                            + " " + districtList.get(options1).get(option2).get(options3);

                } else {
                    p = provinceBeanList.get(options1);//省份
                    c = cityList.get(options1).get(option2);//城市
                    d = districtList.get(options1).get(option2).get(options3);//区县
                    address = provinceBeanList.get(options1)
                            + " " + cityList.get(options1).get(option2)
                            + " " + districtList.get(options1).get(option2).get(options3);
                }
                if (!DataUtil.isEmpty(address)) {
                    tvUserAreaValue.setText(address);
                } else {
                    tvUserAreaValue.setText("");
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("所在地区")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.text_ff))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.tev_33))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题栏背景色
                .setBgColor(getResources().getColor(R.color.white))//滑动选项界面背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setCyclic(true, true, true)//循环与否
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(pn, cn, dn)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部不消失
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The picker receives the three tables after build, and setSelectOptions above indexes
        // into these same tables.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级选择器
    }

    /**
     * Chooses between two modes. With no clientId it shows the editable entry form, the save
     * button and empty licence and car placeholders, then the content state at once, and it sends
     * no request. With a clientId it requests the fee rates (code 30) and then the customer detail
     * (code 0); the detail response ends the loading state.
     */
    private void initData() {
        if (DataUtil.isEmpty(clientId)) {
            llNoUserDetail.setVisibility(View.VISIBLE);
            llUserAll.setVisibility(View.GONE);
            ivRightButton.setVisibility(View.GONE);
            tvButtonRight.setVisibility(View.VISIBLE);
            edtUserName.setVisibility(View.VISIBLE);
            tvUserNameValue.setVisibility(View.GONE);
            edtUserPhone.setVisibility(View.VISIBLE);
            tvUserPhoneValue.setVisibility(View.GONE);
            // Entry mode re-enables the area picker, because the detail response sets isChooseArea
            // to true.
            isChooseArea = false;
            edtUserAddress.setVisibility(View.VISIBLE);
            tvUserAddressValue.setVisibility(View.GONE);
            rlYesJiashizheng.setVisibility(View.GONE);
            rlNoJiashizheng.setVisibility(View.VISIBLE);
            rlNoCar.setVisibility(View.VISIBLE);
            rlYesCar.setVisibility(View.GONE);
            llNotice.setVisibility(View.GONE);
            setStatus("0");
        } else {
            // Both requests share onNetWorkResponse. The rate response only stores procedureRates,
            // which the payment popup reads later.
            getProcedureRates();
            // The detail request is posted 800 ms after the rate request, so the two are sent in
            // that order; their responses are handled independently by request code.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getProjectClientDetail();
                }
            }, 800);
        }
    }

    /**
     * Starts the location SDK through the application after 50 ms. After 500 ms it configures the
     * service for address results, high accuracy, GPS, bd09ll coordinates and a 1000 ms scan span,
     * and registers mListener. The shorter first delay makes initLocationSdk run before
     * locationService is read from the application.
     */
    private void dingweiData() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                application.initLocationSdk();
            }
        }, 50);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                locationService = ((MyApplication) getApplication()).locationService;
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setOpenGps(true);
                option.setCoorType("bd09ll");//设置返回值的坐标类型。
                option.setScanSpan(1000);
                option.setAddrType("all");
                locationService.setLocationOption(option);
                locationService.registerListener(mListener);
                locationService.start();
            }
        }, 500);

    }

    /**
     * Taken from the application inside dingweiData; mListener stops it after the first fix it
     * accepts.
     */
    private LocationService locationService;
    /**
     * For a non-null fix whose type is not 167, stops location updates, stores the fix's province
     * and city with a fixed suffix appended to each, and the district as is. It then runs the same
     * index search as initPvOptions to update pn, cn and dn. The picker is not rebuilt here, so
     * the new indices take effect only if initPvOptions runs again.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                if (location.getLocType() != 167) {
                    if ((location.getCity() != null) || !"".equals(location.getCity())) {
                        locationService.stop();
                        // String concatenation turns a null province or city into text that starts
                        // with "null", so p and c are never null or empty after these lines.
                        p = location.getProvince() + "省";
                        c = location.getCity() + "市";
                        d = location.getDistrict();
                        if (p != null && !"".equals(p)) {
                            for (int i = 0; i < provinceBeanList.size(); i++) {
                                if (provinceBeanList.get(i).equals(p)) {
                                    pn = i;
                                }
                            }
                        }
                        if (c != null && !"".equals(c)) {
                            for (int x = 0; x < cityList.get(pn).size(); x++) {
                                if (cityList.get(pn).get(x).equals(c)) {
                                    cn = x;
                                }
                            }
                        }
                        if (d != null && !"".equals(d)) {
                            for (int x = 0; x < districtList.get(pn).get(cn).size(); x++) {
                                if (districtList.get(pn).get(cn).get(x).equals(d)) {
                                    dn = x;
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_phone, R.id.ev_base_status, R.id.rl_no_result, R.id.ll_user_all, R.id.tv_user_area_value, R.id.rl_change_user, R.id.tv_add_jiashizheng_new,
            R.id.tv_add_jiashizheng, R.id.rl_yes_jiashizheng, R.id.rl_client_img, R.id.rl_jiashizheng_refresh, R.id.tv_add_car_new,R.id.tv_add_car, R.id.tv_add_car_two, R.id.rl_back_button, R.id.iv_right_button, R.id.tv_button_right})
    public void onViewClicked(View view) {
        // Handles every bound click by view id. Several ids open the same child screens with a
        // mode extra ("fromOneType", "fromTwoType" or "fromThreeType"): "1" under request code 386
        // for adding, and "2" under 387 for viewing or editing.
        switch (view.getId()) {
            case R.id.tv_phone:
                // Asks for CALL_PHONE with request code 1 when it is not granted.
                // onRequestPermissionsResult calls callPhone once it is granted, so the call
                // dialog appears either now or after the grant.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    callPhone();
                }
                break;
            // Retrying from the empty view or the no-result area shows the loading state and waits
            // 1000 ms before rerunning initData.
            case R.id.ev_base_status:
                setStatus("1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
                break;
            case R.id.rl_no_result:
                setStatus("1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
                break;
            case R.id.ll_user_all:
                // Opens the customer detail in mode "2" with the loaded detail, so the header acts
                // as an edit entry point for an existing customer.
                Intent iiIdCard = new Intent(CustomerAllDetailActivity.this, CustomerDetailActivity.class);
                iiIdCard.putExtra("ProjectClientDetail", projectClientDetail);
                iiIdCard.putExtra("fromOneType", "2");
                iiIdCard.putExtra("clientId", clientId);
                iiIdCard.putExtra("projectId", projectId);
                startActivityForResult(iiIdCard, 387);
                break;
            case R.id.tv_user_area_value:
                // The picker toggles, so a tap while it is showing closes it. In view mode
                // isChooseArea is true and the tap does nothing.
                if (!isChooseArea) {
                    if (pvOptions.isShowing()) {
                        pvOptions.dismiss();
                    } else {
                        pvOptions.show();
                    }
                }
                break;
            case R.id.rl_change_user:
                // An existing customer, meaning a loaded detail with a client id, opens the detail
                // screen in mode "2" under 387. Otherwise it opens in mode "1" under 386, whose
                // result sets clientId from "backId".
                if (projectClientDetail != null && !"" .equals(projectClientDetail) && !DataUtil.isEmpty(projectClientDetail.getClientId())) {
                    Intent iiIdCardTwo = new Intent(CustomerAllDetailActivity.this, CustomerDetailActivity.class);
                    iiIdCardTwo.putExtra("ProjectClientDetail", projectClientDetail);
                    iiIdCardTwo.putExtra("fromOneType", "2");
                    iiIdCardTwo.putExtra("clientId", clientId);
                    iiIdCardTwo.putExtra("projectId", projectId);
                    startActivityForResult(iiIdCardTwo, 387);
                } else {
                    Intent iiUserCard = new Intent(CustomerAllDetailActivity.this, CustomerDetailActivity.class);
                    iiUserCard.putExtra("ProjectClientDetail", projectClientDetail);
                    iiUserCard.putExtra("fromOneType", "1");
                    iiUserCard.putExtra("clientId", clientId);
                    iiUserCard.putExtra("projectId", projectId);
                    startActivityForResult(iiUserCard, 386);
                }
                break;
            case R.id.tv_add_jiashizheng_new:
                // Adding a licence opens mode "1" under 386; the returned "backId" becomes
                // clientId, so a licence added to a new customer leads to that customer being
                // loaded.
                Intent iiJiashizhengNew = new Intent(CustomerAllDetailActivity.this, DriverLicenseDetailActivity.class);
                iiJiashizhengNew.putExtra("fromTwoType", "1");
                iiJiashizhengNew.putExtra("clientId", clientId);
                iiJiashizhengNew.putExtra("projectId", projectId);
                startActivityForResult(iiJiashizhengNew, 386);
                break;
            case R.id.tv_add_jiashizheng:
                Intent iiJiashizheng = new Intent(CustomerAllDetailActivity.this, DriverLicenseDetailActivity.class);
                iiJiashizheng.putExtra("fromTwoType", "1");
                iiJiashizheng.putExtra("clientId", clientId);
                iiJiashizheng.putExtra("projectId", projectId);
                startActivityForResult(iiJiashizheng, 386);
                break;
            case R.id.rl_yes_jiashizheng:
                Intent iiJiashizhengYes = new Intent(CustomerAllDetailActivity.this, DriverLicenseDetailActivity.class);
                iiJiashizhengYes.putExtra("fromThreeType", "2");
                iiJiashizhengYes.putExtra("clientId", clientId);
                // Passes the licence loaded by the last detail response; before any response it is
                // null.
                iiJiashizhengYes.putExtra("DriverLicenseDetail", driverLicenseDetail);
                startActivityForResult(iiJiashizhengYes, 387);
                break;
            case R.id.rl_client_img:
                // Copies the licence images, if there are any, into the shared imageList and opens
                // the browser at the first image. It reads driverLicenseDetail, so a licence must
                // already be loaded.
                imageList.clear();
                if (driverLicenseDetail.getImageList() != null && !"" .equals(driverLicenseDetail.getImageList()) && driverLicenseDetail.getImageList().size() > 0) {
                    for (int i = 0; i < driverLicenseDetail.getImageList().size(); i++) {
                        imageList.add(driverLicenseDetail.getImageList().get(i));
                    }
                }
                Intent intentTwo = new Intent(CustomerAllDetailActivity.this, ImageBrowseActivity.class);
                intentTwo.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
                intentTwo.putExtra("index", 0);
                intentTwo.putExtra("imgType", 0);
                startActivity(intentTwo);
                break;
            case R.id.rl_jiashizheng_refresh://驾驶证刷新
                // Confirming starts the payment flow: getUserDetailNew refreshes the user (code
                // 40), and that response opens the payment popup with the refreshed price.
                BorOrderToastDialog.createLinesDialog(CustomerAllDetailActivity.this, "", "你确定要查询驾驶证积分吗？\n 查询将会扣除余额", "取消", "确定", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                    @Override
                    public void sure() {
                        getUserDetailNew();
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
                break;
            case R.id.tv_add_car_new:
                // The three add-car ids do the same thing: mode "1" under 386.
                Intent iiCarNew = new Intent(CustomerAllDetailActivity.this, CarDetailActivity.class);
                iiCarNew.putExtra("fromThreeType", "1");
                iiCarNew.putExtra("clientId", clientId);
                iiCarNew.putExtra("projectId", projectId);
                startActivityForResult(iiCarNew, 386);
                break;
            case R.id.tv_add_car:
                Intent iiCar = new Intent(CustomerAllDetailActivity.this, CarDetailActivity.class);
                iiCar.putExtra("fromThreeType", "1");
                iiCar.putExtra("clientId", clientId);
                iiCar.putExtra("projectId", projectId);
                startActivityForResult(iiCar, 386);
                break;
            case R.id.tv_add_car_two:
                Intent iiCartwo = new Intent(CustomerAllDetailActivity.this, CarDetailActivity.class);
                iiCartwo.putExtra("fromThreeType", "1");
                iiCartwo.putExtra("clientId", clientId);
                iiCartwo.putExtra("projectId", projectId);
                startActivityForResult(iiCartwo, 386);
                break;
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.iv_right_button:
                // Deletion asks for confirmation. Request code 5 answers; on success it broadcasts
                // "shanchu", shows the success toast, and after 1250 ms finishes with RESULT_OK.
                ToastClearDialog.createLinesDialog(CustomerAllDetailActivity.this, "你确定要删除该客户信息吗?", new ToastClearDialog.BtnSureOrCancelClickListener() {
                    @Override
                    public void sure() {
                        mSVProgressHUD.showWithStatus("正在删除...");
                        deleteProjectClient();
                    }
                }).show();
                break;
            case R.id.tv_button_right:
                // isTianjia "1" means a save is in flight or has succeeded, so further taps are
                // ignored until a failure or a detail load resets it to "0".
                if (!"1" .equals(isTianjia)) {
                    // Validation runs in order: name non-empty, trimmed phone non-empty, then
                    // DataUtil.isMobileNO on the phone text as typed. Only the first failing check
                    // shows a message, and the request sends the trimmed phone.
                    if (DataUtil.isEmpty(edtUserName.getText().toString())) {
                        MyToast.show(this, "请输入姓名");
                    } else if (DataUtil.isEmpty(edtUserPhone.getText().toString().trim())) {
                        MyToast.show(this, "请输入联系人电话");
                    } else if (!DataUtil.isMobileNO(edtUserPhone.getText().toString())) {
                        MyToast.show(this, "请输入正确的手机号");
                    } else {
                        ToastClearDialog.createLinesDialog(CustomerAllDetailActivity.this, "你确定要保存该客户信息吗?", new ToastClearDialog.BtnSureOrCancelClickListener() {
                            @Override
                            public void sure() {

                                // The guard is set before the request, so a second confirmation
                                // cannot send a second add. A failed response 7, a network failure
                                // or an error status resets it.
                                isTianjia = "1";
                                mSVProgressHUD.showWithStatus("正在保存...");
                                addProjectClient();

                            }
                        }).show();
                    }
                }
                break;
        }
    }

    /**
     * Shows a confirmation with the number taken from tvPhone and dials it with ACTION_CALL only
     * if CALL_PHONE is still granted when the button is pressed; otherwise the button does
     * nothing.
     */
    private void callPhone() {
        application.getUserInfo().getComplaintTelephone();
        MyAlertDialog dialog = new MyAlertDialog(CustomerAllDetailActivity.this).builder("0.85").setMsg("确定要拨打电话" + tvPhone.getText().toString() + "吗？").setNegativeButton("下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.setPositiveButton("立即拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvPhone.getText().toString()));
                if (ActivityCompat.checkSelfPermission(CustomerAllDetailActivity.this.getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(iiPhone);
                }
            }
        });
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Only request code 1 with a first grant result of granted leads to callPhone. Any other code,
     * an empty result or a denial shows the denial toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            callPhone();
        } else {
            Toast.makeText(getApplicationContext(), "用户拒绝了权限",
                    Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取客户详情
     */
    private void getProjectClientDetail() {
        // Request code 0. Its response fills every section of the screen, and the reminder
        // cancels, the car delete, onActivityResult and initData all reload through this call.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/app/project/getProjectClientDetail", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 取消保险提醒
     */
    private void canceCarInsuranceReminder(String carId) {
        // Request code 1. The vehicle reminder cancels (codes 1 to 3) carry the reminder's car id,
        // while the licence reminder cancel (code 4) carries none.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("carId", carId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.example:8081/app/project/canceCarInsuranceReminder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 取消车辆违章提醒
     */
    private void canceCarViolationReminder(String carId) {
        // Request code 2; its response is handled like the other reminder cancels.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("carId", carId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2, "https://api.example:8081/app/project/canceCarViolationReminder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 取消年审提醒
     */
    private void canceCarYearCheckReminder(String carId) {
        // Request code 3; its response is handled like the other reminder cancels.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("carId", carId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 3, "https://api.example:8081/app/project/canceCarYearCheckReminder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /*
    * 取消驾驶证提醒
    * */
    private void canceDriverLicenseReminder() {
        // Request code 4, identified by client and project only.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 4, "https://api.example:8081/app/project/canceDriverLicenseReminder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Request code 7 with the entered name, trimmed mobile, note and address, and the current p, c
     * and d as province, city and area; id number, sex and card images are sent empty. In entry
     * mode p is "" unless a picker choice or location fix has set it, and it is "" after choosing
     * one of the six listed names.
     */
    private void addProjectClient() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        paramMap.put("name", edtUserName.getText().toString().trim());
        paramMap.put("mobile", edtUserPhone.getText().toString().trim());
        paramMap.put("idNumber", "");
        paramMap.put("sex", "");
        paramMap.put("province", p);
        paramMap.put("city", c);
        paramMap.put("area", d);
        paramMap.put("note", etNote.getText().toString().trim());
        paramMap.put("address", edtUserAddress.getText().toString().trim());
        paramMap.put("cardFrontImg", "");
        paramMap.put("cardBackImg", "");
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 7, "https://api.example:8081/app/project/addProjectClient", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 删除客户信息
     */
    private void deleteProjectClient() {
        // Request code 5; only the client, project and login ids identify what is deleted.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 5, "https://api.example:8081/app/project/deleteProjectClient", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 删除车辆
     */
    private void deleteCarInfo(String carId) {
        // Request code 6, identified by the car id together with client and project.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("carId", carId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 6, "https://api.example:8081/app/project/deleteCarInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 获取手续费率
     */
    public void getProcedureRates() {
        // Request code 30, sent as GET with no parameters.
        Map<String, String> paramMap = new HashMap<>();
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 30, "https://api.example:8081/app/order/getProcedureRates", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 根据用户ID查询用户信息
     */
    private void getUserDetailNew() {
        // Request code 40; its response replaces the application's whole user info, not only the
        // price.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 40, "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 支付汇总订单
     */
    private void payOrder() {
        // Request code 41 for a single driver's fee. orderAmount is 1.0 times singleDriverMoney as
        // a string, so a price of 5 becomes "5.0". seqId is the chosen coupon's id, or "" without
        // a coupon, and the two amount fields carry the split chosen in the payment popup. carIds
        // is taken from driverLicenseDetail, which must be loaded.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "2");
        paramMap.put("userId", application.getUserInfo().getUserId());
        if (couponInfo != null && !"" .equals(couponInfo)) {
            paramMap.put("seqId", couponInfo.getCouponSeqId());
        } else {
            paramMap.put("seqId", "");
        }
        paramMap.put("payType", String.valueOf(payType));
        paramMap.put("payBalanceAmount", payBalanceAmount);
        paramMap.put("payCashAmount", payCashAmount);
        paramMap.put("orderAmount", String.valueOf(1.0 * singleDriverMoney));
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        paramMap.put("carIds", driverLicenseDetail.getClientId());
        paramMap.put("massFlag", "0");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 41, "https://api.example:8081/app/rob_order/payCarOrderInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 支付失败的时候返还余额
     */
    private void toBackUserGold() {
        // Request code 42 asks the server to return balance for orderId. It is sent after pending,
        // failed, cancelled and unknown payment outcomes, and its success clears orderId. orderId
        // is set only by response 41 for the Alipay and WeChat types, so for other types it may
        // still be "".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 42, "https://api.example:8081/app/rob_order/toBackUserGold", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Pay data from response 41: payInfoAsk holds the Alipay order string, orderId the order to
     * refund if the payment does not finish, and wechatBean the WeChat pay parameters.
     */
    private String payInfoAsk;
    private String orderId = "";
    private WechatBean wechatBean;
    /**
     * One callback serves every request. onSuccess branches on the request code and treats a
     * response as successful only when its "code" field equals "00000"; otherwise it shows the
     * server's "info" text.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not JSON, jsonResult stays null. Each case's success test then fails,
            // the else branch's getString throws, and that case's catch runs its own cleanup
            // instead.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 处理响应
            switch (what) {
                case 30: {
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Kept as a string and passed unchanged to CarVouchPayPopWindow when
                            // it opens.
                            procedureRates = jsonResult.getJSONObject("data").getString("procedureRates");

                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Detail response: fills every section from projectClientDetail, then shows the
                // content and resets the save guard. A server error or any exception shows the
                // failed state with setStatus("2").
                case 0: {
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            projectClientDetail = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("projectClientDetail"), ProjectClientDetail.class);
                            if (projectClientDetail != null && !"" .equals(projectClientDetail)) {
                                // A detail without a client id shows the form-style block instead
                                // of the summary header, while the fields below are still switched
                                // to read-only values.
                                if (DataUtil.isEmpty(projectClientDetail.getClientId())) {
                                    llNoUserDetail.setVisibility(View.VISIBLE);
                                    llUserAll.setVisibility(View.GONE);
                                } else {
                                    llNoUserDetail.setVisibility(View.GONE);
                                    llUserAll.setVisibility(View.VISIBLE);
                                }
                                tvButtonRight.setVisibility(View.GONE);
                                ivRightButton.setVisibility(View.VISIBLE);
                                edtUserName.setVisibility(View.GONE);
                                tvUserNameValue.setVisibility(View.VISIBLE);
                                if (!DataUtil.isEmpty(projectClientDetail.getName())) {
                                    tvUserNameValue.setText(projectClientDetail.getName());
                                } else {
                                    tvUserNameValue.setText("-");
                                }
                                edtUserPhone.setVisibility(View.GONE);
                                tvUserPhoneValue.setVisibility(View.VISIBLE);
                                if (!DataUtil.isEmpty(projectClientDetail.getMobile())) {
                                    tvUserPhoneValue.setText(projectClientDetail.getMobile());
                                } else {
                                    tvUserPhoneValue.setText("-");
                                }
                                // View mode: the area is fixed to the stored values and the picker
                                // is disabled.
                                isChooseArea = true;
                                // These overwrite the picker's p, c and d with the stored area, so
                                // a later picker rebuild or add request would use them.
                                p = projectClientDetail.getProvince();
                                c = projectClientDetail.getCity();
                                d = projectClientDetail.getArea();
                                String address;
                                // Follows the picker's format: when c is one of the six listed
                                // names, the province is left out. For example, c as one of those
                                // names and d "X" give "c X"; any other city gives "p c d".
                                if (("北京市".equals(c) || "上海市".equals(c) || "天津市".equals(c) || "重庆市".equals(c) || "澳门".equals(c) || "香港".equals(c))) {
                                    address = c
                                            + " " + d;
                                } else {
                                    address = p
                                            + " " + c
                                            + " " + d;
                                }
                                if (!DataUtil.isEmpty(address)) {
                                    tvUserAreaValue.setText(address);
                                } else {
                                    tvUserAreaValue.setText("");
                                }
                                edtUserAddress.setVisibility(View.GONE);
                                tvUserAddressValue.setVisibility(View.VISIBLE);
                                if (!DataUtil.isEmpty(projectClientDetail.getAddress())) {
                                    tvUserAddressValue.setText(projectClientDetail.getAddress());
                                } else {
                                    tvUserAddressValue.setText("-");
                                }

                                if (!DataUtil.isEmpty(projectClientDetail.getName())) {
                                    tvName.setText(projectClientDetail.getName());
                                } else {
                                    tvName.setText("-");
                                }
                                if (!DataUtil.isEmpty(projectClientDetail.getMobile())) {
                                    tvPhone.setText(projectClientDetail.getMobile());
                                } else {
                                    tvPhone.setText("-");
                                }
                                if (DataUtil.isEmpty(projectClientDetail.getNote())) {
                                    rlUseNote.setVisibility(View.GONE);
                                } else {
                                    rlUseNote.setVisibility(View.VISIBLE);
                                    tvNote.setText(projectClientDetail.getNote());
                                }

                                // The header subtitle combines plate number and model: both
                                // present give "plate model", only one present gives that one, and
                                // neither gives "-".
                                if (!DataUtil.isEmpty(projectClientDetail.getPlateNo()) && !DataUtil.isEmpty(projectClientDetail.getModel())) {
                                    tvArea.setText(projectClientDetail.getPlateNo() + " " + projectClientDetail.getModel());
                                } else if (!DataUtil.isEmpty(projectClientDetail.getPlateNo()) && DataUtil.isEmpty(projectClientDetail.getModel())) {
                                    tvArea.setText(projectClientDetail.getPlateNo());
                                } else if (DataUtil.isEmpty(projectClientDetail.getPlateNo()) && !DataUtil.isEmpty(projectClientDetail.getModel())) {
                                    tvArea.setText(projectClientDetail.getModel());
                                } else {
                                    tvArea.setText("-");
                                }
                                // Sex "0", null or empty shows the default avatar without a badge,
                                // "1" shows the male avatar and badge, and any other non-empty
                                // value shows the female ones.
                                if (projectClientDetail.getSex() != null && !"" .equals(projectClientDetail.getSex())) {
                                    if ("0" .equals(projectClientDetail.getSex())) {
                                        ivHeader.setImageResource(R.drawable.ic_customer_moren);
                                        ivHeaderSex.setVisibility(View.GONE);
                                    } else if ("1" .equals(projectClientDetail.getSex())) {
                                        ivHeader.setImageResource(R.drawable.ic_header_man);
                                        ivHeaderSex.setVisibility(View.VISIBLE);
                                        ivHeaderSex.setImageResource(R.drawable.ic_sex_man);
                                    } else {
                                        ivHeader.setImageResource(R.drawable.ic_header_women);
                                        ivHeaderSex.setVisibility(View.VISIBLE);
                                        ivHeaderSex.setImageResource(R.drawable.ic_sex_women);
                                    }
                                } else {
                                    ivHeader.setImageResource(R.drawable.ic_customer_moren);
                                    ivHeaderSex.setVisibility(View.GONE);
                                }

                                driverLicenseDetail = projectClientDetail.getDriverLicenseDetail();
                                // With a licence, its section is shown, the add prompt is hidden,
                                // and each text field falls back to "--" when null or empty.
                                // Without one, the placeholder and add prompt are shown instead.
                                if (driverLicenseDetail != null && !"" .equals(driverLicenseDetail)) {
                                    rlYesJiashizheng.setVisibility(View.VISIBLE);
                                    rlNoJiashizheng.setVisibility(View.GONE);
                                    tvAddJiashizhengNew.setVisibility(View.GONE);
                                    if (driverLicenseDetail.getImageList() != null && !"" .equals(driverLicenseDetail.getImageList()) && driverLicenseDetail.getImageList().size() > 0) {
                                        // ImageLoader puts the first image into the licence
                                        // thumbnail, and tvIvNumber shows the total count; for
                                        // example, three images give "3".
                                        ImageLoader.getInstance().withShareClient(CustomerAllDetailActivity.this, driverLicenseDetail.getImageList().get(0), ivYesJiashizhdeng);
                                        tvIvNumber.setVisibility(View.VISIBLE);
                                        tvIvNumber.setText(String.valueOf(driverLicenseDetail.getImageList().size()));
                                    } else {
                                        ImageLoader.getInstance().withShareClient(CustomerAllDetailActivity.this, R.drawable.ic_carcard_detail, ivYesJiashizhdeng);
                                        tvIvNumber.setVisibility(View.GONE);
                                    }

                                    if (driverLicenseDetail.getClarifyDate() != null && !"" .equals(driverLicenseDetail.getClarifyDate())) {
                                        tvFazhengDate.setText(driverLicenseDetail.getClarifyDate());
                                    } else {
                                        tvFazhengDate.setText("--");
                                    }
                                    if (driverLicenseDetail.getValidEnd() != null && !"" .equals(driverLicenseDetail.getValidEnd())) {
                                        tvDaoqiDate.setText(driverLicenseDetail.getValidEnd());
                                    } else {
                                        tvDaoqiDate.setText("--");
                                    }
                                    if (driverLicenseDetail.getRemainDay() != null && !"" .equals(driverLicenseDetail.getRemainDay())) {
                                        tvShengyuDataValue.setText(driverLicenseDetail.getRemainDay());
                                    } else {
                                        tvShengyuDataValue.setText("--");
                                    }
                                    if (driverLicenseDetail.getLeftScore() != null && !"" .equals(driverLicenseDetail.getLeftScore())) {
                                        tvShengyujiashifenValue.setText(driverLicenseDetail.getLeftScore());
                                    } else {
                                        tvShengyujiashifenValue.setText("--");
                                    }
                                } else {
                                    rlYesJiashizheng.setVisibility(View.GONE);
                                    rlNoJiashizheng.setVisibility(View.VISIBLE);
                                    tvAddJiashizhengNew.setVisibility(View.VISIBLE);
                                }
                                // The car list is refilled only when the detail has cars. With
                                // none, the old entries stay in carInfoList but the list is
                                // hidden.
                                if (projectClientDetail.getClientCarList() != null && !"" .equals(projectClientDetail.getClientCarList()) && projectClientDetail.getClientCarList().size() > 0) {
                                    rlNoCar.setVisibility(View.GONE);
                                    rlYesCar.setVisibility(View.VISIBLE);
                                    carInfoList.clear();
                                    carInfoList.addAll(projectClientDetail.getClientCarList());
                                    carAdapter.notifyDataSetChanged();
                                } else {
                                    rlNoCar.setVisibility(View.VISIBLE);
                                    rlYesCar.setVisibility(View.GONE);
                                }

                                // Reminders follow the same rule: an empty list hides the section
                                // without clearing noticeInfoList.
                                if (projectClientDetail.getRemainiList() != null && !"" .equals(projectClientDetail.getRemainiList()) && projectClientDetail.getRemainiList().size() > 0) {
                                    llNotice.setVisibility(View.VISIBLE);
                                    noticeInfoList.clear();
                                    noticeInfoList.addAll(projectClientDetail.getRemainiList());
                                    noticeAdapter.notifyDataSetChanged();
                                } else {
                                    llNotice.setVisibility(View.GONE);
                                }
                            } else {
                                // A null detail hides both customer blocks and shows the empty
                                // licence and car placeholders.
                                llNoUserDetail.setVisibility(View.GONE);
                                llUserAll.setVisibility(View.GONE);

                                ivRightButton.setVisibility(View.GONE);
                                rlYesJiashizheng.setVisibility(View.GONE);
                                rlNoJiashizheng.setVisibility(View.VISIBLE);
                                rlNoCar.setVisibility(View.VISIBLE);
                                rlYesCar.setVisibility(View.GONE);
                                llNotice.setVisibility(View.GONE);
                            }
                            // Reached for both a filled and a null detail: the content is shown
                            // and the save guard is reset.
                            setStatus("0");
                            isCkeckBaocun("0");

                        } else {
                            setStatus("2");
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        setStatus("2");
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                }
                // Cases 1 to 4 answer the four reminder cancels in the same way: success reloads
                // the detail so the removed reminder disappears, and failure only shows the server
                // message.
                case 1: {
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            //保险提醒取消成功
                            getProjectClientDetail();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            //违章提醒取消成功
                            getProjectClientDetail();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                }
                case 3: {
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            //年审提醒取消成功
                            getProjectClientDetail();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                }
                case 4: {
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            //驾驶证提醒取消成功
                            getProjectClientDetail();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                }
                case 5: {
                    //删除客户
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Other screens registered with ListenerManager receive "shanchu";
                            // after 1250 ms this screen returns RESULT_OK and closes.
                            ListenerManager.getInstance().sendBroadCast("shanchu");//发送广播
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1250);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                }
                // After a car is deleted, the success toast shows for 1250 ms before the detail
                // reload rebuilds the car list.
                case 6: {
                    //删除车辆
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getProjectClientDetail();
                                }
                            }, 1250);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                }
                case 7: {
                    //添加客户信息
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The new id is kept in clientId, so the initData call 1250 ms later
                            // takes the loading branch and shows the saved customer. isTianjia
                            // stays "1" until that detail response resets it.
                            ClientDetail clientDetail = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("clientDetail"), ClientDetail.class);
                            clientId = clientDetail.getClientId();
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initData();
                                }
                            }, 1250);
                        } else {
                            isCkeckBaocun("0");
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        isCkeckBaocun("0");
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                }
                // Refreshes the stored user and the per-driver price, then opens the payment popup
                // unless one is already showing. The order info is set to the full price with zero
                // voucher and promotion amounts, and the popup also receives the current coupon
                // and fee rates. If the refreshed price is empty, no popup appears.
                case 40: {
                    //查询用户信息
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {

                            UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (loginUserInfo != null && !"" .equals(loginUserInfo)) {
                                application.setUserInfo(loginUserInfo);
                                if (!DataUtil.isEmpty(application.getUserInfo().getSingleDriverMoney())) {
                                    singleDriverMoney = Double.valueOf(application.getUserInfo().getSingleDriverMoney());
                                    if (!isPopupShow) {
                                        nowOrderInfo.setOrderAmount(String.valueOf(1.0 * singleDriverMoney));
                                        nowOrderInfo.setRealpayAmount(String.valueOf(1.0 * singleDriverMoney));
                                        nowOrderInfo.setVouchAmount("0");
                                        nowOrderInfo.setGeneralizeAmount("0");
                                        isPopupShow = true;
                                        popWindow = new CarVouchPayPopWindow(CustomerAllDetailActivity.this, "0", couponInfo, nowOrderInfo, procedureRates, payOnClickListener);
                                        popWindow.showAtLocation(llAll, Gravity.BOTTOM, 0, 0);
                                        // Any dismissal of the popup clears isPopupShow, so the
                                        // next query can open a new one.
                                        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                                            @Override
                                            public void onDismiss() {
                                                isPopupShow = false;
                                                popWindow.dismiss();
                                            }
                                        });
                                    }
                                }
                            } else {
                                showToast(jsonResult.getString("info"));
                            }
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Pay response. Type 1 shows success after 500 ms and reloads through tiaozhuanYes
                // 1250 ms later. Types 3 and 6 hand the pay string to Alipay, whose result arrives
                // in mHandler. Types 4 and 7 start WeChat pay, whose result is read in onRestart.
                case 41: {
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            if (payType == 1) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("支付成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSVProgressHUD.dismissImmediately();
                                                tiaozhuanYes();
                                            }
                                        }, 1250);
                                    }
                                }, 500);

                            } else if (payType == 3 || payType == 6) {
                                // orderId is kept so that toBackUserGold can refund if the Alipay
                                // or WeChat payment does not complete.
                                orderId = jsonResult.getJSONObject("data").getString("orderId");
                                payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                                payByAl(payInfoAsk);
                            } else if (payType == 4 || payType == 7) {
                                orderId = jsonResult.getJSONObject("data").getString("orderId");
                                wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                                WxPay wxPay = new WxPay(api, CustomerAllDetailActivity.this, wechatBean);
                                wxPay.startPay();
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        // Any exception, such as a missing data field, hides the HUD and reloads
                        // through tiaozhuanNo.
                        mSVProgressHUD.dismissImmediately();
                        tiaozhuanNo();
                        e.printStackTrace();
                    }
                    break;
                }
                // Refund response: success clears orderId, and failure leaves it set.
                case 42: {
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            orderId = "";
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                }

            }

        }

        // Network failure: the detail request shows the failed state, the add request resets the
        // save guard so the user can retry, and other requests only show the toast and hide the
        // HUD.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // 请求失败
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
            if (what == 0) {
                setStatus("2");
            } else if (what == 7) {
                isCkeckBaocun("0");
            }
        }

        // An HTTP error status is handled the same way as a network failure, with a different
        // toast.
        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            //responseCode 服务器相应码
            //what请求码,存放的数值用来标识请求
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
            if (what == 0) {
                setStatus("2");
            } else if (what == 7) {
                isCkeckBaocun("0");

            }
        }
    };
    /**
     * True while the payment popup is open; it stops a repeated user-info response from stacking a
     * second popup.
     */
    private boolean isPopupShow;
    /**
     * Coupon chosen in ChooseCouponActivity (code 1009). It persists across popups and supplies
     * seqId in payOrder.
     */
    private CouponInfo couponInfo;
    private CarVouchPayPopWindow popWindow;
    /**
     * Price of one driver query, parsed from the user info in onCreate and again in response 40;
     * it stays 0.0 until a non-empty value arrives.
     */
    private double singleDriverMoney = 0.0;
    private String procedureRates = "";
    private String procedureMoney = "";

    /**
     * One OrderInfo instance is reused for every popup and rewritten with the price before each
     * show.
     */
    private OrderInfo nowOrderInfo = new OrderInfo();
    /**
     * Payment popup callback. Types 1, 5, 6 and 7 need a pay password first: if one is set, a
     * single password popup opens and its isSure continues the payment; if not, the password setup
     * screen opens and the payment stops there. Other types continue at once.
     */
    CarVouchPayPopWindow.PayOnClickListener payOnClickListener = new CarVouchPayPopWindow.PayOnClickListener() {
        @Override
        public void addOrderPay(String chPayBalanceAmount, String chPayCashAmount, int chPayType) {
            isPopupShow = false;
            popWindow.dismiss();
            payBalanceAmount = chPayBalanceAmount;
            payCashAmount = chPayCashAmount;
            payType = chPayType;
            if (payType == 1 || payType == 5 || payType == 6 || payType == 7) {
                if (application.getUserInfo().getPayPassword() != null && !"" .equals(application.getUserInfo().getPayPassword())) {
                    if (!isShow) {//只允许弹一个
                        isShow = true;
                        mimaSixSurePop = new MimaSixSurePop(CustomerAllDetailActivity.this,
                                mimaSixSureListener);
                        mimaSixSurePop.showAtLocation((View) findViewById(R.id.ll_all), Gravity.CENTER, 0,
                                0);
                        mimaSixSurePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isShow = false;
                            }
                        });
                    }
                } else {
                    Intent i1 = new Intent(CustomerAllDetailActivity.this, SetPaswActivity.class);
                    i1.putExtra("nage", "shezhi");
                    startActivity(i1);
                }
            } else {
                // Types 2 and 5 open ShengPayActivity after 1000 ms under request code 19 with the
                // amounts and the current orderId; types 3, 4, 6 and 7 go through payOrder.
                mSVProgressHUD.showWithStatus("请求中...");
                if (payType == 1) {
                    payOrder();
                } else if (payType == 2 || payType == 5) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            Intent ii = new Intent(CustomerAllDetailActivity.this, ShengPayActivity.class);
                            ii.putExtra("payBalanceAmount", payBalanceAmount);
                            ii.putExtra("payCashAmount", payCashAmount);
                            ii.putExtra("payType", String.valueOf(payType));
                            ii.putExtra("orderId", orderId);
                            startActivityForResult(ii, 19);
                        }
                    }, 1000);

                } else if (payType == 3 || payType == 6) {
                    payOrder();
                } else if (payType == 4 || payType == 7) {
                    payOrder();
                }
            }
        }

        @Override
        public void close() {
            isPopupShow = false;
            popWindow.dismiss();
        }

        // The coupon choice returns under 1009, where the popup is updated with the new coupon.
        @Override
        public void choose() {
            Intent iiCoupon = new Intent(CustomerAllDetailActivity.this, ChooseCouponActivity.class);
            startActivityForResult(iiCoupon, 1009);
        }
    };
    /**
     * Amount split chosen in the popup; it is sent by payOrder and passed to ShengPayActivity.
     */
    private String payBalanceAmount = "";
    private String payCashAmount = "";
    /**
     * Keeps at most one password popup open; each dismiss path resets it.
     */
    private boolean isShow = false;
    /**
     * Payment type chosen in the popup. The code groups it as 1 (finished by response 41 itself),
     * 2 and 5 (ShengPayActivity), 3 and 6 (Alipay), and 4 and 7 (WeChat).
     */
    private int payType = 0;
    private String orderTypeNum = "0";

    /**
     * Password popup callbacks: dismissing, cancelling or going back only resets isShow, and
     * forgetPsw does nothing.
     */
    MimaSixSurePop.MimaSixSureListener mimaSixSureListener = new MimaSixSurePop.MimaSixSureListener() {

        @Override
        public void xiaoshi() {
            isShow = false;

        }

        @Override
        public void mrLViewCancel() {
            isShow = false;
            mimaSixSurePop.dismiss();

        }

        // Runs after the popup reports a confirmed password; it shows the request HUD and routes
        // by payType the same way addOrderPay does for types that need no password.
        @Override
        public void isSure() {
            isShow = false;
            mimaSixSurePop.dismiss();
            mSVProgressHUD.showWithStatus("请求中...");
            if (payType == 1) {
                payOrder();
            } else if (payType == 2 || payType == 5) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        Intent ii = new Intent(CustomerAllDetailActivity.this, ShengPayActivity.class);
                        ii.putExtra("payBalanceAmount", payBalanceAmount);
                        ii.putExtra("payCashAmount", payCashAmount);
                        ii.putExtra("payType", String.valueOf(payType));
                        ii.putExtra("orderId", orderId);
                        startActivityForResult(ii, 19);
                    }
                }, 1000);

            } else if (payType == 3 || payType == 6) {
                payOrder();
            } else if (payType == 4 || payType == 7) {
                payOrder();
            }
        }

        @Override
        public void back() {
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        @Override
        public void forgetPsw() {

        }

    };
    private MimaSixSurePop mimaSixSurePop;
    private OrderInfo orderInfo;
    /**
     * Save guard: "1" while an add is pending or after it succeeded, "0" otherwise. It is set
     * directly on confirmation and through isCkeckBaocun elsewhere.
     */
    private String isTianjia = "0";

    /**
     * Results go to UMShareAPI first and are then handled only for RESULT_OK. Codes 1009 and 386
     * take clientId from "backId" and reload, then leave the switch and run the shared reload and
     * "tianjia" broadcast below as well. Code 387 takes only the shared reload, while 19 and
     * unknown codes return before it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1009://选择优惠券后返回
                    if (data != null) {
                        couponInfo = (CouponInfo) data.getSerializableExtra("couponInfo");
                        if (couponInfo != null && !"" .equals(couponInfo)) {
                            popWindow.setCouponInfo(couponInfo);
                        }
                        // If the coupon screen sets no "backId", clientId becomes null, and a
                        // later initData would enter entry mode.
                        clientId = data.getStringExtra("backId");
                    }
                    getProjectClientDetail();
                    ListenerManager.getInstance().sendBroadCast("tianjia");//发送广播

                    break;
                case 19://支付返回
                    // A missing "jsonString" shows a toast, and parsing is still attempted. If
                    // parsing throws, the catch skips both the refund and the reload.
                    String jsonString = data.getStringExtra("jsonString");
                    if (DataUtil.isEmpty(jsonString)) {
                        showToast("未支付");
                    }
                    try {
                        ShengPayInfo shengPayInfo = GsonControl.getPerson(jsonString, ShengPayInfo.class);
                        Log.i("CustomerAllDetail", "onActivityResult: " + shengPayInfo.getOrderNo());
                        shengPayResult(shengPayInfo.getTransStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns so the shared reload below does not run, because shengPayResult
                    // already reloads.
                    return;
                case 386:

                    // The child screen's "backId" becomes the customer to load; for a new customer
                    // it is the id the child screen created.
                    clientId = data.getStringExtra("backId");
                    getProjectClientDetail();
                    ListenerManager.getInstance().sendBroadCast("tianjia");//发送广播

                    break;
                case 387:
                    break;
                default:
                    return;
            }
            getProjectClientDetail();
            ListenerManager.getInstance().sendBroadCast("tianjia");//发送广播
        }
    }

    /**
     * Handles the ShengPay transaction status. Only "01" keeps the payment and reloads through
     * tiaozhuanYes; every other status, including unknown ones, requests a balance refund for
     * orderId and reloads through tiaozhuanNo with its own toast.
     */
    private void shengPayResult(String string) {
        switch (string) {
            /**
             * 00：待付款
             * 01：付款成功
             * 02：付款失败
             * 03：付款取消
             * 10：订单异常
             */
            case "00":
                toBackUserGold();
                showToast("等待付款中");
                tiaozhuanNo();
                break;
            case "01":
                showToast("支付成功");
                tiaozhuanYes();
                break;
            case "02":
                toBackUserGold();
                showToast("支付失败");
                tiaozhuanNo();
                break;
            case "03":
                toBackUserGold();
                showToast("支付失败");
                tiaozhuanNo();
                break;
            case "10":
                toBackUserGold();
                showToast("订单异常");
                tiaozhuanNo();
                break;
            default:
                toBackUserGold();
                showToast("支付失败");
                tiaozhuanNo();
                break;
        }

    }

    /**
     * tiaozhuanYes and tiaozhuanNo do the same thing: hide the HUD and rerun initData. The outcome
     * shows only in the toast the caller displays first.
     */
    private void tiaozhuanYes() {
        mSVProgressHUD.dismissImmediately();
        initData();

    }

    private void tiaozhuanNo() {
        mSVProgressHUD.dismissImmediately();
        initData();
    }

    private IWXAPI api;

    /**
     * AliPayCommon is given mHandler, whose case 1 turns the result string into a reload.
     */
    private void payByAl(String payInfo) {
        AliPayCommon alipay = new AliPayCommon(this, mHandler);
        alipay.pay(payInfo);
    }

    /**
     * WeChat pay results come back through the application. When isOnPay and isWeixinPay are both
     * set, both are cleared and getRetCode decides: "0" reloads as success, while "-1" and "-2"
     * refund and reload. Any other code clears the flags and does nothing else.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (application.isOnPay()) {
            application.setOnPay(false);
            if (application.isWeixinPay()) {
                application.setWeixinPay(false);
                //标识当前是微信支付
                if ("0" .equals(application.getRetCode())) {
                    showToast("支付成功");
                    tiaozhuanYes();
                } else if ("-1" .equals(application.getRetCode())) {
                    toBackUserGold();
                    showToast("未支付");
                    tiaozhuanNo();
                } else if ("-2" .equals(application.getRetCode())) {
                    //对应于 -2 取消
                    toBackUserGold();
                    showToast("支付取消");
                    tiaozhuanNo();
                }
            }
        }
    }

    /**
     * Handles Alipay results sent with what 1 on the main thread. "9000" reloads as success; every
     * other status, including "8000", requests a balance refund and reloads.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        tiaozhuanYes();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toBackUserGold();
                        showToast("支付结果确认中");
                        tiaozhuanNo();
                    } else {
                        toBackUserGold();
                        showToast("未支付");
                        tiaozhuanNo();
                        // 其他状态值则为支付失败
                    }
                    break;
                }
            }
        }

    };

    /**
     * Maps "1" to loading (error type 1), "2" to failed (error type 3), "3" to error type 2, and
     * anything else, such as "0", to the content view. In the three non-content states the empty
     * view and the no-result area replace the content.
     */
    private void setStatus(String errorStatus) {
        // 0:显示内容  1加载中  2请求失败
        if ("1" .equals(errorStatus)) {
            evBaseStatus.setErrorType(1);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else if ("2" .equals(errorStatus)) {
            evBaseStatus.setErrorType(3);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else if ("3" .equals(errorStatus)) {
            evBaseStatus.setErrorType(2);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else {
            evBaseStatus.setVisibility(View.GONE);
            rlNoResult.setVisibility(View.GONE);
            llContentYes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only "1" sets the save guard; any other argument, including null, clears it to "0".
     */
    private void isCkeckBaocun(String nage) {
        if ("1" .equals(nage)) {
            isTianjia = "1";
        } else {
            isTianjia = "0";
        }
    }
}
