/*
 * Collects a real name, an ID number and three uploaded images, then posts them together to a
 * server endpoint. Tapping one of the three image views stores a slot marker in nage and opens the
 * image picker. onActivityResult compresses the chosen file and uploadImage posts it, saving the
 * returned URL in userUrl, userUrl1 or userUrl2 according to that marker. The confirm button
 * checks that all three URLs and both text fields are filled and validates the ID. It then shows a
 * dialog, and after confirmation askHttpHead submits everything. All network callbacks share
 * mSVProgressHUD and dismiss it on each outcome.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.compresshelper.CompressHelper;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.common.GlideToImageLoader1;
import com.miririo.trafficartisan.me.common.NewTsDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiRenZhengActivity extends BasicActivity {
    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.edt_xm)
    EditText edtXm;
    @BindView(R.id.edt_idcard)
    EditText edtIdcard;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    @BindView(R.id.img_zhengmian)
    ImageView imgZhengmian;
    @BindView(R.id.img_fanmian)
    ImageView imgFanmian;
    @BindView(R.id.img_shouchi)
    ImageView imgShouchi;
    private SVProgressHUD mSVProgressHUD;
    private UserInfo userInfo;
    /**
     * Set from the launching intent; only the value "1" makes the back button report RESULT_OK.
     */
    private String key = "0";
    /**
     * Image URLs returned by the upload server for slots 1, 2 and 3; they stay empty until an
     * upload succeeds, and submit is refused while any of them is empty.
     */
    private String userUrl = "";
    private String userUrl1 = "";
    private String userUrl2 = "";
    /**
     * Slot marker "1", "2" or "3", set just before the picker opens and read when an upload
     * completes to pick the URL field and image view to fill.
     */
    private String nage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_ren_zheng);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        userInfo = MyApplication.getInstance().getUserInfo();
        // getStringExtra returns null when the extra is absent, replacing the "0" default, so the
        // back handler checks for null.
        key = getIntent().getStringExtra("key");
        initView();
    }

    private void initView() {
        // The picker is a shared singleton, so it is configured here, before any image tap can
        // open it.
        initImagePicker();
        tevTitle.setText("实名认证");
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Strips spaces from inserted text: typing or pasting "AB C" inserts "ABC";
                // returning null accepts the input unchanged.
                if (source.subSequence(start, end).toString().contains(" ")) return source.subSequence(start, end).toString().replace(" ", "");
                return null;
            }
        };
        // Both filters run in array order on every edit of each field.
        edtXm.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtIdcard.setFilters(new InputFilter[]{filter, new EmojiFilter()});
    }

    @OnClick({R.id.rel_left_finish, R.id.tev_sure, R.id.img_zhengmian, R.id.img_fanmian, R.id.img_shouchi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                // Only key "1" sets RESULT_OK before finishing; null, empty or any other value
                // just finishes with the default result.
                if (key != null && !"".equals(key) && "1".equals(key)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tev_sure:
                // Checks stop at the first missing item, so the user sees one prompt at a time:
                // the three image URLs in slot order, then the name, then the ID number.
                if (DataUtil.isSpecialEmpty(userUrl)) {
                    showToast("请上传身份证正面图片");
                } else if (DataUtil.isSpecialEmpty(userUrl1)) {
                    showToast("请上传身份证背面图片");
                } else if (DataUtil.isSpecialEmpty(userUrl2)) {
                    showToast("请上传手持身份证图片");
                } else if (DataUtil.isSpecialEmpty(edtXm.getText().toString())) {
                    showToast("请输入姓名");
                } else if (DataUtil.isSpecialEmpty(edtIdcard.getText().toString())) {
                    showToast("请输入身份证号");
                } else {
                    try {
                        // An invalid ID breaks out of the switch before the dialog appears; if the
                        // validator throws ParseException, the trace is printed and execution
                        // continues to the dialog.
                        if (!DataUtil.IDCardValidate(edtIdcard.getText().toString())) {
                            showToast("请输入正确身份证号");
                            break;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The submit request is sent only after the user confirms in this dialog, and
                    // the progress HUD is shown first so every response callback has something to
                    // dismiss.
                    NewTsDialog.createLinesDialog(this, "新用户", new NewTsDialog.Item1ClickListener() {
                        @Override
                        public void onSureItemClick(String price) {
                            mSVProgressHUD.showWithStatus("正在上传数据...");
                            askHttpHead();
                        }
                    }).show();
                }
                break;
            case R.id.img_zhengmian:
                // nage must be set before launching, because all three slots share one request
                // code and onActivityResult has no other way to tell them apart.
                nage = "1";
                Intent iiHeader = new Intent(this, ImageGridActivity.class);
                startActivityForResult(iiHeader, 273);
                break;
            case R.id.img_fanmian:
                nage = "2";
                Intent iiHeader1 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(iiHeader1, 273);
                break;
            case R.id.img_shouchi:
                nage = "3";
                Intent iiHeader2 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(iiHeader2, 273);
                break;
        }
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader1());
        // Single-select mode with a limit of one means the result list carries one item, which
        // onActivityResult reads at index 0; crop is turned off, so the picked file is returned
        // without cropping.
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void askHttpHead() {
        // Sent with request id 0, which the shared callback's switch matches. Slots 1, 2 and 3 map
        // to idCardImage, idCardReverseImage and handIdCardImage, and the user id and login
        // identifier come from the cached UserInfo.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("realName", edtXm.getText().toString());
        paramMap.put("idCard", edtIdcard.getText().toString());
        paramMap.put("idCardImage", userUrl);
        paramMap.put("idCardReverseImage", userUrl1);
        paramMap.put("handIdCardImage", userUrl2);
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/easily_app/user/updateUserIdCard",
                paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * Shared callback for the submit request; every branch, including parse failures, dismisses
     * the progress HUD.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not valid JSON, jsonResult stays null and the request id 0 branch
                // falls to the generic server error message.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Success requires the code "00000"; a success HUD then shows for one
                        // second before the activity finishes with RESULT_OK.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("数据上传成功", SVProgressHUD.SVProgressHUDMaskType.Black);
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
                            // On a non-success code, the server's info text is shown; if reading
                            // code or info throws JSONException, the HUD is dismissed without a
                            // toast.
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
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

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with the shared request code and non-null data are handled;
        // cancelling the picker leaves the URLs and images unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 273) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            try {
                mSVProgressHUD.showWithStatus("正在上传图片");
                // Any exception in this block, such as an empty list or a failed compression,
                // dismisses the HUD and shows an upload failure toast.
                String imagePath = images.get(0).path;
                File file = CompressHelper.getDefault(this).compressToFile(new File(imagePath));
                uploadImage(file);
            } catch (Exception e) {
                mSVProgressHUD.dismissImmediately();
                showToast("上传失败...");
                e.printStackTrace();
            }
        }
    }

    private void uploadImage(File file) {
        NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(getApplication(), 0, "https://api.example:8081/img_upload/image_upload",
                file, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            JSONObject jsonResult = new JSONObject(response.get());
                            // error_code "00000" marks success, and image_url holds the stored
                            // location that is later submitted.
                            if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                mSVProgressHUD.dismissImmediately();
                                final String imageUrl = jsonResult.getString("image_url");
                                mSVProgressHUD.showSuccessWithStatus("上传成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        // The slot is read when this delayed runnable runs, one
                                        // second after success, so the URL goes to whatever nage
                                        // holds at that moment; any value other than "1" or "2"
                                        // fills the third slot.
                                        if ("1".equals(nage)) {
                                            userUrl = imageUrl;
                                            ImageLoader.getInstance().withShare(WeiRenZhengActivity.this, imageUrl, imgZhengmian);
                                        } else if ("2".equals(nage)) {
                                            userUrl1 = imageUrl;
                                            ImageLoader.getInstance().withShare(WeiRenZhengActivity.this, imageUrl, imgFanmian);
                                        } else {
                                            userUrl2 = imageUrl;
                                            ImageLoader.getInstance().withShare(WeiRenZhengActivity.this, imageUrl, imgShouchi);
                                        }
                                    }
                                }, 1000);
                            } else {
                                mSVProgressHUD.dismissImmediately();
                                showToast("上传失败...");
                            }
                        } catch (JSONException e) {
                            mSVProgressHUD.dismissImmediately();
                            e.printStackTrace();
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

    @Override
    protected void showToast(String msg) {
        // Toasts use the application context, so a message outlives the activity when it finishes
        // right after showing one.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the focused view is checked before the touch is dispatched, so the
        // keyboard hides on taps outside the focused EditText while the touch still reaches its
        // target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions use the default order: the window handles the event first, and
        // onTouchEvent runs only if the window does not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // The bounds come from the view's position in the window; for example, left 40, top
            // 200, width 600 and height 100 keep taps with x in (40, 640) and y in (200, 300), and
            // a tap at y = 300 counts as outside.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // With no focused view, or a focused view that is not an EditText, the keyboard is never
        // hidden.
        return false;
    }
}
