/*
 * Lets a user submit real-name certification: a photo of the identity card front, name and ID
 * number, and bank card details. Tapping either image opens a single-image picker.
 * onActivityResult compresses the chosen file and uploads it, and the returned URL goes into the
 * field that nage selects. For the ID card, a recognition service is then bound to read the
 * original local image and fill the name, ID number and account-holder fields. For the bank card,
 * a second request sends the URL to the server, whose reply fills the card number and bank name.
 * The submit button checks each field, asks for confirmation and posts all values. The bank
 * request and the submit request share onNetWorkResponse and are told apart by their what code, 1
 * or 0.
 */
package com.miririo.trafficartisan.me.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.compresshelper.CompressHelper;
import com.miririo.trafficartisan.customer.bean.IdCardInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.common.GlideToImageLoader1;
import com.miririo.trafficartisan.me.common.NewTsDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kernal.idcard.android.AuthParameterMessage;
import kernal.idcard.android.AuthService;
import kernal.idcard.android.RecogParameterMessage;
import kernal.idcard.android.RecogService;
import kernal.idcard.android.ResultMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */

public class RealNameCertificationActivity extends BasicActivity {

    /**
     * onCreate overwrites this with the "key" extra, so it becomes null when the launching intent
     * has no such extra.
     */
    private String key = "0";

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.img_zhengmian)
    ImageView imgZhengmian;
    @BindView(R.id.edt_xm)
    EditText edtXm;
    @BindView(R.id.edt_idcard)
    EditText edtIdcard;
    @BindView(R.id.img_bank_card)
    ImageView imgBankCard;
    @BindView(R.id.edt_bank_zh)
    EditText edtBankZh;
    @BindView(R.id.edt_bank_khm)
    EditText edtBankKhm;
    @BindView(R.id.edt_bank_ssyh)
    EditText edtBankSsyh;
    @BindView(R.id.edt_bank_sszh)
    EditText edtBankSszh;
    @BindView(R.id.tv_btn_rz)
    TextView tvBtnRz;
    /**
     * Only a successful upload sets these. Submit refuses to proceed while the ID-card URL is
     * empty, and sends both URLs to the server.
     */
    private String shenfenzhengOneUrl = "";
    private String bankcardOneUrl = "";
    /**
     * Set by whichever image was tapped, and read when the upload reply arrives. It decides which
     * URL field and which ImageView receive the result, and whether ID recognition or bank
     * recognition follows.
     */
    private String nage = "";//　1代表身份证正面　　2代表银行卡
    private UserInfo userInfo;
    private SVProgressHUD mSVProgressHUD;
    private IdCardInfo idCardInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_certification);
        ButterKnife.bind(this);
        AppManager.getAppManager().finishAllActivity();
        mSVProgressHUD = new SVProgressHUD(this);
        // Both server requests read userId and loginIdentifier from this object, so it must be
        // non-null by the time the user taps an image or submits.
        userInfo = MyApplication.getInstance().getUserInfo();
        key = getIntent().getStringExtra("key");
        initView();
    }

    private void initView() {
        initImagePicker();
        tevTitle.setText("实名认证");
        //输入框禁用空格
        android.text.InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Returning null accepts the typed or pasted text unchanged. Otherwise the text is
                // replaced with a copy that has its spaces removed. For example, pasting "6222
                // 0200" inserts "62220200".
                if (source.subSequence(start, end).toString().contains(" ")) {
                    return source.subSequence(start, end).toString().replace(" ", "");
                } else {
                    return null;
                }
            }
        };
        // The space filter keeps no state, so one instance serves all six fields. Each field also
        // gets an EmojiFilter, which comes after it in the array.
        edtXm.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtIdcard.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtBankZh.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtBankKhm.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtBankSszh.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtBankSsyh.setFilters(new InputFilter[]{filter, new EmojiFilter()});

    }

    //初始化选择图片
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader1());   //设置图片加载器
        // Single-select mode with a limit of one means the result list in onActivityResult is
        // expected to hold one image, read at index 0.
        imagePicker.setMultiMode(false);               //设置单选模式
        imagePicker.setShowCamera(true);               //显示拍照按钮
        imagePicker.setCrop(false);                     //不允许裁剪
        imagePicker.setSaveRectangle(true);            //是否按矩形区域保存
        imagePicker.setSelectLimit(1);             //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);               //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                  //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }

    @OnClick({R.id.rel_left_finish, R.id.img_zhengmian,  R.id.img_bank_card, R.id.tv_btn_rz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.img_zhengmian:
                // Both image taps store 2 under "nMainId". The recognition setup later reads this
                // preference, with a default of 2, to choose ID-card-only classification.
                nMainID = 2;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "1";
                Intent gotoCamera = new Intent(this, ImageGridActivity.class);
                // Request code 4120 must match the check in onActivityResult, or the picked image
                // is ignored.
                startActivityForResult(gotoCamera, 4120);
                break;
            case R.id.img_bank_card:
                nMainID = 2;
                SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainID);
                nage = "2";
                Intent carmerShenfen = new Intent(this, ImageGridActivity.class);
                startActivityForResult(carmerShenfen, 4120);
                break;
            case R.id.tv_btn_rz:
                // The checks run in order, and the first failure shows its toast and returns, so
                // the user sees one message at a time.
                if (DataUtil.isSpecialEmpty(shenfenzhengOneUrl)) {
                    showToast("请上传身份证正面图片");
                    return;
                }
                if (DataUtil.isSpecialEmpty(edtXm.getText().toString())) {
                    showToast("请输入姓名");
                    return;
                }
                if (DataUtil.isSpecialEmpty(edtIdcard.getText().toString())) {
                    showToast("请输入身份证号");
                    return;
                }
                // A ParseException from the ID check is only printed. Validation then continues
                // with the bank fields as if the number had passed.
                try {
                    if (!DataUtil.IDCardValidate(edtIdcard.getText().toString())) {
                        showToast("请输入正确身份证号");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (DataUtil.isSpecialEmpty(edtBankZh.getText().toString())) {
                    showToast("请输入银行卡号");
                    return;
                }
                // Together with the next check, this accepts card numbers of 11 to 21 characters.
                // For example, 19 digits passes, while 10 or 22 digits shows the same error.
                if (edtBankZh.getText().toString().length()<11) {
                    showToast("请输入正确的银行卡号");
                    return;
                }
                if (edtBankZh.getText().toString().length()>21) {
                    showToast("请输入正确的银行卡号");
                    return;
                }
                if (DataUtil.isSpecialEmpty(edtBankKhm.getText().toString())) {
                    showToast("请输入开户名");
                    return;
                }
                // This is an exact, case-sensitive comparison. Both fields have already had their
                // spaces stripped by the input filter.
                if (!edtXm.getText().toString().equals(edtBankKhm.getText().toString())) {
                    showToast("银行卡姓名和实名认证姓名不一致");
                    return;
                }
                if (DataUtil.isSpecialEmpty(edtBankSsyh.getText().toString())) {
                    showToast("请输入所属银行");
                    return;
                }
                if (DataUtil.isSpecialEmpty(edtBankSszh.getText().toString())) {
                    showToast("请输入所属支行");
                    return;
                }
                // Nothing is sent until the user confirms in the dialog. The string passed to the
                // callback is not used.
                NewTsDialog.createLinesDialog(this, "新用户", new NewTsDialog.Item1ClickListener() {
                    @Override
                    public void onSureItemClick(String price) {
                        mSVProgressHUD.showWithStatus("正在上传数据...");
                        askHttpHead();
                    }
                }).show();
                break;
        }
    }

    private int nMainID = 0;
    /**
     * Holds the original, uncompressed path of the picked image. The recognition service reads
     * this path, while the server receives the compressed copy.
     */
    private String selectPath = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the picker returned items for request 4120. Cancelling or other results
        // leave every field unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 4120) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                try {
                    // From Android 6.0, when permissionSet reports true, the permission screen is
                    // opened instead and this image is not uploaded. The user has to pick again
                    // afterwards.
                    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {//判断当前系统是不是Android6.0以上
                        CheckPermission checkPermission = new CheckPermission(this);
                        Boolean isCheck = checkPermission.permissionSet(PERMISSION);
                        if (isCheck) {
                            PermissionActivity.startActivityForResult(this, 0,
                                    SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2), devcode, 0, 0, 0, PERMISSION);
                        } else {
                            if ("1".equals(nage)) {
                                mSVProgressHUD.showWithStatus("正在解析...");
                            } else {
                                mSVProgressHUD.showWithStatus("正在上传...");
                            }
                            String path = images.get(0).path;
                            // The compressed file is what gets uploaded. selectPath keeps the
                            // original file so recognition works on the full-quality image.
                            File newFile = CompressHelper.getDefault(this).compressToFile(new File(path));
                            Uri uri = data.getData();
                            selectPath = images.get(0).path;
                            // The static nMainID on RecogService is set from the same preference
                            // that the recognition parameters read later.
                            RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2);
                            uploadImage(newFile);
                        }
                    }else {
                        if ("1".equals(nage)) {
                            mSVProgressHUD.showWithStatus("正在解析...");
                        } else {
                            mSVProgressHUD.showWithStatus("正在上传...");
                        }
                        String path = images.get(0).path;
                        File newFile = CompressHelper.getDefault(this).compressToFile(new File(path));
                        Uri uri = data.getData();
                        selectPath = images.get(0).path;
                        RecogService.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2);
                        uploadImage(newFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mSVProgressHUD.dismissImmediately();
                    showToast("上传失败...");
                }
            }
        }
    }
    private void uploadImage(File file) {
        // Uses request code 0 with its own listener rather than onNetWorkResponse. A reply counts
        // as success only when error_code is "00000", and it must then contain image_url.
        NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(getApplication(), 0, "https://app.example:8081/img_upload/image_upload",
                file, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            JSONObject result = new JSONObject(response.get());
                            if (result != null && result.getString("error_code").equals("00000")) {
                                final String imageUrl = result.getString("image_url");
                                // The URL is applied after a one-second delay through a Handler
                                // created on the thread that runs onSuccess.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("1".equals(nage)) {
                                            shenfenzhengOneUrl = imageUrl;
                                            ImageLoader.getInstance().withShare(RealNameCertificationActivity.this, imageUrl, imgZhengmian);
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    super.run();
                                                    // Tells the recognition service to read the image
                                                    // from a file path, which is selectPath, rather than
                                                    // from a camera frame.
                                                    RecogService.isRecogByPath = true;
                                                    Intent recogIntent = new Intent(RealNameCertificationActivity.this, RecogService.class);
                                                    // The service is bound from a background thread, but
                                                    // Android delivers onServiceConnected on the main
                                                    // thread. So recognition and the field updates in
                                                    // recogConn run there.
                                                    bindService(recogIntent, recogConn, Context.BIND_AUTO_CREATE);
                                                }
                                            }.start();
                                        } else {
                                            bankcardOneUrl = imageUrl;
                                            ImageLoader.getInstance().withShare(RealNameCertificationActivity.this, imageUrl, imgBankCard);
                                            // The bank card is recognised by the server. Its reply
                                            // arrives in onNetWorkResponse under code 1.
                                            orcBankRecognition();
                                        }
                                    }
                                }, 1000);
                            } else {
                                // A reply with another error_code, or a body that fails to parse,
                                // gets the same failure toast.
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

    private AuthService.authBinder authBinder;
    /**
     * Checks the recognition licence with devcode and sn, shows the outcome as a toast and
     * unbinds, all inside the connection callback. startAuthService is what binds it.
     */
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
                // A nonzero code means the licence or engine setup failed. The raw code is shown
                // in the toast so it can be identified.
                if (ReturnAuthority != 0) {//api初始化失败
                    Toast.makeText(getApplicationContext(), "ReturnAuthority:" + ReturnAuthority, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.activation_success), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getString(R.string.license_verification_failed), Toast.LENGTH_LONG).show();
            } finally {
                // The service is unbound in finally, so each check releases its connection whether
                // it succeeded or threw.
                if (authBinder != null) {
                    unbindService(authConn);
                }
            }
        }
    };
    /**
     * Starts at -1 and is updated only when authConn connects.
     */
    private int ReturnAuthority = -1;
    private String sn = "";
    private String devcode = Devcode.devcode;

    private void startAuthService() {
        // This static flag is cleared before binding so the auth service starts from a known mode.
        RecogService.isOnlyReadSDAuthmodeLSC = false;
        Intent authiIntent = new Intent(this, AuthService.class);
        bindService(authiIntent, authConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Timestamps have one-second resolution. The two file names below use different prefixes, so
     * they do not collide with each other within the same second.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    public RecogService.recogBinder recogBinder;
    public ServiceConnection recogConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            recogBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // picturePath is where the service writes the head image. picturePath1 is the
            // cut-image path, but isSaveCut is false below.
            String picturePath = "/sdcard/saveImage/idCard" + formatter.format(new Date()) + ".jpg";// 照片的存放位置
            String picturePath1 = "/sdcard/saveImage/idCard1" + formatter.format(new Date()) + ".jpg";// 照片的存放位置
            recogBinder = (RecogService.recogBinder) service;

            if (recogBinder != null) {
                RecogParameterMessage rpm = new RecogParameterMessage();
                rpm.nTypeLoadImageToMemory = 0;
                // nMainID comes from the preference written by the image taps, with 2 as the
                // default when it is missing.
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

                rpm.lpHeadFileName = picturePath;
                rpm.isSaveCut = false;
                rpm.cutSavePath = picturePath1;

                // A stored 2 restricts automatic classification to ID cards, and 3000 is sent to
                // the engine as 1034. Any other value is sent unchanged.
                if (SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2) == 2) {//身份证
                    rpm.isAutoClassify = true;
                    rpm.isOnlyClassIDCard = true;
                } else if (SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2) == 3000) {
                    rpm.nMainID = 1034;
                }
                try {
                        // This runs synchronously inside the connection callback on the main
                        // thread, so the EditTexts below can be set directly.
                        ResultMessage resultMessage = recogBinder.getRecogResult(rpm);
                        // Any nonzero status, or a recognition code of 0 or below, counts as
                        // failure. Whichever branch matches, the user sees the same "parse failed"
                        // HUD.
                        if (resultMessage.ReturnAuthority != 0 || resultMessage.ReturnInitIDCard != 0
                                || resultMessage.ReturnLoadImageToMemory != 0 || resultMessage.ReturnRecogIDCard <= 0) {
                            if (resultMessage.ReturnAuthority == -100000) {//异常
                                String s = getString(R.string.exception) + resultMessage.ReturnAuthority;
                            } else if (resultMessage.ReturnAuthority != 0) {//算法，授权
                                String s = getString(R.string.exception1) + resultMessage.ReturnAuthority;
                            } else if (resultMessage.ReturnInitIDCard != 0) {//初始化
                                String s = getString(R.string.exception2) + resultMessage.ReturnInitIDCard;
                            } else if (resultMessage.ReturnLoadImageToMemory != 0) {//图像
                                if (resultMessage.ReturnLoadImageToMemory == 3) {
                                    String s = getString(R.string.exception3) + resultMessage.ReturnLoadImageToMemory;
                                } else if (resultMessage.ReturnLoadImageToMemory == 1) {
                                    String s = getString(R.string.exception4) + resultMessage.ReturnLoadImageToMemory;
                                } else {
                                    String s = getString(R.string.exception5) + resultMessage.ReturnLoadImageToMemory;
                                }
                            } else if (resultMessage.ReturnRecogIDCard <= 0) {//识别结果
                                if (resultMessage.ReturnRecogIDCard == -6) {
                                    String s = getString(R.string.exception9);
                                } else {
                                    String s = getString(R.string.exception6) + resultMessage.ReturnRecogIDCard;
                                }
                            }
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("解析失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            return;
                        }
                        String s = resultMessage.ReturnLPFileName;
                        String[] ss1 = resultMessage.GetFieldName;
                        String[] GetRecogResult = resultMessage.GetRecogResult;
                        // The result needs at least seven entries. Index 1, the name, fills both
                        // the name and account-holder fields, which keeps them equal for the
                        // submit check. Index 6 fills the ID number. A six-entry array shows
                        // failure instead.
                        if(GetRecogResult != null && GetRecogResult.length > 6) {
                            edtXm.setText(GetRecogResult[1]);
                            edtIdcard.setText(GetRecogResult[6]);
                            edtBankKhm.setText(GetRecogResult[1]);

                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("解析成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("解析失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showSuccessWithStatus("解析失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                } finally {
                    // Unbinding after every attempt means each new ID-card upload binds a fresh
                    // connection, which triggers recognition again.
                    if (recogBinder != null) {
                        unbindService(recogConn);
                    }
                }
            }
        }
    };
    @Override
    protected void showToast(String msg) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        MyToast.show(MyApplication.getInstance().getApplicationContext(),msg);
    }
    /**
     * 网络请求返回
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not JSON, result stays null. Both cases then take their else branch
            // and show "服务器异常".
            JSONObject result = null;
            try {
                result = new JSONObject(response.get().toString());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        if (result != null && result.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("数据上传成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // After a success message, waits one second, returns RESULT_OK to the
                            // caller and closes the screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            },1000);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(result != null ? result.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                // Placing default before case 1 does not change matching. Any other code is
                // ignored.
                default:
                    break;
                case 1:

                    try {
                        if (result != null && result.getString("code").equals("00000")) {
                            // Expects data.bankNumber and data.bankName. If either is missing, a
                            // JSONException follows, which hides the HUD without any message.
                            String bankNumber = result.getJSONObject("data").getString("bankNumber");
                            String bankName = result.getJSONObject("data").getString("bankName");
                            edtBankZh.setText(bankNumber);
                            edtBankSsyh.setText(bankName);
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("解析成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(result != null ? result.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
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
    /**
     * 银行卡识别
     */
    private void orcBankRecognition() {
        Map<String, String> map = new HashMap<String, String>();
        // Sends the uploaded bank card URL under code 1, so the reply fills the card number and
        // bank name through onNetWorkResponse.
        map.put("userId", userInfo.getUserId());
        map.put("bankImage", bankcardOneUrl);
        map.put("loginIdentifier", userInfo.getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RealNameCertificationActivity.this, 1, "https://app.example:8081/service_app/user/orcBankRecognition", map, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 上传认证资料
     */
    private void askHttpHead() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userInfo.getUserId());
        // Values are trimmed because the input filter removes only spaces, not other leading or
        // trailing whitespace such as tabs or newlines.
        map.put("acctPan", edtBankZh.getText().toString().trim());
        map.put("acctName", edtBankKhm.getText().toString().trim());
        map.put("bankName", edtBankSsyh.getText().toString().trim());
        map.put("branchName", edtBankSszh.getText().toString().trim());
        map.put("bankImage", bankcardOneUrl);
        map.put("userName", edtXm.getText().toString().trim());
        map.put("idCard", edtIdcard.getText().toString().trim());
        map.put("idCardImage", shenfenzhengOneUrl);
        map.put("loginIdentifier", userInfo.getLoginIdentifier());
        // Sent under code 0. A success reply ends the screen with RESULT_OK.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RealNameCertificationActivity.this, 0, "https://app.example:8081/service_app/user/userBankCardRecognition", map, RequestMethod.POST, onNetWorkResponse);
    }
    //动态授权的权限
    public static final String [] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.VIBRATE,
            Manifest.permission.INTERNET,
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        //点击输入框以外的区域时隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (isShouldHideInput(v,ev)){
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)){
            return true;
        }
        return onTouchEvent(ev);
    }
    @Override
    public boolean isShouldHideInput(View v,MotionEvent event){
        // Returns true only when an EditText has focus and the touch falls outside its window
        // bounds. Edges count as outside because the comparisons are strict. For an EditText at
        // left 40, top 300, width 600 and height 100, a touch at (100,350) keeps the keyboard
        // open, while (100,420) hides it.
        if (v != null && (v instanceof EditText)){
            int[] leftTop = {0,0};
            //获取输入框当前的location
            v.getLocationInWindow(leftTop);
            int left = leftTop[0],top = leftTop[1],bottom=top+v.getHeight(),right=left+v.getWidth();
            if (event.getX() > left && event.getX()<right
                    && event.getY()>top && event.getY()<bottom){
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
