/*
 * Shows the logged-in user's profile page: phone, nickname, star grade, avatar, personal and
 * service-provider certification state, an unread-message badge, and rows that open other screens.
 * One shared instance comes from newInstance, and onCreateView inflates and binds the layout only
 * on its first call; later calls reattach the same view and redraw it from the application's
 * current UserInfo. A pull-to-refresh, and every return from a launched activity, fetches the user
 * from the server again; a good response replaces the application's UserInfo, and initView redraws
 * the page. onResume recounts unread messages in Realm to update the badge. A RESULT_OK for
 * request code 289 logs the user out and switches to the login screen.
 */
package com.miririo.trafficartisan.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.RatingBar;
import com.miririo.trafficartisan.commom.WebActivity;
import com.miririo.trafficartisan.customer.activity.BusinessHallActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.activity.LoginActivity;
import com.miririo.trafficartisan.login.bean.MessageInfo;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.activity.AdressManagementNewActivity;
import com.miririo.trafficartisan.me.activity.CouponActivity;
import com.miririo.trafficartisan.me.activity.CustomerCarListActivity;
import com.miririo.trafficartisan.me.activity.FeedBackActivity;
import com.miririo.trafficartisan.me.activity.MainBusinessSelectionActivity;
import com.miririo.trafficartisan.me.activity.MessageActivity;
import com.miririo.trafficartisan.me.activity.MyCardActivity;
import com.miririo.trafficartisan.me.activity.MyNewCardActivity;
import com.miririo.trafficartisan.me.activity.MyWalletActivity;
import com.miririo.trafficartisan.me.activity.PersonalInformationActivity;
import com.miririo.trafficartisan.me.activity.SettingActivity;
import com.miririo.trafficartisan.me.activity.ShareAppActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.realm.Realm;
import io.realm.RealmResults;
import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment registers itself as the refresh listener in onCreateView, so pulling
 * swipeContainerHome calls onRefresh.
 */
