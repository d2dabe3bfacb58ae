/*
 * Shows a paged list of driver licence records for the current user and lets the user save a
 * record's images to external storage. onCreate binds views, registers with ListenerManager and
 * builds the adapter and refresh handlers, then calls initData after a delay; initData posts
 * userId, index and count to the server. Every response goes to onNetWorkResponse, which uses the
 * shared page counter index to decide whether to replace the list l (page 1) or append to it, and
 * advances index after each non-empty page. Tapping an item stores it and runs the permission
 * check. havePermisson then downloads each image with Glide and writes it through saveImageToSd,
 * which counts finished images and closes the screen once all have been saved.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.TitleFactory.T_Style_2_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.commom.push.mylistener.IListener;
import com.miririo.trafficartisan.commom.push.mylistener.ListenerManager;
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
 * Description:行驶证
 */
@RuntimePermissions
public class DrivingActivity extends BaseActivity implements IListener {
    @BindView(R.id.img_sousuo)
    ImageView imgSousuo;
    @BindView(R.id.rel_sousuo)
    RelativeLayout relSousuo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_customer_management)
    RelativeLayout activityCustomerManagement;
    /**
     * Backed by l: the response handler changes l directly and then calls notifyDataSetChanged, so
     * every change to l must be followed by a notify call.
     */
    private DrivingSearchAdapter adapter;
    private UserInfo userInfo;
    /**
     * 行驶证列表
     */
    private List<DriverLicenseListBean> l = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It goes back to 1 on pull-to-refresh, on a tap of the
     * status view and on a list-changing notification, and rises by one after each non-empty page.
     */
    private int index = 1;
    /**
     * Page size; a first page shorter than this tells the adapter there is nothing more to load.
     */
    private int count = 20;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Item last tapped in the list; havePermisson reads its image list once the permission check
     * passes.
     */
    private DriverLicenseListBean driverLicenseListBean;
    /**
     * Counts images that have finished, whether saved or failed, across the asynchronous Glide
     * callbacks; compared with the image list size to detect the last one.
     */
    private int savedCount;
    /**
     * Set by any failed download or write and read only when the last image has been counted.
     */
    private boolean saveFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_license);
        ButterKnife.bind(this);
        setViewType(4);
        // Registered here and removed in onDestroy, so notifyAllActivity can reload the list only
        // while this screen exists.
        ListenerManager.getInstance().registerListtener(this);
        userInfo = MyApplication.getInstance().getUserInfo();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
        initPtr();
        // The first load is delayed one second on the main thread; initView and initPtr have
        // already created the adapter that the response handler updates.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                initData();
            }
        }, 1000);
    }

    /**
     * Requests page index of size count, for example index "1", count "20" and type "1"; what 0
     * routes the answer to case 0 of each callback in onNetWorkResponse.
     */
    private void initData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(count));
        paramMap.put("type", "1");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(DrivingActivity.this, 0, "https://api.example:8081/easily_chewujiang_app/receive_send/getDriverLicenseList", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void initView() {
        adapter = new DrivingSearchAdapter(this, l);
        // The empty-state area starts visible and is hidden when the first non-empty page arrives.
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_order_no_result);
        evBaseStatus.setNoDataContent("暂无行驶证！");
        // Tapping the status view restarts from page 1 and reloads after one second.
        evBaseStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                evBaseStatus.setErrorType(1);
                index = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        initData();
                    }
                }, 1000);
            }
        });
    }

    private void initPtr() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(DrivingActivity.this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.setHasFixedSize(true);
        // Pull-to-refresh stays enabled only while the first visible child's top is at or below
        // the list top. After scrolling down, a top of -40 disables it, so an upward drag scrolls
        // the list instead of refreshing.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取recyclerView第一个元素距离顶部的距离
                int firstItemTop = 0;
                // With no children, firstItemTop stays 0, so refresh remains enabled on an empty
                // list.
                if (recyclerView != null && recyclerView.getChildCount() != 0)
                    firstItemTop = recyclerView.getChildAt(0).getTop();
                //如果滑到顶部
                if (firstItemTop >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }


        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response replace l instead of appending to it.
                index = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });
        //刷新不需要加载
        refreshLayout.setEnableLoadmore(false);
        // Load-more leaves index unchanged and requests whatever page it already points to; the
        // success handler advanced it after the previous page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        initData();
                    }
                }, 1000);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in a field because the permission dispatcher calls havePermisson with no
                // arguments, possibly after the permission dialog has returned.
                DrivingActivity.this.driverLicenseListBean = (DriverLicenseListBean) adapter.getData().get(position);
                //先检查权限
                DrivingActivityPermissionsDispatcher.havePermissonWithCheck(DrivingActivity.this);
            }
        });

    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null and the code check below sends
            // it to the error branch.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        // Any code other than "00000", or an unparsed body, goes to the else
                        // branch at the end.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject data = jsonResult.getJSONObject("data");
                            String orderList = data.getString("driverLicenseList");
                            final List<DriverLicenseListBean> list = JsonUtil.parseJsonList(orderList, DriverLicenseListBean.class);
                            if (list != null && list.size() > 0) {
                                rlNoResult.setVisibility(View.GONE);
                                // Page 1 replaces l. With count 20, a first page of 12 items calls
                                // loadMoreEnd(true), while a full page of 20 keeps load-more open.
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    l.clear();
                                    l.addAll(list);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    if (list.size() < count) {
                                        adapter.loadMoreEnd(true);
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    if (list.size() != 0) {
                                        // Later pages append to l and advance index, so the next
                                        // load-more asks for the following page.
                                        l.addAll(list);
                                        adapter.loadMoreComplete();
                                        adapter.notifyDataSetChanged();
                                        index++;
                                    } else {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    }
                                }

                            } else {
                                // An empty or missing list ends load-more; only on page 1 is the
                                // shown list cleared and the empty state set to type 2.
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    if (null != list) {
                                        list.clear();
                                    }
                                    l.clear();
                                    adapter.notifyDataSetChanged();
                                    rlNoResult.setVisibility(View.VISIBLE);
                                    evBaseStatus.setErrorType(2);
                                }
                            }
                        } else {
                            // For a non-success code, page 1 clears the list and shows error type
                            // 3, while later pages only end load-more. The server's info text is
                            // shown whenever the body parsed.
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                l.clear();
                                refreshLayout.finishRefresh();
                                adapter.notifyDataSetChanged();
                                rlNoResult.setVisibility(View.VISIBLE);
                                evBaseStatus.setErrorType(3);
                            }
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, final Exception exception, int responseCode, long networkMillis) {
            // The progress HUD is also dismissed here, and the error state follows the same page-1
            // versus later-page split as the success handler.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
            switch (what) {
                case 0:
                    if (index == 1) {
                        l.clear();
                        refreshLayout.finishRefresh();
                        adapter.notifyDataSetChanged();
                        rlNoResult.setVisibility(View.VISIBLE);
                        evBaseStatus.setErrorType(3);
                    } else {
                        // On later pages, l keeps its rows and the adapter only marks load-more as
                        // failed.
                        adapter.loadMoreFail();
                    }
                    break;
            }

        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // Handled like onFailed, with a different message.
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
            switch (what) {
                case 0:
                    if (index == 1) {
                        l.clear();
                        refreshLayout.finishRefresh();
                        adapter.notifyDataSetChanged();
                        rlNoResult.setVisibility(View.VISIBLE);
                        evBaseStatus.setErrorType(3);
                    } else {
                        adapter.loadMoreFail();
                    }
                    break;
            }

        }
    };

    @Override
    protected View getTopBar() {
        // The left icon closes the screen; the right text is empty and its click does nothing.
        T_Style_2_Factory factory = new T_Style_2_Factory.Builder(this).setBgColor(R.color.white).setCenterTextColor(R.color.black).setCenterString("行驶证").setLeftImgRes(R.drawable.ic_back_black).setRightString("").setRightTextColor(R.color.app_theme_bg).setLineString(R.color.credits_space_gray).setCallBack(new Style_2_Callback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }

        }).build();
        return factory.getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    @Override
    public void notifyAllActivity(String action) {
        // Either of the two action strings restarts from page 1 and reloads at once, with no
        // delay; any other action is ignored.
        if ("shanchu".equals(action)) {
            index = 1;
            initData();
        }

        if ("tianjia".equals(action)) {
            index = 1;
            initData();
        }

    }


    /**
     * Writes one downloaded image into path under a name built from the current time and the image
     * position; a time of 1000 and position 2 give Img10002.jpeg. path must end with a separator
     * because the file name is appended to it directly.
     */
    public void saveImageToSd(byte[] resource, String path, int position, List<String> list) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(path);
            // mkdirs also creates any missing parent directories.
            if (!file.exists()) {
                file.mkdirs();
            }
            FileOutputStream outStream = null;
            long time = new Date().getTime();
            String filename = "Img" + time + position + ".jpeg";
            String imagePath = path + filename;
            try {
                outStream = new FileOutputStream(imagePath);
                outStream.write(resource);

            } catch (FileNotFoundException e) {
                saveFailed = true;
                e.printStackTrace();
            } catch (IOException e) {
                saveFailed = true;
                e.printStackTrace();
            } finally {
                // 全部图片保存成功后关闭页面
                if (++savedCount == list.size()) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            if (saveFailed) {
                                showToast("图片保存失败");
                            } else {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    }, 1000);
                }
                // The stream is flushed and closed after the completion check, whether the write
                // succeeded or not.
                if (outStream != null) {
                    try {
                        outStream.flush();
                        outStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

        } else {
            // Without mounted storage this image counts as failed; if it is the last one, the HUD
            // closes and failure is shown at once, without the one-second delay.
            Log.i("TestFile", "SD card is not avaiable/writeable right now.");
            saveFailed = true;
            if (++savedCount == list.size()) {
                mSVProgressHUD.dismissImmediately();
                showToast("图片保存失败");
            }
        }
    }

    @OnClick(R.id.rel_sousuo)
    public void onViewClicked() {
        Intent intent = new Intent(DrivingActivity.this, DrivingSearchActivity.class);
        // Request code 291 is the one onActivityResult checks.
        startActivityForResult(intent, 291);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the search screen returns RESULT_OK, this screen passes RESULT_OK on to its own
        // caller and closes; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 291:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reached through the dispatcher only once write-storage permission is held.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void havePermisson() {
        // A missing item or an empty image list stops here before the HUD is shown, so nothing
        // needs dismissing.
        if (null == driverLicenseListBean || null == driverLicenseListBean.getImageList() || driverLicenseListBean.getImageList().size() <= 0) {
            showToast("没有图片");
            return;
        }
        mSVProgressHUD.showWithStatus("正在操作...");
        // Both counters are reset before any download starts, because every callback compares
        // savedCount with the image count.
        savedCount = 0;
        saveFailed = false;
        for (int i = 0; i < driverLicenseListBean.getImageList().size(); i++) {
            final int finalI = i;
            // Each image is fetched as bytes asynchronously; finalI carries the loop index into
            // the callback, so images saved in the same millisecond still get distinct file names.
            Glide.with(DrivingActivity.this).load(driverLicenseListBean.getImageList().get(i)).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
                @Override
                public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                    saveImageToSd(resource, "/sdcard/trafficartisan/driving/", finalI, driverLicenseListBean.getImageList());
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // A failed download also counts toward savedCount, so the total still reaches
                    // the list size and the HUD is dismissed.
                    saveFailed = true;
                    if (++savedCount == driverLicenseListBean.getImageList().size()) {
                        mSVProgressHUD.dismissImmediately();
                        showToast("图片保存失败");
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher uses the result to call havePermisson, cancelPermisson or
        // allRefusedPermisson.
        DrivingActivityPermissionsDispatcher.onRequestPermissionsResult(DrivingActivity.this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void cancelPermisson() {
        // Called when the user denies the write permission this time; the pending save is dropped.
        showToast("权限被禁止,无法发送图片");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void allRefusedPermisson() {
        // Called when the permission was denied with "never ask again", so only the system
        // settings can grant it.
        showToast("请在设置中打开读写文件权限");

    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so ListenerManager no longer delivers notifications to
        // this activity.
        ListenerManager.getInstance().unregisterListener(this);
        super.onDestroy();
    }
}
