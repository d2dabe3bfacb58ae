/*
 * Screen for entering a bank card as a withdrawal account. It adds a new account when the intent
 * carries no "bean" extra, and otherwise edits or deletes the account passed in. initView fills
 * the form and picks the mode from that extra. The text watchers and the bank-picker result call
 * panduan, which enables the confirm button once both text fields have content. onClick checks the
 * card number and bank choice, shows a progress HUD and posts one of three requests tagged 0, 1 or
 * 2; onNetWorkResponse switches on that tag to report the outcome and closes the screen with
 * RESULT_OK on success.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.bean.Bankcard;
import com.miririo.trafficartisan.me.bean.WithdrawAccountInfo;
import com.miririo.trafficartisan.me.common.CSDDialogwithBtn;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 添加银行卡
 */

public class AddBankcardActivity extends BasicActivity {

    /**
     * These fields are filled through AddBankcardActivity$$ViewBinder when onCreate calls
     * ButterKnife.bind. They are null before that call and after unbinding.
     */
    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_bankname)
    TextView tevBankname;
    @BindView(R.id.rel_khh)
    RelativeLayout relKhh;
    @BindView(R.id.edt_zhihang)
    EditText edtZhihang;
    @BindView(R.id.edt_kh)
    EditText edtKh;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    @BindView(R.id.tev_wancheng)
    TextView tevWancheng;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.activity_add_bankcard)
    LinearLayout activityAddBankcard;
    @BindView(R.id.tv_kaihu_name)
    TextView tvKaihuName;

    private UserInfo userInfo;
    private MyApplication myApplication;
    /**
     * The bank last picked in SelectBankcardActivity; its type is copied into type.
     */
    private Bankcard bankcard;
    private SVProgressHUD mSVProgressHUD;
    private WithdrawAccountInfo withdrawAccountInfo;//传的值 如果为空就是添加银行卡，如果不为空就是修改银行卡
    /**
     * Bank type sent with add and update requests. It stays empty until a bank is picked or an
     * existing account supplies one, and an empty value stops adding in onClick.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: ButterKnife.bind must follow setContentView, and initView must come
        // after both, because it writes to the bound views and reads userInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = (MyApplication) getApplication();
        userInfo = myApplication.getUserInfo();
        initView();
    }


    private void initView() {
        // userInfo also supplies the user id and login identifier for every request below.
        tvKaihuName.setText(userInfo.getRealName());
        withdrawAccountInfo = (WithdrawAccountInfo) getIntent().getSerializableExtra("bean");
        // The title and the blocks below both depend only on whether an account arrived as the
        // "bean" extra.
        if (withdrawAccountInfo != null && !"".equals(withdrawAccountInfo)) {
            tevTitle.setText("修改银行卡");
        } else {
            tevTitle.setText("添加银行卡");
        }
        // The confirm button starts unclickable; panduan makes it clickable once both text fields
        // hold text.
        tevSure.setClickable(false);
        if (withdrawAccountInfo == null) {
            tevBankname.setText("请选择银行");
            // rel_right is the only way to reach the delete dialog, so hiding it in add mode means
            // deletion needs an existing account.
            relRight.setVisibility(View.GONE);
        } else {
            relRight.setVisibility(View.VISIBLE);
            tevWancheng.setText("删除");
            imgJia.setVisibility(View.GONE);
            tevBankname.setText(withdrawAccountInfo.getBankName());
            // The fields are prefilled before the watchers below are attached, so this prefill
            // does not run panduan.
            edtZhihang.setText(withdrawAccountInfo.getBranchName());
            edtKh.setText(withdrawAccountInfo.getAccountContent());
            // Moves each cursor to the end of the prefilled text so typing appends to it.
            edtZhihang.setSelection(edtZhihang.getText().toString().length());
            edtKh.setSelection(edtKh.getText().toString().length());
            type = withdrawAccountInfo.getBankType();
        }
        // Removes spaces from each inserted chunk: pasting "12 34" inserts "1234". Returning null
        // accepts a chunk with no spaces unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.subSequence(start, end).toString().contains(" ")) {
                    return source.subSequence(start, end).toString().replace(" ", "");
                }
                return null;
            }
        };
        // The fields apply their filters in array order, so EmojiFilter sees text that has already
        // had its spaces removed.
        edtZhihang.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtKh.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        // Any edit in either field re-evaluates the confirm button through panduan.
        edtZhihang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                panduan();
            }
        });
        edtKh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                panduan();
            }
        });
    }


    /**
     * Gives tevSure the bg_mima_bac_cai background and makes it clickable only when
     * DataUtil.isSpecialEmpty reports neither field as empty. Otherwise it restores bg_mima_bac
     * and disables the button. The bank choice is not part of this check; onClick tests it
     * separately.
     */
    private void panduan() {
        if (!DataUtil.isSpecialEmpty(edtZhihang.getText().toString()) && !DataUtil.isSpecialEmpty(edtKh.getText().toString())) {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac_cai));
            tevSure.setClickable(true);
        } else {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac));
            tevSure.setClickable(false);
        }
    }

    @OnClick({R.id.rel_left_finish, R.id.rel_khh, R.id.tev_sure, R.id.rel_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.rel_khh:
                // The current account goes to the picker as "bean". The picked bank comes back in
                // onActivityResult under request code 291.
                Intent intent = new Intent(this, SelectBankcardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", withdrawAccountInfo);
                intent.putExtras(bundle);
                startActivityForResult(intent, 291);
                break;
            case R.id.tev_sure:
                // Card numbers must be 18 to 21 characters long. Entries of 17 or 22 characters
                // both show the same toast and return before the HUD or any request.
                if (edtKh.getText().toString().length() < 18) {
                    showToast("请输入正确的银行卡号");
                    return;
                }
                if (edtKh.getText().toString().length() > 21) {
                    showToast("请输入正确的银行卡号");
                    return;
                }
                // Adding needs a bank type from the picker. Editing keeps the type copied from the
                // account unless a new bank is picked, and it skips this check.
                if (withdrawAccountInfo == null) {
                    if (TextUtils.isEmpty(type)) {
                        showToast("请选择银行");
                        return;
                    }
                    // The HUD stays up until onNetWorkResponse dismisses it on success, failure or
                    // an error code.
                    mSVProgressHUD.showWithStatus("正在添加...");
                    askHttpOk();
                } else {
                    mSVProgressHUD.showWithStatus("正在修改...");
                    askHttpXiugai();
                }

                break;
            case R.id.rel_right:
                showCancelDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before deleting. Only the OK button shows the HUD and sends the delete
     * request; cancel just closes the dialog.
     */
    private void showCancelDialog() {
        final CSDDialogwithBtn csdDialog = new CSDDialogwithBtn(this, "是否删除？", "确定要删除该银行卡号吗?", "取消", "确定",
                true, true, true, true);
        csdDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csdDialog.dismiss();
                mSVProgressHUD.showWithStatus("正在删除...");
                askHttpDelete();
            }
        });
        csdDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csdDialog.dismiss();
            }
        });
        csdDialog.show();
    }

    /**
     * Posts the new account with tag 0, which onSuccess uses to choose the add branch. The bank
     * name is read from tevBankname, so it is whatever the picker last set.
     */
    private void askHttpOk() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("accountType", "3");
        paramMap.put("bankType", type);//银行卡类型
        paramMap.put("bankName", tevBankname.getText().toString());
        paramMap.put("branchName", edtZhihang.getText().toString());
        paramMap.put("accountContent", edtKh.getText().toString());
        paramMap.put("defaultFlg", "1");//是否为默认
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://server.example:8081/app/account/addWithdrawAccount", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Posts the edited fields with tag 2 along with the existing account's id. It runs only from
     * the branch where withdrawAccountInfo is non-null.
     */
    private void askHttpXiugai() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("accountId", withdrawAccountInfo.getAccountId());//提现到账户ID
        paramMap.put("defaultFlg", "0");//是否为默认
        paramMap.put("accountType", "3");
        paramMap.put("bankType", type);//银行卡类型
        paramMap.put("bankName", tevBankname.getText().toString());
        paramMap.put("branchName", edtZhihang.getText().toString());
        paramMap.put("accountContent", edtKh.getText().toString());
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2, "https://server.example:8081/app/account/updateWithdrawAccount", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Posts a deletion with tag 1. It is reachable only through the dialog behind rel_right, which
     * is shown only when an account was passed in.
     */
    private void askHttpDelete() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("accountId", withdrawAccountInfo.getAccountId());
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://server.example:8081/app/account/deleteWithdrawAccount", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * One callback serves all three requests, and the what tag tells them apart.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not JSON, jsonResult stays null and the server-error toast appears.
            // The branch below then takes its else path, which dismisses the HUD.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("服务器异常");
            }
            // The tags match the senders: 0 is add, 1 is delete and 2 is update. The three
            // branches differ only in their success message.
            switch (what) {
                case 0:
                    try {
                        // A code of "00000" means success. The progress HUD stays up for another
                        // 500 ms, then the success message shows for 1250 ms before the screen
                        // closes with RESULT_OK, about 1.75 s in all.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("添加成功",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            // Any other code dismisses the HUD at once and shows the server's info
                            // text.
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // A reply with no code or info key lands here; it only dismisses the HUD,
                        // and the screen stays open.
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("删除成功",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("修改成功",
                                            SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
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
            // Transport failures and bad status codes both end with a toast and a dismissed HUD,
            // and the screen stays open so the user can retry.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick keeps the previous bank name
        // and type.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 291:
                // Takes the picked bank's name and type, then re-runs panduan; that check still
                // looks only at the two text fields.
                bankcard = (Bankcard) data.getSerializableExtra("bean");
                tevBankname.setText(bankcard.getName());
                type = bankcard.getType();
                panduan();
                break;


        }
    }


}
