/*
 * Edits a customer's driving licence record. The screen is pre-filled from a serialized
 * DriverLicenseDetail extra, and lets the user choose licence type, issue and expiry dates and
 * province and city, type the licence and archive numbers, and attach two photos. For a photo,
 * onViewClicked sets nage and the "nMainId" preference and opens the image picker.
 * onActivityResult then compresses the chosen file, and uploadImage posts it. On success the
 * stored URL and imageList are updated and RecogService is bound, and recogConn copies the
 * recognised fields into the form, then unbinds. Saving posts the form through addCustomerTwo or
 * updateCustomerTwo, depending on fromTwoType. onNetWorkResponse routes the reply by request code,
 * and tiaozhuan returns clientId to the caller and closes the screen. nage is shared state read by
 * the click handlers, the upload callback and recogConn, so it decides which photo slot and which
 * fields a result lands in.
 */
package com.miririo.trafficartisan.customer.activity;

import android.app.Service;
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
import android.text.TextWatcher;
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
import com.miririo.trafficartisan.commom.JsonFileReader;
import com.miririo.trafficartisan.commom.RoundImageView;
import com.miririo.trafficartisan.commom.compresshelper.CompressHelper;
import com.miririo.trafficartisan.customer.bean.DriverLicenseDetail;
import com.miririo.trafficartisan.customer.bean.DriverlicenseocrInfo;
import com.miririo.trafficartisan.customer.bean.ProjectClientDetail;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by the ButterKnife binder above. Every method that touches them must run
 * after ButterKnife.bind in onCreate.
 */
public class DriverLicenseDetailActivity extends BasicActivity {

    /**
     * Source of the user id and login identifier that go into every save request.
     */
    private MyApplication application;
    /**
     * Progress HUD shown while a save request or a photo upload and recognition is running. Each
     * response path dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;

    //上传图片前的授权检测常量
    public static final String[] PERMISSION = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE",
            "android.permission.VIBRATE",
            "android.permission.INTERNET"
    };

    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;

    @BindView(R.id.iv_one)
    RoundImageView ivOne;
    @BindView(R.id.iv_one_take)
    ImageView ivOneTake;
    @BindView(R.id.rl_photo_one)
    RelativeLayout rlPhotoOne;
    @BindView(R.id.iv_two)
    RoundImageView ivTwo;
    @BindView(R.id.iv_two_take)
    ImageView ivTwoTake;
    @BindView(R.id.rl_photo_two)
    RelativeLayout rlPhotoTwo;
    @BindView(R.id.tv_type_choose)
    TextView tvTypeChoose;
    @BindView(R.id.tv_start_date_choose)
    TextView tvStartDateChoose;
    @BindView(R.id.tv_end_date_choose)
    TextView tvEndDateChoose;
    @BindView(R.id.et_archives)
    EditText etArchives;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.iv_one_detail)
    ImageView ivOneDetail;
    @BindView(R.id.iv_two_detail)
    ImageView ivTwoDetail;
    @BindView(R.id.et_jiazhaozhenghao)
    EditText etJiazhaozhenghao;
    @BindView(R.id.tv_jiguang_value)
    TextView tvJiguangValue;
    @BindView(R.id.tv_jifen_value)
    TextView tvJifenValue;

    //从哪个界面进来
    private String clientId = "";
    /**
     * "1" selects the add request and the "added" message, and any other value selects update.
     * onCreate overwrites this from the intent extra, which may be null, and a null then takes the
     * update branch.
     */
    private String fromTwoType = "1";
    /**
     * Starts from the intent extra and is replaced by the record's projectId when a
     * DriverLicenseDetail was passed. Unlike clientId, a null here is not changed to an empty
     * string.
     */
    private String projectId = "";
    /**
     * Replaced in onCreate by the serialized extra, which may be null. initView only pre-fills the
     * form when it is not null.
     */
    private DriverLicenseDetail driverLicenseDetail = new DriverLicenseDetail();

    //驾驶证图片
    private String jiashizhengOneUrl = "";
    /**
     * URL of the second licence photo, sent as licenseTranscriptImg. An empty string means the
     * slot has no photo, and its placeholder view is shown.
     */
    private String jiashizhengTwoUrl = "";
    /**
     * "1" while the first photo slot is being filled, "2" for the second. It is set on click,
     * before the picker opens, and read again after upload and after recognition.
     */
    private String nage = "";

    //查看大图
    private List<String> imageList = new ArrayList<>();

    /**
     * Remaining score from the record. When empty, the score label shows "-".
     */
    private String leftScore = "";

    /**
     * Index into typeList of the chosen licence type. It is the default row when the type picker
     * opens.
     */
    private int selectedTypeOptions = 0;
    private String selectTypeOptions = null;
    private int selectedJiguangOptions = 0;
    private String selectJiguangOptions = "本地";
    /**
     * Issue and expiry dates as yyyy-MM-dd strings. Both start as today's date, but the labels
     * stay blank until a date is picked, recognised or pre-filled.
     */
    private String selectFabuData = null;
    private String selectDaoqiData = null;

    /**
     * Used both to parse incoming dates and to format picked ones, so every date string here is
     * expected as, for example, "2021-06-30". Text in any other format fails to parse.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Fixed licence type codes, filled in initView. List position is the picker index, so "C1" is
     * index 5.
     */
    private List<String> typeList = new ArrayList<>();
    private List<String> jiguangList = new ArrayList<>();

    /**
     * Chosen province and city names, sent as the province and city parameters. They start empty
     * and are filled from the record or from the place picker.
     */
    private String p = "";
    private String c = "";
    /**
     * Indexes of p within provinceBeanList and of c within that province's city list. Used as the
     * place picker's default selection.
     */
    private int pn = 0;
    private int cn = 0;

