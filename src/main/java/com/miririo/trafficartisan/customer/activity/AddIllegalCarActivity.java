/*
 * Form screen that adds or edits a vehicle record. It collects a plate number typed on a custom
 * keyboard, frame and engine numbers, owner name, phone, note, car size and two licence photos.
 * The intent extra type picks the mode: with "1" it fetches the stored record by carId and shows
 * update and add-to-client buttons, otherwise it shows a single add button. A picked photo is
 * compressed and uploaded, and its returned URL is shown and kept in imageList; for the front
 * page, RecogService is also bound to read plate, frame and engine numbers from the original file.
 * The four form requests share onNetWorkResponse, which dispatches on what codes 0 to 3, while
 * isCheck blocks a second submit until a reply arrives.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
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
import com.miririo.trafficartisan.commom.dialog.ActionSheetDialog;
import com.miririo.trafficartisan.customer.bean.TemporaryCarInfo;
import com.miririo.trafficartisan.homechat.utils.KeyboardUtil;
import com.miririo.trafficartisan.homechat.weight.MyKeyboardView;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.CarRuleInfo;
import com.miririo.trafficartisan.me.common.GlideToImageLoader1;
import com.miririo.trafficartisan.scan.decoding.Utils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * showToast comes from the BasicActivity hierarchy. The view fields below stay null until
 * ButterKnife.bind runs in onCreate.
 */
