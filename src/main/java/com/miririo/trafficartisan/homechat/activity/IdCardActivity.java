/*
 * Shows the signed-in user's ID card records in a paged list and, when a row is tapped, downloads
 * that record's images and writes them to external storage. onCreate binds views, builds the
 * adapter and refresh wiring, then loads page one after a one-second delay; every load goes
 * through initData, and its single response listener either replaces the list when index is 1 or
 * appends to it, advancing index after each non-empty page. A row tap passes through the
 * permission dispatcher to havePermission, which starts one download per image; every finished
 * download updates the shared doneCount and saveFailed, so whichever finishes last dismisses the
 * progress HUD and reports the result. Broadcast strings from ListenerManager and a successful
 * return from the search screen reload or close this screen.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.miririo.trafficartisan.customer.adapter.IdCardSearchAdapter;
import com.miririo.trafficartisan.customer.bean.IdCardBean;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.SimpleResponseListener;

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

@RuntimePermissions
public class IdCardActivity extends BaseActivity implements IListener {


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
     * Backing list handed to the adapter; it is changed in place so notifyDataSetChanged shows the
     * new contents.
     */
    private List<IdCardBean> l = new ArrayList<>();
    /**
     * Page number sent with the next request; 1 means reload from the start, and the response
     * handler increments it after each non-empty page.
     */
    private int index = 1;
    /**
     * Page size; a first page shorter than this tells the adapter there is nothing more to load.
     */
    private int count = 20;
    private UserInfo userInfo;
    private IdCardSearchAdapter adapter;
    int finalI;
    /**
     * Record chosen by the last row tap; kept in a field because the permission dispatcher calls
     * havePermission without arguments.
     */
    private IdCardBean idCardBean;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Number of downloads in the current batch that have finished, whether saved or failed;
     * reaching the image count marks the batch as done.
     */
    private int doneCount;
    /**
     * Set by any failed download or write in the current batch and reset when a new batch starts.
     */
    private boolean saveFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        ButterKnife.bind(this);
        setViewType(4);
        // Registration here is paired with the unregister in onDestroy.
        ListenerManager.getInstance().registerListtener(this);
        // initData reads the user id from this, so it must be set before the first load.
        userInfo = MyApplication.getInstance().getUserInfo();
        mSVProgressHUD = new SVProgressHUD(this);
        // initView must run first: it creates the adapter that initPtr attaches to the
        // RecyclerView.
        initView();
        initPtr();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);
    }

    /**
     * Posts a request for page index of size count with what 0, so only case 0 of
     * onNetWorkResponse handles the reply; with index 1 and count 20 it asks for the first twenty
     * records.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("index", String.valueOf(index));
        params.put("count", String.valueOf(count));
        params.put("type", "1");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/easily_app/receive_send/getUserIdCardList", params, RequestMethod.POST, onNetWorkResponse);
    }

    private void initView() {
        adapter = new IdCardSearchAdapter(this, l);
        // The no-result container starts visible and is hidden by the first non-empty page.
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_order_no_result);
        evBaseStatus.setNoDataContent("暂无身份证！");
        // Tapping the status view resets to page one and reloads after one second, so the response
        // replaces the list.
        evBaseStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evBaseStatus.setErrorType(1);
                index = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
            }
        });
    }

    private void initPtr() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.setHasFixedSize(true);

        //解决refreshlayout与recyclerview互相扰动的问题
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Top edge of the first attached child, or 0 when there are none; a child scrolled
                // up by 30 px gives -30.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when that top is at or below the list's top
                // edge, so dragging down while scrolled into the list scrolls instead of
                // refreshing.
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting index makes the reply replace the list instead of appending to it.
                index = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);

            }
        });
        // The layout's own load-more is off; paging comes from the adapter's load-more listener,
        // which calls initData without resetting index so the page at the current index is
        // appended.
        refreshLayout.setEnableLoadmore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read from the adapter's data and kept in idCardBean for
                // havePermission.
                idCardBean = (IdCardBean) adapter.getData().get(position);
                // The dispatcher calls havePermission when write permission is already granted;
                // otherwise it requests it, and the result returns through
                // onRequestPermissionsResult to havePermission, cancelPermission or
                // allRefusedPermission.
                IdCardActivityPermissionsDispatcher.havePermissionWithCheck(IdCardActivity.this);
            }
        });
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void havePermission() {
        if (idCardBean != null&&idCardBean.getImageList()!=null&&idCardBean.getImageList().size()>0) {
            mSVProgressHUD.showWithStatus("正在操作...");
            // Counters are reset per batch because downloads can finish in any order and only the
            // count shows which one is last.
            doneCount = 0;
            saveFailed = false;
            for (int i = 0; i < idCardBean.getImageList().size(); i++) {
                // Copy of the loop index captured by the callback and used in the saved file's
                // name.
                final int finalI = i;
                // Glide decodes the URL as a bitmap and encodes it to bytes; onResourceReady
                // passes them to saveImageToSd, which counts the completion.
                Glide.with(this).load(idCardBean.getImageList().get(i)).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                        saveImageToSd(resource, "/sdcard/trafficartisan/idcard/", finalI, idCardBean.getImageList());
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        saveFailed = true;
                        // Pre-increment: with three images, the third completion makes doneCount 3
                        // and ends the batch with a failure toast.
                        if (++doneCount == idCardBean.getImageList().size()) {
                            mSVProgressHUD.dismissImmediately();
                            showToast("保存失败");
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
        // Forwards the grant result so the dispatcher can pick the matching annotated method.
        IdCardActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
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
     * Writes the bytes to dir under the name Img plus the current milliseconds plus i plus .jpeg;
     * with milliseconds 5000 and i 2 the file is Img50002.jpeg. The list l is used only for its
     * size, to detect the last image of the batch.
     */
    public void saveImageToSd(byte[] bytes, String dir, int i, List<String> l) {
        // When external storage is not mounted it only logs.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 得到文件夹
            File fileDir = new File(dir);
            // Creates the whole directory path on first use.
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            long para = new Date().getTime();
            String newImageSDPath = "Img" + para + i +      //图片名称
                    ".jpeg";                      //图　片　格　式
            String newFileSDPath = dir + newImageSDPath;  //文　件　路　径
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(newFileSDPath);
                out.write(bytes);
            } catch (FileNotFoundException e) {
                // Write failures are recorded in the shared flag so the last completion can report
                // them.
                saveFailed = true;
                e.printStackTrace();
            } catch (IOException e) {
                saveFailed = true;
                e.printStackTrace();
            } finally {
                // Counting happens in finally so a failed write still counts toward the batch; on
                // the last one, after one second, the HUD is dismissed and the screen either shows
                // a failure toast or returns RESULT_OK and closes.
                if (++doneCount == l.size()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            if (saveFailed) {
                                showToast("保存失败");
                                return;
                            }
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 1000);
                }
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Log.i("TestFile",
                    "SD card is not avaiable/writeable right now.");
        }
    }

    /**
     * Shared listener for initData requests; it switches on what, and only 0 is handled.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                // If the body is not valid JSON, jsonObject stays null and the reply is handled by
                // the error branch below.
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only code "00000" is handled as success; any other code or a missing key
                        // goes to the error branch or the catch.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            List<IdCardBean> idCardBeanList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("userIdCardList"), IdCardBean.class);
                            if (idCardBeanList != null && idCardBeanList.size() > 0) {
                                rlNoResult.setVisibility(View.GONE);
                                // Page one replaces the list; later pages are appended.
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    l.clear();
                                    l.addAll(idCardBeanList);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    // A first page shorter than count ends paging: 12 records of
                                    // 20 calls loadMoreEnd(true).
                                    if (idCardBeanList.size() < count) {
                                        adapter.loadMoreEnd(true);
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    if (idCardBeanList.size() != 0) {
                                        l.addAll(idCardBeanList);
                                        adapter.loadMoreComplete();
                                        adapter.notifyDataSetChanged();
                                        index++;
                                    } else {
                                        showToast("没有更多内容了");
                                        adapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // An empty or missing list ends load-more; on page one it also
                                // clears the shown list and brings back the no-result view.
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    refreshLayout.finishRefresh();
                                    if (idCardBeanList != null) {
                                        idCardBeanList.clear();
                                    }
                                    l.clear();
                                    adapter.notifyDataSetChanged();
                                    rlNoResult.setVisibility(View.VISIBLE);
                                    evBaseStatus.setErrorType(2);
                                }
                            }
                        } else {
                            // Reached on a non-success code or an unparseable body; page one
                            // clears the list and shows the status view.
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                l.clear();
                                refreshLayout.finishRefresh();
                                adapter.notifyDataSetChanged();
                                rlNoResult.setVisibility(View.VISIBLE);
                                evBaseStatus.setErrorType(3);
                            }
                            if (jsonObject != null) {
                                // Shows the server's info message for the failed call.
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Dismisses the HUD as well; on page one the list is cleared and the status view
            // shown, and on a later page only the adapter's load-more is marked failed.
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
                        adapter.loadMoreFail();
                    }
                    break;
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // HTTP error codes get the same handling as network failures, with a different toast.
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

    /**
     * Builds the title bar; the left button closes the screen and the right button does nothing.
     */
    @Override
    protected View getTopBar() {
        //设置topbar
        T_Style_2_Factory factory = new T_Style_2_Factory.Builder(this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.black)
                .setCenterString("身份证")
                .setLeftImgRes(R.drawable.ic_back_black)
                .setRightString("")
                .setRightTextColor(R.color.app_theme_bg)
                .setLineString(R.color.credits_space_gray)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {

                    }
                })
                .build();
        return factory.getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    @Override
    public void notifyAllActivity(String str) {
        // Either broadcast string reloads page one at once, without the delay used elsewhere.
        if ("shanchu".equals(str)) {
            index = 1;
            initData();
        }
        if ("tianjia".equals(str)) {
            index = 1;
            initData();
        }
    }

    @OnClick(R.id.rel_sousuo)
    public void onViewClicked() {
        // Opens the search screen; onActivityResult matches this request code.
        startActivityForResult(new Intent(this, IdCardSearchActivity.class), 291);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the search screen returns RESULT_OK, this screen also returns RESULT_OK and closes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 291:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Loads one image at path through a new NoHttp request queue and, on success, passes its bytes
     * to saveImageToSd, using the finalI field as the file-name index and the selected record's
     * image list for the batch size; failures do nothing.
     */
    public void noHttpLoadImag(String path) {
        // 创建请求队列
        RequestQueue requestQueue = NoHttp.newRequestQueue();
        // 创建图片请求对象
        Request<Bitmap> imageRequest = NoHttp.createImageRequest(path);
        // 添加到请求队列
        requestQueue.add(4, imageRequest, new SimpleResponseListener<Bitmap>() {
            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                saveImageToSd(response.getByteArray(), "/sdcard/trafficartisan/idcard/", finalI, idCardBean.getImageList());
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no broadcast reaches the activity once it is destroyed.
        ListenerManager.getInstance().unregisterListener(this);
        super.onDestroy();
    }
}