    /**
     * Type picker. It is rebuilt on every click of the type row so that it opens at the current
     * selection.
     */
    OptionsPickerView pvOptions;
    /**
     * Place picker. It is built once in initPvOptions after the province data is parsed, and
     * reused on every click.
     */
    private OptionsPickerView cityOptions;
    OptionsPickerView jiguangOptions;
    TimePickerView pvTime;

    /**
     * Calendars behind the two date pickers. They are created in initView before any code calls
     * setTime or set on them.
     */
    private Calendar selectedFabuDate;
    private Calendar selectedDaoqiDate;
    /**
     * Lower and upper limits for both date pickers. Calendar months start at zero, so these are 1
     * January 1900 and 30 December 2050.
     */
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Filled together by parseJson: cityList.get(i) and districtList.get(i) hold the cities and
     * districts of provinceBeanList.get(i). Only the first two levels are given to the picker.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();

    /**
     * Scratch lists for parseJson. A new list is created on each loop pass, so each province and
     * city keeps its own list after the field is reassigned.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;

    /**
     * =====================================图片识别
     *
     */

    public RecogService.recogBinder recogBinder;    //RecogService中自定义的Ibinder

    /**
     * Written to the "nMainId" preference when a photo slot is clicked, 5 for the first and 28 for
     * the second. Recognition reads the preference, not this field.
     */
    private int nMainID = 0;

    //图片上传相关变量
    private String selectPath = "";

    /**
     * Stays -1 until the auth service has connected and answered.
     */
    private int ReturnAuthority = -1;//激活成功为0，其他见错误码
    // 获取授权序列号
    private String sn = "";

    /**
     * Passed to the auth request, to the recognition request and to PermissionActivity.
     */
    private String devcode = Devcode.devcode;

    /**
     * 激活线程
     */
    private AuthService.authBinder authBinder;  //AuthService中自定义的Ibinder
    /**
     * Binds AuthService. Activation then happens in authConn when the connection is made, so this
     * method itself returns straight away.
     */
    private void startAuthService() {

        // This is a static flag on RecogService, so changing it affects every later use of that
        // service in the process.
        RecogService.isOnlyReadSDAuthmodeLSC = false;

        Intent authIntent = new Intent(this, AuthService.class);
        // BIND_AUTO_CREATE starts the service if needed. The result arrives later in
        // authConn.onServiceConnected.
        bindService(authIntent, authConn, Service.BIND_AUTO_CREATE);//绑定

    }

