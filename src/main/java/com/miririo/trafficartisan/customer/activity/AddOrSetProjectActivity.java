/*
 * A screen that either creates a project or edits and deletes an existing one, chosen by the
 * "type" intent extra ("0" means add). onCreate binds views and reads type; initView then either
 * hides the management row or requests the project detail, which fills the form. Picking an icon
 * launches the image picker, uploads the chosen bitmap, and stores the returned image URL in
 * userUrl, which the confirm button requires before sending an add or update request. All project
 * requests share onNetWorkResponse, which dispatches on the integer what given with each request
 * (0 detail, 1 add, 2 update, 3 delete, 4 refresh). The upload uses its own listener, keyed by 6.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.nohttp.CallServer;
import com.miririo.base.nohttp.HttpListener;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.customer.bean.HomeDataInfo;
import com.miririo.trafficartisan.customer.commom.ToastClearDialog;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.common.GlideToImageLoader1;
import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOrSetProjectActivity extends BasicActivity{


    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.edt_project_name)
    EditText edtProjectName;
    @BindView(R.id.tev_set_management)
    TextView tevSetManagement;
    @BindView(R.id.rel_set_management)
    RelativeLayout relSetManagement;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.tv_di_confirm)
    TextView tvDiConfirm;
    @BindView(R.id.tev_wancheng)
    TextView tevWancheng;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;

    /**
     * Request code for the picker launch; onActivityResult ignores results that carry any other
     * code.
     */
    private final int IMAGE_PICKER = 0x1100;
    /**
     * One HUD shared by every request; each completion path dismisses it before showing a result
     * or toast.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Read from the intent only in edit mode; in add mode it stays null and is never sent, because
     * the requests that use it are reached only in edit mode.
     */
    private String projectId;
    HomeDataInfo dataInfo;

    /**
     * Intent extra: "0" selects add mode, and any other value, including a missing extra (null),
     * selects edit mode.
     */
    private String type;

    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_set_project);
        ButterKnife.bind(this);
        // Must be set before initView, because edit mode sends a detail request that reads the
        // user id from it.
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // Read before initView and onResume, which both branch on it.
        type = getIntent().getStringExtra("type");
        initView();
        initImagePicker();
    }

    private void initView() {
        // Add mode makes no server call here; the form starts empty and userUrl stays "".
        if ("0".equals(type)){
            tevTitle.setText("添加项目");
            relSetManagement.setVisibility(View.GONE);
        }else {
            tevTitle.setText("设置项目");
            relSetManagement.setVisibility(View.VISIBLE);
            projectId = getIntent().getStringExtra("projectId");
            tvDiConfirm.setText("保存");
            // Its response (what 0) fills the form, the icon and the member count, and decides
            // whether the delete action is shown.
            askProjectDetail();
        }
    }

    private void initImagePicker() {
        // getInstance returns a shared picker, so this screen sets its single-select, crop and
        // output-size options each time it is created.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader1());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);                         //显示拍照按钮
        imagePicker.setCrop(true);                               //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                      //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                           //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);         //裁剪框的形状
        imagePicker.setFocusWidth(800);                          //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                         //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(200);                             //保存文件的宽度。单位像素
        imagePicker.setOutPutY(200);
    }

    /**
     * All five ids arrive here through the generated binder, which wraps each listener so rapid
     * repeat clicks are dropped.
     */
    @OnClick({R.id.rel_touxiang, R.id.rel_set_management, R.id.tv_di_confirm, R.id.rel_right,R.id.rel_left_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_touxiang:
                Intent iiHeader = new Intent(this, ImageGridActivity.class);
                // The picked image comes back in onActivityResult under IMAGE_PICKER.
                startActivityForResult(iiHeader, IMAGE_PICKER);
                break;
            case R.id.rel_set_management:
                Intent intent = new Intent(this, SettingManageActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.rel_right:
                // Deletion is sent only after the user confirms in the dialog; the HUD is shown
                // here because askDeleteProject does not show one itself.
                ToastClearDialog.createLinesDialog(this,
                        "你确定删除该项目吗?",
                        new ToastClearDialog.BtnSureOrCancelClickListener() {
                            @Override
                            public void sure() {
                                mSVProgressHUD.showWithStatus("正在提交...");
                                askDeleteProject();
                            }
                        }).show();
                break;
            case R.id.tv_di_confirm:
                // The checks run in order and the first empty value shows a toast and returns.
                // userUrl is "" until an upload succeeds or the detail response fills it, so in
                // add mode an icon must be uploaded first.
                if (TextUtils.isEmpty(userUrl)){
                    showToast("请上传项目图标");
                    return;
                }
                if (TextUtils.isEmpty(edtProjectName.getText().toString())){
                    showToast("请输入项目名称");
                    return;
                }
                if (TextUtils.isEmpty(edtFeedback.getText().toString())){
                    showToast("请输入项目简介");
                    return;
                }
                // Same mode test as initView: add sends request 1, edit sends request 2, and both
                // show the busy HUD before sending.
                if ("0".equals(type)){
                    mSVProgressHUD.showWithStatus("正在提交...");
                    askAddProject();
                }else {
                    mSVProgressHUD.showWithStatus("正在提交...");
                    askSetProject();
                }
                break;
            case R.id.rel_left_finish:
                finish();
                break;
        }
    }

    /**
     * Sent with what 0, so case 0 of onNetWorkResponse fills the whole form from the response.
     */
    public void askProjectDetail() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        NetWorkStringRequest.getRequestInstance()
                .AddNetWorkStringRequest(AddOrSetProjectActivity.this, 0,
                        "https://api.example:8081/easily_chewujiang_app/project/getUserProjectDetail", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Sent with what 1; the image is sent as the URL returned by the earlier upload, not as a
     * file.
     */
    public void askAddProject() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("prjImage",userUrl);
        paramMap.put("prjName", edtProjectName.getText().toString());
        paramMap.put("prjIntro", edtFeedback.getText().toString());
        NetWorkStringRequest.getRequestInstance()
                .AddNetWorkStringRequest(AddOrSetProjectActivity.this, 1,
                        "https://api.example:8081/easily_chewujiang_app/project/addProject", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Same fields as askAddProject plus projectId, sent with what 2.
     */
    public void askSetProject() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        paramMap.put("prjImage",userUrl);
        paramMap.put("prjName", edtProjectName.getText().toString());
        paramMap.put("prjIntro", edtFeedback.getText().toString());
        NetWorkStringRequest.getRequestInstance()
                .AddNetWorkStringRequest(AddOrSetProjectActivity.this, 2,
                        "https://api.example:8081/easily_chewujiang_app/project/updateProject", paramMap, RequestMethod.POST, onNetWorkResponse);
    }
    /**
     * Sent with what 3; on success the activity finishes with a result code of its own.
     */
    public void askDeleteProject() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        NetWorkStringRequest.getRequestInstance()
                .AddNetWorkStringRequest(AddOrSetProjectActivity.this, 3,
                        "https://api.example:8081/easily_chewujiang_app/project/deleteProject", paramMap, RequestMethod.POST, onNetWorkResponse);
    }
    //刷新
    public void askProjectDetailRefrsh(){
        // Same endpoint as askProjectDetail but with what 4, so its response only updates the
        // member count and leaves any unsaved edits in the form untouched.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("projectId", projectId);
        NetWorkStringRequest.getRequestInstance()
                .AddNetWorkStringRequest(AddOrSetProjectActivity.this, 4,
                        "https://api.example:8081/easily_chewujiang_app/project/getUserProjectDetail", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Shared callback for requests 0 to 4; what is the number passed to AddNetWorkStringRequest
     * and selects the case below.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not JSON, jsonResult stays null and each case falls through to the
            // generic server-error toast.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // "00000" is the success code; otherwise the server's "info" message is
                        // shown.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            dataInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userProject"), HomeDataInfo.class);
                            if (dataInfo!=null){
                                // Seeds userUrl with the stored image so that saving without
                                // uploading a new icon still passes the confirm check.
                                userUrl = dataInfo.getPrjImage();
                                ImageLoader.getInstance().
                                        withCircle(AddOrSetProjectActivity.this, userUrl, imgUser, "1",
                                                R.drawable.ic_defalt_icon);
                                edtProjectName.setText(dataInfo.getPrjName());
                                edtFeedback.setText(dataInfo.getPrjIntro());
                                // Member count with a unit suffix, e.g. getUserCount() 3 gives
                                // "3人".
                                tevSetManagement.setText(dataInfo.getUserCount()+"人");
                                // The top-right action becomes a visible delete button only when
                                // createFlg is "1"; otherwise the layout's default state for those
                                // views is kept.
                                if ("1".equals(dataInfo.getCreateFlg())){
                                    relRight.setVisibility(View.VISIBLE);
                                    tevWancheng.setVisibility(View.VISIBLE);
                                    tevWancheng.setText("删除");
                                    imgJia.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The busy HUD is replaced by a success HUD; after 1000 ms the HUD is
                            // cleared and the activity finishes with RESULT_OK so the caller can
                            // react.
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("建立成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                        }else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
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
                        }else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    // Deletion finishes with 0X1234 instead of RESULT_OK, so the
                                    // caller can tell a removed project from an added or saved
                                    // one.
                                    setResult(0X1234);
                                    finish();
                                }
                            }, 1000);
                        }else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Refresh path: it parses the same payload as case 0 but touches only
                            // the member count text.
                            dataInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userProject"), HomeDataInfo.class);
                            if (dataInfo!=null){
                                tevSetManagement.setText(dataInfo.getUserCount()+"人");
                            }
                        }else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器暂时开小差了,请稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络暂时开小差了,请稍后再试");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            mSVProgressHUD.dismissImmediately();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result is handled; a cancelled pick returns another result code
        // and is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // The picker is limited to one image, so only the first item is used. Any
                // exception while reading it or starting the upload is reported as an upload
                // failure.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                try {
                    mSVProgressHUD.showWithStatus("正在上传头像...");
                    String path = images.get(0).path;
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    uploadImage(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showErrorWithStatus("上传失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                }
            }
        }
    }

    /**
     * Holds the most recent upload request.
     */
    protected Request<String> request;

    private void uploadImage(Bitmap head) {
        request = NoHttp.createStringRequest("https://api.example:8081/img_upload/user_icon_upload", RequestMethod.POST);
        if (request != null) {
            // The bitmap is sent as the multipart part "image2" with a fixed file name, and the
            // request is queued with what 6 for httpListener.
            BasicBinary binary = new BitmapBinary(head, "userHead.jpg");
            request.add("image2", binary);
            CallServer.getRequestInstance().add(this, 6, request, httpListener, false, false);
        }
    }

    /**
     * URL of the project icon; "" until an upload succeeds or the detail response supplies one,
     * and the confirm button requires it to be non-empty.
     */
    private String userUrl = "";

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) throws JSONException {
            // Only HTTP 200 responses are parsed; any other status shows the server-error HUD.
            if (response.getHeaders().getResponseCode() == 200) {
                JSONObject jsonResult = null;
                try {
                    jsonResult = new JSONObject(response.get());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (what) {
                    case 6:
                        try {
                            // The upload endpoint reports success in "error_code" and returns the
                            // image URL in "user_image", unlike the "code"/"data" keys of the
                            // project endpoints.
                            if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                userUrl = jsonResult.getString("user_image");
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("上传成功",
                                        SVProgressHUD.SVProgressHUDMaskType.Black);
                                // After 1000 ms the success HUD is cleared and the new icon is
                                // drawn into imgUser as a circle.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        ImageLoader.getInstance().withCircle(AddOrSetProjectActivity.this,
                                                userUrl, imgUser, "1", R.drawable.ic_defalt_icon);
                                    }
                                }, 1000);
                            } else {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus(jsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                            break;
                        } catch (Exception e) {
                            mSVProgressHUD.dismissImmediately();
                            e.printStackTrace();
                        }
                }
            } else {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) throws JSONException {
            // Failures after more than 3000 ms are reported as a network error and faster ones as
            // an upload failure, e.g. 3500 ms gives the network message and 1200 ms the upload
            // message.
            if (networkMillis > 3000) {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
            } else {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showErrorWithStatus("上传失败", SVProgressHUD.SVProgressHUDMaskType.Black);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Edit mode re-requests the detail on every resume, including the first one after
        // onCreate, so the member count is current after returning from SettingManageActivity.
        if (!"0".equals(type)){
            askProjectDetailRefrsh();
        }
    }
}
