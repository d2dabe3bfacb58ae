/*
 * Runs the order-posting screen. The user picks one of three service types held in chooseType
 * ("1", "2" or "3"), fills the fields each type shows, and submits. The isViolation intent extra
 * can lock the form to the first type with the plate and count filled in. The area fields sent
 * with the order come from a location fix or from a three-level province/city/district picker
 * built from a JSON asset. On submit, onViewClicked validates and confirms, then either calls
 * sendOrder directly or uploads the chosen images on a worker thread; upLoadHandler calls
 * sendOrder once every image URL has arrived. chooseType, the two image lists and the joined URL
 * strings are shared state read at each of these steps.
 */
package com.miririo.trafficartisan.customer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.JsonFileReader;
import com.miririo.trafficartisan.commom.WebActivity;
import com.miririo.trafficartisan.commom.compresshelper.CompressHelper;
import com.miririo.trafficartisan.commom.service.LocationService;
import com.miririo.trafficartisan.customer.adapter.ImagePickerAdapter;
import com.miririo.trafficartisan.customer.commom.GlideToImageLoader;
import com.miririo.trafficartisan.customer.commom.ToastClearDialog1;
import com.miririo.trafficartisan.homechat.utils.KeyboardUtil;
import com.miririo.trafficartisan.homechat.weight.MyKeyboardView;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发单
 *
 */