    //服务连接对象，监听服务的创建消亡和连接成功失败
    public ServiceConnection authConn = new ServiceConnection(){

        // Called only if the service process goes away while bound. The binder is cleared so it is
        // not used again.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            authBinder = null;
        }


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to AuthService's own binder type, which only fits because this
            // connection is bound to AuthService.
            authBinder = (AuthService.authBinder) service;
            try
            {
                AuthParameterMessage apm = new AuthParameterMessage();

                // 为获取授权序列号
                apm.devcode = devcode;

                apm.sn = sn;

                // Runs activation with devcode and sn, and stores the returned code. Zero is
                // treated as success.
                ReturnAuthority = authBinder.getIDCardAuth(apm);

                if(ReturnAuthority!=0)//激活失败
                {
                    // On failure the raw code is shown to the user.
                    Toast.makeText(getApplicationContext(), "ReturnAuthority:" + ReturnAuthority, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.activation_success), Toast.LENGTH_SHORT).show();


                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getString(R.string.license_verification_failed), Toast.LENGTH_LONG).show();
            }
            finally
            {
                // Unbinds whether activation succeeded, failed or threw, so each activation needs
                // a new bind.
                if ( authBinder != null )
                {
                    unbindService(authConn);
                }
            }
        }
    };

    //图片识别
    public ServiceConnection recogConn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so that the finally block below and any later code do not use a stale
            // binder.
            recogBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Runs on the main thread once uploadImage's bindService connects. The whole
            // recognition happens inside this callback.
            recogBinder = (RecogService.recogBinder) service;
            if (recogBinder != null)
            {
                RecogParameterMessage rpm = new RecogParameterMessage();

                rpm.nTypeLoadImageToMemory = 0;

                // Picks the document kind from the preference. The slot click handlers always
                // write 5 or 28 there first, so the default values here only apply if that write
                // is missing.
                if("1".equals(nage)) {
                    rpm.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 5);

                } else {
                    rpm.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 28);
                }
                rpm.nSubID = null;
                // Requests the sub type along with the fields.
                rpm.GetSubID = true;

                rpm.GetVersionInfo = true;

                rpm.logo = "";

                rpm.userdata = "";

                //识别授权码
                rpm.sn = "";

                //识别授权文件
                rpm.authfile = "";

                rpm.isCut = true;

                rpm.triggertype = 0;

                rpm.devcode = devcode;

                rpm.nProcessType = 7;

                rpm.nSetType = 1;

                // Recognition reads the original picked file path. Only the compressed copy is
                // uploaded.
                rpm.lpFileName = selectPath;

                rpm.isSaveCut = false;
                rpm.cutSavePath = "";

                // These two branches depend on preference values 2 and 3000. With the 5 or 28 that
                // this activity writes, neither branch runs.
                if(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 5) == 2){
                    rpm.isAutoClassify = true;
                    rpm.isOnlyClassIDCard = true;
                } else if(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 5) == 3000 ){
                    rpm.nMainID = 1034;
                }
                try {
                    //识别结果
                    ResultMessage resultMessage = recogBinder.getRecogResult(rpm);

                    // Fields are used only when authority, init and image loading each returned 0
                    // and recognition returned a positive value. Anything else goes to the message
                    // chain below.
                    if (resultMessage.ReturnAuthority == 0 && resultMessage.ReturnInitIDCard == 0
                            && resultMessage.ReturnLoadImageToMemory == 0
                            && resultMessage.ReturnRecogIDCard > 0)
                    {

                        String[] ss = resultMessage.GetFieldName;

                        String[] GetRecogResult = resultMessage.GetRecogResult;
                        if(GetRecogResult!=null&&!"".equals(GetRecogResult)||GetRecogResult.length>0){
                            // Fields are taken by position. For the first photo, index 1 goes to
                            // the licence number, 8 to the issue date, 9 to the expiry date and 7
                            // to the type. For the second photo, index 3 goes to the archive
                            // number.
                            if("1".equals(nage)) {
                                etJiazhaozhenghao.setText(GetRecogResult[1]);
                                //提取发证日期
                                if (GetRecogResult[8] != null && !"".equals(GetRecogResult[8]) ) {
                                    // If the date text cannot be parsed, the Calendar keeps its
                                    // old value, but the label and the string below are still set
                                    // to the recognised text.
                                    try {
                                        selectedFabuDate.setTime(formatter.parse(GetRecogResult[8]));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    selectFabuData = GetRecogResult[8];
                                    tvStartDateChoose.setText(selectFabuData);
                                }
                                //提取到期日期
                                if (GetRecogResult[9] != null && !"".equals(GetRecogResult[9]) ) {
                                    try {
                                        selectedDaoqiDate.setTime(formatter.parse(GetRecogResult[9]));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    selectDaoqiData = GetRecogResult[9];
                                    tvEndDateChoose.setText(selectDaoqiData);
                                }
                                //转化类型
                                if (GetRecogResult[7] != null && !"".equals(GetRecogResult[7]) ) {
                                    // Exact match against the fixed codes. For example, "B2"
                                    // selects index 4. A value not in typeList leaves the previous
                                    // type unchanged.
                                    for (int i = 0; i < typeList.size(); i++) {
                                        if (GetRecogResult[7].equals(typeList.get(i))) {
                                            selectedTypeOptions = i;
                                            selectTypeOptions = typeList.get(selectedTypeOptions);
                                            tvTypeChoose.setText(selectTypeOptions);
                                        }
                                    }
                                }

                                //判断是否解锁
                                isOKBtn();
                            } else {
                                etArchives.setText(GetRecogResult[3]);
                                //判断是否解锁
                                isOKBtn();
                            }

                        }
                        // The HUD is dismissed before the status is shown, which replaces the
                        // "parsing" spinner.
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showSuccessWithStatus("解析成功", SVProgressHUD.SVProgressHUDMaskType.Black);

                    } else {
                        // Picks a message for the first stage that failed, checked in order:
                        // authority, with -100000 handled apart from other non-zero codes, then
                        // init, then image load (3, 1, other), then recognition.
                        String str = "";
                        if (resultMessage.ReturnAuthority == -100000) {
                            str = DriverLicenseDetailActivity.this.getString(R.string.exception) + resultMessage.ReturnAuthority;
                        } else {
                            if (resultMessage.ReturnAuthority != 0) {
                                str = DriverLicenseDetailActivity.this.getString(R.string.exception1) + resultMessage.ReturnAuthority;
                            } else {
                                if (resultMessage.ReturnInitIDCard != 0) {
                                    str = DriverLicenseDetailActivity.this.getString(R.string.exception2) + resultMessage.ReturnInitIDCard;
                                } else {
                                    if (resultMessage.ReturnLoadImageToMemory != 0) {
                                        if (resultMessage.ReturnLoadImageToMemory == 3) {
                                            str = DriverLicenseDetailActivity.this.getString(R.string.exception3) + resultMessage.ReturnLoadImageToMemory;
                                        } else {
                                            if (resultMessage.ReturnLoadImageToMemory == 1) {
                                                str = DriverLicenseDetailActivity.this.getString(R.string.exception4) + resultMessage.ReturnLoadImageToMemory;
                                            } else {
                                                str = DriverLicenseDetailActivity.this.getString(R.string.exception5) + resultMessage.ReturnLoadImageToMemory;
                                            }
                                        }
                                    } else {
                                        if (resultMessage.ReturnRecogIDCard <= 0) {

                                            // Recognition code -6 has its own message without the
                                            // number. Other non-positive codes get the number
                                            // appended.
                                            if (resultMessage.ReturnRecogIDCard == -6) {
                                                str = DriverLicenseDetailActivity.this.getString(R.string.exception9);
                                            } else {
                                                str = DriverLicenseDetailActivity.this.getString(R.string.exception6) + resultMessage.ReturnRecogIDCard;
                                            }

                                        }
                                    }
                                }
                            }

                        }

                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showSuccessWithStatus("解析失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                } finally {
                    // The connection is used for one recognition only. The next photo binds again
                    // from uploadImage.
                    if (recogBinder != null) {
                        unbindService(recogConn);
                    }
                }


            }
        }
    };


    /**
     * ButterKnife.bind must come after setContentView and before initView, because initView reads
     * the bound views straight away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activtiy_driver_license_detail);
        ButterKnife.bind(this);

        AppManager.getAppManager().finishAllActivity();

        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();

        // May be null, and a null then means update (see fromTwoType).
        fromTwoType = getIntent().getStringExtra("fromTwoType");
        clientId = getIntent().getStringExtra("clientId");
        // Normalised so the save request never sends a null clientId, unless a passed record
        // replaces it later.
        if(clientId==null) {
            clientId = "";
        }
        projectId = getIntent().getStringExtra("projectId");
        // May be null when no record is passed, which gives a blank form for adding.
        driverLicenseDetail = (DriverLicenseDetail) getIntent().getSerializableExtra("DriverLicenseDetail");
        initView();
        initData();
    }

    /**
     * The order matters. Views are set up and the type list is filled before pre-filling, because
     * pre-filling looks up the type index. p and c are set from the record before initJson, so the
     * place picker can open at the saved province and city.
     */
    private void initView() {

        initImagePicker();

        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("客户驾驶证信息");
        vButtomLine.setVisibility(View.VISIBLE);
        tvButtonRight.setText("保存");
        tvButtonRight.setTextColor(getResources().getColor(R.color.text_ff));
        // The header save button is hidden, so saving goes through tvBtn.
        tvButtonRight.setVisibility(View.GONE);
        tvBtn.setText("保存");

        // Both text watchers call isOKBtn after every change. This includes programmatic setText
        // calls from pre-fill and recognition, so the save button follows the two required fields.
        etJiazhaozhenghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isOKBtn();
            }
        });

        etArchives.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isOKBtn();
            }
        });


        //驾驶证类型
        typeList.clear();
        // The list is cleared first so the indexes always run from 0 (A1) to 15 (P).
        typeList.add("A1");
        typeList.add("A2");
        typeList.add("A3");
        typeList.add("B1");
        typeList.add("B2");
        typeList.add("C1");
        typeList.add("C2");
        typeList.add("C3");
        typeList.add("C4");
        typeList.add("C5");
        typeList.add("D");
        typeList.add("E");
        typeList.add("F");
        typeList.add("M");
        typeList.add("N");
        typeList.add("P");

        //本地，外地
        jiguangList.clear();
        jiguangList.add("本地");
        jiguangList.add("外地");

        //默认发证日期是当前
        Date currentTime = new Date();
        // Only the backing strings and Calendars default to today. The date labels, which are what
        // gets sent, stay empty until set.
        selectFabuData = formatter.format(currentTime);
        selectedFabuDate = Calendar.getInstance();
        //默认到期日期是当前
        selectDaoqiData = formatter.format(currentTime);
        selectedDaoqiDate = Calendar.getInstance();
        //起止日期
        startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate = Calendar.getInstance();
        endDate.set(2050, 11, 30);


        if(driverLicenseDetail!=null&&!"".equals(driverLicenseDetail)){

            // The record's URLs decide further down which photo slots show an image and which show
            // the placeholder.
            jiashizhengOneUrl = driverLicenseDetail.getLicenseImg();
            jiashizhengTwoUrl = driverLicenseDetail.getLicenseTranscriptImg();

            etJiazhaozhenghao.setText(driverLicenseDetail.getLicenseNumber());
            //图片
            if(!DataUtil.isEmpty(driverLicenseDetail.getLicenseImg())){
                imageList.add(jiashizhengOneUrl);
            }
            if(!DataUtil.isEmpty(driverLicenseDetail.getLicenseTranscriptImg())){
                imageList.add(jiashizhengTwoUrl);
            }
            // The record's ids replace the ones read from the intent.
            clientId = driverLicenseDetail.getClientId();
            projectId = driverLicenseDetail.getProjectId();

            etArchives.setText(driverLicenseDetail.getFileNumber());
            //剩余积分
            leftScore = driverLicenseDetail.getLeftScore();
            //驾驶证类型
            if(driverLicenseDetail.getDriveClass()!=null&&!"".equals(driverLicenseDetail.getDriveClass())){
                for (int i = 0; i<typeList.size();i++){
                    if(driverLicenseDetail.getDriveClass().equals(typeList.get(i))){
                        selectedTypeOptions = i;
                        selectTypeOptions = typeList.get(selectedTypeOptions);
                        tvTypeChoose.setText(selectTypeOptions);
                    }
                }
            }

            //提取发证日期
            if (driverLicenseDetail.getFirstIssueDate() != null && !"".equals(driverLicenseDetail.getFirstIssueDate()) ) {
                try {
                    selectedFabuDate.setTime(formatter.parse(driverLicenseDetail.getFirstIssueDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                selectFabuData = driverLicenseDetail.getFirstIssueDate();
                tvStartDateChoose.setText(selectFabuData);
            }

            //提取到期日期
            if (driverLicenseDetail.getValidEnd() != null && !"".equals(driverLicenseDetail.getValidEnd()) ) {
                try {
                    selectedDaoqiDate.setTime(formatter.parse(driverLicenseDetail.getValidEnd()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                selectDaoqiData = driverLicenseDetail.getValidEnd();
                tvEndDateChoose.setText(selectDaoqiData);
            }

            //所在城市
            if(!DataUtil.isEmpty(driverLicenseDetail.getProvince())&&!DataUtil.isEmpty(driverLicenseDetail.getCity())){

                p = driverLicenseDetail.getProvince();
                c = driverLicenseDetail.getCity();

                tvJiguangValue.setText(driverLicenseDetail.getProvince()+" "+driverLicenseDetail.getCity());

            }

        }

        // For example, a leftScore of "12" shows as "12" followed by the points suffix.
        if(DataUtil.isEmpty(leftScore)){
            tvJifenValue.setText("-");
        }else{
            tvJifenValue.setText(leftScore+"分");
        }


        // A photo URL shows the image and its retake icon and hides the add placeholder. Without a
        // URL, only the placeholder is shown.
        if(!"".equals(jiashizhengOneUrl)){
            ImageLoader.getInstance().withShare(DriverLicenseDetailActivity.this,jiashizhengOneUrl,ivOne);
            ivOne.setVisibility(View.VISIBLE);
            ivOneTake.setVisibility(View.VISIBLE);
            ivOneDetail.setVisibility(View.GONE);
        } else {
            ivOne.setVisibility(View.GONE);
            ivOneTake.setVisibility(View.GONE);
            ivOneDetail.setVisibility(View.VISIBLE);
        }

        if(!"".equals(jiashizhengTwoUrl)){
            ImageLoader.getInstance().withShare(DriverLicenseDetailActivity.this,jiashizhengTwoUrl,ivTwo);
            ivTwo.setVisibility(View.VISIBLE);
            ivTwoTake.setVisibility(View.VISIBLE);
            ivTwoDetail.setVisibility(View.GONE);
        } else {
            ivTwo.setVisibility(View.GONE);
            ivTwoTake.setVisibility(View.GONE);
            ivTwoDetail.setVisibility(View.VISIBLE);
        }

        // Sets the button state once after pre-filling.
        isOKBtn();



        initJson();

    }

    /**
     * Reads the bundled province_data.json, fills the province, city and district lists, then
     * builds the place picker. The lists must be filled before initPvOptions runs, since it
     * indexes into them.
     */
    private void initJson(){

        String province_data_json = JsonFileReader.getJson(DriverLicenseDetailActivity.this, "province_data.json");
        parseJson(province_data_json);
        initPvOptions();
    }

    /**
     * Expects an array of provinces, each with a "name" and a "city" array, where each city has a
     * "name" and an "area" array of strings. On a JSONException the trace is printed and parsing
     * stops, keeping whatever was added so far.
     */
    public void parseJson(String str) {

        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                String provinceName = provinceObject.getString("name");
                // The province name is added before its cities. cityList and districtList are
                // added after the inner loop, so the three lists grow in step for each complete
                // province.
                provinceBeanList.add(provinceName);
                JSONArray cityArray = provinceObject.optJSONArray("city");
                cities = new ArrayList<String>();
                districts = new ArrayList<List<String>>();
                //遍历市的数组
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    String cityName = cityObject.optString("name");
                    cities.add(cityName);
                    //遍历区的数组(区包含在市的里面)
                    district = new ArrayList<String>();
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        String areaName = areaArray.getString(k);
                        district.add(areaName);
                    }
                    districts.add(district);

                }
                districtList.add(districts);
                cityList.add(cities);
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }


    }

    /**
     * Turns the saved p and c names into picker indexes. A name that is not found leaves the index
     * at its old value, 0 by default, so the picker opens at the first entry.
     */
    private void initPvOptions() {

        // Runs only when both names are set, that is, from the record's province and city.
        if(p!=null&&!"".equals(p)&&c!=null&&!"".equals(c)) {
            for (int i = 0; i < provinceBeanList.size(); i++) {
                if (!provinceBeanList.get(i).equals(p)) {

                } else {
                    pn = i;
                }
            }

            for (int x = 0; x < cityList.get(pn).size(); x++) {
                if (!cityList.get(pn).get(x).equals(c)) {

                } else {
                    cn = x;
                }
            }
        }

        // The picker returns row positions. They are mapped back to names through the same lists
        // given to setPicker. For example, province row 2 and city row 0 give
        // provinceBeanList.get(2) and cityList.get(2).get(0).
        cityOptions = new OptionsPickerView.Builder(DriverLicenseDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                p = provinceBeanList.get(options1);
                pn = options1;
                c = cityList.get(options1).get(option2);
                cn = option2;



                // The names are joined with no separator. For example, province "X" and city "Y"
                // show as "XY".
                tvJiguangValue.setText(p + c);

            }
        }).setSubmitText("确定")//确定按钮文字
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
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(pn, cn)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部不消失
                .isDialog(false)
                .build();

        // Two-level picker: the city column follows the selected province through cityList.
        cityOptions.setPicker(provinceBeanList, cityList);//二级选择器

    }

    private void initData() {
    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings stay in effect for any later screen
        // that uses it. The picker is set to a single image, with the camera offered and no crop.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader1());   //设置图片加载器
        imagePicker.setMultiMode(false);//单选
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                            //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(2000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(2000);                         //保存文件的高度。单位像素
    }

    /**
     * These ids are the same thirteen that the binder wires to this method, and each branch is
     * selected by the clicked view's id.
     */
    @OnClick({R.id.rl_back_button, R.id.tv_button_right, R.id.iv_one,
            R.id.iv_one_take, R.id.iv_two, R.id.iv_two_take, R.id.rl_type,
            R.id.rl_start_date, R.id.rl_end_date, R.id.rl_jiguang,
            R.id.tv_btn, R.id.iv_one_detail, R.id.iv_two_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.rl_back_button:
                // Closes without setting a result.
                finish();
                break;
            //保存
            case R.id.tv_button_right:

                // When the type, both date labels and both photo URLs are all empty, no request is
                // sent and the success path runs at once. Otherwise the form is posted. The two
                // text fields are not checked on this path.
                if(DataUtil.isEmpty(tvTypeChoose.getText().toString().trim())&&DataUtil.isEmpty(tvStartDateChoose.getText().toString().trim()) &&DataUtil.isEmpty(tvEndDateChoose.getText().toString().trim())&&DataUtil.isEmpty(jiashizhengOneUrl)&&DataUtil.isEmpty(jiashizhengTwoUrl)) {
                    tiaozhuan();
                } else {

                    mSVProgressHUD.showWithStatus("请求中...");
                    // "1" adds a new record. Any other value, including null, updates.
                    if ("1".equals(fromTwoType)) {
                        //添加驾驶证信息
                        addCustomerTwo();
                    } else {
                        //更新用户驾驶证信息
                        updateCustomerTwo();
                    }

                }

                break;
            // Opens the viewer at position 0 of imageList.
            case R.id.iv_one:

                //查看大图
                Intent intentOne = new Intent(DriverLicenseDetailActivity.this, ImageBrowseActivity.class);
                intentOne.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
                intentOne.putExtra("index", 0);
                intentOne.putExtra("imgType", 0);

                startActivity(intentOne);

                break;
            case R.id.iv_one_take:

                // Stores 5 for recognition and marks slot one, then opens the picker with request
                // code 289, which onActivityResult checks.
                nMainID = 5;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "1";

                Intent ointent = new Intent(DriverLicenseDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(ointent, 289);

                break;
            // Opens the viewer at position 1 of imageList.
            case R.id.iv_two:

                //查看大图
                Intent intentTwo = new Intent(DriverLicenseDetailActivity.this, ImageBrowseActivity.class);
                intentTwo.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
                intentTwo.putExtra("index", 1);
                intentTwo.putExtra("imgType", 0);

                startActivity(intentTwo);

                break;
            case R.id.iv_two_take:

                // Same as slot one, but stores 28 and marks slot two.
                nMainID = 28;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "2";

                Intent itent = new Intent(DriverLicenseDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(itent, 289);

                break;
            case R.id.rl_type:

                pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        selectedTypeOptions = options1;
                        // options1 is the row in typeList, so it maps straight to the type code.
                        selectTypeOptions = typeList.get(selectedTypeOptions);

                        tvTypeChoose.setText(selectTypeOptions);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleText("驾驶证类型")
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.text_ff))
                        .setCancelColor(getResources().getColor(R.color.tev_33))
                        .setTitleBgColor(getResources().getColor(R.color.text_f5))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(18)
                        .setLinkage(false)
                        .setCyclic(false, false, false)
                        .setSelectOptions(selectedTypeOptions)  //设置默认选中项
                        .setOutSideCancelable(false)
                        .build();
                pvOptions.setPicker(typeList); //一级选择器
                if (pvOptions.isShowing()) {
                    pvOptions.dismiss();
                    return;
                }
                pvOptions.show();

                break;

            case R.id.rl_start_date:

                // Shows year, month and day only, within the 1900 to 2050 range, starting at the
                // current issue date.
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Only the year, month and day are copied into the shared Calendar, so the
                        // next time the picker opens it starts at this date.
                        selectedFabuDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        selectFabuData = formatter.format(date);
                        tvStartDateChoose.setText(selectFabuData);
                    }
                })
                        .isCenterLabel(false)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDate(selectedFabuDate)
                        .setRangDate(startDate, endDate)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(18)
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleText("选择发证日期")
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.text_ff))
                        .setCancelColor(getResources().getColor(R.color.tev_33))
                        .setTitleBgColor(getResources().getColor(R.color.text_f5))
                        .setBgColor(getResources().getColor(R.color.white))
                        .build();


                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                    return;
                }
                pvTime.show();

                break;
            case R.id.rl_end_date:

                // Same as the issue date picker, but writes the expiry Calendar, string and label.
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        selectedDaoqiDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        selectDaoqiData = formatter.format(date);
                        tvEndDateChoose.setText(selectDaoqiData);
                    }
                })
                        .isCenterLabel(false)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDate(selectedDaoqiDate)
                        .setRangDate(startDate, endDate)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(18)
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleText("选择到期日期")
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.text_ff))
                        .setCancelColor(getResources().getColor(R.color.tev_33))
                        .setTitleBgColor(getResources().getColor(R.color.text_f5))
                        .setBgColor(getResources().getColor(R.color.white))
                        .build();


                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                    return;
                }
                pvTime.show();
                break;
            case R.id.rl_jiguang:

                // cityOptions is built once, so a second click while it is open closes it.
                if (cityOptions.isShowing()) {
                    cityOptions.dismiss();
                    return;
                }
                cityOptions.show();

                break;
            case R.id.tv_btn:
                // These are the same two checks isOKBtn uses to enable the button. The licence
                // number is checked first, then the archive number.
                if (DataUtil.isEmpty(etJiazhaozhenghao.getText().toString().trim())) {
                    showToast("请输入驾照证号");
                } else if (DataUtil.isEmpty(etArchives.getText().toString().trim())) {
                    showToast("请输入档案编号");
                } else {
                    mSVProgressHUD.showWithStatus("请求中...");
                    if ("1".equals(fromTwoType)) {
                        //添加驾驶证信息
                        addCustomerTwo();
                    } else {
                        //更新用户驾驶证信息
                        updateCustomerTwo();
                    }
                }
                break;
            case R.id.iv_one_detail:

                // The placeholder for slot one starts the same pick and recognise flow as its
                // retake icon.
                nMainID = 5;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "1";
                Intent oneAll = new Intent(DriverLicenseDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(oneAll, 289);

                break;
            case R.id.iv_two_detail:

                // The placeholder for slot two does the same with 28 and slot "2".
                nMainID = 28;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "2";
                Intent twoAll = new Intent(DriverLicenseDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(twoAll, 289);

                break;
            default:
                break;
        }
    }

    //添加驾照
    private void addCustomerTwo() {

        // Every value is read from the current screen. An unpicked type or date is sent as an
        // empty string, because the labels are used, not the backing date strings. Request code 0
        // routes the reply to the add branch.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("driveClass", tvTypeChoose.getText().toString().trim());
        paramMap.put("firstIssueDate", tvStartDateChoose.getText().toString().trim());
        paramMap.put("validEnd", tvEndDateChoose.getText().toString().trim());
        paramMap.put("fileNumber", etArchives.getText().toString().trim());
        paramMap.put("licenseNumber", etJiazhaozhenghao.getText().toString().trim());
        paramMap.put("licenseImg", jiashizhengOneUrl);
        paramMap.put("licenseTranscriptImg", jiashizhengTwoUrl);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        paramMap.put("province", p);
        paramMap.put("city", c);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(DriverLicenseDetailActivity.this,
                0, "https://api.example:8081/app/project/addDriverLicense", paramMap,
                RequestMethod.POST, onNetWorkResponse);

    }

    //更新驾照
    private void updateCustomerTwo() {

        // Same parameters as addCustomerTwo. Only the endpoint and request code 1 differ, and code
        // 1 routes the reply to the update branch.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("clientId", clientId);
        paramMap.put("projectId", projectId);
        paramMap.put("driveClass", tvTypeChoose.getText().toString().trim());
        paramMap.put("firstIssueDate", tvStartDateChoose.getText().toString().trim());
        paramMap.put("validEnd", tvEndDateChoose.getText().toString().trim());
        paramMap.put("fileNumber", etArchives.getText().toString().trim());
        paramMap.put("licenseNumber", etJiazhaozhenghao.getText().toString().trim());
        paramMap.put("licenseImg", jiashizhengOneUrl);
        paramMap.put("licenseTranscriptImg", jiashizhengTwoUrl);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        paramMap.put("province", p);
        paramMap.put("city", c);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(DriverLicenseDetailActivity.this,
                1, "https://api.example:8081/app/project/updateDriverLicense", paramMap,
                RequestMethod.POST, onNetWorkResponse);

    }

    /**
     * A single callback serves every request in this class except the photo upload. It is routed
     * by what: 0 add, 1 update, 200 online recognition.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {

            // If the body is not JSON, jsonResult stays null, and each branch treats that as a
            // failure.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                //添加驾驶证信息回调
                case 0:
                    try {
                        // "00000" means success. Any other code shows the server's "info" text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();

                            // The server's clientId replaces the local one, so the caller gets the
                            // id of the record just added.
                            ProjectClientDetail projectClientDetail = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("projectClientDetail"), ProjectClientDetail.class);
                            if(projectClientDetail!=null&&!"".equals(projectClientDetail)){
                                clientId = projectClientDetail.getClientId();
                            }
                            tiaozhuan();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            DriverLicenseDetailActivity.this.showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                //更新驾驶证信息回调
                case 1:

                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            tiaozhuan();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            DriverLicenseDetailActivity.this.showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }

                    break;
                //驾驶证识别
                case 200:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("0")) {

                            DriverlicenseocrInfo driverlicenseocrInfo = JsonUtil.parseJson(jsonResult.getString("data"), DriverlicenseocrInfo.class);

                            if(driverlicenseocrInfo!=null&&!"".equals(driverlicenseocrInfo)) {

                                etJiazhaozhenghao.setText(driverlicenseocrInfo.getCardno());
                                //提取发证日期
                                if (driverlicenseocrInfo.getStartdate() != null && !"".equals(driverlicenseocrInfo.getStartdate()) ) {
                                    try {
                                        selectedFabuDate.setTime(formatter.parse(driverlicenseocrInfo.getStartdate()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    selectFabuData = driverlicenseocrInfo.getStartdate();
                                    tvStartDateChoose.setText(selectFabuData);
                                }
                                //提取到期日期
                                if (driverlicenseocrInfo.getEnddate() != null && !"".equals(driverlicenseocrInfo.getEnddate()) ) {
                                    try {
                                        selectedDaoqiDate.setTime(formatter.parse(driverlicenseocrInfo.getEnddate()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    selectDaoqiData = driverlicenseocrInfo.getEnddate();
                                    tvEndDateChoose.setText(selectDaoqiData);
                                }
                                //转化类型
                                for (int i = 0; i < typeList.size(); i++) {
                                    // Exact match, as elsewhere. A recognised type not in typeList
                                    // leaves the selection unchanged.
                                    if (driverlicenseocrInfo.getType().equals(typeList.get(i))) {
                                        selectedTypeOptions = i;
                                        selectTypeOptions = typeList.get(selectedTypeOptions);
                                        tvTypeChoose.setText(selectTypeOptions);
                                    }
                                }
                                isOKBtn();
                            }
                        } else {
                            DriverLicenseDetailActivity.this.showToast("解析失败，请重试");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Each network or HTTP error shows a message and dismisses the HUD, so it does not
            // stay on screen.
            DriverLicenseDetailActivity.this.showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            DriverLicenseDetailActivity.this.showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's result code 1004 with request 289 is processed here. RESULT_OK for
        // request 290 instead returns RESULT_OK and closes the screen.
        if (resultCode == 1004) {

            if (data != null && requestCode == 289) {

                // Single selection is set in initImagePicker, so only the first item is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");


                try {
                    // On API 23 and above, a true result from permissionSet starts
                    // PermissionActivity instead. The picked image is then not processed, and the
                    // user has to pick again.
                    if (Build.VERSION.SDK_INT>=23){
                        CheckPermission checkPermission = new CheckPermission(this);
                        if(checkPermission.permissionSet(PERMISSION)){
                            PermissionActivity.startActivityForResult(this,0,SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 5),devcode,0,0,0,PERMISSION);
                        }else{
                            mSVProgressHUD.showWithStatus("正在解析...");

                            String imagePath = images.get(0).path;
                            File file = new File(imagePath);

                            // The compressed copy is uploaded. selectPath keeps the original path
                            // for the recognition step.
                            file = CompressHelper.getDefault(this).compressToFile(file);

                            selectPath = images.get(0).path;
                            if("1".equals(nage)) {
                                // Sets RecogService's static nMainID from the same preference and
                                // defaults that recogConn uses.
                                RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 5);

                            } else {
                                RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 28);
                            }
                            //图片识别
                            uploadImage(file);
                        }
                    }else {
                        mSVProgressHUD.showWithStatus("正在解析...");

                        String imagePath = images.get(0).path;
                        File file = new File(imagePath);

                        file = CompressHelper.getDefault(this).compressToFile(file);

                        selectPath = images.get(0).path;
                        if("1".equals(nage)) {
                            RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 5);

                        } else {
                            RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 28);
                        }
                        //图片识别
                        uploadImage(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (resultCode == RESULT_OK && requestCode == 290) {

            setResult(RESULT_OK);
            finish();

        }
    }


    //驾驶证识别请求
    private void askHttpUpLoadImage(String imgUrl) {
        // Posts the image parameter to the recognition endpoint with request code 200. The reply
        // is handled by the case 200 branch of onNetWorkResponse.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("image", imgUrl);

        String url = "https://ocr.example/youtu/ocrapi/driverlicenseocr";

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequestNos(DriverLicenseDetailActivity.this,
                200, url, paramMap,
                RequestMethod.POST, onNetWorkResponse);


    }

    /**
     * Uploads the compressed file. On an "error_code" of "00000" it reads "image_url". After a
     * 1000 ms delay it updates the slot that nage selects and binds RecogService to recognise the
     * picked file.
     */
    private void uploadImage(File file) {

        NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(getApplication(),0, "https://api.example:8081/img_upload/image_upload", file,
                RequestMethod.POST,
                new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {


                        try {
                            JSONObject jsonResult = new JSONObject(response.get());
                            if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {

                                final String imageUrl = jsonResult.getString("image_url");


                                new Handler().postDelayed(new Runnable() {
                                    public void run() {

                                        if ("1".equals(nage)) {
                                            jiashizhengOneUrl = imageUrl;
                                            ImageLoader.getInstance().withShare(DriverLicenseDetailActivity.this, imageUrl, ivOne);
                                            ivOne.setVisibility(View.VISIBLE);
                                            ivOneTake.setVisibility(View.VISIBLE);
                                            ivOneDetail.setVisibility(View.GONE);

                                            // Replaces the first photo's entry. For example, [A]
                                            // with no second URL becomes [N]. [A,B] becomes [N,B].
                                            // [B], where only the second photo exists, becomes
                                            // [N,B], because there is no first entry to remove.
                                            if(imageList!=null&&!"".equals(imageList)&&imageList.size()>0) {
                                                if(imageList.size()>1||DataUtil.isEmpty(jiashizhengTwoUrl)) {
                                                    imageList.remove(0);
                                                }
                                                imageList.add(0,jiashizhengOneUrl);
                                            } else {
                                                imageList.add(imageUrl);
                                            }

                                            // bindService is called from a new thread. The
                                            // connection callbacks in recogConn still arrive on
                                            // the main thread.
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    RecogService.isRecogByPath = true;

                                                    //启动RecogService并绑定之，调用服务进行识别
                                                    Intent recogIntent = new Intent(DriverLicenseDetailActivity.this, RecogService.class);
                                                    bindService(recogIntent, recogConn, Service.BIND_AUTO_CREATE);//绑定

                                                }
                                            }.start();

                                        } else {
                                            jiashizhengTwoUrl = imageUrl;
                                            ImageLoader.getInstance().withShare(DriverLicenseDetailActivity.this, imageUrl, ivTwo);
                                            ivTwo.setVisibility(View.VISIBLE);
                                            ivTwoTake.setVisibility(View.VISIBLE);
                                            ivTwoDetail.setVisibility(View.GONE);
                                            // Replaces the last entry only when the list already
                                            // holds one past the first photo's entry. For example,
                                            // [A,B] becomes [A,N], [A] becomes [A,N], and an empty
                                            // list with no first URL becomes [N].
                                            if(imageList!=null&&!"".equals(imageList)&&imageList.size()>(DataUtil.isEmpty(jiashizhengOneUrl)?0:1)) {
                                                imageList.remove(imageList.size()-1);
                                                imageList.add(jiashizhengTwoUrl);
                                            } else {
                                                imageList.add(imageUrl);
                                            }

                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    //启动RecogService并绑定之，调用服务进行识别
                                                    RecogService.isRecogByPath = true;
                                                    Intent recogIntent = new Intent(DriverLicenseDetailActivity.this, RecogService.class);
                                                    bindService(recogIntent, recogConn, Service.BIND_AUTO_CREATE);//绑定

                                                }
                                            }.start();

                                        }

                                    }
                                }, 1000);//延迟毫秒

                            } else {
                                // A non-success upload code clears the HUD and shows a failure
                                // message. No recognition is started.
                                DriverLicenseDetailActivity.this.mSVProgressHUD.dismissImmediately();
                                DriverLicenseDetailActivity.this.showToast("上传失败...");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        DriverLicenseDetailActivity.this.mSVProgressHUD.dismissImmediately();
                        DriverLicenseDetailActivity.this.showToast("网络开小差啦,请稍后再试");
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        DriverLicenseDetailActivity.this.mSVProgressHUD.dismissImmediately();
                        DriverLicenseDetailActivity.this.showToast("服务器开小差啦,请稍后再试");
                    }
                });


    }

    /**
     * Both branches differ only in the message. After 1250 ms the caller gets RESULT_OK with
     * clientId under "backId", and the screen closes.
     */
    private void tiaozhuan() {

        if ("1".equals(fromTwoType)) {
            mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent ii = new Intent();
                    ii.putExtra("backId",clientId);
                    setResult(RESULT_OK, ii);
                    finish();
                }
            }, 1250);//延迟毫秒
        } else {
            mSVProgressHUD.showSuccessWithStatus("保存成功", SVProgressHUD.SVProgressHUDMaskType.Black);
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    Intent ii = new Intent();
                    ii.putExtra("backId",clientId);
                    setResult(RESULT_OK, ii);
                    finish();
                }
            }, 1250);//延迟毫秒

        }


    }

    /**
     * Enables tvBtn and gives it the active colour only when both the licence number and the
     * archive number are non-empty after trimming. Otherwise it is disabled and greyed.
     */
    private void isOKBtn(){
        if(!DataUtil.isEmpty(etJiazhaozhenghao.getText().toString().trim())&&!DataUtil.isEmpty(etArchives.getText().toString().trim())) {
            tvBtn.setBackgroundColor(getResources().getColor(R.color.text_ff));
            tvBtn.setEnabled(true);
        } else {
            tvBtn.setBackgroundColor(getResources().getColor(R.color.text_E1));
            tvBtn.setEnabled(false);
        }
    }

}
