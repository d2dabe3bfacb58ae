/*
 * Adds or edits one customer vehicle. The form is prefilled from a ClientCar extra when one is
 * passed; the user types fields, picks dates and list options, and attaches up to three photos.
 * The confirm button then posts all of it to the add or the update endpoint, chosen by
 * fromThreeType. Picked photos return through onActivityResult and are compressed and uploaded,
 * and uploadImage puts the returned URL into the slot named by nage. An upload to slot one also
 * binds RecogService, and recogConn copies its result into the plate, vin, engine, owner, model
 * and register-date fields. Add and update replies arrive in onNetWorkResponse, sorted by their
 * what code, and tiaozhuan hands the client id back to the caller and closes the screen.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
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
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.RoundImageView;
import com.miririo.trafficartisan.commom.compresshelper.CompressHelper;
import com.miririo.trafficartisan.customer.bean.ClientCar;
import com.miririo.trafficartisan.customer.bean.DrivinglicenseocrInfo;
import com.miririo.trafficartisan.customer.bean.ProjectClientDetail;
import com.miririo.trafficartisan.homechat.utils.KeyboardUtil;
import com.miririo.trafficartisan.homechat.weight.MyKeyboardView;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.common.GlideToImageLoader1;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kernal.idcard.android.AuthParameterMessage;
import kernal.idcard.android.AuthService;
import kernal.idcard.android.RecogParameterMessage;
import kernal.idcard.android.RecogService;
import kernal.idcard.android.ResultMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class CarDetailActivity extends BasicActivity {
    /*
     *view控件
     * */
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;

    @BindView(R.id.iv_one_detail)
    ImageView ivOneDetail;
    @BindView(R.id.iv_two_detail)
    ImageView ivTwoDetail;
    @BindView(R.id.iv_three_detail)
    ImageView ivThreeDetail;
    /**
     * Plate input goes through keyBordUtils rather than the system keyboard; initView sets this
     * up.
     */
    @BindView(R.id.car_card_et)
    EditText carCardEt;
    @BindView(R.id.et_chejia_number)
    EditText etChejiaNumber;
    @BindView(R.id.et_fadongji_number)
    EditText etFadongjiNumber;
    @BindView(R.id.tv_start_date_choose)
    TextView tvStartDateChoose;
    @BindView(R.id.tv_end_date_choose)
    TextView tvEndDateChoose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.keyboard_view)
    MyKeyboardView keyboardView;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.tv_car_type_choose)
    TextView tvCarTypeChoose;
    @BindView(R.id.tv_use_type_choose)
    TextView tvUseTypeChoose;
    @BindView(R.id.et_pingpai_type)
    EditText etPingpaiType;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_zhuce_date_choose)
    TextView tvZhuceDateChoose;
    @BindView(R.id.rl_zhuce_date)
    RelativeLayout rlZhuceDate;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;


    /**
     * Each photo slot uses three views: the Detail image shown while the slot is empty, the
     * RoundImageView showing the uploaded photo, and the Take image shown next to it. initView and
     * uploadImage always switch the three together.
     */
    @BindView(R.id.iv_three_take)
    ImageView ivThreeTake;
    @BindView(R.id.iv_two_take)
    ImageView ivTwoTake;
    @BindView(R.id.iv_one_take)
    ImageView ivOneTake;
    @BindView(R.id.iv_one)
    RoundImageView ivOne;
    @BindView(R.id.iv_two)
    RoundImageView ivTwo;
    @BindView(R.id.iv_three)
    RoundImageView ivThree;

    @BindView(R.id.rl_photo_three)
    RelativeLayout rlPhotoThree;
    @BindView(R.id.rl_photo_two)
    RelativeLayout rlPhotoTwo;
    /**
     * These slot containers are bound but not otherwise used in this class.
     */
    @BindView(R.id.rl_photo_one)
    RelativeLayout rlPhotoOne;

    /*
     *变量
     * */
    private MyApplication application;
    /**
     * Read from the intent in onCreate. Only the exact string "1" selects the add request in
     * tv_btn and the add message in tiaozhuan. A missing extra (null) therefore takes the update
     * path.
     */
    private String fromThreeType = "1";//1:添加车辆  其他:修改车辆
    /**
     * Sent with the add and update requests and returned to the caller as "backId". It is replaced
     * by the ClientCar's value when a car is passed, and by the server's value after a successful
     * add.
     */
    private String clientId = "";
    private String projectId = "";
    /**
     * Overwritten in onCreate by the "ClientCar" extra, which can be null. initView prefills only
     * when it is non-null, and updateCustomerThree reads its carId.
     */
    private ClientCar clientCar = new ClientCar();

    /**
     * Server URLs of the three photo slots; an empty string means the slot has no photo. They feed
     * imageList, the slot visibility and the add/update parameters.
     */
    private String xingshizhengOneUrl = "";
    private String xingshizhengTwoUrl = "";
    private String xingshizhengThreeUrl = "";

    /**
     * Shared by the three date pickers; each click on a date row replaces it with a newly built
     * picker.
     */
    TimePickerView pvTime;
    /**
     * Lower and upper bounds applied to every date picker, set once in initView.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Names the slot that the pending photo pick belongs to, set by the click handlers. "1" and
     * "2" pick slots one and two; uploadImage treats any other value as slot three. "1" also
     * changes the HUD text and starts recognition after the upload.
     */
    private String nage = "";

    /**
     * Non-empty photo URLs in slot order, passed to ImageBrowseActivity with a start index found
     * by indexOf. Example: with only slots two and three filled, the list is [two, three], so
     * tapping ivTwo opens index 0.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Drawable ids of the two help images. iv_chejia_number opens index 0 and iv_fadongji_number
     * opens index 1.
     */
    private ArrayList<Integer> imageDetailList = new ArrayList<>();


    private SVProgressHUD mSVProgressHUD;

    /**
     * Each date is kept twice. The String is the text shown, and the Calendar is the day the
     * picker opens on. Prefill, OCR, recognition and the picker callbacks update the pair
     * together.
     */
    private String selectBaoxianData = null;
    private Calendar selectedBaoxianDate;

    private String selectNianjianData = null;
    private Calendar selectedNianjianDate;

    private String selectZhuceData = null;
    private Calendar selectedZhuceData;
    /**
     * The pattern yyyy-MM-dd is used to parse dates from ClientCar, OCR and recognition and to
     * format picked dates. Text in any other layout fails to parse, so the Calendar is left
     * unchanged.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Index into carTypeList. It starts at 0, so a missing or unmatched vehicle type shows the
     * first entry, which is the same string as the default below.
     */
    private int selectedCarTypeOptions = 0;//车辆类型
    private String selectCarypeOptions = "C1类型客车";
    OptionsPickerView pvCarTypeOptions;

    /**
     * Index into useTypeList, with the same rules as the car type: 0 and its matching default
     * string unless prefill or the picker changes it.
     */
    private int selectedUseTypeOptions = 0;//使用性质
    private String selectUseTypeOptions = "非运营";
    OptionsPickerView pvUseTypeOptions;

    private List<String> carTypeList = new ArrayList<>();
    private List<String> useTypeList = new ArrayList<>();
    /**
     * No input view shows this value. It is set from ClientCar, OCR or the recognition result and
     * is only sent with the requests.
     */
    private String owner = "";

    /**
     * Created in initView and bound to carCardEt. Its IskeyBoardShow state decides the confirm
     * button's visibility and what the back key does.
     */
    private KeyboardUtil keyBordUtils;

    /**
     * Written to the "nMainId" preference before the picker opens. onActivityResult and recogConn
     * read the preference back instead of this field.
     */
    private int nMainID = 0;
    /**
     * The original, uncompressed path of the picked image, given to the recognition service as
     * lpFileName.
     */
    private String selectPath = "";
    private int ReturnAuthority = -1;
    private String sn = "";
    /**
     * Copied from Devcode.devcode and passed to PermissionActivity and to the service parameter
     * messages.
     */
    private String devcode = Devcode.devcode;

    /**
     * Checked by CheckPermission in onActivityResult on API 23 and above, and passed on to
     * PermissionActivity.
     */
    public static final String[] PERMISSION = new String[]{//权限参数
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE",
            "android.permission.VIBRATE",
            "android.permission.INTERNET"
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and bound before the extras are read, because initView uses both the
        // bound views and clientCar.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activtiy_car_detail);
        // Must follow setContentView so the ids resolve in the inflated layout; a missing id makes
        // this call throw.
        ButterKnife.bind(this);

        AppManager.getAppManager().finishAllActivity();//结束所有的Activity

        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();

        fromThreeType = getIntent().getStringExtra("fromThreeType");
        // Defaulted to empty so the request maps never hold a null clientId when no car is passed.
        clientId = getIntent().getStringExtra("clientId");
        if (clientId == null){
            clientId = "";
        }
        // projectId and clientId are both replaced by the car's values in initView when clientCar
        // is present.
        projectId = getIntent().getStringExtra("projectId");
        clientCar = (ClientCar) getIntent().getSerializableExtra("ClientCar");
        initView();
        initData();
    }

    private void initView() {

        // Sets up the picker, keyboard and listeners, fills the option lists and default dates,
        // prefills from clientCar, and sets each photo slot's visibility. The prefill step must
        // come after the lists are filled, because it matches stored strings against them.
        initImagePicker();

        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("客户车辆信息");
        vButtomLine.setVisibility(View.VISIBLE);

        tvButtonRight.setTextColor(getResources().getColor(R.color.text_ff));

        // TYPE_NULL keeps the system soft keyboard from opening for this field, so plate input is
        // left to keyBordUtils.
        carCardEt.setInputType(InputType.TYPE_NULL);
        if (keyBordUtils == null) {
            keyBordUtils = new KeyboardUtil(this, carCardEt);
        }

        // Starts with the custom keyboard hidden and then syncs the confirm button with that
        // state.
        keyBordUtils.hideKeyboard();
        isShowBtnOrJianpan();

        // Each touch listener returns false so the EditText still handles the touch for focus and
        // cursor. Touching the plate field shows the custom keyboard, and touching the other two
        // fields hides it.
        carCardEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                keyBordUtils.showKeyboard();
                isShowBtnOrJianpan();
                return false;
            }
        });
        etChejiaNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                return false;
            }
        });
        etFadongjiNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                return false;
            }
        });
        carCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Switches the keyboard mode by text length: changeKeyBoard(false) at exactly 1
                // character and changeKeyBoard(true) at 0. Longer text leaves the mode as it is.
                // Example: typing the first character gives length 1 and switches the mode;
                // deleting it gives 0 and switches back.
                if (charSequence.length() == 1) {
                    keyBordUtils.changeKeyBoard(false);
                } else if (charSequence.length() == 0) {
                    keyBordUtils.changeKeyBoard(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Cleared and refilled each time. The order of entries defines the indices used by the
        // pickers, the prefill match and the selected index fields.
        carTypeList.clear();
        carTypeList.add("C1类型客车");
        carTypeList.add("C1类型货车");
        carTypeList.add("B2类型车");
        carTypeList.add("A2类型车");
        carTypeList.add("B1类型车");
        carTypeList.add("A1类型车");

        useTypeList.clear();
        useTypeList.add("非运营");
        useTypeList.add("客运");
        useTypeList.add("货运");
        useTypeList.add("预约出租车");
        useTypeList.add("租赁");
        useTypeList.add("其他");

        // Every date starts at today, as both text and Calendar, so an untouched picker opens on
        // today.
        Date currentTime = new Date();
        selectBaoxianData = formatter.format(currentTime);
        selectedBaoxianDate = Calendar.getInstance();

        selectNianjianData = formatter.format(currentTime);
        selectedNianjianDate = Calendar.getInstance();

        selectZhuceData = formatter.format(currentTime);
        selectedZhuceData = Calendar.getInstance();

        startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December. set changes only the
        // year, month and day, and the time of day stays as getInstance returned it.
        startDate.set(1900, 0, 1);
        endDate = Calendar.getInstance();
        endDate.set(2050, 11, 30);

        imageDetailList.clear();
        imageDetailList.add(R.drawable.ic_xingshizheng_detail_chejia);
        imageDetailList.add(R.drawable.ic_xingshizheng_detail_fadongji);

        // Prefill runs only when a ClientCar was passed. Without one, the form keeps the defaults
        // set above.
        if (clientCar != null && !"".equals(clientCar)) {
            xingshizhengOneUrl = clientCar.getLicenseImg();
            xingshizhengTwoUrl = clientCar.getLicenseTranscriptImg();
            xingshizhengThreeUrl = clientCar.getCarAngle();
            // Only non-empty URLs enter imageList, in slot order, which is the same rule
            // rebuildImageList uses later.
            if (!DataUtil.isEmpty(clientCar.getLicenseImg())) {
                imageList.add(xingshizhengOneUrl);
            }
            if (!DataUtil.isEmpty(clientCar.getLicenseTranscriptImg())) {
                imageList.add(xingshizhengTwoUrl);
            }
            if (!DataUtil.isEmpty(clientCar.getCarAngle())) {
                imageList.add(xingshizhengThreeUrl);
            }

            // The car's own client and project ids replace the ones taken from the intent.
            clientId = clientCar.getClientId();
            projectId = clientCar.getProjectId();
            carCardEt.setText(clientCar.getPlateNo());
            etChejiaNumber.setText(clientCar.getVin());
            etFadongjiNumber.setText(clientCar.getEngineNo());
            etNote.setText(clientCar.getNote());
            etPingpaiType.setText(clientCar.getModel());
            // If the stored date does not parse, the exception is printed and the Calendar keeps
            // today, while the TextView below still shows the raw string.
            try {
                selectedBaoxianDate.setTime(formatter.parse(clientCar.getInsuranceDate()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            selectBaoxianData = clientCar.getInsuranceDate();
            tvStartDateChoose.setText(selectBaoxianData);

            owner = clientCar.getOwner();
            try {
                selectedNianjianDate.setTime(formatter.parse(clientCar.getYearCheckDate()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            selectNianjianData = clientCar.getYearCheckDate();
            tvEndDateChoose.setText(selectNianjianData);


            // Exact string search in useTypeList; a match sets both the index and the label.
            // Example: a stored value of "货运" matches index 2. If nothing matches, index 0 stays.
            if (!DataUtil.isEmpty(clientCar.getUsrCharacter())) {
                for (int i = 0; i < useTypeList.size(); i++) {
                    if (useTypeList.get(i).equals(clientCar.getUsrCharacter())) {
                        selectedUseTypeOptions = i;
                        selectUseTypeOptions = useTypeList.get(selectedUseTypeOptions);
                        tvUseTypeChoose.setText(selectUseTypeOptions);
                    }
                }

            }
            // Same search against carTypeList; "B2类型车", for example, gives index 2.
            if (!DataUtil.isEmpty(clientCar.getVehicletype())) {
                for (int i = 0; i < carTypeList.size(); i++) {
                    if (carTypeList.get(i).equals(clientCar.getVehicletype())) {
                        selectedCarTypeOptions = i;
                        selectCarypeOptions = carTypeList.get(selectedCarTypeOptions);
                        tvCarTypeChoose.setText(selectCarypeOptions);
                    }
                }

            }
            // The register date is only replaced when the car has a non-empty value; otherwise the
            // today default stays.
            if (clientCar.getRegisterDate() != null && !"".equals(clientCar.getRegisterDate())) {
                try {
                    selectedZhuceData.setTime(formatter.parse(clientCar.getRegisterDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                selectZhuceData = clientCar.getRegisterDate();
                tvZhuceDateChoose.setText(selectZhuceData);
            }
        }

        // The labels are set from the current indices, so they show a list entry even when prefill
        // matched nothing.
        tvCarTypeChoose.setText(carTypeList.get(selectedCarTypeOptions));
        tvUseTypeChoose.setText(useTypeList.get(selectedUseTypeOptions));

        // A slot with a URL loads the photo and shows it with its Take icon while hiding the
        // placeholder; an empty slot shows only the placeholder. uploadImage repeats this switch
        // after each upload.
        if (!"".equals(xingshizhengOneUrl)) {
            ImageLoader.getInstance().withShare(this, xingshizhengOneUrl, ivOne);
            ivOne.setVisibility(View.VISIBLE);
            ivOneTake.setVisibility(View.VISIBLE);
            ivOneDetail.setVisibility(View.GONE);
        } else {
            ivOne.setVisibility(View.GONE);
            ivOneTake.setVisibility(View.GONE);
            ivOneDetail.setVisibility(View.VISIBLE);
        }
        if (!"".equals(xingshizhengTwoUrl)) {
            ImageLoader.getInstance().withShare(this, xingshizhengTwoUrl, ivTwo);
            ivTwo.setVisibility(View.VISIBLE);
            ivTwoTake.setVisibility(View.VISIBLE);
            ivTwoDetail.setVisibility(View.GONE);
        } else {
            ivTwo.setVisibility(View.GONE);
            ivTwoTake.setVisibility(View.GONE);
            ivTwoDetail.setVisibility(View.VISIBLE);
        }
        if (!"".equals(xingshizhengThreeUrl)) {
            ImageLoader.getInstance().withShare(this, xingshizhengThreeUrl, ivThree);
            ivThree.setVisibility(View.VISIBLE);
            ivThreeTake.setVisibility(View.VISIBLE);
            ivThreeDetail.setVisibility(View.GONE);
        } else {
            ivThree.setVisibility(View.GONE);
            ivThreeTake.setVisibility(View.GONE);
            ivThreeDetail.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {

    }

    private void rebuildImageList() {
        // Called after every upload so the browse list and the indexOf lookups match the current
        // slot URLs.
        imageList.clear();
        if (!DataUtil.isEmpty(xingshizhengOneUrl)) {
            imageList.add(xingshizhengOneUrl);
        }
        if (!DataUtil.isEmpty(xingshizhengTwoUrl)) {
            imageList.add(xingshizhengTwoUrl);
        }
        if (!DataUtil.isEmpty(xingshizhengThreeUrl)) {
            imageList.add(xingshizhengThreeUrl);
        }
    }

    private void initImagePicker() {
        // Configures the ImagePicker instance before ImageGridActivity is launched. The selection
        // limit of 1 is why onActivityResult reads only the first returned item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader1());   //设置图片加载器
        imagePicker.setMultiMode(false);      //设置多选
        imagePicker.setShowCamera(true);      //显示拍照按钮
        imagePicker.setCrop(false);           //允许裁剪，默认true
        imagePicker.setSaveRectangle(true);   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);        //选中数量
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);       //裁剪框的宽度
        imagePicker.setFocusHeight(800);      //裁剪框的高度
        imagePicker.setOutPutX(1000);         //保存文件的宽度
        imagePicker.setOutPutY(1000);         //保存文件的高度
    }


    @OnClick({R.id.tv_btn, R.id.iv_one, R.id.iv_two, R.id.rl_start_date, R.id.rl_end_date, R.id.iv_one_take, R.id.iv_two_take, R.id.iv_three, R.id.iv_three_take,
             R.id.rl_back_button, R.id.iv_chejia_number, R.id.iv_fadongji_number, R.id.iv_one_detail, R.id.iv_two_detail,
            R.id.iv_three_detail, R.id.ll_all, R.id.rl_car_type, R.id.rl_use_type, R.id.rl_zhuce_date})
    public void onViewClicked(View view) {
        // One handler for every bound click, chosen by view id. Most branches first hide the
        // custom keyboard and then call isShowBtnOrJianpan, so the confirm button comes back.
        switch (view.getId()) {
            case R.id.ll_all:
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                break;
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.iv_one_detail:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // A slot's placeholder and its Take icon both open the grid picker with request
                // code 321. nage records the target slot for onActivityResult, and nMainId is
                // saved for the recognition step.
                nMainID = 6;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "1";
                Intent oneAll = new Intent(this, ImageGridActivity.class);
                startActivityForResult(oneAll, 321);
                break;
            case R.id.iv_one:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // Opens the photo at its position in imageList. imgType 0 is sent with this URL
                // list, and imgType 1 with the drawable-id list below.
                Intent intentOne = new Intent(this, ImageBrowseActivity.class);
                intentOne.putStringArrayListExtra("imageList", (ArrayList) imageList);
                intentOne.putExtra("index", imageList.indexOf(xingshizhengOneUrl));
                intentOne.putExtra("imgType", 0);
                startActivity(intentOne);
                break;
            case R.id.iv_one_take:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                nMainID = 6;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "1";
                Intent oneSamll = new Intent(this, ImageGridActivity.class);
                startActivityForResult(oneSamll, 321);
                break;
            case R.id.iv_two_detail:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                nMainID = 6;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                // Same as slot one, but nage "2" directs the uploaded URL to slot two and no
                // recognition follows.
                nage = "2";
                Intent twoAll = new Intent(this, ImageGridActivity.class);
                startActivityForResult(twoAll, 321);
                break;
            case R.id.iv_two:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                Intent intentTwo = new Intent(this, ImageBrowseActivity.class);
                intentTwo.putStringArrayListExtra("imageList", (ArrayList) imageList);
                intentTwo.putExtra("index", imageList.indexOf(xingshizhengTwoUrl));
                intentTwo.putExtra("imgType", 0);
                startActivity(intentTwo);
                break;
            case R.id.iv_two_take:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                nMainID = 6;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "2";
                Intent twoSamll = new Intent(this, ImageGridActivity.class);
                startActivityForResult(twoSamll, 321);
                break;
            case R.id.iv_three_detail:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                nMainID = 6;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                // nage "3" directs the result to slot three; uploadImage's final else branch
                // handles it.
                nage = "3";
                Intent threeAll = new Intent(this, ImageGridActivity.class);
                startActivityForResult(threeAll, 321);
                break;
            case R.id.iv_three:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                Intent intentThree = new Intent(this, ImageBrowseActivity.class);
                intentThree.putStringArrayListExtra("imageList", (ArrayList) imageList);
                intentThree.putExtra("index", imageList.indexOf(xingshizhengThreeUrl));
                intentThree.putExtra("imgType", 0);
                startActivity(intentThree);
                break;
            case R.id.iv_three_take:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                nMainID = 6;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "3";
                Intent threeSamll = new Intent(this, ImageGridActivity.class);
                startActivityForResult(threeSamll, 321);
                break;
            case R.id.iv_chejia_number://点击详情
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                Intent intentThreeOthre = new Intent(this, ImageBrowseActivity.class);
                // Shows the help image at index 0 of imageDetailList; iv_fadongji_number uses
                // index 1.
                intentThreeOthre.putIntegerArrayListExtra("imageList", imageDetailList);
                intentThreeOthre.putExtra("index", 0);
                intentThreeOthre.putExtra("imgType", 1);
                startActivity(intentThreeOthre);
                break;
            case R.id.iv_fadongji_number://点击详情
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                Intent intentFour = new Intent(this, ImageBrowseActivity.class);
                intentFour.putIntegerArrayListExtra("imageList", imageDetailList);
                intentFour.putExtra("index", 1);
                intentFour.putExtra("imgType", 1);
                startActivity(intentFour);
                break;

            case R.id.tv_btn://确认按钮
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();

                // The HUD is shown before sending and is dismissed in onNetWorkResponse. Only
                // fromThreeType "1" adds; any other value, null included, updates.
                mSVProgressHUD.showWithStatus("请求中...");
                if ("1".equals(fromThreeType)) {
                    addCustomerThree();
                } else {
                    updateCustomerThree();
                }
                break;
            case R.id.rl_car_type://车辆类型
                // A new picker is built on each click and opens at the current index. Its callback
                // updates the index, the label string and the TextView. Example: choosing the
                // third row gives options1 = 2 and "B2类型车".
                pvCarTypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        selectedCarTypeOptions = options1;
                        selectCarypeOptions = carTypeList.get(selectedCarTypeOptions);
                        tvCarTypeChoose.setText(selectCarypeOptions);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleText("车辆类型")
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.text_ff))
                        .setCancelColor(getResources().getColor(R.color.tev_33))
                        .setTitleBgColor(getResources().getColor(R.color.text_f5))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(18)
                        .setLinkage(false)
                        .setCyclic(false, false, false)
                        .setSelectOptions(selectedCarTypeOptions)
                        .setOutSideCancelable(false)
                        .build();
                pvCarTypeOptions.setPicker(carTypeList);
                if (pvCarTypeOptions.isShowing()) {
                    pvCarTypeOptions.dismiss();
                } else {
                    pvCarTypeOptions.show();
                }
                break;
            case R.id.rl_use_type://使用类型
                // Same flow for the use type: choosing row 3 gives options1 = 3, "预约出租车", and that
                // label.
                pvUseTypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        selectedUseTypeOptions = options1;
                        selectUseTypeOptions = useTypeList.get(selectedUseTypeOptions);
                        tvUseTypeChoose.setText(selectUseTypeOptions);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleText("使用性质")
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.text_ff))
                        .setCancelColor(getResources().getColor(R.color.tev_33))
                        .setTitleBgColor(getResources().getColor(R.color.text_f5))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(18)
                        .setLinkage(false)
                        .setCyclic(false, false, false)
                        .setSelectOptions(selectedUseTypeOptions)
                        .setOutSideCancelable(false)
                        .build();
                pvUseTypeOptions.setPicker(useTypeList);
                if (pvUseTypeOptions.isShowing()) {
                    pvUseTypeOptions.dismiss();
                } else {
                    pvUseTypeOptions.show();
                }
                break;
            case R.id.rl_zhuce_date://注册日期
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // setType turns on only the year, month and day columns, setDate opens the picker
                // on the stored Calendar, and setRangDate limits it to startDate through endDate.
                // The callback copies only year, month and day into selectedZhuceData and formats
                // the picked date for display.
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        selectedZhuceData.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        selectZhuceData = formatter.format(date);
                        tvZhuceDateChoose.setText(selectZhuceData);
                    }
                }).isCenterLabel(false).setType(new boolean[]{true, true, true, false, false, false}).setDate(selectedZhuceData)
                        .setRangDate(startDate, endDate).setCancelText("取消")
                        .setSubmitText("确定").setContentSize(18).setSubCalSize(18).setTitleSize(20).setTitleText("选择注册日期")
                        .setTitleColor(Color.BLACK).setSubmitColor(getResources().getColor(R.color.text_ff))
                        .setCancelColor(getResources().getColor(R.color.tev_33)).setTitleBgColor(getResources().getColor(R.color.text_f5))
                        .setBgColor(getResources().getColor(R.color.white)).build();

                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    pvTime.show();
                }
                break;
            case R.id.rl_start_date://保险日期
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // Same flow as the register date, writing selectedBaoxianDate, selectBaoxianData
                // and tvStartDateChoose.
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        selectedBaoxianDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        selectBaoxianData = formatter.format(date);
                        tvStartDateChoose.setText(selectBaoxianData);
                    }
                }).isCenterLabel(false).setType(new boolean[]{true, true, true, false, false, false}).setDate(selectedBaoxianDate)
                        .setRangDate(startDate, endDate).setCancelText("取消").setSubmitText("确定").setContentSize(18).setSubCalSize(18)
                        .setTitleSize(20).setTitleText("选择保险日期")
                        .setTitleColor(Color.BLACK).setSubmitColor(getResources().getColor(R.color.text_ff))
                        .setCancelColor(getResources().getColor(R.color.tev_33)).setTitleBgColor(getResources().getColor(R.color.text_f5))
                        .setBgColor(getResources().getColor(R.color.white)).build();

                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    pvTime.show();
                }
                break;
            case R.id.rl_end_date://年检日期
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // Same flow again, writing selectedNianjianDate, selectNianjianData and
                // tvEndDateChoose.
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        selectedNianjianDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                        selectNianjianData = formatter.format(date);
                        tvEndDateChoose.setText(selectNianjianData);

                    }
                }).isCenterLabel(false).setType(new boolean[]{true, true, true, false, false, false}).setDate(selectedNianjianDate)
                        .setRangDate(startDate, endDate).setCancelText("取消").setSubmitText("确定").setContentSize(18).setSubCalSize(18)
                        .setTitleSize(20).setTitleText("选择年检日期")
                        .setTitleColor(Color.BLACK).setSubmitColor(getResources().getColor(R.color.text_ff))
                        .setCancelColor(getResources().getColor(R.color.tev_33)).setTitleBgColor(getResources().getColor(R.color.text_f5))
                        .setBgColor(getResources().getColor(R.color.white)).build();

                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    pvTime.show();
                }
                break;
            default:
                break;
        }
    }

    /*
     *添加客户车辆信息
     * */
    private void addCustomerThree() {
        // Builds the add request from current view text and selections. The insurance,
        // yearly-check and register dates are read from the TextViews, not from the Calendar
        // fields. It is sent with what code 0, so case 0 of onNetWorkResponse handles the reply.
        String url = "https://app.example:8081/app/project/addCarInfo";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("owner", owner);
        paramMap.put("vehicleType", selectCarypeOptions);
        paramMap.put("plateNo", carCardEt.getText().toString().trim());
        paramMap.put("vin", etChejiaNumber.getText().toString().trim());
        paramMap.put("engineNo", etFadongjiNumber.getText().toString().trim());
        paramMap.put("insuranceDate", tvStartDateChoose.getText().toString().trim());
        paramMap.put("yearCheckDate", tvEndDateChoose.getText().toString().trim());
        paramMap.put("licenseImg", xingshizhengOneUrl);
        paramMap.put("licenseTranscriptImg", xingshizhengTwoUrl);
        paramMap.put("carAngle", xingshizhengThreeUrl);
        paramMap.put("note", etNote.getText().toString().trim());
        // The label strings of the selected use and car types are sent, not their indices.
        paramMap.put("usrCharacter", selectUseTypeOptions);
        paramMap.put("model", etPingpaiType.getText().toString().trim());
        paramMap.put("registerDate", tvZhuceDateChoose.getText().toString().trim());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /*
     *修改客户车辆信息
     * */
    private void updateCustomerThree() {
        // Same parameters as the add request plus carId from clientCar, sent with what code 1 so
        // case 1 handles the reply.
        String url = "https://app.example:8081/app/project/updateCarInfo";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("owner", owner);
        paramMap.put("vehicleType", selectCarypeOptions);
        paramMap.put("carId", clientCar.getCarId());
        paramMap.put("plateNo", carCardEt.getText().toString().trim());
        paramMap.put("vin", etChejiaNumber.getText().toString().trim());
        paramMap.put("engineNo", etFadongjiNumber.getText().toString().trim());
        paramMap.put("insuranceDate", tvStartDateChoose.getText().toString().trim());
        paramMap.put("yearCheckDate", tvEndDateChoose.getText().toString().trim());
        paramMap.put("licenseImg", xingshizhengOneUrl);
        paramMap.put("licenseTranscriptImg", xingshizhengTwoUrl);
        paramMap.put("carAngle", xingshizhengThreeUrl);
        paramMap.put("note", etNote.getText().toString().trim());
        paramMap.put("usrCharacter", selectUseTypeOptions);
        paramMap.put("model", etPingpaiType.getText().toString().trim());
        paramMap.put("registerDate", tvZhuceDateChoose.getText().toString().trim());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, url, paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    /*
     *接受图片选择回调返回的参数
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on picker results (RESULT_CODE_ITEMS) for request 321 that carry data; any
        // other result leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 321) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                try {
                    // On API 23 and above, when permissionSet returns true, PermissionActivity is
                    // started with the stored nMainId (default 2) and nothing is uploaded in this
                    // pass. Otherwise, and in every case below API 23, the image is compressed and
                    // uploaded.
                    if (Build.VERSION.SDK_INT >= 23) {
                        CheckPermission checkPermission = new CheckPermission(this);
                        if (checkPermission.permissionSet(PERMISSION)) {
                            PermissionActivity.startActivityForResult(this, 0,
                                    SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2),
                                    devcode,//开发码
                                    0,
                                    0,
                                    0,
                                    PERMISSION);
                        } else {
                            // The HUD text depends on the slot, because a slot-one upload goes on
                            // to recognition.
                            if ("1".equals(nage)) {
                                mSVProgressHUD.showWithStatus("正在解析...");
                            } else {
                                mSVProgressHUD.showWithStatus("正在上传...");
                            }
                            // Only the first item is used, matching the limit of 1. The compressed
                            // copy is uploaded, while selectPath keeps the original path for
                            // recognition.
                            String imagePath = images.get(0).path;
                            File file = CompressHelper.getDefault(this).compressToFile(new File(imagePath));

                            data.getData();
                            selectPath = images.get(0).path;
                            // The service's static nMainID is set from the stored preference
                            // (default 6) before any recognition binding.
                            RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 6);
                            uploadImage(file);
                        }
                    } else {
                        if ("1".equals(nage)) {
                            mSVProgressHUD.showWithStatus("正在解析...");
                        } else {
                            mSVProgressHUD.showWithStatus("正在上传...");
                        }
                        String imagePath = images.get(0).path;
                        File file = CompressHelper.getDefault(this).compressToFile(new File(imagePath));

                        data.getData();
                        selectPath = images.get(0).path;
                        RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 6);
                        uploadImage(file);
                    }
                } catch (Exception e) {
                    // Any failure while compressing or starting the upload dismisses the HUD and
                    // shows the upload-failed toast.
                    e.printStackTrace();
                    mSVProgressHUD.dismissImmediately();
                    showToast("上传失败...");
                }

            }
        }


    }

    /*
     *通过接口解析行驶证图片
     */
    private void askHttpUpLoadImage(String imgUrl) {
        String image = imgUrl;
        String url = "https://ocr.example/youtu/ocrapi/drivinglicenseocr";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("image", image);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequestNos(this, 200, url, paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /*
     *文件上传
     * */
    private void uploadImage(File file) {
        // Posts the compressed file. Success needs error_code "00000" and reads image_url from the
        // reply. The slot update runs 1000 ms later through a Handler tied to the Looper of the
        // thread that calls onSuccess.
        String url = "https://app.example:8081/img_upload/image_upload";
        NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(getApplication(), 0, url, file, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                JSONObject jsonResult = null;
                try {
                    jsonResult = new JSONObject(response.get());
                    if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {


                        final String imageUrl = jsonResult.getString("image_url");
                        //加载网络图片
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Slot one leaves the HUD showing and binds RecogService from a
                                // new thread, and recogConn dismisses the HUD when recognition
                                // ends. Slots two and three dismiss it and show success right
                                // here.
                                if ("1".equals(nage)) {
                                    xingshizhengOneUrl = imageUrl;
                                    ImageLoader.getInstance().withShare(CarDetailActivity.this, imageUrl, ivOne);
                                    ivOne.setVisibility(View.VISIBLE);
                                    ivOneTake.setVisibility(View.VISIBLE);
                                    ivOneDetail.setVisibility(View.GONE);
                                    rebuildImageList();

                                    new Thread() {
                                        public void run() {
                                            //按图片路径进行识别
                                            RecogService.isRecogByPath = true;
                                            Intent recogIntent = new Intent(CarDetailActivity.this, RecogService.class);
                                            // BIND_AUTO_CREATE creates the service if needed.
                                            // recogConn.onServiceConnected then runs recognition
                                            // and unbinds again.
                                            bindService(recogIntent, recogConn, BIND_AUTO_CREATE);
                                        }
                                    }.start();
                                } else if ("2".equals(nage)) {
                                    xingshizhengTwoUrl = imageUrl;
                                    ImageLoader.getInstance().withShare(CarDetailActivity.this, imageUrl, ivTwo);
                                    ivTwo.setVisibility(View.VISIBLE);
                                    ivTwoTake.setVisibility(View.VISIBLE);
                                    ivTwoDetail.setVisibility(View.GONE);
                                    rebuildImageList();
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("上传成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                } else {
                                    xingshizhengThreeUrl = imageUrl;
                                    ImageLoader.getInstance().withShare(CarDetailActivity.this, imageUrl, ivThree);
                                    ivThree.setVisibility(View.VISIBLE);
                                    ivThreeTake.setVisibility(View.VISIBLE);
                                    ivThreeDetail.setVisibility(View.GONE);
                                    rebuildImageList();
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("上传成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }
                        }, 1000);/*/设置延迟的时间*/

                    } else {
                        // A reply without error_code "00000", or one that cannot be read as JSON,
                        // leaves the slot unchanged and shows the upload-failed toast.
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
                // Transport and HTTP-status failures also clear the HUD, and each shows its own
                // toast.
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

    /*
     *根据键盘是否显示切换按钮的显示
     */
    public void isShowBtnOrJianpan() {
        // Hides the confirm button while the custom keyboard is showing. Nothing else in this
        // class changes tvBtn's visibility, so this call follows every keyboard show or hide.
        if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
            tvBtn.setVisibility(View.GONE);
        } else {
            tvBtn.setVisibility(View.VISIBLE);
        }
    }

    /*
     *调用接口后的回调
     * */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        // Shared callback for the requests sent with this listener; the what code chooses the
        // branch: 0 add, 1 update, 200 OCR parse. If the body is not JSON, jsonResult stays null
        // and each branch ends in its failure path.
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                // On code "00000" the HUD is dismissed, the client id in data.projectClientDetail
                // replaces the local one, and tiaozhuan returns it. Any other code shows the
                // server's info text.
                case 0://客户车辆添加接口
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            ProjectClientDetail projectClientDetail = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("projectClientDetail"), ProjectClientDetail.class);
                            if (projectClientDetail != null && !"".equals(projectClientDetail)) {
                                clientId = projectClientDetail.getClientId();
                            }
                            tiaozhuan();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                // Update success needs the same "00000" code but keeps the existing clientId.
                case 1://更新车辆信息表
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            tiaozhuan();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                // Code "0" marks a successful parse, and the data fills the same fields that
                // recogConn fills. The register date is applied only when non-empty. This branch
                // does not touch the HUD.
                case 200://图片解析
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("0")) {
                            DrivinglicenseocrInfo driverlicenseocrInfo = JsonUtil.parseJson(jsonResult.getString("data"), DrivinglicenseocrInfo.class);
                            if (driverlicenseocrInfo != null && !"".equals(driverlicenseocrInfo)) {
                                carCardEt.setText(driverlicenseocrInfo.getPlateno());
                                etChejiaNumber.setText(driverlicenseocrInfo.getVin());
                                etFadongjiNumber.setText(driverlicenseocrInfo.getEngineno());
                                owner = driverlicenseocrInfo.getOwner();
                                etPingpaiType.setText(driverlicenseocrInfo.getModel());
                                if (driverlicenseocrInfo.getRegisterdate() != null && !"".equals(driverlicenseocrInfo.getRegisterdate())) {
                                    try {
                                        selectedZhuceData.setTime(formatter.parse(driverlicenseocrInfo.getRegisterdate()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    selectZhuceData = driverlicenseocrInfo.getRegisterdate();
                                    tvZhuceDateChoose.setText(selectZhuceData);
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
            // Every request that uses this listener clears the HUD on transport or status errors.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    /*
     * 提示成功后带回客户id并关闭页面
     * */
    private void tiaozhuan() {
        // Both modes show a success HUD and, 1250 ms later, return RESULT_OK with the client id
        // under "backId" and finish; only the message differs. The delay lets the HUD be seen
        // before the screen closes.
        if ("1".equals(fromThreeType)) {
            mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
            new Handler().postDelayed(new Runnable() {
                @Override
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
                @Override
                public void run() {
                    Intent ii = new Intent();
                    ii.putExtra("backId", clientId);
                    setResult(RESULT_OK, ii);
                    finish();
                }
            }, 1250);

        }
    }

    //识别服务的Binder
    public RecogService.recogBinder recogBinder;
    //验证服务的Binder
    private AuthService.authBinder authBinder;

    //验证服务连接
    public ServiceConnection authConn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            authBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            authBinder = (AuthService.authBinder) service;
            try {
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

    /*
     * 开启授权验证服务
     * */
    private void startAuthService() {
        RecogService.isOnlyReadSDAuthmodeLSC = false;
        Intent authIntent = new Intent(this, AuthService.class);
        bindService(authIntent, authConn, BIND_AUTO_CREATE);
    }

    //识别图片的服务连接
    public ServiceConnection recogConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            recogBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Runs one recognition per bind. It builds the parameters from the stored nMainId and
            // selectPath, calls getRecogResult synchronously, fills the form on success, and
            // unbinds in finally so the next slot-one upload binds again.
            recogBinder = (RecogService.recogBinder) service;
            if (recogBinder != null) {
                RecogParameterMessage rpm = new RecogParameterMessage();
                rpm.nTypeLoadImageToMemory = 0;
                rpm.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 6);
                rpm.nSubID = null;//子ID
                rpm.GetSubID = true;//SDK提供，此处为相应标志位设置为true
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
                // Recognition reads the original picked file, not the compressed copy that was
                // uploaded.
                rpm.lpFileName = selectPath;
                rpm.isSaveCut = false;
                rpm.cutSavePath = "";

                // A stored value of 2 sets isAutoClassify and isOnlyClassIDCard; a stored 3000
                // replaces nMainID with 1034; any other value keeps the stored id. The two reads
                // use different defaults, which matter only when the key is missing.
                if (SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 6) == 2) {
                    rpm.isAutoClassify = true;
                    rpm.isOnlyClassIDCard = true;
                } else if (SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2) == 3000) {
                    rpm.nMainID = 1034;
                }
                String[] GetRecogResult;
                String[] ss;
                try {
                    ResultMessage resultMessage = recogBinder.getRecogResult(rpm);
                    // Success needs zero authority, init and image-load codes and a positive
                    // recognition result.
                    if (resultMessage.ReturnAuthority == 0 && resultMessage.ReturnInitIDCard == 0 &&
                            resultMessage.ReturnLoadImageToMemory == 0 && resultMessage.ReturnRecogIDCard > 0) {
                        //成功
                        ss = resultMessage.GetFieldName;
                        GetRecogResult = resultMessage.GetRecogResult;
                        if (GetRecogResult != null && !"".equals(GetRecogResult) || GetRecogResult.length > 0) {
                            // Result positions map to fields: 1 is the plate, 3 the owner, 5
                            // etPingpaiType, 6 etChejiaNumber, 7 etFadongjiNumber, and 8 the
                            // register date. The date is applied only when non-empty and is parsed
                            // with formatter.
                            carCardEt.setText(GetRecogResult[1]);
                            etChejiaNumber.setText(GetRecogResult[6]);
                            etFadongjiNumber.setText(GetRecogResult[7]);
                            owner = GetRecogResult[3];
                            etPingpaiType.setText(GetRecogResult[5]);
                            if (GetRecogResult[8] != null && !"".equals(GetRecogResult[8])) {
                                try {
                                    selectedZhuceData.setTime(formatter.parse(GetRecogResult[8]));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                selectZhuceData = GetRecogResult[8];
                                tvZhuceDateChoose.setText(selectZhuceData);
                            }
                        }
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showSuccessWithStatus("解析成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                    } else {
                        String setRecogIDCard;

                        if (resultMessage.ReturnAuthority == -100000) {
                            setRecogIDCard = getString(R.string.exception)+ resultMessage.ReturnAuthority;
                        } else if (resultMessage.ReturnAuthority != 0) {
                            setRecogIDCard = getString(R.string.exception1)+ resultMessage.ReturnAuthority;
                        } else if (resultMessage.ReturnInitIDCard != 0) {
                            setRecogIDCard = getString(R.string.exception2)+ resultMessage.ReturnInitIDCard;
                        } else if (resultMessage.ReturnLoadImageToMemory != 0) {
                            if (resultMessage.ReturnLoadImageToMemory == 3) {
                                setRecogIDCard = getString(R.string.exception3)+ resultMessage.ReturnLoadImageToMemory;
                            } else if (resultMessage.ReturnLoadImageToMemory == 1) {
                                setRecogIDCard = getString(R.string.exception4)+ resultMessage.ReturnLoadImageToMemory;
                            } else {
                                setRecogIDCard = getString(R.string.exception5)+ resultMessage.ReturnLoadImageToMemory;
                            }
                        } else if (resultMessage.ReturnRecogIDCard <= 0) {
                            if (resultMessage.ReturnRecogIDCard == -6) {
                                setRecogIDCard = getString(R.string.exception9);
                            } else {
                                setRecogIDCard = getString(R.string.exception6) + resultMessage.ReturnRecogIDCard;
                            }
                        }

                        // Any failure code ends with the HUD dismissed and a failure status shown;
                        // the form is left as it was.
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showSuccessWithStatus("解析失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception during recognition only clears the HUD; the finally block still
                    // unbinds.
                    mSVProgressHUD.dismissImmediately();
                } finally {
                    if (recogBinder != null) {
                        unbindService(recogConn);
                    }
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//按键事件监听
        // Back first closes the custom keyboard, and only a press while it is hidden finishes the
        // screen. The key is consumed in both cases; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 按返回键时先收起键盘，否则关闭页面
            if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
