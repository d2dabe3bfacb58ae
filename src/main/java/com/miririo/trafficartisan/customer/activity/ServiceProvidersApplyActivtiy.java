/*
 * Lets a user pick and upload up to two images, then submit a service-provider application.
 * Tapping slot one or two records "1" or "2" in nage and opens the image picker. The chosen image
 * is compressed and uploaded, and after a short delay the returned URL is stored in oneUrl or
 * twoUrl and shown in that slot. nage thus links the click handler to the asynchronous upload
 * callback. Submitting requires oneUrl and posts both URLs with the user's id and login
 * identifier; on success the app-wide user info is marked certified and the screen finishes with
 * RESULT_OK.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.miririo.base.common.MyToast;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.RoundImageView;
import com.miririo.trafficartisan.commom.compresshelper.CompressHelper;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.ServiceProvidersInfo;
import com.miririo.trafficartisan.me.common.GlideToImageLoader1;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function 申请服务商认证
 */
public class ServiceProvidersApplyActivtiy extends BasicActivity {
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.iv_one_detail)
    ImageView ivOneDetail;
    @BindView(R.id.iv_one)
    RoundImageView ivOne;
    @BindView(R.id.rl_photo_one)
    RelativeLayout rlPhotoOne;
    @BindView(R.id.iv_two_detail)
    ImageView ivTwoDetail;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.rl_photo_two)
    RelativeLayout rlPhotoTwo;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    /**
     * All three start empty. An empty oneUrl blocks submission, while twoUrl may stay empty and is
     * then sent as an empty string. An empty nage makes a finished upload update neither slot.
     */
    private String oneUrl = "", twoUrl = "", nage = "";
    private MyApplication application;
    // 提示框
    private SVProgressHUD mSVProgressHUD;

    /**
     * Order matters: the layout must exist before ButterKnife.bind, and bind must run before
     * initView, which touches the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_providers_apply);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        // The cast assumes the process's Application is MyApplication. The user info read from it
        // supplies the request parameters and receives the certification flag.
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    private void initView() {
        initImagePicker();
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("申请");
        // The right-hand button is given text and colour but stays hidden, and its click case does
        // nothing.
        tvButtonRight.setVisibility(View.GONE);
        tvButtonRight.setText("认证费");
        tvButtonRight.setTextColor(getResources().getColor(R.color.app_theme_bg));
    }

    //初始化选择
    private void initImagePicker() {
        // These settings apply to the shared picker instance. Single mode with a limit of 1 is why
        // onActivityResult only ever reads the first returned item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader1());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);           //显示拍照按钮
        imagePicker.setCrop(false);               //是否裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);        //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        imagePicker.setFocusWidth(800);            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);           //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);             //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }

    private void initData() {

    }

    @OnClick({R.id.rl_back_button, R.id.tv_button_right, R.id.iv_one_detail, R.id.iv_one, R.id.iv_two_detail, R.id.iv_two, R.id.tv_btn})
    public void onViewClicked(View view) {
        // The four image cases differ only in the slot written to nage. All use request code 321,
        // so the returning result is matched to its slot through nage, not the request code.
        switch (view.getId()) {
            case R.id.iv_one_detail:
                nage = "1";
                Intent oneAll = new Intent(ServiceProvidersApplyActivtiy.this, ImageGridActivity.class);
                startActivityForResult(oneAll, 321);
                break;
            case R.id.iv_one:
                nage = "1";
                Intent oneAlls = new Intent(ServiceProvidersApplyActivtiy.this, ImageGridActivity.class);
                startActivityForResult(oneAlls, 321);
                break;
            case R.id.iv_two_detail:
                nage = "2";
                Intent twoAll = new Intent(ServiceProvidersApplyActivtiy.this, ImageGridActivity.class);
                startActivityForResult(twoAll, 321);
                break;
            case R.id.iv_two:
                nage = "2";
                Intent twoAlls = new Intent(ServiceProvidersApplyActivtiy.this, ImageGridActivity.class);
                startActivityForResult(twoAlls, 321);
                break;
            case R.id.tv_btn:
                // Only the first image is required. For example, with oneUrl set and twoUrl empty
                // the submission still proceeds.
                if (DataUtil.isEmpty(oneUrl)) {
                    MyToast.show(this, "请上传名片");
                    return;
                }
                // This progress display stays up until one of onNetWorkResponse's callbacks
                // dismisses it.
                mSVProgressHUD.showWithStatus("提交申请...");
                auditSerProviders();
                break;
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_button_right:
                break;

        }
    }

    //申请提交
    private void auditSerProviders() {
        // oneUrl is sent as userCard and twoUrl as userBusinessLicense. The user id and login
        // identifier come from the application's current user info.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("userCard", oneUrl);
        paramMap.put("userBusinessLicense", twoUrl);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        // The request tag 0 is what routes the reply into case 0 of onNetWorkResponse.onSuccess.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://app.example:8081/app/rob_order/auditSerProviders", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and is ignored. nage keeps its last
        // value until the next slot tap.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 321) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                try {
                    mSVProgressHUD.showWithStatus("正在上传...");
                    // Index 0 is the single selected image. An empty or null list throws here, and
                    // the catch below dismisses the progress display and shows the failure toast.
                    String iamgeFilePath = images.get(0).path;
                    File selectImage = new File(iamgeFilePath);
                    // Compression runs before upload on this thread. Any exception it throws also
                    // lands in the catch below.
                    File compressedImageFile = CompressHelper.getDefault(this).compressToFile(selectImage);
                    uploadImage(compressedImageFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    mSVProgressHUD.dismissImmediately();
                    showToast("上传失败...");
                }
            }
        }
    }

    /**
     * Uses its own response listener, so tag 0 here does not collide with the submission handler
     * that also uses 0.
     */
    private void uploadImage(File image) {
        NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(getApplication(), 0,
                "https://app.example:8081/img_upload/image_upload", image, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonResult = new JSONObject(response.get());
                    // Only a matching error_code counts as success. A reply without error_code or
                    // image_url throws JSONException and reaches the catch.
                    if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                        final String imageUrl = jsonResult.getString("image_url");
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showSuccessWithStatus("上传成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                        // After 1000 ms the success message is removed and the URL applied. nage
                        // is read when the runnable runs, not when the upload began, so the slot
                        // tapped most recently receives the image.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                // "1" fills slot one and "2" fills slot two, each showing the
                                // uploaded image and hiding its placeholder. Any other value
                                // stores nothing.
                                if("1".equals(nage)){
                                    oneUrl=imageUrl;
                                    ImageLoader.getInstance().withShare(ServiceProvidersApplyActivtiy.this,imageUrl,ivOne);
                                    ivOne.setVisibility(View.VISIBLE);
                                    ivOneDetail.setVisibility(View.GONE);
                                }else if("2".equals(nage)){
                                    twoUrl=imageUrl;
                                    ImageLoader.getInstance().withShare(ServiceProvidersApplyActivtiy.this,imageUrl,ivTwo);
                                    ivTwo.setVisibility(View.VISIBLE);
                                    ivTwoDetail.setVisibility(View.GONE);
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
                // On network failure or a bad response code, the URL fields and nage are left
                // unchanged and the user can pick again.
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
     * Kept as a field so auditSerProviders can pass the same listener instance to each submission
     * request.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null. Case 0 then takes the else
            // branch, where getString throws NullPointerException and the catch shows the generic
            // server-error toast.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://提交申请
                    try {
                        // This reply is checked under the key code, unlike the upload reply, which
                        // uses error_code.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("提交申请成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The 1000 ms delay lets the success message show before the activity
                            // finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //修改APPLICATION认证信息
                                    if (application.getUserInfo().getServiceProvidersInfo() != null && !"".equals(application.getUserInfo().getServiceProvidersInfo())) {
                                        application.getUserInfo().getServiceProvidersInfo().setIsCertification("1");
                                    } else {
                                        ServiceProvidersInfo serviceProvidersInfo = new ServiceProvidersInfo();
                                        serviceProvidersInfo.setIsCertification("1");
                                        application.getUserInfo().setServiceProvidersInfo(serviceProvidersInfo);
                                    }
                                    mSVProgressHUD.dismissImmediately();
                                    // RESULT_OK tells a caller that started this screen for a
                                    // result that the application was accepted.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // A rejected submission shows the server's info text. A reply without
                            // info throws and falls to the catch below.
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                        showToast("服务器异常");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The entered URLs are kept, so the user can tap submit again after a failure.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };
}
