/*
 * Shows a five-tab reminder screen in which each tab hosts a fragment built with the projectId
 * from the launching intent, and marks tabs 1 to 4 with dot views based on counts fetched from the
 * server. onCreate binds views, reads the intent, builds the tabs and listeners in initTitle, then
 * sends the count request. One shared onNetWorkResponse callback routes replies by request code: 0
 * for counts and 3 for toBackUserGold. payByAl and payUseWeixin store orderId before paying.
 * Alipay results arrive through mHandler and WeChat results through MyApplication flags checked in
 * onRestart. Outcomes other than success post toBackUserGold for that orderId, and every handled
 * outcome refreshes the current tab through shuaxin.
 */
package com.miririo.trafficartisan.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.miririo.base.TitleFactory.T_Style_2_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.alipay.AliPayCommon;
import com.miririo.trafficartisan.alipay.PayResult;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.customer.bean.RemindInfo;
import com.miririo.trafficartisan.customer.fragment.BaoxianFragment;
import com.miririo.trafficartisan.customer.fragment.HuanzhengFragment;
import com.miririo.trafficartisan.customer.fragment.JiashifenFragment;
import com.miririo.trafficartisan.customer.fragment.NianjianFragment;
import com.miririo.trafficartisan.customer.fragment.WeizhangFragment;
import com.miririo.trafficartisan.homechat.been.WechatBean;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.wxpay.WxPay;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemindActivity extends BaseActivity {
	@BindView(R.id.tablayout)
	SlidingTabLayout tablayout;

	/**
	 * List order must match mTitles and the index mapping in shuaxin: index 0 holds
	 * WeizhangFragment and index 4 holds HuanzhengFragment.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<>();
	private String[] mTitles = {"违章", "年检", "保险", "驾照分", "换证",};
	/**
	 * Changed only by onPageSelected. shuaxin uses it to refresh whichever tab is showing after a
	 * settings return or a payment result.
	 */
	public int selectPosition = 0;
	WeizhangFragment orderAllFragment;
	NianjianFragment orderAllFragment1;
	BaoxianFragment orderAllFragment2;
	JiashifenFragment orderAllFragment3;
	HuanzhengFragment orderAllFragment4;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.activity_remind)
	LinearLayout activityRemind;
	@BindView(R.id.v_notice_one)
	View vNoticeOne;
	@BindView(R.id.v_notice_two)
	View vNoticeTwo;
	@BindView(R.id.v_notice_three)
	View vNoticeThree;
	@BindView(R.id.v_notice_four)
	View vNoticeFour;
	@BindView(R.id.v_notice_five)
	View vNoticeFive;
	/**
	 * Tab to open first, read from the "tabType" intent extra. It falls back to 0 when the extra
	 * is absent.
	 */
	public int tabType;
	/**
	 * Replaced in onCreate by getStringExtra, which returns null when the extra is absent, so the
	 * fragments can receive a null projectId.
	 */
	private String projectId = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remind);
		// Binding must come before initTitle, which dereferences the bound views. application must
		// be set before initData reads the user id from it.
		ButterKnife.bind(this);
		application = (MyApplication) getApplication();
		tabType = getIntent().getIntExtra("tabType", 0);
		projectId = getIntent().getStringExtra("projectId");
		setViewType(4);
		initTitle();
		initData();

	}

	private void initData() {
		getRemindNum();
	}

	private void getRemindNum() {
		Map<String, String> paramMap = new HashMap<>();
		// Request code 0 sends the reply to the count branch of onNetWorkResponse, which toggles
		// the notice dots.
		paramMap.put("userId", application.getUserInfo().getUserId());
		NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/easily_chewujiang_app/rob_order/getRemindNum", paramMap, RequestMethod.GET, onNetWorkResponse);
	}

	@Override
	protected View getTopBar() {
		return new T_Style_2_Factory.Builder(this)
				.setBgColor(R.color.white)
				.setCenterTextColor(R.color.black)
				.setCenterString("车务提醒")
				.setRightString("设置")
				.setRightTextColor(R.color.app_theme_bg)
				.setLeftImgRes(R.drawable.ic_back_black)
				.setLineString(R.color.credits_space_gray)
				.setCallBack(new Style_2_Callback() {
					@Override
					public void leftClick() {
						finish();
					}

					@Override
					public void rightClick() {
						Intent ii = new Intent(RemindActivity.this, SetRemindActivity.class);
						// 4104 is the request code that onActivityResult matches to refresh the
						// current tab when this settings screen returns RESULT_OK.
						startActivityForResult(ii, 4104);
					}
				})
				.build().getTitleView();
	}

	@Override
	protected void reLoad() {

	}

	private void initTitle() {
		//微信支付
		api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp("YOUR_WX_APP_ID");
		//微信支付
		api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp("YOUR_WX_APP_ID");

		// Each of the five fragments gets its own Bundle carrying the same projectId.
		orderAllFragment = new WeizhangFragment();
		Bundle bundle1 = new Bundle();
		bundle1.putString("projectId", projectId);
		orderAllFragment.setArguments(bundle1);

		orderAllFragment1 = new NianjianFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putString("projectId", projectId);
		orderAllFragment1.setArguments(bundle2);

		orderAllFragment2 = new BaoxianFragment();
		Bundle bundle3 = new Bundle();
		bundle3.putString("projectId", projectId);
		orderAllFragment2.setArguments(bundle3);

		orderAllFragment3 = new JiashifenFragment();
		Bundle bundle4 = new Bundle();
		bundle4.putString("projectId", projectId);
		orderAllFragment3.setArguments(bundle4);

		orderAllFragment4 = new HuanzhengFragment();
		Bundle bundle5 = new Bundle();
		bundle5.putString("projectId", projectId);
		orderAllFragment4.setArguments(bundle5);

		fragments.add(orderAllFragment);
		fragments.add(orderAllFragment1);
		fragments.add(orderAllFragment2);
		fragments.add(orderAllFragment3);
		fragments.add(orderAllFragment4);

		// Tab 0's dot starts hidden, and the count reply never makes it visible, so only tabs 1 to
		// 4 can ever show a dot.
		vNoticeOne.setVisibility(View.GONE);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// position is the left-most page currently on screen, so swiping onto or away from
				// a tab clears its dot. Any position of 4 or more falls into the final branch and
				// hides vNoticeFive.
				if (position == 0) {
					vNoticeOne.setVisibility(View.GONE);
				} else if (position == 1) {
					vNoticeTwo.setVisibility(View.GONE);
				} else if (position == 2) {
					vNoticeThree.setVisibility(View.GONE);
				} else if (position == 3) {
					vNoticeFour.setVisibility(View.GONE);
				} else {
					vNoticeFive.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageSelected(int position) {
				selectPosition = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		tablayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// Applies the same dot clearing as the pager listener, but for taps on the tab
				// strip.
				tablayout.setCurrentTab(position);
				if (position == 0) {
					vNoticeOne.setVisibility(View.GONE);
				} else if (position == 1) {
					vNoticeTwo.setVisibility(View.GONE);
				} else if (position == 2) {
					vNoticeThree.setVisibility(View.GONE);
				} else if (position == 3) {
					vNoticeFour.setVisibility(View.GONE);
				} else {
					vNoticeFive.setVisibility(View.GONE);
				}
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		// Connects the strip to the pager using the five titles and five fragments, then opens the
		// tab chosen by tabType.
		tablayout.setViewPager(viewPager, mTitles, this, fragments);
		tablayout.setCurrentTab(tabType);
	}

	private IWXAPI api;
	private MyApplication application;

	//网络请求onNetWorkResponse
	NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

		@Override
		public void onSuccess(int what, Response<String> response) {
			// If the body is not valid JSON, jsonResult stays null. In case 0 the else branch then
			// calls getString on null, and the catch swallows the exception. In case 3 nothing
			// happens.
			JSONObject jsonResult = null;

			try {
				jsonResult = new JSONObject(response.get());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			switch (what) {
				case 0:
					try {
						if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
							String ret = jsonResult.getJSONObject("data").getString("remindInfo");
							RemindInfo remindInfo = JsonUtil.parseJson(ret, RemindInfo.class);
							if (remindInfo != null && !"".equals(remindInfo)) {
								// A dot shows only when its count parses to a positive integer.
								// For example, "3" makes vNoticeTwo visible, while "0", "" or null
								// hides it. A non-numeric value throws NumberFormatException, and
								// the catch below leaves that dot and every later dot unchanged.
								if (remindInfo.getYearcheckNum() != null && !"".equals(remindInfo.getYearcheckNum()) && Integer.valueOf(remindInfo.getYearcheckNum()) > 0) {
									vNoticeTwo.setVisibility(View.VISIBLE);
								} else {
									vNoticeTwo.setVisibility(View.GONE);
								}
								if (remindInfo.getInsuranceNum() != null && !"".equals(remindInfo.getInsuranceNum()) && Integer.valueOf(remindInfo.getInsuranceNum()) > 0) {
									vNoticeThree.setVisibility(View.VISIBLE);
								} else {
									vNoticeThree.setVisibility(View.GONE);
								}
								if (remindInfo.getDriverScoreNum() != null && !"".equals(remindInfo.getDriverScoreNum()) && Integer.valueOf(remindInfo.getDriverScoreNum()) > 0) {
									vNoticeFour.setVisibility(View.VISIBLE);
								} else {
									vNoticeFour.setVisibility(View.GONE);
								}
								if (remindInfo.getCertificateNum() != null && !"".equals(remindInfo.getCertificateNum()) && Integer.valueOf(remindInfo.getCertificateNum()) > 0) {
									vNoticeFive.setVisibility(View.VISIBLE);
								} else {
									vNoticeFive.setVisibility(View.GONE);
								}
							}
							break;
						} else {
							// A non-success code shows the server's "info" text as a toast.
							showToast(jsonResult.getString("info"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				case 3:
					try {
						if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
							// A successful toBackUserGold reply clears the stored order id, so a
							// later failure cannot resend it.
							orderId = "";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;

			}

		}

		@Override
		public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
			// Both failure callbacks only show a toast; dots and orderId keep their current state.
			showToast("网络错误");
		}

		@Override
		public void onResponseCodeError(int responseCode, int what, Response<String> response) {
			showToast("服务器异常");
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK together with request code 4104 refreshes the tab; every other result is
		// ignored.
		switch (resultCode) {
			case RESULT_OK:
				switch (requestCode) {
					case 4104:
						shuaxin(selectPosition);
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Written by payByAl and payUseWeixin and read by toBackUserGold. A pay call must therefore
	 * happen before any result for that order is handled. It is cleared when reply 3 reports
	 * success.
	 */
	private String orderId = "";

	//支付宝
	public void payByAl(String orderId, String orderString) {
		this.orderId = orderId;
		// A new AliPayCommon is built for each payment, and its result is delivered to mHandler.
		AliPayCommon aliPay = new AliPayCommon(this, mHandler);
		//调用支付接口，获取支付结果
		aliPay.pay(orderString);
	}

	//微信支付
	public void payUseWeixin(String orderId, WechatBean wechatBean) {
		this.orderId = orderId;
		// Uses the api registered in initTitle, so it can only work once onCreate has run.
		WxPay wxPay = new WxPay(api, this, wechatBean);
		wxPay.startPay();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// WeChat results come back as MyApplication flags rather than a callback. Both flags are
		// cleared before acting, so a later restart does not handle the same result twice. retCode
		// "0" is success, "-1" and "-2" call toBackUserGold before refreshing, and any other code
		// only clears the flags.
		if (application.isOnPay()) {
			application.setOnPay(false);
			if (application.isWeixinPay()) {
				application.setWeixinPay(false);
				if ("0".equals(application.getRetCode())) {
					showToast("支付成功");
					shuaxin(selectPosition);
				} else if ("-1".equals(application.getRetCode())) {
					toBackUserGold();
					showToast("未支付");
					shuaxin(selectPosition);
				} else if ("-2".equals(application.getRetCode())) {
					toBackUserGold();
					showToast("支付取消");
					shuaxin(selectPosition);
				}
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1: {
					// Only what == 1 is handled, and msg.obj must be the raw result String that
					// PayResult parses.
					PayResult payResult = new PayResult((String) msg.obj);
					String resultStatus = payResult.getResultStatus();
					// resultStatus 为“9000”代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						showToast("支付成功");
						shuaxin(selectPosition);
					} else if (TextUtils.equals(resultStatus, "8000")) {
						toBackUserGold();
						showToast("支付结果确认中");
						shuaxin(selectPosition);
					} else {
						toBackUserGold();
						showToast("未支付");
						shuaxin(selectPosition);
					}
					break;
				}
			}
		}
	};

	private void toBackUserGold() {
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("orderId", orderId);
		paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
		// Request code 3 sends the reply to the branch that clears orderId.
		NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 3, "https://api.example:8081/easily_chewujiang_app/rob_order/toBackUserGold", paramMap, RequestMethod.POST, onNetWorkResponse);
	}

	private void shuaxin(int position) {
		// Maps a position to its fragment in the same order as the fragments list, so 2 refreshes
		// BaoxianFragment. Positions outside 0 to 4 do nothing. The fragments are assigned in
		// initTitle, so this must not run before onCreate.
		if (position == 0) {
			orderAllFragment.shuaxin();
		} else if (position == 1) {
			orderAllFragment1.shuaxin();
		} else if (position == 2) {
			orderAllFragment2.shuaxin();
		} else if (position == 3) {
			orderAllFragment3.shuaxin();
		} else if (position == 4) {
			orderAllFragment4.shuaxin();
		}
	}
}
