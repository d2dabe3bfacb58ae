/*
 * Shows and edits the logged-in user's profile: avatar, nickname, phone, province and city,
 * real-name status and service-provider status. onCreate binds the views and takes the UserInfo
 * held by MyApplication. It then fills the labels, loads the bundled province/city JSON into
 * parallel lists for a two-wheel picker, and configures the shared image picker. Row clicks either
 * open that picker or start other screens for a result, and onActivityResult refreshes the
 * matching label. An avatar change runs two chained requests, an image upload and then a profile
 * update, while a progress HUD stays up; a region change sends one request and applies the new
 * values after it succeeds.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.miririo.base.common.MyToast;
import com.miririo.base.nohttp.CallServer;
import com.miririo.base.nohttp.HttpListener;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.JsonFileReader;
import com.miririo.trafficartisan.customer.activity.ServiceCertificationActivity;
import com.miririo.trafficartisan.customer.activity.ServiceProvidersApplyActivtiy;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.common.GlideToImageLoader1;
import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInformationActivity extends BasicActivity {
    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.rel_touxiang)
    RelativeLayout relTouxiang;
    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.rel_nicheng)
    RelativeLayout relNicheng;
    @BindView(R.id.tev_phone)
    TextView tevPhone;
    @BindView(R.id.rel_phone)
    RelativeLayout relPhone;
    @BindView(R.id.tev_adress)
    TextView tevAdress;
    @BindView(R.id.rel_adress)
    RelativeLayout relAdress;
    @BindView(R.id.tev_renzheng)
    TextView tevRenzheng;
    @BindView(R.id.rel_renzheng)
    RelativeLayout relRenzheng;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_setvice_renzheng)
    TextView tevSetviceRenzheng;
    /**
     * Shown before each network call and dismissed on the result and failure paths of both
     * listeners.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Built once by initPvOptions; its starting selection is fixed when it is built.
     */
    private OptionsPickerView pvOptions;
    /**
     * p and c hold the chosen province and city names. They start as the stored profile values and
     * are overwritten as soon as the user confirms the picker, before the server answers.
     */
    private String p = "";
    private String c = "";
    /**
     * pn indexes p in provinceBeanList and cn indexes c in cityList.get(pn); each stays at its
     * previous value, initially 0, when no name matches.
     */
    private int pn = 0;
    private int cn = 0;
    private MyApplication myApplication;
    /**
     * Captured once in onCreate; a later setUserInfo on MyApplication does not change what this
     * field points to.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        // Binding has to come before initView, which dereferences the bound TextViews and
        // ImageView.
        ButterKnife.bind(this);
        myApplication = ((MyApplication) getApplication());
        // initView reads this field, so it must be assigned first.
        userInfo = myApplication.getUserInfo();
        initView();
        initImagePicker();
    }

    /**
     * ImagePicker is a singleton, so these settings are shared with any other screen using
     * getInstance(). That is why the real-name result path calls this method again to reapply
     * them.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader1());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(200);      //保存文件的宽度。单位像素
        imagePicker.setOutPutY(200);      //保存文件的高度。单位像素
    }

    /**
     * Fills every label from userInfo and then rebuilds the region data and picker. Results 293
     * and 325 run it again, so it has to be repeatable.
     */
    private void initView() {
        mSVProgressHUD = new SVProgressHUD(this);
        tevTitle.setText("个人信息");
        ImageLoader.getInstance().withRadiusTwoHeader(this, userInfo.getUserImage(), 5, imgUser);
        tevName.setText(userInfo.getNickName());
        tevPhone.setText(userInfo.getMobile());
        // Example: province "A" and city "B" display as "A B"; a null part is printed as the text
        // "null" by string concatenation.
        tevAdress.setText(userInfo.getProvince() + " " + userInfo.getCity());
        p = userInfo.getProvince();
        c = userInfo.getCity();
        // Status "0" shows 未认证, "1" 审核中, "2" 已认证 and "3" 认证失败; any other value leaves the layout's
        // text as it was. A null status throws, because a switch on a String dereferences it.
        switch (userInfo.getCheckStatus()){
            case  "0":
                tevRenzheng.setText("未认证");
                break;
            case "1":
                tevRenzheng.setText("审核中");
                break;
            case "2":
                tevRenzheng.setText("已认证");
                break;
            case "3":
                tevRenzheng.setText("认证失败");
                break;
            default:
                break;
        }

        // Missing provider info shows 未认证 in red; otherwise isCertification alone decides the
        // label.
        if(userInfo.getServiceProvidersInfo() == null || "".equals(userInfo.getServiceProvidersInfo())){
            tevSetviceRenzheng.setText("未认证");
            tevSetviceRenzheng.setTextColor(getResources().getColor(R.color.red));
        }else {
            String isCertification = userInfo.getServiceProvidersInfo().getIsCertification();
            // Each outer case switches on its own literal, so the label follows isCertification:
            // "0" 未认证, "1" 审核中, "2" and "3" 已认证, "4" 认证失败. Other values leave the text unchanged,
            // and only the missing-info branch sets a colour.
            switch (isCertification){
                case "0":
                    switch ("0"){
                        case  "0":
                            tevSetviceRenzheng.setText("未认证");
                            break;
                        case "1":
                            tevSetviceRenzheng.setText("审核中");
                            break;
                        case "2":
                            tevSetviceRenzheng.setText("已认证");
                            break;
                        case "3":
                            tevSetviceRenzheng.setText("已认证");
                            break;
                        case "4":
                            tevSetviceRenzheng.setText("认证失败");
                            break;
                        default:
                            break;
                    }
                    break;
                case "1":
                    switch ("1"){
                        case  "0":
                            tevSetviceRenzheng.setText("未认证");
                            break;
                        case "1":
                            tevSetviceRenzheng.setText("审核中");
                            break;
                        case "2":
                            tevSetviceRenzheng.setText("已认证");
                            break;
                        case "3":
                            tevSetviceRenzheng.setText("已认证");
                            break;
                        case "4":
                            tevSetviceRenzheng.setText("认证失败");
                            break;
                        default:
                            break;
                    }
                    break;
                case "2":
                    switch ("2"){
                        case  "0":
                            tevSetviceRenzheng.setText("未认证");
                            break;
                        case "1":
                            tevSetviceRenzheng.setText("审核中");
                            break;
                        case "2":
                            tevSetviceRenzheng.setText("已认证");
                            break;
                        case "3":
                            tevSetviceRenzheng.setText("已认证");
                            break;
                        case "4":
                            tevSetviceRenzheng.setText("认证失败");
                            break;
                        default:
                            break;
                    }
                    break;
                case "3":
                    switch ("3"){
                        case  "0":
                            tevSetviceRenzheng.setText("未认证");
                            break;
                        case "1":
                            tevSetviceRenzheng.setText("审核中");
                            break;
                        case "2":
                            tevSetviceRenzheng.setText("已认证");
                            break;
                        case "3":
                            tevSetviceRenzheng.setText("已认证");
                            break;
                        case "4":
                            tevSetviceRenzheng.setText("认证失败");
                            break;
                        default:
                            break;
                    }
                    break;
                case "4":
                    switch ("4"){
                        case  "0":
                            tevSetviceRenzheng.setText("未认证");
                            break;
                        case "1":
                            tevSetviceRenzheng.setText("审核中");
                            break;
                        case "2":
                            tevSetviceRenzheng.setText("已认证");
                            break;
                        case "3":
                            tevSetviceRenzheng.setText("已认证");
                            break;
                        case "4":
                            tevSetviceRenzheng.setText("认证失败");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        // Must run after p and c are assigned, because initPvOptions uses them for the picker's
        // starting position.
        initJson();
    }

    /**
     * Clearing first stops a repeated initView from appending a second copy of every province,
     * which would shift the indices the picker returns.
     */
    private void initJson() {
        provinceBeanList.clear();
        cityList.clear();
        districtList.clear();
        String province_data_json = JsonFileReader.getJson(this, "province_data.json");
        parseJson(province_data_json);
        initPvOptions();
    }

    /**
     * Expects an array of provinces, each with a name and a city array whose objects hold a name
     * and an area array of strings. It fills provinceBeanList[i], cityList[i][j] and
     * districtList[i][j][k] in step. A JSONException stops parsing at that point, which can leave
     * provinceBeanList one entry longer than cityList.
     */
    public void parseJson(String json) {
        try {
            // 用JsonArray对象的方式读取json数据
            JSONArray jsonArray = new JSONArray(json);
            // 读取JsonArray里面的数据
            // 获取一级菜单
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // 获取一级菜单的标题
                String provinceName = jsonObject.getString("name");
                provinceBeanList.add(provinceName);
                // 获取二级菜单
                JSONArray jsonArray2 = jsonObject.optJSONArray("city");
                // New lists for every province keep each cityList and districtList entry a
                // separate object; reusing one list would give every province the same cities.
                cities = new ArrayList<String>();
                districts = new ArrayList<List<String>>();
                // 遍历二级菜单
                for (int j = 0; j < jsonArray2.length(); j++) {
                    JSONObject jsonObject2 = jsonArray2.optJSONObject(j);
                    // 获取二级菜单的标题
                    String cityName = jsonObject2.optString("name");
                    cities.add(cityName);
                    // 获取三级菜单数据
                    district = new ArrayList<String>();
                    JSONArray jsonArray3 = jsonObject2.optJSONArray("area");
                    for (int k = 0; k < jsonArray3.length(); k++) {
                        // 获取三级菜单的标题
                        String areaName = jsonArray3.getString(k);
                        // 依次添加到集合中
                        district.add(areaName);
                    }
                    // 把三级菜单集合添加到二级菜单集合中
                    districts.add(district);
                }
                // 把所有的集合数据存入到对应的集合中
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parallel lists indexed by province position, as filled by parseJson; cities, districts and
     * district are scratch fields reassigned while parsing.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    ArrayList<String> cities;
    ArrayList<List<String>> districts;
    ArrayList<String> district;
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();

    /**
     * Seeds pn and cn from the stored names before building the picker. Example: provinces [X, Y]
     * with p = "Y" give pn = 1, and c is then searched only among Y's cities. With no break, a
     * duplicate name takes the last index. If no provinces were parsed, cityList.get(pn) throws
     * IndexOutOfBoundsException.
     */
    private void initPvOptions() {
        if (p != null && !"".equals(p) && c != null && !"".equals(c)) {
            for (int i = 0; i < provinceBeanList.size(); i++) {
                if (provinceBeanList.get(i).equals(p)) {
                    pn = i;
                }
            }

            for (int x = 0; x < cityList.get(pn).size(); x++) {
                if (cityList.get(pn).get(x).equals(c)) {
                    cn = x;
                }
            }
        }

        // Confirming records the new names and indices, shows the HUD and posts the region update;
        // the third option index is ignored.
        pvOptions = new OptionsPickerView.Builder(PersonalInformationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                p = provinceBeanList.get(options1);
                pn = options1;
                c = cityList.get(options1).get(option2);
                cn = option2;
                mSVProgressHUD.showWithStatus("正在修改...");
                askHttpAdress();
            }
        }).setSubmitText("确定").setCancelText("取消")
                .setTitleText("").setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.text_ff))
                .setCancelColor(getResources().getColor(R.color.tev_33))
                .setTitleBgColor(getResources().getColor(R.color.text_f5))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .setCyclic(true, true, true)
                .setLabels("", "", "")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(pn, cn)
                .setOutSideCancelable(false)
                .isDialog(false)
                .build();
        // Two lists produce a province wheel and a city wheel, so option2 indexes
        // cityList.get(options1).
        pvOptions.setPicker(provinceBeanList, cityList);
    }

    /**
     * Holds the most recent avatar upload request.
     */
    protected Request<String> request;

    /**
     * One handler serves all seven rows and branches on the clicked view's id.
     */
    @OnClick({R.id.rel_left_finish, R.id.rel_touxiang, R.id.rel_nicheng, R.id.rel_phone, R.id.rel_adress, R.id.rel_renzheng, R.id.rel_setvice_renzheng })
    public void onClick(View view) {
        Intent iiHeader = null;
        switch (view.getId()) {
            case R.id.rel_left_finish:
                // Leaves with RESULT_OK, the same as the back key in onKeyDown.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rel_touxiang:
                iiHeader = new Intent(this, ImageGridActivity.class);
                // The chosen image comes back through onActivityResult under request code
                // IMAGE_PICKER.
                startActivityForResult(iiHeader, IMAGE_PICKER);
                break;
            case R.id.rel_nicheng:
                // Each request code chooses the branch onActivityResult runs: 291 nickname, 4353
                // phone, 292 real-name form, 311 to 313 and 325 provider screens.
                startActivityForResult(new Intent(this, NicknameActivity.class), 291);
                break;
            case R.id.rel_phone:
                Intent iiPhone = new Intent(this, PhoneActivity.class);
                startActivityForResult(iiPhone, 4353);
                break;
            case R.id.rel_adress:
                pvOptions.show();
                break;
            case R.id.rel_renzheng:
                int checkIndex = -1;
                // Known statuses map to 0 through 3, and any other value keeps -1, so the click
                // opens nothing. Only status 0 waits for a result (292); the other statuses just
                // show a status screen.
                switch (userInfo.getCheckStatus()){
                    case  "0":
                        checkIndex = 0;
                        break;
                    case "1":
                        checkIndex = 1;
                        break;
                    case "2":
                        checkIndex = 2;
                        break;
                    case "3":
                        checkIndex = 3;
                        break;
                    default:
                        break;
                }
                switch (checkIndex){
                    case  0:
                        Intent iiRZ = new Intent(this, RealNameCertificationActivity.class);
                        iiRZ.putExtra("key", "1");
                        startActivityForResult(iiRZ, 292);
                        break;
                    case 2:
                        startActivity(new Intent(this, RealNameAuthenticationActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(this, ShenHeZhongActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(this, ShenHeShiBaiActivity.class));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.rel_setvice_renzheng:
                int index = 0;
                // Missing provider info opens the application form with code 311. Otherwise
                // isCertification picks the screen, and an unknown value sets index -1, which
                // matches no case, so nothing opens.
                if(userInfo.getServiceProvidersInfo() == null || "".equals(userInfo.getServiceProvidersInfo())){
                    index = 0;
                    Intent itServie = new Intent(this, ServiceProvidersApplyActivtiy.class);
                    startActivityForResult(itServie, 311);
                }else {
                    String isCertification = userInfo.getServiceProvidersInfo().getIsCertification();
                    switch (isCertification){
                        case "0":
                            index = 0;
                            break;
                        case "1":
                            index = 1;
                            break;
                        case "2":
                            index = 2;
                            break;
                        case "3":
                            index = 3;
                            break;
                        case "4":
                            index = 4;
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    switch (index){
                        case 0:
                            Intent itServie = new Intent(this, ServiceProvidersApplyActivtiy.class);
                            startActivityForResult(itServie, 311);
                            break;
                        case 1:
                            Intent iiShenhe = new Intent(this, ServiceShenHeZhongActivity.class);
                            startActivityForResult(iiShenhe, 312);
                            break;
                        case 2:          //已认证
                            Intent ii = new Intent(this, ServiceCertificationActivity.class);
                            // isOverdue "0" passes newType "2"; any other value, null included,
                            // passes "1".
                            if("0".equals(userInfo.getServiceProvidersInfo().getIsOverdue())){
                                ii.putExtra("newType", "2");
                                startActivityForResult(ii, 313);
                            }else {
                                ii.putExtra("newType", "1");
                                startActivityForResult(ii, 313);
                            }
                            break;
                        case 3:
                            // 剩余服务次数不为空且不为0时 newType 为 "0"，否则为 "1"
                            if(!DataUtil.isEmpty(myApplication.getUserInfo().getRestNum()) && !"0".equals(myApplication.getUserInfo().getRestNum())){
                                Intent iiLinshi = new Intent(this, ServiceCertificationActivity.class);
                                iiLinshi.putExtra("newType", "0");
                                startActivityForResult(iiLinshi, 313);
                            }else {
                                Intent iiLinshi = new Intent(this, ServiceCertificationActivity.class);
                                iiLinshi.putExtra("newType", "1");
                                startActivityForResult(iiLinshi, 313);
                            }
                            break;
                        case 4:
                            Intent iiShenHeFaile = new Intent(this, ServiceShenHeFaileActivity.class);
                            startActivityForResult(iiShenHeFaile, 325);
                            break;
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Matched in onActivityResult together with result code 1004 to recognise a picked avatar.
     */
    private final int IMAGE_PICKER = 4352;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked outside the RESULT_OK switch because the picker reports success with result code
        // 1004 rather than RESULT_OK.
        if (resultCode == 1004 && data != null && requestCode == IMAGE_PICKER) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Shows the HUD, decodes the first chosen file and starts the upload; an exception
            // here, such as an empty item list, is only logged.
            try {
                mSVProgressHUD.showWithStatus("正在修改头像...");
                String path = images.get(0).path;
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                uploadImage(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4353:
                    // Labels are refreshed from MyApplication's user info, not from the result
                    // Intent.
                    tevPhone.setText(myApplication.getUserInfo().getMobile());
                    break;
                case 291:
                    tevName.setText(myApplication.getUserInfo().getNickName());
                    break;
                case 292:
                    // Reapplies the shared picker settings, then records status "2" locally
                    // without a server request.
                    initImagePicker();
                    myApplication.getUserInfo().setCheckStatus("2");
                        tevRenzheng.setText("已认证");
                    break;
                case 293:
                    initView();
                    break;
                case 311:
                    tevSetviceRenzheng.setText("审核中");
                    tevSetviceRenzheng.setTextColor(getResources().getColor(R.color.text_99));
                    break;
                case 313:
                    // tiaoKey "1" marks the provider label as certified. Every 313 result then
                    // closes this screen, returning myKey "1" with RESULT_OK.
                    String key = data.getStringExtra("tiaoKey");
                    if("1".equals(key)){
                        tevSetviceRenzheng.setText("已认证");
                        tevSetviceRenzheng.setTextColor(getResources().getColor(R.color.text_99));
                    }
                    Intent ii = new Intent();
                    ii.putExtra("myKey", "1");
                    setResult(RESULT_OK, ii);
                    finish();
                    break;
                case 325:
                    initView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the bitmap as the multipart field image2 under request id 6. httpListener receives the
     * answer and, on success, chains askHttpHead.
     */
    private void uploadImage(Bitmap head) {
        request = NoHttp.createStringRequest("https://api.example:8081/img_upload/user_icon_upload", RequestMethod.POST);
        if (request != null) {
            BasicBinary binary = new BitmapBinary(head, "userHead.jpg");

            request.add("image2", binary);
            CallServer.getRequestInstance().add(PersonalInformationActivity.this, 6, request, httpListener, false, false);
        }
    }

    /**
     * Holds the URL returned by the upload; the delayed avatar refresh reads it after the profile
     * update succeeds.
     */
    private String userUrl = "";
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) throws JSONException {
            // Only status 200 is parsed; any other code dismisses the HUD and shows a server
            // error.
            if(response.getHeaders().getResponseCode() == 200){
                JSONObject jsonResult = null;
                try {
                    // A body that is not JSON leaves jsonResult null. In case 6 that leads to the
                    // else branch, whose getString throws, and the catch dismisses the HUD.
                    jsonResult = new JSONObject(response.get());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (what) {
                    case 6:
                        try {
                            // Upload success is signalled by error_code "00000". The new URL is
                            // stored in userInfo and MyApplication before the profile update is
                            // sent, so it stays stored locally even if that second request fails.
                            if(null != jsonResult && jsonResult.getString("error_code").equals("00000")){
                                userUrl = jsonResult.getString("user_image");
                                userInfo.setUserImage(userUrl);
                                myApplication.setUserInfo(userInfo);
                                //上传服务器
                                askHttpHead(userUrl);
                            }else {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus(jsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        } catch (Exception e){
                            mSVProgressHUD.dismissImmediately();
                            e.printStackTrace();
                        }

                        break;
                }
            }else {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) throws JSONException {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    };

    /**
     * Handles both profile updates: what 0 is the avatar update from askHttpHead, and what 1 is
     * the region update from askHttpAdress. Both treat code "00000" as success.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        if (null != jsonResult && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // One second later, the success HUD is dismissed, the avatar is
                            // reloaded from userUrl, and RongIM's cached user info is refreshed
                            // with the same URL.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    ImageLoader.getInstance().withRadiusTwoHeader(PersonalInformationActivity.this, userUrl, 5, imgUser);
                                    io.rong.imlib.model.UserInfo rongyunUserInfo = new io.rong.imlib.model.UserInfo(userInfo.getUserId(), userInfo.getFriendsNoteName(), Uri.parse(userUrl));
                                    RongIM.getInstance().refreshUserInfoCache(rongyunUserInfo);
                                }
                            }, 1000);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // If the body was not JSON, the fixed server-error text replaces the
                            // server's message.
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");

                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (null != jsonResult && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // Province and city reach MyApplication's user info and the label only
                            // after success. The refreshNewWorkData broadcast then notifies any
                            // registered receiver.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    myApplication.getUserInfo().setProvince(p);
                                    myApplication.getUserInfo().setCity(c);
                                    tevAdress.setText(p + " " + c);
                                    Intent intent = new Intent();
                                    intent.setAction("action.refreshNewWorkData");
                                    sendBroadcast(intent);
                                }
                            }, 1000);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        // Reached for a non-success status code; it only clears the HUD and shows a toast.
        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    /**
     * Sends the names in p and c, with an empty area, under request id 1.
     */
    private void askHttpAdress() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("province", p);
        paramMap.put("city", c);
        paramMap.put("area", "");
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.example:8081/easily_chewujiang_app/user/updateUserRegion", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * Saves the uploaded image URL to the profile under request id 0. The parameter shadows the
     * userUrl field but receives the same value from httpListener.
     */
    private void askHttpHead(String userUrl){
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("userImage", userUrl);
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/easily_chewujiang_app/user/updateUserImage", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    //默认的toast信息
    @Override
    protected void showToast(String msg) {
        // Uses the application context rather than this activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's key-down is consumed; the screen closes with RESULT_OK, like the
        // finish row.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
