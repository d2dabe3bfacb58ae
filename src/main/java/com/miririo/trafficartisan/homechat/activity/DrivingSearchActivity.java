/*
 * Searches driver licence records as the user types, and saves the images of a tapped record to
 * external storage. Each text change posts a search, and onNetWorkResponse refills
 * customerManagementBeanOldList, the same list the adapter displays. Tapping a row stores its bean
 * and passes through the storage permission check, after which havePermission starts one Glide
 * download per image. Each download ends in saveImageToSd or onLoadFailed, and both count into
 * savedCount. The last one to finish closes the progress dialog and then either reports failure or
 * finishes with RESULT_OK.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.Manifest;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.common.view.ClearEditText;
import com.miririo.trafficartisan.customer.adapter.DrivingSearchAdapter;
import com.miririo.trafficartisan.customer.bean.DriverLicenseListBean;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 驾驶证搜索
 */
@RuntimePermissions
public class DrivingSearchActivity extends BasicActivity {

    @BindView(R.id.et_addfriends_phone)
    ClearEditText et_search;
    @BindView(R.id.tv_search_phone_cancel)
    TextView tvSearchPhoneCancel;
    @BindView(R.id.rv_search)
    RecyclerView rv_main;
    @BindView(R.id.activity_search_address_book)
    LinearLayout ll_root;
    @BindView(R.id.tev_xinxi)
    TextView tevXinxi;
    private UserInfo userInfo;
    private DrivingSearchAdapter adapter;
    private SVProgressHUD mSVProgressHUD;
    /**
     * This list is passed to the adapter in initView and is only ever changed in place. Clearing
     * and refilling it is therefore what the screen shows after notifyDataSetChanged.
     */
    private List<DriverLicenseListBean> customerManagementBeanOldList = new ArrayList<>();
    /**
     * index and count are only set here, so every request asks for page 1 with up to 20 entries.
     */
    private int index = 1;
    private int count = 20;
    private DriverLicenseListBean driverLicenseListBean;
    /**
     * Bottom edge of the visible window frame seen at the last layout pass. It starts at 0, so the
     * first pass always resizes ll_root.
     */
    private int mLastHeight;
    /**
     * savedCount counts image downloads that have ended, whether they succeeded or failed.
     * saveFailed records whether any of them failed. havePermission resets both before each batch.
     */
    private int savedCount;
    private boolean saveFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_search);
        ButterKnife.bind(this);
        et_search.setHint("搜索驾驶证");
        userInfo = MyApplication.getInstance().getUserInfo();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        initToolbar();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_main.setLayoutManager(manager);
        adapter = new DrivingSearchAdapter(this, customerManagementBeanOldList);
        rv_main.setAdapter(adapter);
        final View decorView = getWindow().getDecorView();

        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // Resizes only when the visible bottom moves, for example when the soft keyboard
                // opens or closes. This way the layout change made here does not trigger yet
                // another resize on each pass.
                if (mLastHeight != r.bottom) {
                    mLastHeight = r.bottom;

                    ViewGroup.LayoutParams params = ll_root.getLayoutParams();
                    int[] location = new int[2];
                    ll_root.getLocationOnScreen(location);
                    // The height runs from ll_root's top on screen to the visible bottom. If the
                    // keyboard lifts the visible bottom to 1100 and ll_root starts at y 200, the
                    // height becomes 900.
                    params.height = r.bottom - location[1];
                    ll_root.setLayoutParams(params);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is stored before the permission check because havePermission reads it.
                // havePermission may run only later, once the user answers the permission dialog.
                driverLicenseListBean = (DriverLicenseListBean) adapter.getData().get(position);
                DrivingSearchActivityPermissionsDispatcher.havePermissionWithCheck(DrivingSearchActivity.this);
            }
        });
    }


    private void initToolbar() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A search is posted for every edit, including one that empties the field.
                askHttpCustomer(et_search.getText().toString());
                // This is the same list the adapter already holds, so these two lines redraw the
                // current results. The reply to the new search refreshes the list again in
                // onNetWorkResponse.
                adapter.setList(customerManagementBeanOldList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void askHttpCustomer(String searchValue) {
        Map<String, String> paramMap = new HashMap<>();
        // 获取用户ID
        paramMap.put("userId", userInfo.getUserId());
        // 当前页数
        paramMap.put("index", String.valueOf(index));
        // 当前页条数
        paramMap.put("count", String.valueOf(count));
        // 驾驶证传2
        paramMap.put("type", "2");
        paramMap.put("searchValue", searchValue.replaceAll(" ", ""));
        // 添加请求对象到请求队列
        // what表示请求的标识，requestQueue中的request如果是同一个url，那么可以通过what来区分
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/app/receive_send/getDriverLicenseList",
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Handles replies to the search request. The what value 0 matches the id passed in
     * askHttpCustomer.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not valid JSON, jsonResult stays null and neither branch below
                // runs, so the screen is left unchanged.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only a code field equal to "00000" leads to parsing the list. Any other
                        // code shows the reply's info text as a toast.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // 解析获取驾驶证列表数据
                            List<DriverLicenseListBean> list = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("driverLicenseList"), DriverLicenseListBean.class);
                            // A null or empty list clears the shown results and reveals tevXinxi.
                            // A non-empty list hides tevXinxi and replaces the results.
                            if (null != list && list.size() > 0) {
                                tevXinxi.setVisibility(View.GONE);
                                customerManagementBeanOldList.clear();
                                customerManagementBeanOldList.addAll(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                tevXinxi.setVisibility(View.VISIBLE);
                                customerManagementBeanOldList.clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else if (jsonResult != null) {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Both error callbacks dismiss the progress dialog and reveal tevXinxi, the same view
            // shown when a search returns nothing.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
            tevXinxi.setVisibility(View.VISIBLE);

        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
            tevXinxi.setVisibility(View.VISIBLE);
        }
    };

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void havePermission() {
        // When no bean is selected, or its image list is null or empty, nothing is downloaded and
        // only a toast is shown.
        if (null != driverLicenseListBean && null != driverLicenseListBean.getImageList() && driverLicenseListBean.getImageList().size() > 0) {
            savedCount = 0;
            saveFailed = false;
            for (int i = 0; i < driverLicenseListBean.getImageList().size(); i++) {
                final int finalI = i;
                mSVProgressHUD.showWithStatus("正在操作...");
                Glide.with(this)
                        .load(driverLicenseListBean.getImageList().get(i))
                        .asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(
                            byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {
                        saveImageToSd(bytes, "/sdcard/trafficartisan/driving/", finalI, driverLicenseListBean.getImageList());
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A failed download sets saveFailed and counts toward savedCount just like
                        // a finished write. With 3 images where two were already handled, this
                        // third completion makes savedCount 3 and closes the dialog with the
                        // failure toast.
                        saveFailed = true;
                        if (++savedCount == driverLicenseListBean.getImageList().size()) {
                            mSVProgressHUD.dismissImmediately();
                            showToast("图片保存失败");
                        }
                    }
                });
            }
        } else {
            showToast("没有图片");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher. The dispatcher acts only on request code 1, then
        // calls havePermission, allRefusedPermission or cancelPermission.
        DrivingSearchActivityPermissionsDispatcher.onRequestPermissionsResult(DrivingSearchActivity.this, requestCode, grantResults);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void cancelPermission() {
        showToast("权限被禁止,无法发送图片");
    }


    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void allRefusedPermission() {
        showToast("请在设置中打开读写文件权限");
    }


    /**
     * 将图片字节保存到文件中，全部保存成功后关闭页面
     * path   路径
     */
    public void saveImageToSd(byte[] bytes, String path, final int position, List<String> imageList) {
        // 判断手机设备是否有SD卡
        boolean isHasSDCard = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);

        if (isHasSDCard) {
            File bitmapFile = new File(path);
            if (!bitmapFile.exists()) {
                // 递归创建文件夹
                bitmapFile.mkdirs();
            }
            long txt_date = new Date().getTime();
            // The position is appended to the millisecond timestamp so that images written in the
            // same millisecond get different names. For example, time t and position 2 give "Img"
            // + t + "2" + ".jpeg".
            String fileName = "Img" + txt_date + position + ".jpeg";
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(path + fileName);
                fos.write(bytes);

            } catch (FileNotFoundException e) {
                // A failed open or write marks the batch as failed but still reaches the finally
                // block, so the image is still counted.
                saveFailed = true;
                e.printStackTrace();
            } catch (IOException e) {
                saveFailed = true;
                e.printStackTrace();
            } finally {
                // Counting here counts each image once, whether or not its write succeeded. The
                // last image schedules the outcome one second later, and the activity sets
                // RESULT_OK and finishes only if no image failed.
                if (++savedCount == imageList.size()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            if (saveFailed) {
                                showToast("图片保存失败");
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }, 1000);

                }
                if (fos != null) {
                    try {
                        // 关闭文件输出流
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Log.i("TestFile",
                    "SD card is not avaiable/writeable right now.");
            // Missing external storage counts as a failed save. If this is the last image, the
            // dialog closes with the failure toast at once, without the one-second delay used in
            // the other branch.
            saveFailed = true;
            if (++savedCount == imageList.size()) {
                mSVProgressHUD.dismissImmediately();
                showToast("图片保存失败");
            }
            return;
        }

    }

    @OnClick({R.id.tv_search_phone_cancel, R.id.et_addfriends_phone})
    public void onViewClicked(View view) {
        // Only the cancel text finishes the screen. Clicks on the search field fall to default and
        // do nothing.
        switch (view.getId()) {
            case R.id.tv_search_phone_cancel:
                finish();
                break;
            default:
                break;
        }
    }

}