public class SendOrderTwoActivity extends BasicActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    /**
     * The view fields are package-private because the generated binder in this package assigns
     * them. They are null again after that binder's unbind.
     */
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_city_value)
    TextView tvCityValue;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.et_service_name_value)
    EditText etServiceNameValue;
    @BindView(R.id.rl_service_name)
    RelativeLayout rlServiceName;
    @BindView(R.id.et_service_content_value)
    EditText etServiceContentValue;
    @BindView(R.id.rl_service_content)
    RelativeLayout rlServiceContent;
    @BindView(R.id.et_addtess_detail_value)
    EditText etAddtessDetailValue;
    @BindView(R.id.rl_address_detail)
    RelativeLayout rlAddressDetail;
    @BindView(R.id.et_car_no_value)
    EditText etCarNoValue;
    @BindView(R.id.rl_car_no)
    RelativeLayout rlCarNo;
    @BindView(R.id.tv_dengji_data_value)
    TextView tvDengjiDataValue;
    @BindView(R.id.rl_dengji_data)
    RelativeLayout rlDengjiData;
    @BindView(R.id.tv_ziowei_no_value)
    TextView tvZioweiNoValue;
    @BindView(R.id.rl_ziowei_no)
    RelativeLayout rlZioweiNo;
    @BindView(R.id.tv_door_service_value)
    TextView tvDoorServiceValue;
    @BindView(R.id.rl_door_service)
    RelativeLayout rlDoorService;
    @BindView(R.id.et_send_note)
    EditText etSendNote;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_yuedu_agree)
    TextView tvYueduAgree;
    @BindView(R.id.tv_xieyi_agree)
    TextView tvXieyiAgree;
    @BindView(R.id.rl_agree)
    RelativeLayout rlAgree;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    @BindView(R.id.ll_data_zuowei_service)
    LinearLayout llDataZuoweiService;
    @BindView(R.id.ll_img_all)
    LinearLayout llImgAll;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    /**
     * The custom plate keyboard shares the bottom area with rlBtn. isShowBtnOrJianpan keeps only
     * one of them visible.
     */
    @BindView(R.id.keyboard_view)
    MyKeyboardView keyboardView;
    /**
     * Created once in initView around etCarNoValue. Most handlers check it for null before asking
     * whether the keyboard is shown.
     */
    private KeyboardUtil keyBordUtils;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_img_title)
    TextView tvImgTitle;
    @BindView(R.id.ll_choose_type)
    LinearLayout llChooseType;


    /**
     * Read by setViewType, by the image picker callbacks, by the upload path and by sendOrder.
     * Changing it mid-flow changes which image list and request fields are used.
     */
    private String chooseType = "1";//选择的发单服务类型 1：违章 2：年审   3:代办


    /**
     * Drives the first image grid. onItemClick and onActivityResult use it for every chooseType
     * except "2".
     */
    private ImagePickerAdapter adapter;                         //违章 图片选择 adapter
    /**
     * onItemClick treats this position as the add cell and opens the picker. Any other position is
     * an index into the adapter's images and opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * These request codes are matched in onActivityResult together with the result codes 1004 and
     * 1005.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_PERMISSION_CAMERA = 2;
    public static final String[] PERMISSION = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE", "android.permission.VIBRATE", "android.permission.INTERNET"};
    private ArrayList<ImageItem> selImageList = new ArrayList<ImageItem>();
    /**
     * Uploaded URLs for type "1", each followed by ';'. For example, two uploads give "u1;u2;"
     * with a trailing semicolon. upLoadImage resets it before each upload run, and sendOrder sends
     * it as "images".
     */
    private String images = "";
    private MyApplication myApplication;
    /**
     * Collects one URL per successful upload. upLoadHandler compares its size with
     * selImageList.size() to decide when to send the order.
     */
    private List<String> urlPath = new ArrayList<>();
    private SVProgressHUD mSVProgressHUD;
    @BindView(R.id.rl_illegal_no)
    RelativeLayout rlIllegalNo;
    @BindView(R.id.tv_car_illegal_no_value)
    TextView tvCarIllegalNoValue;

    private ArrayList<ImageItem> selImageTwoList = new ArrayList<ImageItem>();      //年审 图片列表
    private ImagePickerAdapter adapterTwo;                         //年审 图片选择 adapter
    private String imagesTwo = "";
    private List<String> urlPathTwo = new ArrayList<>();
    @BindView(R.id.recyclerView_two)
    RecyclerView recyclerViewTwo;

    /**
     * Used both as the adapter capacity and as the picker limit. Each picker opening only allows
     * the remaining slots, e.g. 3 - 1 selected = 2.
     */
    private int maxImgCount = 3;               //图片允许最大选择数量
    private int maxImgCountTwo = 3;               //图片允许最大选择数量
    /**
     * Flipped by ivAgree or tvYueduAgree. Every submit path refuses to continue while it is false.
     */
    private boolean isAgree = false;

    TimePickerView pvTime;
    /**
     * Formatted as yyyy-MM-dd and first set to today in initView. The request itself reads
     * tvDengjiDataValue's text, not this field.
     */
    private String selectDengjiData = null;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Reused as the date picker's initial date, so reopening the picker shows the last chosen day.
     */
    private Calendar selectedDengjiData;
    OptionsPickerView pvCarSeatOptions;
    /**
     * Index into carSeatList. It preselects the seat picker, and the matching text fills
     * tvZioweiNoValue.
     */
    private int selectedCarSeatOptions = 0;
    private String selectCarSeatOptions = "小于7座";
    OptionsPickerView pvServiceTypeOptions;
    /**
     * Index into serviceTypeList. sendOrder sends it as isDoorService, so the first entry gives
     * "0" and the second gives "1".
     */
    private int selectedServiceTypeOptions = 0;
    private String selectServiceTypeOptions = "不需要";
    private List<String> carSeatList = new ArrayList<>();
    private List<String> serviceTypeList = new ArrayList<>();

    /**
     * These three lists are parallel. provinceBeanList[i] has cities cityList[i], and
     * districtList[i][j] holds the districts of city j in province i. The picker and setTvAddress
     * rely on that alignment.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    /**
     * Scratch lists that parseJson replaces for every province and city before adding them to the
     * nested lists.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;

    private LocationService locationService;
    private Calendar startDate;
    private Calendar endDate;
    private OptionsPickerView pvOptions;
    /**
     * The names sent to the server. They are filled by the location callback or the picker, and
     * rewritten by setTvAddress.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    /**
     * Positions used to preselect the picker wheels. initPvOptions resolves them from the located
     * names.
     */
    private int provincePos = 0;
    private int cityPos = 0;
    private int districtPos = 0;
    /**
     * Starts as "0" and is replaced in onCreate from the intent extra.
     */
    private String isViolation = "0"; // 是否从违章流程进入：0 否，1 是
    private String carNo = "";
    private String violationIds = "";
    private String allNumber = "";//违章数量
    private String violationPrice = "";//违章违章办理钱数

    /**
     * ButterKnife.bind must run right after setContentView, because initView reads the bound
     * fields at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sennd_order_two);
        ButterKnife.bind(this);
        myApplication = (MyApplication) getApplication();
        mSVProgressHUD = new SVProgressHUD(this);
        // A missing or empty extra becomes "0". Only "1" loads the plate, ids, count and price
        // extras. Any value other than "0" still takes setViewType's locked branch.
        isViolation = getIntent().getStringExtra("isViolation");
        if (isViolation == null || "".equals(isViolation)) {
            isViolation = "0";
        } else {
            if ("1".equals(isViolation)) {
                carNo = getIntent().getStringExtra("carNo");
                violationIds = getIntent().getStringExtra("violationIds");
                allNumber = getIntent().getStringExtra("allNumber");
                violationPrice = getIntent().getStringExtra("violationPrice");
            }
        }
        // initView needs the intent fields read above. For example, setViewType writes carNo into
        // the plate field.
        initView();
        initData();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("发单");
        // Lays out the initial type before the listeners and pickers below are wired.
        setViewType(isViolation, chooseType);
        // Returning a replacement string drops spaces from newly typed or pasted text. Returning
        // null accepts the input unchanged. For example, pasting "a b" inserts "ab".
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.subSequence(start, end).toString().contains(" ")) {
                    return source.subSequence(start, end).toString().replace(" ", "");
                } else {
                    return null;
                }
            }
        };
        // Filters run in array order, so spaces are removed before EmojiFilter sees the text.
        etSendNote.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        etServiceContentValue.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        etServiceNameValue.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        //车主车牌监听
        etCarNoValue.setInputType(InputType.TYPE_NULL);//关闭软输入法
        // etCarNoValue was given TYPE_NULL just above, so the system keyboard does not open. This
        // KeyboardUtil supplies input instead.
        if (keyBordUtils == null) {
            keyBordUtils = new KeyboardUtil(this, etCarNoValue);
        }
        // Starting with the keyboard hidden lets isShowBtnOrJianpan show the bottom button bar.
        keyBordUtils.hideKeyboard();
        isShowBtnOrJianpan();                                                   //是否显示底部按钮栏或注册键盘栏
        setTouchShowJianpan();                                                   //触摸显示键盘 隐藏 底部按钮栏

        // Only length 1 and length 0 switch layouts. Longer text keeps whichever layout was last
        // chosen.
        etCarNoValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence ss, int start, int before, int count) {
                if (ss.length() == 1) {//输入第一个字后切换键盘，清空后切回省份键盘
                    keyBordUtils.changeKeyBoard(false);
                } else if (ss.length() == 0) {
                    keyBordUtils.changeKeyBoard(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // initImagePicker configures the shared picker before initWidget attaches both grids to
        // this activity as click listener.
        initImagePicker();
        initWidget();
        // The lists are cleared first, so the picker options hold exactly these two entries. Their
        // order defines the indexes stored in the selected-option fields.
        carSeatList.clear();
        carSeatList.add("小于7座");
        carSeatList.add("大于等于7座");
        serviceTypeList.clear();
        serviceTypeList.add("不需要");
        serviceTypeList.add("需要");
        Date currentTime = new Date();
        // Today's date is preformatted, while tvDengjiDataValue stays unset until the user picks a
        // date.
        selectDengjiData = formatter.format(currentTime);

        //车注册日期逻辑
        selectedDengjiData = Calendar.getInstance();
        // Calendar months are zero-based, so the date picker range is 1 January 1900 to 30
        // December 2050.
        startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate = Calendar.getInstance();
        endDate.set(2050, 11, 30);

        //所在地逻辑
        initJson();
        // Before API 23 the location permission is granted at install, so location starts at once.
        // Newer versions request it with code 1, and onRequestPermissionsResult starts location
        // when it is granted. initJson, just above, builds pvOptions first so the location
        // callback can preselect it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            dingweiData();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            } else {
                dingweiData();
            }
        }


    }

    /**
     * 图片选择器逻辑
     */
    private void initImagePicker() {
        // ImagePicker is a shared instance that ImageGridActivity also reads. The settings made
        // here apply to every picker this screen opens.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(true);                         //多选
        imagePicker.setShowCamera(true);                        //显示拍照按钮
        imagePicker.setCrop(false);                             //不进行裁剪
        imagePicker.setSaveRectangle(true);                     //是否按矩形区域保存
        // This is only the initial limit. onItemClick resets it to the remaining slots of the
        // current list before each picker opens.
        imagePicker.setSelectLimit(maxImgCount);                //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);    //裁剪框的形状
        imagePicker.setFocusWidth(800);                         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                           //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                           //保存文件的高度。单位像素
    }

    private void initWidget() {
        //违章
        selImageList = new ArrayList<>();
        // The adapter receives the list instance itself. onActivityResult later mutates that same
        // list and hands it back through setImages.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three columns fit the three-image maximum on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        //年审
        selImageTwoList = new ArrayList<>();
        // The second grid serves chooseType "2" and has its own list and limit, so images chosen
        // for one type stay separate from the other.
        adapterTwo = new ImagePickerAdapter(this, selImageTwoList, maxImgCountTwo);
        adapterTwo.setOnItemClickListener(this);
        recyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewTwo.setHasFixedSize(true);
        recyclerViewTwo.setAdapter(adapterTwo);
    }

    /**
     * 发单类型处理
     *
     * @param isCarIllegal 是否为违章车，0：否，1：是；
     * @param chooseType   ：1：违章，2：年审，3：代办
     */
    private void setViewType(String isCarIllegal, String chooseType) {
        // Branches on the isViolation field and the chooseType argument. The isCarIllegal argument
        // is not read.
        if ("0".equals(isViolation)) {
            //车牌
            llChooseType.setVisibility(View.VISIBLE);
            rlIllegalNo.setVisibility(View.GONE);
            // Type "1" shows the plate, the first image grid and the note, and hides the address
            // and registration/seat/door block.
            if ("1".equals(chooseType)) {//违章服务
                rlServiceName.setVisibility(View.GONE);
                rlServiceContent.setVisibility(View.GONE);
                rlAddressDetail.setVisibility(View.GONE);
                rlCarNo.setVisibility(View.VISIBLE);
                llDataZuoweiService.setVisibility(View.GONE);
                llImgAll.setVisibility(View.VISIBLE);
                rlNote.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewTwo.setVisibility(View.GONE);

                tvOne.setBackgroundResource(R.drawable.bg_choose_send_order_yellow);
                tvOne.setTextColor(getResources().getColor(R.color.white));
                tvTwo.setBackgroundResource(R.drawable.bg_choose_send_order_black);
                tvTwo.setTextColor(getResources().getColor(R.color.black));
                tvThree.setBackgroundResource(R.drawable.bg_choose_send_order_black);
                tvThree.setTextColor(getResources().getColor(R.color.black));
                tvImgTitle.setText("罚单照片");

            } else if ("2".equals(chooseType)) {//年审服务
                rlServiceName.setVisibility(View.GONE);
                rlServiceContent.setVisibility(View.GONE);
                rlAddressDetail.setVisibility(View.VISIBLE);
                rlCarNo.setVisibility(View.VISIBLE);
                llDataZuoweiService.setVisibility(View.VISIBLE);
                llImgAll.setVisibility(View.VISIBLE);
                rlNote.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                recyclerViewTwo.setVisibility(View.VISIBLE);

                tvOne.setBackgroundResource(R.drawable.bg_choose_send_order_black);
                tvOne.setTextColor(getResources().getColor(R.color.black));
                tvTwo.setBackgroundResource(R.drawable.bg_choose_send_order_yellow);
                tvTwo.setTextColor(getResources().getColor(R.color.white));
                tvThree.setBackgroundResource(R.drawable.bg_choose_send_order_black);
                tvThree.setTextColor(getResources().getColor(R.color.black));
                tvImgTitle.setText("行驶证照片");

            } else { //代办服务
                rlServiceName.setVisibility(View.VISIBLE);
                rlServiceContent.setVisibility(View.VISIBLE);
                rlAddressDetail.setVisibility(View.GONE);
                rlCarNo.setVisibility(View.GONE);
                llDataZuoweiService.setVisibility(View.GONE);
                llImgAll.setVisibility(View.GONE);
                rlNote.setVisibility(View.GONE);
                tvOne.setBackgroundResource(R.drawable.bg_choose_send_order_black);
                tvOne.setTextColor(getResources().getColor(R.color.black));
                tvTwo.setBackgroundResource(R.drawable.bg_choose_send_order_black);
                tvTwo.setTextColor(getResources().getColor(R.color.black));
                tvThree.setBackgroundResource(R.drawable.bg_choose_send_order_yellow);
                tvThree.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            // Locked mode fills the plate and violation count from the intent and hides the type
            // tabs. The tab styling below mirrors type "1".
            etCarNoValue.setText(carNo);
            tvCarIllegalNoValue.setText(allNumber);
            llChooseType.setVisibility(View.GONE);
            rlServiceName.setVisibility(View.GONE);
            rlServiceContent.setVisibility(View.GONE);
            rlAddressDetail.setVisibility(View.GONE);
            rlCarNo.setVisibility(View.VISIBLE);
            llDataZuoweiService.setVisibility(View.GONE);
            llImgAll.setVisibility(View.GONE);
            rlNote.setVisibility(View.VISIBLE);
            rlIllegalNo.setVisibility(View.VISIBLE);
            tvImgTitle.setText("罚单照片");
            recyclerView.setVisibility(View.VISIBLE);
            recyclerViewTwo.setVisibility(View.GONE);


            tvOne.setBackgroundResource(R.drawable.bg_choose_send_order_yellow);
            tvOne.setTextColor(getResources().getColor(R.color.white));
            tvTwo.setBackgroundResource(R.drawable.bg_choose_send_order_black);
            tvTwo.setTextColor(getResources().getColor(R.color.black));
            tvThree.setBackgroundResource(R.drawable.bg_choose_send_order_black);
            tvThree.setTextColor(getResources().getColor(R.color.black));
        }
    }


    /**
     * 图片选择逻辑
     */
    @Override
    public void onItemClick(View view, int position) {
        // Hides the custom keyboard first so the bottom bar returns before another screen opens.
        if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
            keyBordUtils.hideKeyboard();
        }
        isShowBtnOrJianpan();

        switch (position) {
            case IMAGE_ITEM_ADD:
                //打开选择,本次允许选择的数量
                if ("2".equals(chooseType)) {
                    // The limit is the remaining capacity of the second list. For example, 3 - 2
                    // selected = 1 more image.
                    ImagePicker.getInstance().setSelectLimit(maxImgCountTwo - selImageTwoList.size());
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    Intent intent1 = new Intent(this, ImageGridActivity.class);
                    // Both branches use REQUEST_CODE_SELECT. onActivityResult picks the list again
                    // from chooseType when the result arrives.
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                } else {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    Intent intent1 = new Intent(this, ImageGridActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                }

                break;
            default:
                if ("2".equals(chooseType)) {
                    //打开预览
                    Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                    // Passes the adapter's current images and the tapped index. The preview
                    // returns the possibly shortened list, which the 1005 branch of
                    // onActivityResult applies.
                    intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapterTwo.getImages());
                    intentPreview.putExtra("selected_image_position", position);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {
                    //打开预览
                    Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra("selected_image_position", position);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                }
                break;
        }
    }


    /**
     * 图片选择结果处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The lists chosen here follow chooseType at return time, so the type shown when the
        // result arrives receives the images.
        super.onActivityResult(requestCode, resultCode, data);
        /*=======================图片选择部分=============================*/
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // With data, the branch appends the returned items. Without data, it treats the
            // picker's last captured photo file as one new image.
            if ("2".equals(chooseType)) {
                if (data != null) {
                    //添加图片返回
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    selImageTwoList.addAll(images);
                    adapterTwo.setImages(selImageTwoList);
                } else {
                    //点击拍摄图片的返回
                    //发送广播通知图片增加了
                    ImagePicker.galleryAddPic(this, ImagePicker.getInstance().getTakeImageFile());
                    // The captured file becomes the picker's only selected item, and that one-item
                    // selection is then appended to the list.
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = ImagePicker.getInstance().getTakeImageFile().getAbsolutePath();
                    ImagePicker.getInstance().clearSelectedImages();
                    ImagePicker.getInstance().addSelectedImageItem(0, imageItem, true);
                    ArrayList<ImageItem> images = ImagePicker.getInstance().getSelectedImages();
                    selImageTwoList.addAll(images);
                    adapterTwo.setImages(selImageTwoList);
                }
            } else {
                if (data != null) {
                    //添加图片返回
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // setImages is handed the same list the adapter already holds, after
                    // appending.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                } else {
                    //点击拍摄图片的返回
                    //发送广播通知图片增加了
                    ImagePicker.galleryAddPic(this, ImagePicker.getInstance().getTakeImageFile());
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = ImagePicker.getInstance().getTakeImageFile().getAbsolutePath();
                    ImagePicker.getInstance().clearSelectedImages();
                    ImagePicker.getInstance().addSelectedImageItem(0, imageItem, true);
                    ArrayList<ImageItem> images = ImagePicker.getInstance().getSelectedImages();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }


        } else if (resultCode == 1004) {//选择图片结果
            // Results are appended. Because the picker was limited to the remaining slots, the
            // total stays at or below the maximum of 3.
            if ("2".equals(chooseType)) {
                if (data != null && requestCode == REQUEST_CODE_SELECT) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    selImageTwoList.addAll(images);
                    adapterTwo.setImages(selImageTwoList);
                }
            } else {
                if (data != null && requestCode == REQUEST_CODE_SELECT) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }

        } else if (resultCode == 1005) {//预览图片是否删除
            // A preview result replaces the list contents, since images may have been deleted
            // there. clear plus addAll keeps the list instance the adapter was built with.
            if ("2".equals(chooseType)) {

                if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    selImageTwoList.clear();
                    selImageTwoList.addAll(images);
                    adapterTwo.setImages(selImageTwoList);
                }
            } else {

                if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }

        }
    }

    /**
     * Empty. onCreate still calls it after initView.
     */
    private void initData() {

    }

    /**
     * Each id listed here has a click binding in the generated binder. Every one of them arrives
     * in this switch on view.getId().
     */
    @OnClick({R.id.ll_all, R.id.tv_btn, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.rl_city,
            R.id.rl_dengji_data, R.id.rl_ziowei_no, R.id.rl_door_service, R.id.iv_agree, R.id.tv_yuedu_agree, R.id.tv_xieyi_agree, R.id.rl_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // keyBordUtils has no null check here. initView always creates it before any click
                // can arrive.
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                break;
            case R.id.tv_btn:                   //发单
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();

                // The city text must be filled and must differ from the placeholder that
                // initPvOptions(1) and setTvAddress show while locating.
                if (TextUtils.isEmpty(tvCityValue.getText().toString().trim()) || "定位中".equals(tvCityValue.getText().toString().trim())) {
                    showToast("请选择所在城市");
                } else {
                    // Type "1" requires a plate, a plate accepted by isCarnumberNO, and the
                    // agreement flag, in that order. The first failing check shows its toast and
                    // stops.
                    if ("1".equals(chooseType)) {
                        if (TextUtils.isEmpty(etCarNoValue.getText().toString().trim())) {
                            showToast("请输入车牌号");
                        } else {
                            if (!isCarnumberNO(etCarNoValue.getText().toString().trim())) {
                                showToast("请输入正确的车牌号");
                            } else {
                                if (!isAgree) {
                                    showToast("请阅读同意发单协议");
                                } else {
                                    // sure() reads chooseType again when the user confirms. Type
                                    // "3", or an empty image list for the current type, goes
                                    // straight to sendOrder; otherwise images upload first.
                                    ToastClearDialog1.createLinesDialog(this, R.drawable.ic_refuse, "发单后，本次服务将由车务匠提供担保", new ToastClearDialog1.BtnSureOrCancelClickListener() {
                                        @Override
                                        public void sure() {
                                            mSVProgressHUD.showWithStatus("正在发单...");
                                            if ("3".equals(chooseType)) {
                                                sendOrder();
                                            } else {
                                                if ("1".equals(chooseType)) {
                                                    if (selImageList == null || selImageList.size() == 0) {
                                                        sendOrder();
                                                    } else {
                                                        upLoadImage();
                                                    }
                                                } else {
                                                    if (selImageTwoList == null || selImageTwoList.size() == 0) {
                                                        sendOrder();
                                                    } else {
                                                        upLoadImage();
                                                    }
                                                }
                                            }
                                        }
                                    }).show();
                                }
                            }
                        }
                    } else if ("2".equals(chooseType)) {
                        if (TextUtils.isEmpty(etCarNoValue.getText().toString().trim())) {
                            showToast("请输入车牌号");
                        } else {
                            if (!isCarnumberNO(etCarNoValue.getText().toString().trim())) {
                                showToast("请输入正确的车牌号");
                            } else {
                                // Type "2" also needs registration date text. Only the date picker
                                // callback writes it.
                                if (TextUtils.isEmpty(tvDengjiDataValue.getText().toString().trim())) {
                                    showToast("请选择登记日期");
                                } else {
                                    if (!isAgree) {
                                        showToast("请阅读同意发单协议");
                                    } else {
                                        ToastClearDialog1.createLinesDialog(this, R.drawable.ic_refuse, "发单后，本次服务将由车务匠提供担保", new ToastClearDialog1.BtnSureOrCancelClickListener() {
                                            @Override
                                            public void sure() {
                                                mSVProgressHUD.showWithStatus("正在发单...");
                                                if ("3".equals(chooseType)) {
                                                    sendOrder();
                                                } else {
                                                    if ("1".equals(chooseType)) {
                                                        if (selImageList == null || selImageList.size() == 0) {
                                                            sendOrder();
                                                        } else {
                                                            upLoadImage();
                                                        }
                                                    } else {
                                                        if (selImageTwoList == null || selImageTwoList.size() == 0) {
                                                            sendOrder();
                                                        } else {
                                                            upLoadImage();
                                                        }
                                                    }
                                                }
                                            }
                                        }).show();
                                    }
                                }
                            }
                        }
                    } else {
                        // Type "3" only requires a service name before the agreement check.
                        if (TextUtils.isEmpty(etServiceNameValue.getText().toString().trim())) {
                            showToast("请输入服务名称");
                        } else {
                            if (!isAgree) {
                                showToast("请阅读同意发单协议");
                            } else {
                                ToastClearDialog1.createLinesDialog(this, R.drawable.ic_refuse, "发单后，本次服务将由车务匠提供担保", new ToastClearDialog1.BtnSureOrCancelClickListener() {
                                    @Override
                                    public void sure() {
                                        mSVProgressHUD.showWithStatus("正在发单...");
                                        if ("3".equals(chooseType)) {
                                            sendOrder();
                                        } else {
                                            if ("1".equals(chooseType)) {
                                                if (selImageList == null || selImageList.size() == 0) {
                                                    sendOrder();
                                                } else {
                                                    upLoadImage();
                                                }
                                            } else {
                                                if (selImageTwoList == null || selImageTwoList.size() == 0) {
                                                    sendOrder();
                                                } else {
                                                    upLoadImage();
                                                }
                                            }
                                        }
                                    }
                                }).show();
                            }
                        }
                    }
                }

                break;
            case R.id.tv_one:
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // Switching tabs only changes chooseType and the layout. Typed text and both image
                // lists are kept.
                chooseType = "1";
                setViewType(isViolation, chooseType);
                break;
            case R.id.tv_two:
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                chooseType = "2";
                setViewType(isViolation, chooseType);
                break;
            case R.id.tv_three:
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                chooseType = "3";
                setViewType(isViolation, chooseType);
                break;
            case R.id.rl_city:      //选择城市
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // pvOptions already exists here, because initJson builds it in initView. The
                // location callback rebuilds it later.
                if (pvOptions.isShowing()) {
                    pvOptions.dismiss();
                } else {
                    pvOptions.show();
                }
                break;
            case R.id.rl_dengji_data:               //登记日期
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                //时间选择器
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Only year, month and day are copied into the shared Calendar, so the
                        // next picker opens at the chosen day.
                        selectedDengjiData.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        selectDengjiData = formatter.format(date);
                        tvDengjiDataValue.setText(selectDengjiData);
                    }
                })
                        .isCenterLabel(false) //是否显示标签
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setDate(selectedDengjiData)
                        .setRangDate(startDate, endDate)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(18)
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleText("选择登记日期")
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.text_ff))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.tev_33))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题背景颜色
                        .setBgColor(getResources().getColor(R.color.white))
                        .build();


                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    pvTime.show();
                }
                break;
            case R.id.rl_ziowei_no:             //座位
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                //选项选择器
                pvCarSeatOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        selectedCarSeatOptions = options1;
                        // options1 indexes carSeatList. The chosen text is what sendOrder later
                        // sends as "seating".
                        selectCarSeatOptions = carSeatList.get(selectedCarSeatOptions);
                        tvZioweiNoValue.setText(selectCarSeatOptions);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleText("座位数")
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.text_ff))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.tev_33))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题背景颜色
                        .setBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(18)
                        .setLinkage(false)
                        .setCyclic(false, false, false)
                        .setSelectOptions(selectedCarSeatOptions)
                        .setOutSideCancelable(false)
                        .build();
                pvCarSeatOptions.setPicker(carSeatList);
                if (pvCarSeatOptions.isShowing()) {
                    pvCarSeatOptions.dismiss();
                } else {
                    pvCarSeatOptions.show();
                }
                break;
            case R.id.rl_door_service:          //上门
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                //选项选择器
                pvServiceTypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The chosen index is kept, and sendOrder sends it as isDoorService.
                        selectedServiceTypeOptions = options1;
                        selectServiceTypeOptions = serviceTypeList.get(selectedServiceTypeOptions);
                        tvDoorServiceValue.setText(selectServiceTypeOptions);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleText("上门服务")
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.text_ff))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.tev_33))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题背景颜色
                        .setBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(18)
                        .setLinkage(false)
                        .setCyclic(false, false, false)
                        .setSelectOptions(selectedServiceTypeOptions)
                        .setOutSideCancelable(false)
                        .build();
                pvServiceTypeOptions.setPicker(serviceTypeList);
                if (pvServiceTypeOptions.isShowing()) {
                    pvServiceTypeOptions.dismiss();
                } else {
                    pvServiceTypeOptions.show();
                }
                break;
            case R.id.iv_agree:
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // The flag and the icon change together, so the icon always shows the current
                // agreement state.
                if (!isAgree) {
                    isAgree = true;
                    ivAgree.setImageResource(R.drawable.ic_send_order_agree);
                } else {
                    isAgree = false;
                    ivAgree.setImageResource(R.drawable.ic_send_order_agree_no);
                }
                break;
            case R.id.tv_yuedu_agree:         //阅读
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                if (!isAgree) {
                    isAgree = true;
                    ivAgree.setImageResource(R.drawable.ic_send_order_agree);
                } else {
                    isAgree = false;
                    ivAgree.setImageResource(R.drawable.ic_send_order_agree_no);
                }
                break;
            case R.id.tv_xieyi_agree:           //发单协议
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // Opens WebActivity with the agreement page. The url, title and back_content keys
                // are passed in a Bundle.
                Intent iiXieyi = new Intent(this, WebActivity.class);
                Bundle bundleXieyi = new Bundle();
                bundleXieyi.putSerializable("url", "https://service.example:8081/web/serviceInfo.html");
                bundleXieyi.putSerializable("title", "发单协议");
                bundleXieyi.putSerializable("back_content", "");
                iiXieyi.putExtras(bundleXieyi);
                startActivity(iiXieyi);
                break;
            case R.id.rl_back_button:
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // Hides the keyboard before closing the screen.
                finish();
                break;
        }
    }

    /**
     * 初始化图片上传
     */
    private void upLoadImage() {
        // Resets the URL list and joined string for the current type, so a repeated submit counts
        // uploads from zero. An empty list stops here with a toast.
        if ("1".equals(chooseType)) {
            urlPath.clear();
            images = "";
            if (selImageList == null || selImageList.size() == 0) {

                MyToast.show(MyApplication.getInstance().getApplicationContext(), "请选择照片上传");
                return;
            }
        } else if ("2".equals(chooseType)) {
            urlPathTwo.clear();
            imagesTwo = "";
            if (selImageTwoList == null || selImageTwoList.size() == 0) {

                MyToast.show(MyApplication.getInstance().getApplicationContext(), "请选择照片上传");
                return;
            }
        }

        // The progress text replaces the one shown by the confirm dialog.
        mSVProgressHUD.showWithStatus("正在提交...");
        // Compression and uploads are started off the main thread. chooseType is read again when
        // the thread runs, and type "3" starts nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(chooseType)) {
                    sendPictures(selImageList);
                } else if ("2".equals(chooseType)) {
                    sendPictures(selImageTwoList);
                }
            }
        }).start();
    }

    /**
     * 图片上传--多张
     */
    private void sendPictures(ArrayList<ImageItem> stringArrayList) {
        // Each image is compressed to a file and queued as its own upload with what 0. Each upload
        // result posts exactly one message: 1 with the URL, or 2 on error. A JSON parse error
        // posts nothing.
        for (ImageItem imageItem : stringArrayList) {
            File file = CompressHelper.getDefault(this).compressToFile(new File(imageItem.path));
            NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(getApplication(), 0, "https://service.example:8081/img_upload/image_upload", file, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    JSONObject jsonResult = null;
                    try {
                        jsonResult = new JSONObject(response.get());
                        // A response counts as success only when error_code equals "00000". Its
                        // image_url is appended to the joined string in the order responses
                        // arrive.
                        if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = jsonResult.getString("image_url");
                            if ("1".equals(chooseType)) {
                                images = images + jsonResult.getString("image_url") + ";";
                            } else if ("2".equals(chooseType)) {
                                imagesTwo = imagesTwo + jsonResult.getString("image_url") + ";";
                            }
                            upLoadHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 2;
                            upLoadHandler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    Message message = new Message();
                    message.what = 2;
                    upLoadHandler.sendMessage(message);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    Message message = new Message();
                    message.what = 2;
                    upLoadHandler.sendMessage(message);
                }
            });
        }
    }

    /**
     * 图片上传多线程处理(多张图)
     */
    public Handler upLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if ("1".equals(chooseType)) {
                        urlPath.add((String) msg.obj);
                        // The order is sent when the count reaches the list size. With 3 images,
                        // the third success calls sendOrder. Any missing success means the order
                        // is never sent.
                        if (urlPath.size() == selImageList.size()) {
                            sendOrder();
                        }
                    } else if ("2".equals(chooseType)) {
                        urlPathTwo.add((String) msg.obj);
                        if (urlPathTwo.size() == selImageTwoList.size()) {
                            sendOrder();
                        }
                    }
                    break;
                case 2:
                    // Each failure message schedules its own error HUD 300 ms later, so two failed
                    // images show it twice.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("提交失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 300);
                    break;
            }
        }
    };

    /**
     * 发单
     */
    private void sendOrder() {
        // Builds the form fields for the current type, the area names, the violation extras and
        // the login identifier. Request tag 1 selects case 1 in onNetWorkResponse.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("type", chooseType);
        paramMap.put("isViolation", isViolation);
        if ("1".equals(chooseType)) {
            paramMap.put("plateNo", etCarNoValue.getText().toString().trim());
            // images is "" when the list was empty, since sendOrder was then called without any
            // upload.
            paramMap.put("images", images);
            paramMap.put("note", etSendNote.getText().toString().trim());
        } else if ("2".equals(chooseType)) {
            paramMap.put("plateNo", etCarNoValue.getText().toString().trim());
            paramMap.put("images", imagesTwo);
            paramMap.put("note", etSendNote.getText().toString().trim());
        }

        // province is "" for the municipality and special-region entries, because setTvAddress
        // blanks it for them.
        paramMap.put("province", provinceName);
        paramMap.put("city", cityName);
        paramMap.put("area", districtName);
        if ("2".equals(chooseType)) {
            paramMap.put("address", etAddtessDetailValue.getText().toString().trim());
            paramMap.put("registDate", tvDengjiDataValue.getText().toString().trim());
            paramMap.put("seating", tvZioweiNoValue.getText().toString().trim());
            // Seating is sent as its display text, and door service as its index string.
            paramMap.put("isDoorService", String.valueOf(selectedServiceTypeOptions));

        }
        if ("3".equals(chooseType)) {
            paramMap.put("seciceName", etServiceNameValue.getText().toString().trim());
            paramMap.put("serviceContent", etServiceContentValue.getText().toString().trim());
            // Type "3" sends an empty plateNo.
            paramMap.put("plateNo", "");
        }
        // The violation ids and price are only added in locked mode.
        if ("1".equals(isViolation)) {
            paramMap.put("violationIds", violationIds);
            paramMap.put("violationPrice", violationPrice);
        }

        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getApplication(), 1,
                "https://service.example:8081/easily_chewujiang_app/rob_order/addOrderInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 网络请求回调处理
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // A parse failure leaves jsonResult null. The code below then treats it as a
                // server error.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // Only code "00000" counts as success. The success HUD stays for 1000 ms,
                        // then the screen finishes.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("发布成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    finish();
                                }
                            }, 1000);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // Shows the server's info text, or a fixed message when the body could
                            // not be parsed.
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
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
            // A network failure dismisses the progress HUD and leaves the form as it was, so it
            // can be submitted again.
            showToast("网络暂时开小差了,请稍后再试");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            mSVProgressHUD.dismissImmediately();
        }
    };

    /**
     * 注册触摸事件
     */
    private void setTouchShowJianpan() {
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        // The listener only opens the custom keyboard and hides the bar.
        etCarNoValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBordUtils.showKeyboard();
                isShowBtnOrJianpan();
                return false;
            }
        });
        // Touching the note, the image area, the address or the city row hides the plate keyboard.
        // Each then restores the bottom bar.
        etSendNote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();

                return false;
            }
        });
        llImgAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();

                return false;
            }
        });
        etAddtessDetailValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();

                return false;
            }
        });
        rlCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();

                return false;
            }
        });

    }

    /**
     * 是否显示底部按钮或者显示注册视图
     */
    private void isShowBtnOrJianpan() {
        // The bottom button bar is shown exactly when the custom keyboard is not. Every path that
        // shows or hides the keyboard calls this afterwards.
        if ((keyBordUtils != null) && (keyBordUtils.IskeyBoardShow())) {
            rlBtn.setVisibility(View.GONE);
        } else {
            rlBtn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 省市区数据
     */
    private void initJson() {
        // Reads the asset, fills the three parallel lists, then builds the picker in placeholder
        // mode (type 1) until a location arrives.
        String province_data_json = JsonFileReader.getJson(this, "province_data.json");
        parseJson(province_data_json);

        initPvOptions(1);

    }

    /**
     * Expects an array of {name, city: [{name, area: [strings]}]}. One try wraps the whole loop,
     * so a JSONException stops parsing and keeps the provinces already added.
     */
    public void parseJson(String aJsonString) {
        try {
            JSONArray jsonProvienceArray = new JSONArray(aJsonString);
            for (int i = 0; i < jsonProvienceArray.length(); i++) {
                JSONObject provienceObject = jsonProvienceArray.optJSONObject(i);
                String provience = provienceObject.getString("name");
                provinceBeanList.add(provience);
                JSONArray jsonCityArray = provienceObject.optJSONArray("city");
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                // Cities and their district lists are appended in the same step, so cities[j]
                // always lines up with districts[j].
                for (int cityIndex = 0; cityIndex < jsonCityArray.length(); cityIndex++) {
                    JSONObject cityObject = jsonCityArray.optJSONObject(cityIndex);
                    String cityStr = cityObject.optString("name");
                    cities.add(cityStr);

                    district = new ArrayList<>();
                    JSONArray jsonAreaArray = cityObject.optJSONArray("area");
                    for (int areaIndex = 0; areaIndex < jsonAreaArray.length(); areaIndex++) {
                        String areaStr = jsonAreaArray.getString(areaIndex);
                        district.add(areaStr);
                    }
                    districts.add(district);
                }
                // Both lists get one entry per province, which keeps districtList and cityList
                // aligned with provinceBeanList.
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取当前位置
     */
    private void dingweiData() {
        //延时50毫秒
        new Handler().postDelayed(new Runnable() {
            // SDK setup runs after 50 ms. The configuration below runs after 500 ms on the same
            // looper, so setup always happens first.
            public void run() {
                myApplication.initLocationSdk();
            }
        }, 50);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                locationService = ((MyApplication) getApplication()).locationService;
                LocationClientOption mOption = new LocationClientOption();
                mOption.setIsNeedAddress(true);
                mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
                mOption.setOpenGps(true);//  使用gps
                mOption.setCoorType("bd09ll");// 设置坐标类型
                // A 1000 ms scan interval repeats fixes until mListener stops the service on the
                // first usable one.
                mOption.setScanSpan(1000);// 定位请求间隔，单位ms
                mOption.setAddrType("all");// 设置定位结果包含地址信息
                locationService.setLocationOption(mOption);
                locationService.registerListener(mListener);
                locationService.start();
            }
        }, 500);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request in initView. A denial leaves the city text at its
        // placeholder until the user picks a city.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dingweiData();
        }
    }

    @Override
    protected void onDestroy() {
        // locationService stays null if location never started, for example when the permission
        // was denied.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onDestroy();
    }

    /**
     * 定位监听
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation aLocation) {
            //排除定位类型 167 的结果
            if (aLocation != null && aLocation.getLocType() != 167) {
                // The first fix with a non-empty city stops further updates, stores the three
                // names and rebuilds the picker preselected at that place. Fixes with loc type 167
                // are ignored.
                if (aLocation.getCity() != null && !"".equals(aLocation.getCity())) {   //获取成功
                    locationService.stop();
                    provinceName = aLocation.getProvince();
                    cityName = aLocation.getCity();
                    districtName = aLocation.getDistrict();
                    initPvOptions(2);
                }
            }
        }
    };

    /**
     * Type 2 resolves positions by exact name match and then updates the label. Any other type
     * shows the placeholder. In both cases the picker is rebuilt with the current positions.
     */
    private void initPvOptions(int type) {
        if (type == 2) {
            if (provinceName != null && !"".equals(provinceName)) {
                // The loop does not break, so the last matching entry wins. A name that is not
                // found keeps the previous position, 0 at first.
                for (int i = 0; i < provinceBeanList.size(); i++) {
                    if (provinceBeanList.get(i).equals(provinceName)) {
                        provincePos = i;
                    }
                }
            }
            if (cityName != null && !"".equals(cityName)) {

                // The city is searched only inside provincePos. If the province was not found, the
                // search runs in province 0 and usually leaves cityPos unchanged.
                for (int x = 0; x < cityList.get(provincePos).size(); x++) {
                    if (cityList.get(provincePos).get(x).equals(cityName)) {
                        cityPos = x;
                    }
                }

            }
            if (districtName != null && !"".equals(districtName)) {
                for (int x = 0; x < districtList.get(provincePos).get(cityPos).size(); x++) {
                    if (districtList.get(provincePos).get(cityPos).get(x).equals(districtName)) {
                        districtPos = x;
                    }
                }
            }
            // setTvAddress then rewrites the three names from the lists at these positions. For
            // municipalities this clears provinceName.
            setTvAddress(provincePos, cityPos, districtPos);
        } else {
            tvCityValue.setText("定位中");
        }

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Confirming in the picker passes the three wheel indexes straight to
                // setTvAddress.
                setTvAddress(options1, option2, options3);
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
                .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setCyclic(true, true, true)//循环与否
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)
                .setSelectOptions(provincePos, cityPos, districtPos)
                .setOutSideCancelable(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The three parallel lists feed the linked wheels. A province index selects its city list
        // and then the districts of the chosen city.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
    }


    private void setTvAddress(int options1, int option2, int options3) {
        String cityVeBeanStr;
        String province = provinceBeanList.get(options1);

        // The listed entries skip the city level in the label and leave province empty. For
        // example, district X of "北京市" is labelled "北京市 X" and sends city "北京市".
        if ("北京市".equals(province) || "上海市".equals(province) || "天津市".equals(province) || "重庆市".equals(province) || "澳门".equals(province) || "香港".equals(province)) {
            provinceName = "";
            cityName = provinceBeanList.get(options1);
            districtName = districtList.get(options1).get(option2).get(options3);
            cityVeBeanStr = provinceBeanList.get(options1) + " " + districtList.get(options1).get(option2).get(options3);
        } else {
            provinceName = provinceBeanList.get(options1);
            cityName = cityList.get(options1).get(option2);
            districtName = districtList.get(options1).get(option2).get(options3);
            // Other provinces show all three levels separated by spaces, and all three names are
            // sent.
            cityVeBeanStr = provinceBeanList.get(options1) + " " + cityList.get(options1).get(option2) + " " + districtList.get(options1).get(option2).get(options3);
        }
        if (!DataUtil.isEmpty(cityVeBeanStr)) {
            tvCityValue.setText(cityVeBeanStr);
        } else {
            tvCityValue.setText("定位中");
        }
    }


    /**
     * 车牌匹配
     *
     * @param carnumber 车牌号
     * @return 是否是车牌号
     */
    public static boolean isCarnumberNO(String carnumber) {
        /*
         车牌号格式：省份简称、使、领或字母 + A-Z + 5位；
         新能源车牌：5位数字 + D/F，或 D/F + 1位字母数字 + 4位数字；
         普通车牌：4位字母数字（不含I、O）+ 1位字母数字或挂、学、警、港、澳
         */
        String carnumRegex = "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}"
                + "(([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4})))|"
                + "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]{1})";
        // Null or empty text returns false before matches is called.
        if (TextUtils.isEmpty(carnumber)) {
            return false;
        } else {
            return carnumber.matches(carnumRegex);
        }
    }
}