public class MeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * ButterKnife.bind in onCreateView sets these fields once. Because the inflated view is
     * reused, they keep pointing at the same widgets on every later onCreateView.
     */
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tev_phone)
    TextView tevPhone;
    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.starBar)
    RatingBar starBar;
    @BindView(R.id.img_renzheng)
    ImageView imgRenzheng;
    @BindView(R.id.tev_renzheng)
    TextView tevRenzheng;
    @BindView(R.id.rel_pop)
    RelativeLayout relPop;
    @BindView(R.id.rel_my_dingdan)
    RelativeLayout relMyDingdan;
    @BindView(R.id.rel_my_qianbao)
    RelativeLayout relMyQianbao;
    @BindView(R.id.rel_my_zyywxz)
    RelativeLayout relMyZyywxz;
    @BindView(R.id.rel_my_dizhi)
    RelativeLayout relMyDizhi;
    @BindView(R.id.rel_my_mingpian)
    RelativeLayout relMyMingpian;
    @BindView(R.id.rel_my_xttz)
    RelativeLayout relMyXttz;
    @BindView(R.id.rel_my_tsdh)
    RelativeLayout relMyTsdh;
    @BindView(R.id.rel_my_fxapp)
    RelativeLayout relMyFxapp;
    @BindView(R.id.rel_my_shezhi)
    RelativeLayout relMyShezhi;
    @BindView(R.id.swipe_container_home)
    SwipeRefreshLayout swipeContainerHome;
    @BindView(R.id.tv_message_point)
    TextView tvMessagePoint;
    @BindView(R.id.img_service_renzheng)
    ImageView imgServiceRenzheng;
    @BindView(R.id.tev_service_renzheng)
    TextView tevServiceRenzheng;
    @BindView(R.id.rl_service_renzheng)
    RelativeLayout rlServiceRenzheng;
    /**
     * mContext is reassigned on every onCreateView, so it follows whichever host the fragment is
     * attached to at that moment.
     */
    private Context mContext;
    private MyApplication application;
    private UserInfo userInfo;
    /**
     * Opened once, on the first inflation, and used by setNum to count unread messages.
     */
    public Realm realm;

    private SVProgressHUD mSVProgressHUD;
    /**
     * Because this field is static, the instance and its cached view outlive any single host
     * activity.
     */
    private static MeFragment homeFragment = null;

    /**
     * Creates the fragment lazily and returns that same object on every later call.
     */
    public static MeFragment newInstance() {
        if (homeFragment == null) {
            homeFragment = new MeFragment();
        }
        return homeFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A non-null view means an earlier call already inflated and bound the layout, so that
        // work is skipped.
        if (view != null) {
            // 复用已创建的视图，先从旧父布局中移除
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                // An Android View can have only one parent, and returning a view that is still
                // attached to the old container would fail when the new container adds it.
                parent.removeView(view);
            }
            // The instance outlives its first host (logout finishes it): take the new host and the
            // user logged in now.
            mContext = getContext();
            mSVProgressHUD = new SVProgressHUD(getContext());
            // The reuse path relies on application having been set by the first call, because
            // initView reads the user from it.
            initView();
        } else {
            view = inflater.inflate(R.layout.fragment_me, null);
            // Binding has to happen before initView, which writes into the bound fields.
            ButterKnife.bind(this, view);
            mContext = getContext();
            realm = Realm.getDefaultInstance();
            mSVProgressHUD = new SVProgressHUD(getContext());
            // application is assigned only here. Every later method, including the reuse path and
            // the network callback, depends on this first call having run.
            application = MyApplication.getInstance();
            initView();
            // The listener is registered once, because the same SwipeRefreshLayout is reused
            // afterwards.
            swipeContainerHome.setOnRefreshListener(this);
        }
        return view;
    }

    /**
     * Redraws the header from application.getUserInfo(), which must be non-null here, and keeps a
     * copy in userInfo for onClick to use.
     */
    private void initView() {
        userInfo = application.getUserInfo();
        tevPhone.setText(userInfo.getMobile());
        starBar.setStar(Float.valueOf(userInfo.getUserStarGrade()));
        starBar.setClickable(false);
        ImageLoader.getInstance().withRadiusTwoHeader(mContext, userInfo.getUserImage(), 5, imgUser);
        tevName.setText(userInfo.getNickName());
        // Statuses "0", "1" and "3" share one image and one colour and differ only in the label,
        // while "2" uses the other image and white text. Any other value leaves the previous image
        // and text in place.
        switch (userInfo.getCheckStatus()) {
            case "0":
                imgRenzheng.setImageResource(R.drawable.ic_my_yiyanzheng);
                tevRenzheng.setText("未认证");
                tevRenzheng.setTextColor(getResources().getColor(R.color.text_renzheng));
                break;
            case "1":
                imgRenzheng.setImageResource(R.drawable.ic_my_yiyanzheng);
                tevRenzheng.setText("审核中");
                tevRenzheng.setTextColor(getResources().getColor(R.color.text_renzheng));
                break;
            case "2":
                imgRenzheng.setImageResource(R.drawable.ic_my_weiyanzheng);
                tevRenzheng.setText("已认证");
                tevRenzheng.setTextColor(getResources().getColor(R.color.white));
                break;
            case "3":
                imgRenzheng.setImageResource(R.drawable.ic_my_yiyanzheng);
                tevRenzheng.setText("认证失败");
                tevRenzheng.setTextColor(getResources().getColor(R.color.text_renzheng));
                break;
        }
        // A present provider record selects the look from its certification flag. Without a
        // record, the look matches the not-certified case.
        if (userInfo.getServiceProvidersInfo()!=null&&!"".equals(userInfo.getServiceProvidersInfo())){
            // "2" and "3" render identically, "4" shows the failed label, and any unlisted value
            // leaves the previous state on screen.
            switch (userInfo.getServiceProvidersInfo().getIsCertification()) {
                case "0":
                    imgServiceRenzheng.setImageResource(R.drawable.ic_my_renzheng_service);
                    tevServiceRenzheng.setText("未认证");
                    tevServiceRenzheng.setTextColor(getResources().getColor(R.color.text_renzheng));
                    break;
                case "1":
                    imgServiceRenzheng.setImageResource(R.drawable.ic_my_renzheng_service);
                    tevServiceRenzheng.setText("审核中");
                    tevServiceRenzheng.setTextColor(getResources().getColor(R.color.text_renzheng));
                    break;
                case "2":
                    imgServiceRenzheng.setImageResource(R.drawable.ic_my_weiyanzheng_service);
                    tevServiceRenzheng.setText("已认证");
                    tevServiceRenzheng.setTextColor(getResources().getColor(R.color.white));
                    break;
                case "3":
                    imgServiceRenzheng.setImageResource(R.drawable.ic_my_weiyanzheng_service);
                    tevServiceRenzheng.setText("已认证");
                    tevServiceRenzheng.setTextColor(getResources().getColor(R.color.white));
                    break;
                case "4":
                    imgServiceRenzheng.setImageResource(R.drawable.ic_my_renzheng_service);
                    tevServiceRenzheng.setText("认证失败");
                    tevServiceRenzheng.setTextColor(getResources().getColor(R.color.text_renzheng));
                    break;
            }
        }else {
            imgServiceRenzheng.setImageResource(R.drawable.ic_my_renzheng_service);
            tevServiceRenzheng.setText("未认证");
            tevServiceRenzheng.setTextColor(getResources().getColor(R.color.text_renzheng));
        }
    }


    /**
     * One handler serves every row. The request code passed with each launch decides what
     * onActivityResult does: 289 logs out on RESULT_OK, 291 inspects a myKey extra, 296 redraws
     * the badge, and any other code only triggers a refresh.
     */
    @OnClick({R.id.rel_pop, R.id.rel_my_dingdan, R.id.rel_my_customer_car, R.id.rel_my_faceback, R.id.rel_my_fxapp, R.id.rel_my_shezhi, R.id.rel_my_help, R.id.rel_my_tsdh, R.id.rel_my_coupon,R.id.rel_my_xttz, R.id.rel_my_zyywxz, R.id.rel_my_dizhi, R.id.rel_my_mingpian, R.id.rel_my_qianbao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_pop://个人中心
                // Code 291 makes onActivityResult read the "myKey" extra that this screen returns.
                startActivityForResult(new Intent(mContext, PersonalInformationActivity.class), 291);
                break;
            case R.id.rel_my_qianbao://我的钱包
                startActivityForResult(new Intent(mContext, MyWalletActivity.class), 293);
                break;
            case R.id.rel_my_coupon://优惠劵
                // Uses the same code as the wallet; onActivityResult has no case for 293, so only
                // the user refresh runs.
                startActivityForResult(new Intent(mContext, CouponActivity.class), 293);
                break;
            case R.id.rel_my_customer_car://车辆管理
                // Any screen launched with 289 that finishes with RESULT_OK causes a logout in
                // onActivityResult.
                startActivityForResult(new Intent(mContext, CustomerCarListActivity.class), 289);
                break;
            case R.id.rel_my_xttz://消息通知
                // Code 296 makes onActivityResult redraw the badge from the stored message count.
                startActivityForResult(new Intent(mContext, MessageActivity.class), 296);
                break;
            case R.id.rel_my_zyywxz://主营业务选择
                startActivityForResult(new Intent(mContext, MainBusinessSelectionActivity.class), 294);
                break;
            case R.id.rel_my_dizhi://地址管理
                Intent intent30 = new Intent(mContext, AdressManagementNewActivity.class);
                // The empty AddressId is passed together with type "1".
                intent30.putExtra("AddressId", "");
                //1 个人地址管理
                intent30.putExtra("type", "1");
                startActivityForResult(intent30, 295);
                break;
            case R.id.rel_my_mingpian://我的名片
                // A non-empty business info list opens the existing card; a null or empty list
                // opens card creation.
                if (userInfo.getBusinessInfo()!=null&&userInfo.getBusinessInfo().size()>0) {
                    startActivityForResult(new Intent(mContext, MyCardActivity.class), 295);
                }else {
                    startActivityForResult(new Intent(mContext, MyNewCardActivity.class), 295);
                }
                break;
            case R.id.rel_my_help://使用帮助
                Intent intent6 = new Intent(mContext, WebActivity.class);
                Bundle bundle3 = new Bundle();
                // The URL, title and back text are passed as Bundle extras under the keys "url",
                // "title" and "back_content".
                bundle3.putSerializable("url", "https://app.example:8081/web/userInfo.html");
                bundle3.putSerializable("title", "使用说明");
                bundle3.putSerializable("back_content", "");
                intent6.putExtras(bundle3);
                // This screen also uses 289, so if it returns RESULT_OK the user is logged out.
                startActivityForResult(intent6, 289);
                break;
            case R.id.rel_my_tsdh://投诉电话
                // Calling the fragment's own requestPermissions sends the answer to this
                // fragment's onRequestPermissionsResult with request code 1.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    callPhone();
                }
                break;

            case R.id.rel_my_faceback://意见反馈
                startActivityForResult(new Intent(mContext, FeedBackActivity.class), 289);
                break;
            case R.id.rel_my_fxapp://分享app
                startActivityForResult(new Intent(mContext, ShareAppActivity.class), 288);
                break;
            case R.id.rel_my_shezhi://设置
                startActivityForResult(new Intent(mContext, SettingActivity.class), 289);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The fetch starts after a 1000 ms delay. The spinner is stopped only in the response
        // callbacks of onNetWorkResponse.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                askHttpUserInfo();
            }
        }, 1000);     //1秒
    }

    private void callPhone() {
        // The number is read from the application's UserInfo at click time rather than from the
        // cached userInfo field.
        final String phone = MyApplication.getInstance().getUserInfo().getComplaintTelephone();
        final MyAlertDialog myAlertDialog = new MyAlertDialog(mContext).builder("0.85");
        myAlertDialog.setMsg("确定要拨打电话" + phone + "吗？")
                .setNegativeButton("下次再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        myAlertDialog.setPositiveButton("立即拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials without user confirmation and needs CALL_PHONE, so the call
                // starts only if that permission is granted at the moment of the tap.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + phone));
                // 有拨号权限时直接拨打
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                } else {
                    startActivity(intent);
                }
            }
        });
        myAlertDialog.show();
        myAlertDialog.setCancelable(true);
    }

    /**
     * Only request code 1 with a first grant opens the dialog. Any other code, a denial, or an
     * empty result array shows the refusal toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //如果用户同意了权限
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            callPhone();
        else
            Toast.makeText(mContext, "用户拒绝了权限", Toast.LENGTH_SHORT).show();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including a cancelled activity, before the result code is
        // checked.
        askHttpUserInfo();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 289:
                    //退出登录
                    RongIM.getInstance().logout();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                    break;
                case 291:
                    // Only a myKey of exactly "1" opens the business hall. A missing extra, an
                    // empty value or any other value does nothing.
                    if (data != null) {
                        String myKey = data.getStringExtra("myKey");
                        //当自营业务未开通时用
                        if (!DataUtil.isEmpty(myKey)) {
                            if ("1".equals(myKey)) {
                                //自营业务未开通
                                Intent intent2 = new Intent(getActivity(), BusinessHallActivity.class);
                                startActivity(intent2);
                            }
                        }
                    }
                    break;
                case 296:
                    // The count is the one setNum stored. For example, 42 shows "42", 100 shows
                    // "100+", and 0 hides the badge.
                    if (application.getMessageNumber() > 0) {
                        tvMessagePoint.setVisibility(View.VISIBLE);
                        if (application.getMessageNumber() > 99) {
                            tvMessagePoint.setText(application.getMessageNumber() + "+");
                        } else {
                            tvMessagePoint.setText(application.getMessageNumber() + "");
                        }
                    } else {
                        tvMessagePoint.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //查询个人信息
    private void askHttpUserInfo() {
        // Reads the current user from the application; after a logout there is none and nothing is
        // asked.
        if (application.getUserInfo() == null) {
            return;
        }
        userInfo = application.getUserInfo();
        // The lookup only needs the user id, which is sent as a GET parameter.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        // The request id 0 passed here is the what value that onSuccess switches on; the answer
        // arrives in onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0, "https://app.example:8081/easily_chewujiang_app/user/getUserInfoByUserId", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Uses the application context rather than mContext.
     */
    private void showToast(String msg) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }


    /**
     * Every failure path stops the refresh spinner, dismisses the progress HUD and shows a toast,
     * except the exception path, which shows no toast. The success path only stops the spinner and
     * then redraws.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                // A body that is not valid JSON leaves jsonObject null, and case 0 handles that as
                // a server error.
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://用户信息
                    try {
                        // "00000" is the success code. For any other code the server's info text
                        // is shown, or a generic server-error text when the body could not be
                        // parsed.
                        if (jsonObject == null || !jsonObject.getString("code").equals("00000")) {
                            swipeContainerHome.setRefreshing(false);
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonObject == null ? "服务器异常" : jsonObject.getString("info"));
                            return;
                        }
                        swipeContainerHome.setRefreshing(false);
                        // The user record comes from data.userInfo as a JSON string and is parsed
                        // into a fresh UserInfo.
                        UserInfo userInfo = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userInfo"), UserInfo.class);
                        if (userInfo == null || "".equals(userInfo)) {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonObject.getString("info"));
                            return;
                        }
                        // The user is stored in the application before initView, because initView
                        // reads from there.
                        application.setUserInfo(userInfo);
                        initView();
                    } catch (Exception e) {
                        swipeContainerHome.setRefreshing(false);
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport-level failure.
            swipeContainerHome.setRefreshing(false);
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // The server replied with an HTTP error status.
            swipeContainerHome.setRefreshing(false);
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    //设置小圆点右上角数字
    public void setNum(){
        // A transaction is begun only if none is open, but commitTransaction below always runs, so
        // it also closes any transaction that was already open.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Counts messages for the current user that are both unread and not deleted. The flags are
        // stored as the strings "0".
        RealmResults<MessageInfo> realResults = realm.where(MessageInfo.class)
                .beginGroup()
                .equalTo("isRead", "0")       //过滤未读消息
                .equalTo("isDelete", "0")     //过滤未删消息
                .equalTo("receiveUserId", MyApplication.getInstance().getUserInfo().getUserId())
                .endGroup()
                .findAll();
        // The count is stored in the application so onActivityResult's case 296 can redraw from it
        // without querying again.
        application.setMessageNumber(realResults.size());
        realm.commitTransaction();
        // Uses the same badge rule as case 296: numbers above 99 get a "+" appended after the
        // actual count.
        if (application.getMessageNumber() > 0) {
            tvMessagePoint.setVisibility(View.VISIBLE);
            if (application.getMessageNumber() > 99) {
                tvMessagePoint.setText(application.getMessageNumber() + "+");
            } else {
                tvMessagePoint.setText(application.getMessageNumber() + "");
            }
        } else {
            tvMessagePoint.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume() {
        // Runs before super.onResume on every resume. It needs realm, which is opened in
        // onCreateView (called earlier in the fragment lifecycle), and a logged-in user.
        setNum();
        super.onResume();
    }
}