public class AddIllegalCarActivity extends BasicActivity {


    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_one_detail)
    ImageView ivOneDetail;
    @BindView(R.id.iv_one)
    RoundImageView ivOne;
    @BindView(R.id.iv_one_take)
    ImageView ivOneTake;
    @BindView(R.id.rl_photo_one)
    RelativeLayout rlPhotoOne;
    @BindView(R.id.iv_two_detail)
    ImageView ivTwoDetail;
    @BindView(R.id.iv_two)
    RoundImageView ivTwo;
    @BindView(R.id.iv_two_take)
    ImageView ivTwoTake;
    @BindView(R.id.rl_photo_two)
    RelativeLayout rlPhotoTwo;
    @BindView(R.id.car_card_et)
    EditText carCardEt;
    @BindView(R.id.et_chejia_number)
    EditText etChejiaNumber;
    @BindView(R.id.iv_chejia_number)
    ImageView ivChejiaNumber;
    @BindView(R.id.et_fadongji_number)
    EditText etFadongjiNumber;
    @BindView(R.id.iv_fadongji_number)
    ImageView ivFadongjiNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.iv_three_detail)
    ImageView ivThreeDetail;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.keyboard_view)
    MyKeyboardView keyboardView;
    /**
     * Bottom button bar; isShowBtnOrJianpan hides it while the custom keyboard is up.
     */
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.tv_type_choose)
    TextView tvTypeChoose;
    @BindView(R.id.tv_btn_two)
    TextView tvBtnTwo;
    @BindView(R.id.tv_btn_three)
    TextView tvBtnThree;
    /**
     * Container for the update and add-to-client buttons, made visible only in edit mode.
     */
    @BindView(R.id.ll_btn_all)
    LinearLayout llBtnAll;
    /**
     * One HUD is reused by every request. Each outcome dismisses it immediately before showing any
     * success status.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Drives the custom plate keyboard attached to carCardEt. It is created once in initView, and
     * whether it is showing decides rlBtn's visibility.
     */
    private KeyboardUtil keyBordUtils;

    /**
     * Supplies the logged-in user's id, login identifier and plate rules, read in onCreate and by
     * every request builder.
     */
    private MyApplication application;
    //记录判断是否是点击,防止多次提交数据
    private boolean isCheck = false;
    //行使证正面图片地址
    private String xingshizhengOneUrl = "";
    //行驶证副页图片地址
    private String xingshizhengTwoUrl = "";
    //当前选择的图片: 1 行驶证正页, 2 行驶证副页
    private String nage = "";
    //行驶证图片集合
    private List<String> imageList = new ArrayList<>();
    //证件参照图集合
    private ArrayList<Integer> imageDetailList = new ArrayList<>();
    private String owner = "";
    //证件所得证件类型
    private int nMainID = 0;
    //用户选择的文件路径
    private String selectPath = "";
    //授权结果
    private int ReturnAuthority = -1;
    //序列号
    private String sn = "";
    //激活码
    private String devcode = Devcode.devcode;
    // 0 小型车,1 大型车
    private String carType = "0";
    /**
     * Digit counts taken from the plate rule that matches the first plate character; "0" makes the
     * hint ask for the full number. engineno feeds the frame-number hint and classno the
     * engine-number hint.
     */
    private String engineno = "0";
    private String classno = "0";
    //类型---添加或者修改
    private String type = "0";
    /**
     * Record id from the intent. getStringExtra gives null when the extra is absent, and
     * addCarInfo never sends carId.
     */
    private String carId = "";
    /**
     * Plate rules from the user info; each rule's getCitys values are compared with the first
     * plate character.
     */
    private List<CarRuleInfo> carRuleInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_illegal_car);
        // Binding must come before initView, which configures the bound views straight away. type
        // and carId are read before initView and initData because both branch on them.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        carRuleInfoList = application.getUserInfo().getCarRuleInfos();
        // May be null; every check uses "1".equals(type), so a missing extra means add mode.
        type = getIntent().getStringExtra("type");
        carId = getIntent().getStringExtra("carId");
        initView();
        initData();
    }


    /**
     * Sets up the picker, the mode buttons, the custom plate keyboard with its touch and text
     * watchers, and the initial photo placeholders.
     */
    private void initView() {
        initImagePicker();
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("添加车辆");
        // Edit mode swaps the single save button for the two-button row.
        if ("1".equals(type)) {
            tvBtn.setVisibility(View.GONE);
            llBtnAll.setVisibility(View.VISIBLE);
        } else {
            tvBtn.setVisibility(View.VISIBLE);
            llBtnAll.setVisibility(View.GONE);
        }
        //禁止软键盘弹出
        carCardEt.setInputType(InputType.TYPE_NULL);
        // The null check keeps a single KeyboardUtil, which then serves every show and hide call
        // in this activity.
        if (keyBordUtils == null) {
            keyBordUtils = new KeyboardUtil(this, carCardEt);

        }
        // Looks up the plate rule from the first character only. When the text has exactly one
        // character, the first rule whose getCitys contains it sets engineno, classno and the two
        // hints. For example, a rule with engineno "6" and classno "0" yields the hints 车架号后6位 and
        // 完整发动机号. Longer text leaves the hints alone, and clearing the field restores the
        // full-number hints.
        carCardEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etChejiaNumber.setHint("完整车架号");
                    etFadongjiNumber.setHint("完整发动机号");
                } else if (s.length() == 1) {
                    // The break stops at the first match. If no rule matches, the hints and both
                    // counts keep whatever the previous match left.
                    for (int i = 0; i < carRuleInfoList.size(); i++) {
                        boolean flag = Arrays.asList(carRuleInfoList.get(i).getCitys()).contains(s.toString());
                        if (flag) {
                            engineno = carRuleInfoList.get(i).getEngineno();
                            classno = carRuleInfoList.get(i).getClassno();
                            if (!"0".equals(engineno)) {
                                etChejiaNumber.setHint("车架号后" + engineno + "位");
                            } else {
                                etChejiaNumber.setHint("完整车架号");
                            }
                            if (!"0".equals(classno)) {
                                etFadongjiNumber.setHint("发动机号后" + classno + "位");
                            } else {
                                etFadongjiNumber.setHint("完整发动机号");
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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

            }
        });
        // Start with the custom keyboard hidden and the button bar in step with it.
        keyBordUtils.hideKeyboard();
        isShowBtnOrJianpan();

        // Returning false leaves the touch to the EditText itself, so focus and cursor handling
        // still happen after the custom keyboard is shown.
        carCardEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBordUtils.showKeyboard();
                isShowBtnOrJianpan();
                return false;
            }
        });
        // Touching either number field hides the custom keyboard, which serves only carCardEt.
        etChejiaNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                return false;
            }
        });
        etFadongjiNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                return false;
            }
        });
        // Second watcher on carCardEt. It calls changeKeyBoard(true) while the field is empty and
        // changeKeyBoard(false) once it holds one character, so the first character and the rest
        // are typed on different layouts. Lengths of two or more leave the layout as it is.
        carCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    keyBordUtils.changeKeyBoard(false);
                } else if (s.length() == 0) {
                    keyBordUtils.changeKeyBoard(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reference drawables for the frame-number and engine-number help screens. Their order
        // matches the index 0 and index 1 extras sent by iv_chejia_number and iv_fadongji_number.
        imageDetailList.clear();
        imageDetailList.add(R.drawable.ic_xingshizheng_detail_chejia);
        imageDetailList.add(R.drawable.ic_xingshizheng_detail_fadongji);
        // Both URLs still hold their initial empty value when onCreate reaches this point, so this
        // shows the placeholder detail images. Case 3 of onNetWorkResponse repeats the same toggle
        // once a stored record arrives.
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
    }


    /**
     * Only edit mode loads existing data; a null or empty type skips the fetch.
     */
    private void initData() {
        if (!DataUtil.isEmpty(type)) {
            if ("1".equals(type)) {
                getTemporaryCarInfo();
            }
        }
    }

    /**
     * Configures the shared ImagePicker instance for a single photo, with the camera option and no
     * cropping. getInstance returns one shared object, so these settings stay in place for any
     * later use of the picker.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader1());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }


    @OnClick({R.id.ll_all, R.id.rl_back_button, R.id.iv_one_detail, R.id.iv_one, R.id.iv_one_take, R.id.iv_two_detail, R.id.iv_two, R.id.tv_btn_three,
            R.id.iv_two_take, R.id.iv_chejia_number, R.id.iv_fadongji_number, R.id.tv_btn, R.id.tv_btn_two, R.id.rl_type})
    public void onViewClicked(View view) {
        // Every branch except back and tv_btn_three first hides the custom keyboard if it is
        // showing and re-syncs rlBtn, so the button bar comes back after the tap.
        switch (view.getId()) {
            case R.id.ll_all:
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                break;
            //返回
            case R.id.rl_back_button:
                finish();
                break;
            //行驶证正页
            case R.id.iv_one_detail:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();

                // Stored in preferences, where onActivityResult and recogConn read it after the
                // picker returns. nage records which page the result belongs to.
                nMainID = 6;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "1";
                Intent oneAll = new Intent(this, ImageGridActivity.class);
                // Request code 321 is the one onActivityResult accepts for picker results.
                startActivityForResult(oneAll, 321);
                break;
            // Shows the uploaded photos. Index 0 opens imageList's first entry, and imgType 0 goes
            // with the string URL list, whereas the help screens send imgType 1 with drawable ids.
            case R.id.iv_one:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();
                Intent intentOne = new Intent(this, ImageBrowseActivity.class);
                // The cast holds because imageList is created as an ArrayList.
                intentOne.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
                intentOne.putExtra("index", 0);
                intentOne.putExtra("imgType", 0);
                startActivity(intentOne);
                break;
            //拍照
            case R.id.iv_one_take:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();
                nMainID = 6;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "1";
                Intent oneSamll = new Intent(this, ImageGridActivity.class);
                startActivityForResult(oneSamll, 321);
                break;
            //行驶证副页
            case R.id.iv_two_detail:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();
                nMainID = 6;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "2";
                Intent twoAll = new Intent(this, ImageGridActivity.class);
                startActivityForResult(twoAll, 321);
                break;
            // Opens the same URL list at index 1.
            case R.id.iv_two:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();
                Intent intentTwo = new Intent(this, ImageBrowseActivity.class);
                intentTwo.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
                intentTwo.putExtra("index", 1);
                intentTwo.putExtra("imgType", 0);
                startActivity(intentTwo);
                break;
            //拍照
            case R.id.iv_two_take:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();
                nMainID = 6;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "2";
                Intent twoSamll = new Intent(this, ImageGridActivity.class);
                startActivityForResult(twoSamll, 321);
                break;
            //车架号和发动机号的参照图
            case R.id.iv_chejia_number:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();
                Intent intentThreeOthre = new Intent(this, ImageBrowseActivity.class);
                intentThreeOthre.putIntegerArrayListExtra("imageList", imageDetailList);
                intentThreeOthre.putExtra("index", 0);
                intentThreeOthre.putExtra("imgType", 1);
                startActivity(intentThreeOthre);
                break;
            case R.id.iv_fadongji_number:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();
                Intent intentFour = new Intent(this, ImageBrowseActivity.class);
                intentFour.putIntegerArrayListExtra("imageList", imageDetailList);
                intentFour.putExtra("index", 1);
                intentFour.putExtra("imgType", 1);
                startActivity(intentFour);
                break;
            case R.id.rl_type:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();
                // The cancel row is added as an ordinary item, which typeClickListener skips by
                // its name, and delCancel is called on the dialog as well. Tapping outside also
                // dismisses it.
                ActionSheetDialog actionDialog = new ActionSheetDialog(this).builder();
                actionDialog.setCanceledOnTouchOutside(true);
                actionDialog.addSheetItem("小型车",
                        null, null,
                        typeClickListener);
                actionDialog.addSheetItem("大型车",
                        null, null,
                        typeClickListener);
                actionDialog.addSheetItem("取消",
                        null, null,
                        typeClickListener);
                actionDialog.delCancel();
                actionDialog.show();
                break;
            //保存
            case R.id.tv_btn:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();
                // Only the plate, frame and engine numbers are required, checked in that order so
                // the first empty one is reported. Name, phone, note and photos may be empty and
                // are then sent as empty strings.
                if (DataUtil.isEmpty(carCardEt.getText().toString().trim())) {
                    showToast("请输入车牌号");
                } else if (DataUtil.isEmpty(etChejiaNumber.getText().toString().trim())) {
                    showToast("请输入车架号");
                } else if (DataUtil.isEmpty(etFadongjiNumber.getText().toString().trim())) {
                    showToast("请输入发动机号");
                } else {
                    // isCheck is set before the request and cleared by every onNetWorkResponse
                    // outcome for what 0 to 2, so repeated taps while waiting send nothing.
                    if (!isCheck) {
                        isCheck = true;
                        mSVProgressHUD.showWithStatus("请求中...");
                        addCarInfo();
                    }
                }
                break;
            // Same checks as tv_btn, but submits through updateCarInfo with carId.
            case R.id.tv_btn_two:
                if (keyBordUtils != null) {
                    if (keyBordUtils.IskeyBoardShow()) {
                        keyBordUtils.hideKeyboard();
                    }
                }
                isShowBtnOrJianpan();
                if (DataUtil.isEmpty(carCardEt.getText().toString().trim())) {
                    showToast("请输入车牌号");
                } else if (DataUtil.isEmpty(etChejiaNumber.getText().toString().trim())) {
                    showToast("请输入车架号");
                } else if (DataUtil.isEmpty(etFadongjiNumber.getText().toString().trim())) {
                    showToast("请输入发动机号");
                } else {
                    if (!isCheck) {
                        isCheck = true;
                        mSVProgressHUD.showWithStatus("请求中...");
                        updateCarInfo();
                    }
                }
                break;
            // Sends only the ids, without validating the form or hiding the keyboard.
            case R.id.tv_btn_three:
                if (!isCheck) {
                    isCheck = true;
                    mSVProgressHUD.showWithStatus("请求中...");
                    addToClientInfo();
                }
                break;
        }
    }

    /**
     * 处理车型选择
     */
    ActionSheetDialog.OnSheetItemClickListener typeClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String name) {
            // Any name other than 取消 updates the label. 小型车 maps to carType "0" and every other
            // item to "1", while cancelling keeps the previous choice.
            if (!"取消".equals(name)) {
                tvTypeChoose.setText(name);
                if ("小型车".equals(name)) {
                    carType = "0";
                } else {
                    carType = "1";
                }
            }
        }
    };
    //请求成功,便于修改,添加
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that isn't JSON leaves jsonResult null, which each case's first condition
            // checks.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // what is the request code given when the request was queued: 0 add, 1 update, 2
            // add-to-client, 3 fetch for editing.
            switch (what) {
                case 0://添加车信息
                    try {
                        // Success is signalled only by code "00000"; any other code shows the
                        // server's info text.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            isCheck = false;
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        } else {
                            showToast(jsonResult.getString("info"));
                            isCheck = false;
                            mSVProgressHUD.dismissImmediately();
                            // The success message stays up for the 800 ms delay, after which the
                            // screen returns RESULT_OK to its caller and closes.
                            mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 800);
                        }
                    } catch (Exception e) {
                        isCheck = false;
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 1://修改车信息
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            isCheck = false;
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        } else {
                            isCheck = false;
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 800);
                        }
                    } catch (Exception e) {
                        isCheck = false;
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;

                case 2://订单加入,订单可以接了,临时数据可以删除了
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            isCheck = false;
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        } else {
                            isCheck = false;
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 800);
                        }
                    } catch (Exception e) {
                        isCheck = false;
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                // The fetch never set isCheck or showed the HUD, so this case leaves both alone
                // and only fills the form.
                case 3://获得修改临时订单信息
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            showToast(jsonResult.getString("info"));
                        } else {
                            JSONObject jsonObjectResult = jsonResult.getJSONObject("data");
                            // The record arrives as a JSON string inside data.temporaryCarInfo and
                            // is parsed separately.
                            TemporaryCarInfo temporaryCarInfo = JsonUtil.parseJson(jsonObjectResult.getString("temporaryCarInfo"), TemporaryCarInfo.class);
                            if (temporaryCarInfo == null || "".equals(temporaryCarInfo)) {
                                showToast(jsonResult.getString("info"));
                                return;
                            }
                            xingshizhengOneUrl = temporaryCarInfo.getLicenseImg();
                            xingshizhengTwoUrl = temporaryCarInfo.getLicenseTranscriptImg();
                            // imageList gets the front page first and the second page after it, so
                            // with both present, iv_one and iv_two browse indices 0 and 1.
                            if (!DataUtil.isEmpty(temporaryCarInfo.getLicenseImg())) {
                                imageList.add(xingshizhengOneUrl);
                            }
                            if (!DataUtil.isEmpty(temporaryCarInfo.getLicenseTranscriptImg())) {
                                imageList.add(xingshizhengTwoUrl);
                            }
                            if (!"".equals(xingshizhengOneUrl)) {
                                ImageLoader.getInstance().withShare(AddIllegalCarActivity.this, xingshizhengOneUrl, ivOne);
                                ivOne.setVisibility(View.VISIBLE);
                                ivOneTake.setVisibility(View.VISIBLE);
                                ivOneDetail.setVisibility(View.GONE);
                            } else {
                                ivOne.setVisibility(View.GONE);
                                ivOneTake.setVisibility(View.GONE);
                                ivOneDetail.setVisibility(View.VISIBLE);
                            }
                            if (!"".equals(xingshizhengTwoUrl)) {
                                ImageLoader.getInstance().withShare(AddIllegalCarActivity.this, xingshizhengTwoUrl, ivTwo);
                                ivTwo.setVisibility(View.VISIBLE);
                                ivTwoTake.setVisibility(View.VISIBLE);
                                ivTwoDetail.setVisibility(View.GONE);
                            } else {
                                ivTwo.setVisibility(View.GONE);
                                ivTwoTake.setVisibility(View.GONE);
                                ivTwoDetail.setVisibility(View.VISIBLE);
                            }
                            // setText fires both carCardEt watchers, but they only act at lengths
                            // 0 and 1. A full stored plate therefore leaves the hints and the
                            // keyboard layout unchanged.
                            carCardEt.setText(temporaryCarInfo.getPlateNo());
                            etChejiaNumber.setText(temporaryCarInfo.getVin());
                            etFadongjiNumber.setText(temporaryCarInfo.getEngineNo());
                            // A car type other than "0" or "1" keeps carType at its default "0"
                            // and leaves the label as laid out.
                            if ("0".equals(temporaryCarInfo.getCarType())) {
                                carType = "0";
                                tvTypeChoose.setText("小型车");
                            } else if ("1".equals(temporaryCarInfo.getCarType())) {
                                carType = "1";
                                tvTypeChoose.setText("大型车");
                            }

                            etName.setText(temporaryCarInfo.getName());
                            etPhone.setText(temporaryCarInfo.getMobile());
                            etNote.setText(temporaryCarInfo.getNote());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            // Only the fetch (what 3) is left out of the isCheck reset, since it never set the
            // flag.
            if (what != 3) {
                isCheck = false;
            }
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            if (what != 3) {
                isCheck = false;
            }
            mSVProgressHUD.dismissImmediately();
        }
    };

    /**
     * 添加车图订单
     */
    private void addCarInfo() {
        // Request 0. The licence image fields carry whatever URLs the uploads have produced, or
        // empty strings.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("plateNo", carCardEt.getText().toString().trim());
        paramMap.put("vin", etChejiaNumber.getText().toString().trim());
        paramMap.put("engineNo", etFadongjiNumber.getText().toString().trim());
        paramMap.put("name", etName.getText().toString().trim());
        paramMap.put("mobile", etPhone.getText().toString().trim());
        paramMap.put("carType", carType);
        paramMap.put("note", etNote.getText().toString().trim());
        paramMap.put("licenseImg", xingshizhengOneUrl);
        paramMap.put("licenseTranscriptImg", xingshizhengTwoUrl);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                this, 0, "https://api.example:8081/app/rob_order/addCarInfo", paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 修改车图订单
     */
    private void updateCarInfo() {
        // Request 1: the same fields as addCarInfo plus carId, which identifies the record to
        // change.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("carId", carId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("plateNo", carCardEt.getText().toString().trim());
        paramMap.put("vin", etChejiaNumber.getText().toString().trim());
        paramMap.put("engineNo", etFadongjiNumber.getText().toString().trim());
        paramMap.put("name", etName.getText().toString().trim());
        paramMap.put("mobile", etPhone.getText().toString().trim());
        paramMap.put("carType", carType);
        paramMap.put("note", etNote.getText().toString().trim());
        paramMap.put("licenseImg", xingshizhengOneUrl);
        paramMap.put("licenseTranscriptImg", xingshizhengTwoUrl);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                this, 1, "https://api.example:8081/app/rob_order/updateTemporaryCarInfo", paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 订单加入,订单可以接了,临时数据可以删除了
     */
    private void addToClientInfo() {
        // Request 2 sends only the ids; no form contents are included.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("carId", carId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                this, 2, "https://api.example:8081/app/rob_order/addToClientInfo", paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 获得修改的车图订单信息
     */
    private void getTemporaryCarInfo() {
        // Request 3, a GET carrying only carId; its reply fills the form in case 3 of
        // onNetWorkResponse.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("carId", carId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                this, 3, "https://api.example:8081/app/rob_order/getTemporaryCarInfo", paramMap,
                RequestMethod.GET, onNetWorkResponse);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 321) {
                // A missing extra gives null here, and the later get(0) then throws into the catch
                // below.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                try {
                    if (Build.VERSION.SDK_INT >= 23) {
                        CheckPermission checkPermission = new CheckPermission(this);
                        if (checkPermission.permissionSet(PERMISSION)) {
                            PermissionActivity.startActivityForResult(this, 0, SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2), devcode,
                                    0, 0, 0, PERMISSION);
                        } else {
                            // The front page shows 正在解析 because recognition follows the upload;
                            // the second page only uploads.
                            if ("1".equals(nage)) {
                                mSVProgressHUD.showWithStatus("正在解析...");
                            } else {
                                mSVProgressHUD.showWithStatus("正在上传...");
                            }
                            // Only the first item is read, matching the selection limit of 1. An
                            // empty list throws and lands in the catch, which hides the HUD and
                            // reports failure.
                            String imagePath = images.get(0).path;
                            // The compressed copy is uploaded, while selectPath keeps the original
                            // file, which recogConn later passes to recognition.
                            File file = CompressHelper.getDefault(this).compressToFile(new File(imagePath));
                            data.getData();
                            selectPath = images.get(0).path;
                            // RecogService.nMainID is a static field set from the stored id before
                            // any bind.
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
                    e.printStackTrace();
                    mSVProgressHUD.dismissImmediately();
                    showToast("上传失败...");
                }
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            // Same permission gate as above, but here the path comes from resolving the returned
            // Uri.
            if (Build.VERSION.SDK_INT >= 23) {
                CheckPermission checkPermission = new CheckPermission(this);
                if (checkPermission.permissionSet(PERMISSION)) {
                    PermissionActivity.startActivityForResult(this, 0, SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2),
                            devcode, 0, 0, 0, PERMISSION);
                } else {
                    if ("1".equals(nage)) {
                        mSVProgressHUD.showWithStatus("正在解析...");
                    } else {
                        mSVProgressHUD.showWithStatus("正在上传...");
                    }
                    Uri uri = data.getData();
                    selectPath = Utils.getPath(getApplicationContext(), uri);
                    RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 6);

                    // For the front page this path binds RecogService straight away as well as
                    // uploading; a successful upload also binds it from uploadImage.
                    if ("1".equals(nage)) {
                        File file = CompressHelper.getDefault(this).compressToFile(new File(selectPath));
                        uploadImage(file);
                        // The thread only issues bindService; the connection callbacks still
                        // arrive on the main thread.
                        new Thread() {
                            @Override
                            public void run() {
                                RecogService.isRecogByPath = true;
                                Intent recogIntent = new Intent(AddIllegalCarActivity.this, RecogService.class);
                                bindService(recogIntent, recogConn, Context.BIND_AUTO_CREATE);
                            }
                        }.start();
                    } else {
                        File file = CompressHelper.getDefault(this).compressToFile(new File(selectPath));
                        uploadImage(file);
                    }
                }
            } else {
                // Below API 23 there is no permission gate, and the request-10 steps run directly.
                if ("1".equals(nage)) {
                    mSVProgressHUD.showWithStatus("正在解析...");
                } else {
                    mSVProgressHUD.showWithStatus("正在上传...");
                }
                Uri uri = data.getData();
                selectPath = Utils.getPath(getApplicationContext(), uri);
                RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 6);

                if ("1".equals(nage)) {
                    File file = CompressHelper.getDefault(this).compressToFile(new File(selectPath));
                    uploadImage(file);
                    new Thread() {
                        @Override
                        public void run() {
                            RecogService.isRecogByPath = true;
                            Intent recogIntent = new Intent(AddIllegalCarActivity.this, RecogService.class);
                            bindService(recogIntent, recogConn, Context.BIND_AUTO_CREATE);
                        }
                    }.start();
                } else {
                    File file = CompressHelper.getDefault(this).compressToFile(new File(selectPath));
                    uploadImage(file);
                }
            }
        }
    }

    /**
     * 上传文件
     */
    private void uploadImage(File file) {
        // Uses its own listener rather than onNetWorkResponse. Success needs error_code "00000",
        // after which image_url is applied one second later through a Handler. nage is read when
        // that runnable runs, so its value at that moment decides which page gets the URL.
        NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(getApplication(), 0, "https://api.example:8081/img_upload/image_upload", file, RequestMethod.POST,
                new NetWorkStringRequest.OnNetWorkResponse() {

                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            final JSONObject jsonResult = new JSONObject(response.get());
                            if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                final String imageUrl = jsonResult.getString("image_url");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Front page: the HUD is left showing, and recogConn's
                                        // result branches dismiss it.
                                        if ("1".equals(nage)) {
                                            xingshizhengOneUrl = imageUrl;
                                            ImageLoader.getInstance().withShare(AddIllegalCarActivity.this, imageUrl, ivOne);
                                            ivOne.setVisibility(View.VISIBLE);
                                            ivOneTake.setVisibility(View.VISIBLE);
                                            ivOneDetail.setVisibility(View.GONE);

                                            // Replaces the first entry instead of inserting once
                                            // the list already holds a front entry, detected by
                                            // comparing the size with the number of second-page
                                            // URLs. For example, with the second page set and list
                                            // [B], size 1 is not above 1, so the URL is inserted,
                                            // giving [A, B]. A later front upload sees size 2 and
                                            // replaces index 0, giving [A2, B].
                                            if (imageList != null && !"".equals(imageList) && imageList.size() > (DataUtil.isEmpty(xingshizhengTwoUrl) ? 0 : 1)) {
                                                imageList.remove(0);
                                                imageList.add(0, xingshizhengOneUrl);
                                            } else {
                                                imageList.add(0, imageUrl);
                                            }
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    RecogService.isRecogByPath = true;
                                                    Intent recogIntent = new Intent(AddIllegalCarActivity.this, RecogService.class);
                                                    bindService(recogIntent, recogConn, Context.BIND_AUTO_CREATE);
                                                }
                                            }.start();
                                        } else if ("2".equals(nage)) {
                                            xingshizhengTwoUrl = imageUrl;
                                            ImageLoader.getInstance().withShare(AddIllegalCarActivity.this, imageUrl, ivTwo);
                                            ivTwo.setVisibility(View.VISIBLE);
                                            ivTwoTake.setVisibility(View.VISIBLE);
                                            ivTwoDetail.setVisibility(View.GONE);
                                            // Mirror of the front-page rule at the end of the
                                            // list. With no front URL and list [B], a new upload
                                            // replaces it as [B2]; with the front set and list
                                            // [A], it appends, giving [A, B].
                                            if (imageList != null && !"".equals(imageList) && imageList.size() > (DataUtil.isEmpty(xingshizhengOneUrl) ? 0 : 1)) {
                                                imageList.remove(imageList.size() - 1);
                                                imageList.add(xingshizhengTwoUrl);
                                            } else {
                                                imageList.add(imageUrl);
                                            }
                                            // Only the second-page path ends the upload HUD here.
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showSuccessWithStatus("上传成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }
                                }, 1000);
                            } else {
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

    /**
     * 利用recogService识别证件照片
     */
    public RecogService.recogBinder recogBinder;
    /**
     * Binding leads here. Recognition runs synchronously inside onServiceConnected, and the
     * finally block unbinds, so each recognition needs a new bindService.
     */
    public ServiceConnection recogConn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            recogBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            recogBinder = (RecogService.recogBinder) service;
            if (recogBinder != null) {
                // Most fields are constants; only nMainID, devcode, lpFileName and the
                // classification flags depend on this screen's state.
                RecogParameterMessage rpm = new RecogParameterMessage();
                rpm.nTypeLoadImageToMemory = 0;
                // Reads the id stored by onViewClicked; the default applies only when nothing was
                // stored.
                rpm.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 6);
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
                // Recognition reads the original picked file from selectPath, not the compressed
                // upload.
                rpm.lpFileName = selectPath;
                rpm.isSaveCut = false;
                rpm.cutSavePath = "";
                // A stored id of 2 turns on automatic classification, and a stored 3000 is sent as
                // 1034 instead. Any other id, including the 6 written by onViewClicked, is sent
                // unchanged.
                if (SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 6) == 2) {
                    rpm.isAutoClassify = true;
                    rpm.isOnlyClassIDCard = true;
                } else if (SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2) == 3000) {
                    rpm.nMainID = 1034;
                }
                try {
                    ResultMessage resultMessage = recogBinder.getRecogResult(rpm);
                    // Counts as success only when authorisation, initialisation and image loading
                    // all return 0 and ReturnRecogIDCard is positive.
                    if (resultMessage.ReturnAuthority == 0 && resultMessage.ReturnInitIDCard == 0
                            && resultMessage.ReturnLoadImageToMemory == 0
                            && resultMessage.ReturnRecogIDCard > 0) {
                        String[] nameStr = resultMessage.GetFieldName;
                        String[] valueStr = resultMessage.GetRecogResult;
                        // Values 1, 6 and 7 fill the plate, frame and engine fields, and only when
                        // the result has more than seven entries. A shorter result still shows
                        // 解析成功 without filling anything.
                        if (valueStr != null && valueStr.length > 7) {
                            carCardEt.setText(valueStr[1]);
                            etChejiaNumber.setText(valueStr[6]);
                            etFadongjiNumber.setText(valueStr[7]);
                        }
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showSuccessWithStatus("解析成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                    } else {
                        String str = "";
                        if (resultMessage.ReturnAuthority == -100000) {
                            str += getString(R.string.exception) + resultMessage.ReturnAuthority;
                        } else {
                            if (resultMessage.ReturnAuthority != 0) {
                                str += getString(R.string.exception1) + resultMessage.ReturnAuthority;
                            } else {
                                if (resultMessage.ReturnInitIDCard != 0) {
                                    str += getString(R.string.exception2) + resultMessage.ReturnInitIDCard;
                                } else if (resultMessage.ReturnLoadImageToMemory != 0) {
                                    if (resultMessage.ReturnLoadImageToMemory == 3) {
                                        str += getString(R.string.exception3) + resultMessage.ReturnLoadImageToMemory;
                                    } else if (resultMessage.ReturnLoadImageToMemory == 1) {
                                        str += getString(R.string.exception4) + resultMessage.ReturnLoadImageToMemory;
                                    } else {
                                        str += getString(R.string.exception5) + resultMessage.ReturnLoadImageToMemory;
                                    }
                                } else if (resultMessage.ReturnRecogIDCard <= 0) {
                                    if (resultMessage.ReturnRecogIDCard == -6) {
                                        str += getString(R.string.exception9);
                                    } else {
                                        str += getString(R.string.exception6) + resultMessage.ReturnRecogIDCard;
                                    }
                                }
                            }
                        }
                        // Every failure code ends in the same 解析失败 status.
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showSuccessWithStatus("解析失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether or not recognition threw, so the service is released after each
                    // attempt.
                    if (recogBinder != null) {
                        unbindService(recogConn);
                    }
                }
            }
        }
    };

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
    private AuthService.authBinder authBinder;

    /**
     * Keeps rlBtn hidden exactly while the custom keyboard shows, and visible when it is hidden or
     * no KeyboardUtil exists. Call it after every show or hide.
     */
    public void isShowBtnOrJianpan() {
        if (keyBordUtils != null) {
            if (keyBordUtils.IskeyBoardShow()) {
                rlBtn.setVisibility(View.GONE);
            } else {
                rlBtn.setVisibility(View.VISIBLE);
            }
        } else {
            rlBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open custom keyboard; only a press with the keyboard already hidden
        // closes the screen. Returning true stops the default back handling from also running.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyBordUtils != null) {
                if (keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                    isShowBtnOrJianpan();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 动态申请权限，兼容android6.0
     */
    public final static String[] PERMISSION = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE",
            "android.permission.VIBRATE",
            "android.permission.INTERNET"
    };
}
