/*
 * Lets the user search ID card records as they type and save the chosen record's images to
 * external storage. Each text change posts a search; the success callback refills
 * customerManagementBeanOldList, which the adapter displays, and shows the empty-state text when
 * nothing comes back. Tapping a row stores it in idCardBean and goes through the permission
 * dispatcher to havePermission, which downloads every image with Glide and writes each one to a
 * file. savedCount and saveFailed are shared by all download and save callbacks, so the last one
 * to finish closes the HUD and either finishes with RESULT_OK or reports failure.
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
import com.miririo.trafficartisan.customer.adapter.IdCardSearchAdapter;
import com.miririo.trafficartisan.customer.bean.IdCardBean;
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

@RuntimePermissions
public class IdCardSearchActivity extends BasicActivity {
    @BindView(R.id.et_addfriends_phone)
    ClearEditText et_search;
    @BindView(R.id.tv_search_phone_cancel)
    TextView tvSearchPhoneCancel;
    private UserInfo userInfo;
    @BindView(R.id.rv_search)
    RecyclerView rv_main;
    @BindView(R.id.activity_search_address_book)
    LinearLayout ll_root;
    /**
     * Last seen bottom edge of the visible window, starting at 0; the layout listener resizes the
     * root only when this value changes.
     */
    private int mLastHeight;
    private IdCardSearchAdapter adapter;
    private SVProgressHUD mSVProgressHUD;
    /**
     * The adapter holds this same list instance, so results reach the screen by clearing and
     * refilling it and then calling notifyDataSetChanged.
     */
    private List<IdCardBean> customerManagementBeanOldList = new ArrayList<>();
    /**
     * Sent as the index and count parameters. Neither value is changed in this activity, so every
     * search asks for index 1 with count 20.
     */
    private int index=1;
    private int count=20;
    @BindView(R.id.tev_xinxi)
    TextView tevXinxi;

    /**
     * The last tapped bean. savedCount counts finished images, saved or failed, and saveFailed
     * records whether any failed; havePermission resets both.
     */
    private IdCardBean idCardBean;
    private int savedCount;
    private boolean saveFailed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_search);
        // Binding must come before setHint and initView, which use et_search, rv_main and ll_root.
        ButterKnife.bind(this);
        et_search.setHint("搜索身份证");
        // userInfo supplies the userId for every search, so it is set before initView attaches the
        // text watcher.
        userInfo = MyApplication.getInstance().getUserInfo();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }
    private void initView() {
        initToolbar();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_main.setLayoutManager(manager);
        adapter = new IdCardSearchAdapter(this, customerManagementBeanOldList);
        rv_main.setAdapter(adapter);

        ViewTreeObserver vto = getWindow().getDecorView().getViewTreeObserver();

        final View decorView = this.getWindow().getDecorView();

        // Fit the root layout to the visible window area (e.g. when the soft keyboard opens)
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                decorView.getWindowVisibleDisplayFrame(r);

                // Only reacts when the visible bottom moves, for example when the soft keyboard
                // opens or closes. setLayoutParams causes another layout pass, and this check
                // stops that pass from resizing again.
                if (mLastHeight != r.bottom) {

                    mLastHeight = r.bottom;
                    ViewGroup.LayoutParams params = ll_root.getLayoutParams();
                    int[] location = new int[2];
                    ll_root.getLocationOnScreen(location);
                    // The root runs from its own top on screen to the visible bottom: a visible
                    // bottom of 1200 with the root starting at 200 gives a height of 1000.
                    params.height = r.bottom - location[1];
                    ll_root.setLayoutParams(params);
                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is kept in a field because havePermission may run later, after the
                // permission dialog returns.
                idCardBean = (IdCardBean) adapter.getData().get(position);
                IdCardSearchActivityPermissionsDispatcher.havePermissionWithCheck(IdCardSearchActivity.this);
            }
        });
    }
    private void initToolbar() {
        //设置搜索栏
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including clearing the field, fires a new search with the full
                // current text; its results arrive asynchronously in onNetWorkResponse.
                askHttpCustomer(et_search.getText().toString());
                adapter.setList(customerManagementBeanOldList);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Builds the POST form for one search and queues it with request id 0, the what value the
     * response handlers check before they touch the list.
     */
    private void askHttpCustomer(String et_search) {
        Map<String,String> paramMap=new HashMap<String,String>();
        paramMap.put("userId",userInfo.getUserId());
        paramMap.put("index",String.valueOf(index));
        paramMap.put("count",String.valueOf(count));
        // Spaces are stripped from the query, so "1234 5678" is sent as "12345678".
        paramMap.put("searchValue",et_search.replaceAll(" ",""));
        paramMap.put("type","2");
        //客户搜索
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://server.example:8081/easily_app/receive_send/getUserIdCardList", paramMap, RequestMethod.POST,onNetWorkResponse);
    }
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse=new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject obj = null;
            try {
                // A body that is not JSON leaves obj null, which falls through to the generic
                // server-error toast below.
                obj = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what){
                case 0:
                    try {
                        // Only a response whose code field matches the checked value is treated as
                        // results; any other code shows the server's info text.
                        if (obj != null && obj.getString("code").equals("00000")) {
                            List<IdCardBean> list = JsonUtil.parseJsonList(obj.getJSONObject("data").getString("userIdCardList"), IdCardBean.class);
                            // A non-empty list replaces the shown results and hides the
                            // empty-state text. A null or empty list clears the results and shows
                            // that text.
                            if (list != null && list.size() > 0) {
                                tevXinxi.setVisibility( View.GONE);
                                customerManagementBeanOldList.clear();
                                customerManagementBeanOldList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                            else{
                                tevXinxi.setVisibility( View.VISIBLE);
                                customerManagementBeanOldList.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        else{
                                showToast(obj != null ? obj.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        // A missing data, userIdCardList or info key throws here and leaves the
                        // screen unchanged.
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On either failure path the previous results stay in the list, and only the
            // empty-state text is shown for a search request.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
            if (what==0){
                tevXinxi.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
            if (what==0){
                tevXinxi.setVisibility(View.VISIBLE);
            }
        }
    };

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void havePermission() {
        // Needs a bean with at least one image URL; otherwise nothing is downloaded and the
        // no-images toast is shown.
        if (idCardBean!=null && idCardBean.getImageList() != null && idCardBean.getImageList().size() > 0) {
            savedCount = 0;
            saveFailed = false;
            for (int i=0;i<idCardBean.getImageList().size();i++) {
                final int finalI = i;
                mSVProgressHUD.showWithStatus("正在操作...");
                // Each URL is loaded as a bitmap and encoded to bytes. Downloads can finish in any
                // order, so completion is tracked by count rather than by index.
                Glide.with(this)
                        .load(idCardBean.getImageList().get(i))
                        .asBitmap()
                        .toBytes()
                        .into(new SimpleTarget<byte[]>() {
                            @Override
                            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                                saveImageToSd(resource, "/sdcard/trafficartisan/idcard/", finalI,idCardBean.getImageList());
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                saveFailed = true;
                                // A failed download still counts toward the total; if it is the
                                // last to finish, the HUD closes and the failure toast is shown
                                // here rather than in saveImageToSd.
                                if (++savedCount == idCardBean.getImageList().size()) {
                                    mSVProgressHUD.dismissImmediately();
                                    showToast("图片保存失败");
                                }
                            }
                        });
            }
        }else{
            showToast("没有图片");
        }
    }

    /**
     * The system's answer has to be forwarded so the dispatcher can call havePermission,
     * cancelPermission or allRefusedPermission; otherwise a granted request would never start the
     * save.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        IdCardSearchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached after a one-time denial, while the system would still show a rationale.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void cancelPermission() {
        showToast("权限被禁止,无法发送图片");
    }

    /**
     * Reached when the user has denied and the system will no longer prompt, so access can only be
     * granted in settings.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void allRefusedPermission() {
        showToast("请在设置中打开读写文件权限");

    }
    /**
     * description：保存文件下载下来的图片文件到本地SD卡目录地址 <br/>
     */
    public  void saveImageToSd(byte[] in, String filePath, int page, final List<String> list) {
        // Writes one downloaded image and increments the shared counter whether the write succeeds
        // or fails, so the batch's last image decides the outcome.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File folder = new File(filePath + "");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The file name joins the folder, the current milliseconds and the image index: at
            // time T, image 2 is written to filePath + "Img" + T + "2.jpeg". Images saved in the
            // same millisecond therefore still get different names.
            long dateTaken = new Date().getTime();
            //设置文件的存储路径
            String fileName = filePath + "Img" + dateTaken + (page++) + ".jpeg";
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(fileName);
                fos.write(in);
            } catch (FileNotFoundException e) {
                saveFailed = true;
                e.printStackTrace();
            } catch (IOException e) {
                saveFailed = true;
                e.printStackTrace();
            } finally {
                // With 3 images, the third completion brings savedCount to 3. After a one-second
                // delay, the screen either shows the failure toast or returns RESULT_OK and
                // closes.
                if (++savedCount==list.size()){
                    new Handler().postDelayed(new Runnable() {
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
                // fos stays null if the file could not be opened, so only an opened stream is
                // flushed and closed.
                if (fos != null) {
                    try {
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
            // Without mounted external storage the image counts as failed, and if it is the last
            // one, the HUD closes and the failure toast is shown with no delay.
            saveFailed = true;
            if (++savedCount == list.size()) {
                mSVProgressHUD.dismissImmediately();
                showToast("图片保存失败");
            }
        }
    }

    @OnClick({R.id.et_addfriends_phone, R.id.tv_search_phone_cancel})
    public void onViewClicked(View view) {
        // The search field is bound to this handler too but has no case here, so only the cancel
        // text triggers an action, which closes the screen.
        switch (view.getId()) {
            case R.id.tv_search_phone_cancel:
                finish();
                break;
        }
    }
}
