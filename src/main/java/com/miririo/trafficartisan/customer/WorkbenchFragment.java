/*
 * Shows the workbench screen. The fragment inflates its layout once and reuses that view on later
 * onCreateView calls, so setup runs once per instance. It builds a project list with a header of
 * shortcut tiles and requests the user's project summary by POST. Both requests share the
 * onNetWorkResponse callback, which dispatches on the request code: 1 for the project summary and
 * 100 for marking the service price flag. The summary fills the header badges, counters, list and
 * projectId, and the tile handlers pass projectId to the screens they open. Swipe refresh,
 * onResume and a "jazai" broadcast from ListenerManager each repeat the summary request.
 */
package com.miririo.trafficartisan.customer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.chatroom.activity.MyTeamActivity;
import com.miririo.trafficartisan.commom.dialog.CSDDialogWithSetMoney;
import com.miririo.trafficartisan.commom.push.mylistener.IListener;
import com.miririo.trafficartisan.commom.push.mylistener.ListenerManager;
import com.miririo.trafficartisan.customer.activity.AddOrSetProjectActivity;
import com.miririo.trafficartisan.customer.activity.CustomerAllDetailActivity;
import com.miririo.trafficartisan.customer.activity.CustomerManagementActivity;
import com.miririo.trafficartisan.customer.activity.MyProjectActivity;
import com.miririo.trafficartisan.customer.activity.RemindActivity;
import com.miririo.trafficartisan.customer.activity.SendAndReceiveActivity;
import com.miririo.trafficartisan.customer.activity.SettingManageActivity;
import com.miririo.trafficartisan.customer.adapter.TravelRecordAdapter;
import com.miririo.trafficartisan.customer.bean.HomeDataInfo;
import com.miririo.trafficartisan.customer.bean.UserProject;
import com.miririo.trafficartisan.homechat.activity.SetMoneyActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作台页面
 */

public class WorkbenchFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IListener {
    /**
     * The generated ViewBinder fills these six fields during ButterKnife.bind and sets them back
     * to null on unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_container_home)
    SwipeRefreshLayout swipeContainerHome;
    private LinearLayoutManager linearLayoutManager;
    private View view;
    private Context mContext;
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;
    /**
     * This is the same list instance the adapter holds, so responses mutate it in place instead of
     * replacing it.
     */
    private List<HomeDataInfo> homeDataInfos = new ArrayList<>();
    private TravelRecordAdapter adapter;//车辆信息适配器
    private CardView parking_record_swipe_menu;//发单 收单
    private TextView tv_send_and_receive;
    private TextView tv_sr_point;
    private CardView parking_record_swipe_menu2;//我的团队
    private TextView tv_my_team;
    private CardView parking_record_swipe_menu3;//项目管理
    private TextView tv_my_team_num;
    /**
     * These are the six header tiles. Each one opens a screen and passes the current projectId
     * when tapped.
     */
    private RelativeLayout relWorkbench0, relWorkbench1, relWorkbench2, relWorkbench3, relWorkbench4, relWorkbench5;
    /**
     * Warning-count badges; the summary response fills numbers 2 to 5.
     */
    private TextView workbenchTvAngle1, workbenchTvAngle2, workbenchTvAngle3, workbenchTvAngle4, workbenchTvAngle5;
    private Dialog csdDialogWithSetMoney;
    /**
     * Starts as "0", is replaced by the summary response, and falls back to "0" when the response
     * value is empty. Click handlers read it at tap time, so they always pass the latest value.
     */
    private String projectId = "0";//项目Id

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A view can have only one parent, so the cached view is detached from its previous
        // container before it is returned again. Without this, the host's attempt to add it would
        // throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_workbench, null);
            // Binding must come before initView and initData because both dereference the bound
            // fields.
            ButterKnife.bind(this, view);
            mContext = getActivity();
            // Registration happens only on the first creation; onDestroy removes it.
            ListenerManager.getInstance().registerListtener(this);
            mSVProgressHUD = new SVProgressHUD(getContext());
            myApplication = MyApplication.getInstance();
            initView();
            initData();
        }
        return view;
    }

    private void initView() {
        swipeContainerHome.setOnRefreshListener(this);
        // When the user's service price flag is "0", a dialog prompts them to set a price. One
        // button just dismisses. One opens SetMoneyActivity. One dismisses and calls askHttp,
        // which marks the flag as "1" on the server.
        if ("0".equals(myApplication.getUserInfo().getServicePriceAttFlg())) {
            final CSDDialogWithSetMoney csdDialogWithSetMoney = new CSDDialogWithSetMoney(getActivity(), "设置价格", "是否去设置服务价格", true, true);
            csdDialogWithSetMoney.setOkListener1(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialogWithSetMoney.dismiss();
                }
            });
            csdDialogWithSetMoney.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialogWithSetMoney.dismiss();
                    startActivity(new Intent(getActivity(), SetMoneyActivity.class));
                }
            });
            csdDialogWithSetMoney.setOkListener2(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialogWithSetMoney.dismiss();
                    askHttp();
                }
            });
            csdDialogWithSetMoney.show();
        }
        // The adapter gets the shared homeDataInfos list, so the later clear, addAll and
        // notifyDataSetChanged calls are enough to redraw it.
        adapter = new TravelRecordAdapter(getActivity(), homeDataInfos);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MyProjectActivity.class);
                intent.putExtra("projectId", homeDataInfos.get(position).getProjectId());
                intent.putExtra("projectName", homeDataInfos.get(position).getPrjName());
                intent.putExtra("createFlg", homeDataInfos.get(position).getCreateFlg());
                // Request code 0x1100. onActivityResult only forwards to super, so the list is
                // refreshed by onResume instead.
                startActivityForResult(intent, 0x1100);
            }
        });

        // The header is inflated without a parent. It receives its click handlers first and is
        // added to the adapter at the end of initView.
        View headView = View.inflate(getActivity(), R.layout.workbench_rv_item_head, null);
        parking_record_swipe_menu = (CardView) headView.findViewById(R.id.parking_record_swipe_menu);
        parking_record_swipe_menu2 = (CardView) headView.findViewById(R.id.parking_record_swipe_menu2);
        parking_record_swipe_menu3 = (CardView) headView.findViewById(R.id.parking_record_swipe_menu3);
        tv_my_team_num = (TextView) headView.findViewById(R.id.tv_my_team_num);
        relWorkbench0 = (RelativeLayout) headView.findViewById(R.id.workbench_rl_icon_0);
        relWorkbench1 = (RelativeLayout) headView.findViewById(R.id.workbench_rl_icon_1);
        relWorkbench2 = (RelativeLayout) headView.findViewById(R.id.workbench_rl_icon_2);
        relWorkbench3 = (RelativeLayout) headView.findViewById(R.id.workbench_rl_icon_3);
        relWorkbench4 = (RelativeLayout) headView.findViewById(R.id.workbench_rl_icon_4);
        relWorkbench5 = (RelativeLayout) headView.findViewById(R.id.workbench_rl_icon_5);
        workbenchTvAngle1 = (TextView) headView.findViewById(R.id.workbench_tv_angle_1);
        workbenchTvAngle2 = (TextView) headView.findViewById(R.id.workbench_tv_angle_2);
        workbenchTvAngle3 = (TextView) headView.findViewById(R.id.workbench_tv_angle_3);
        workbenchTvAngle4 = (TextView) headView.findViewById(R.id.workbench_tv_angle_4);
        workbenchTvAngle5 = (TextView) headView.findViewById(R.id.workbench_tv_angle_5);

        relWorkbench0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iiIdCard = new Intent(getActivity(), CustomerAllDetailActivity.class);//客户信息
                iiIdCard.putExtra("projectId", projectId);
                startActivity(iiIdCard);
            }
        });
        relWorkbench1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerManagementActivity.class);
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, 0x110);
            }
        });
        relWorkbench2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RemindActivity.class);
                intent.putExtra("tabType", 0);
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, 0x111);
            }
        });
        relWorkbench3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RemindActivity.class);
                intent.putExtra("tabType", 1);
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, 0x112);
            }
        });
        relWorkbench4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RemindActivity.class);
                intent.putExtra("tabType", 3);
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, 0x113);
            }
        });
        relWorkbench5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RemindActivity.class);
                intent.putExtra("tabType", 2);
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, 0x114);
            }
        });

        tv_send_and_receive = (TextView) headView.findViewById(R.id.tv_send_and_receive);
        tv_sr_point = (TextView) headView.findViewById(R.id.tv_sr_point);
        tv_my_team = (TextView) headView.findViewById(R.id.tv_my_team);


        //用户类型为"0"时显示我的团队
        if ("0".equals(MyApplication.getInstance().getUserInfo().getUserType())) {
            parking_record_swipe_menu2.setVisibility(View.VISIBLE);
        } else {
            parking_record_swipe_menu2.setVisibility(View.GONE);
        }

        //我的团队
        parking_record_swipe_menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyTeamActivity.class);
                startActivityForResult(intent, 0x1102);
            }
        });
        //发单 收单
        parking_record_swipe_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SendAndReceiveActivity.class);
                startActivity(intent);
            }
        });
        //项目管理
        parking_record_swipe_menu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingManageActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
            }
        });
        // The header is added only after all its views have been looked up, and then the first
        // summary request is sent.
        adapter.addHeaderView(headView);
        askHttpData();
    }

    /**
     * 设置服务价格标志修改为"1"
     */
    private void askHttp() {
        // Sent with request code 100; the shared callback's case 100 updates the local flag when
        // the server reports success.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 100, "https://api.example:8081/sample_app/receive_send/setServicePriceAttFlg", paramMap, RequestMethod.POST, onNetWorkResponse);
    }


    private void initData() {
        tvTitle.setText("工作台");
        // The add-project button starts hidden. The summary response shows it only when createFlg
        // is "1".
        relRight.setVisibility(View.GONE);
        ivRightButtonTwo.setImageResource(R.drawable.workbench_ic_title_right);
        vButtomLine.setVisibility(View.VISIBLE);
    }

    /**
     * 获取用户项目信息
     */
    private void askHttpData() {
        // Sent with request code 1, which the shared callback handles in case 1. It is called from
        // initView, onResume, onRefresh and notifyAllActivity.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 1, "https://api.example:8081/sample_app/project/getUserProjectList", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This unregisters the listener added on the first onCreateView, so ListenerManager stops
        // calling notifyAllActivity.
        ListenerManager.getInstance().unregisterListener(this);
        super.onDestroy();
    }

    private void showToast(String str) {
        // getActivity returns null once the fragment is detached, and a late network response
        // would otherwise fail here.
        if (getActivity() == null) {
            return;
        }
        MyToast.show(getActivity().getApplication(), str);
    }

    /**
     * One callback serves both requests. The int "what" passed at request time selects the branch,
     * and request codes with no matching case are ignored.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not JSON, jsonResult stays null. Each case checks for null, so
                // such a response is silently ignored.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 100:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Only the in-memory user info is updated. A later creation of this
                            // fragment will see "1" and skip the price dialog.
                            myApplication.getUserInfo().setServicePriceAttFlg("1");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The refresh spinner is stopped on every outcome of case 1: success,
                            // server error code, and the JSON exception path.
                            swipeContainerHome.setRefreshing(false);
                            // The data.userProject string is parsed into a UserProject. A missing
                            // key throws a JSONException, which the catch below turns into a
                            // stopped spinner.
                            UserProject userProject = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("userProject"), UserProject.class);
                            if (userProject != null) {
                                if ("1".equals(userProject.getCreateFlg())) { //创建+
                                    relRight.setVisibility(View.VISIBLE);
                                } else {
                                    relRight.setVisibility(View.GONE);
                                }

                                //发送 接受
                                if ("0".equals(userProject.getTodayRemindCount())) {
                                    tv_sr_point.setVisibility(View.GONE);
                                } else {
                                    tv_sr_point.setVisibility(View.VISIBLE);
                                    int point = 0;
                                    try {
                                        point = Integer.parseInt(userProject.getTodayRemindCount());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    if (point <= 99) {
                                        tv_sr_point.setText(String.valueOf(point));
                                    } else {
                                        tv_sr_point.setText("99");
                                    }
                                }
                                // Both order counts are shown as strings, so a null count is shown
                                // as "null".
                                tv_send_and_receive.setText("今日发单：" + userProject.getTodaySendOrderCnt() + "  今日接单：" + userProject.getTodayReceiveOrderCnt());
                                //我的团队
                                if (myApplication.getUserInfo().getTodayRank() != null && !"".equals(myApplication.getUserInfo().getTodayRank())) {
                                    tv_my_team.setText(myApplication.getUserInfo().getTodayRank());
                                } else {
                                    tv_my_team.setText("0");
                                }
                                homeDataInfos.clear();
                                // A null project list leaves the list empty, so the screen shows
                                // only the header.
                                if (userProject.getProjectList() != null) homeDataInfos.addAll(userProject.getProjectList());
                                adapter.notifyDataSetChanged();
                                //提醒中心  违章
                                if (userProject.getViolationWarnCnt() <= 0) {
                                    workbenchTvAngle2.setVisibility(View.GONE);
                                } else if (userProject.getViolationWarnCnt() > 0 && userProject.getViolationWarnCnt() <= 99) {
                                    workbenchTvAngle2.setVisibility(View.VISIBLE);
                                    workbenchTvAngle2.setText(userProject.getViolationWarnCnt() + "");
                                } else {
                                    workbenchTvAngle2.setVisibility(View.VISIBLE);
                                    workbenchTvAngle2.setText("99");
                                }
                                //提醒中心 年检
                                if (userProject.getYearCheckWarnCnt() <= 0) {
                                    workbenchTvAngle3.setVisibility(View.GONE);
                                } else if (userProject.getYearCheckWarnCnt() > 0 && userProject.getYearCheckWarnCnt() <= 99) {
                                    workbenchTvAngle3.setVisibility(View.VISIBLE);
                                    workbenchTvAngle3.setText(userProject.getYearCheckWarnCnt() + "");
                                } else {
                                    workbenchTvAngle3.setVisibility(View.VISIBLE);
                                    workbenchTvAngle3.setText("99");
                                }
                                //提醒中心 驾照扣分
                                if (userProject.getLicenseScoreWarnCnt() <= 0) {
                                    workbenchTvAngle4.setVisibility(View.GONE);
                                } else if (userProject.getLicenseScoreWarnCnt() > 0 && userProject.getLicenseScoreWarnCnt() <= 99) {
                                    workbenchTvAngle4.setVisibility(View.VISIBLE);
                                    workbenchTvAngle4.setText(userProject.getLicenseScoreWarnCnt() + "");
                                } else {
                                    workbenchTvAngle4.setVisibility(View.VISIBLE);
                                    workbenchTvAngle4.setText("99");
                                }
                                //提醒中心 保险
                                if (userProject.getInsuranceWarnCnt() <= 0) {
                                    workbenchTvAngle5.setVisibility(View.GONE);
                                } else if (userProject.getInsuranceWarnCnt() > 0 && userProject.getInsuranceWarnCnt() <= 99) {
                                    workbenchTvAngle5.setVisibility(View.VISIBLE);
                                    workbenchTvAngle5.setText(userProject.getInsuranceWarnCnt() + "");
                                } else {
                                    workbenchTvAngle5.setVisibility(View.VISIBLE);
                                    workbenchTvAngle5.setText("99");
                                }
                                // When DataUtil.isSpecialEmpty reports the member count as empty,
                                // "--" is shown instead.
                                if (DataUtil.isSpecialEmpty(userProject.getUserCount())) {
                                    tv_my_team_num.setText("--");
                                } else {
                                    tv_my_team_num.setText(userProject.getUserCount());
                                }
                                // The new projectId takes effect for all tile taps from now on.
                                projectId = userProject.getProjectId();
                                if (DataUtil.isSpecialEmpty(projectId)) {
                                    projectId = "0";
                                }

                                // The project management card is hidden only when showDisplay is
                                // exactly "0"; any other value, including null, shows it.
                                if ("0".equals(userProject.getShowDisplay())) {  //如果是0就隐藏
                                    parking_record_swipe_menu3.setVisibility(View.GONE);
                                } else {
                                    parking_record_swipe_menu3.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            // For a non-success code the server's info message is shown. A missing
                            // info key throws and lands in the catch below.
                            swipeContainerHome.setRefreshing(false);
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        swipeContainerHome.setRefreshing(false);
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failure. The toast is skipped if the fragment is detached, but the spinner
            // and HUD are still cleared.
            showToast("网络暂时开小差了,请稍后再试");
            swipeContainerHome.setRefreshing(false);
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // The server answered with an error status; the handling is the same as a transport
            // failure, with a different message.
            showToast("服务器暂时开小差了,请稍后再试");
            swipeContainerHome.setRefreshing(false);
            mSVProgressHUD.dismissImmediately();
        }
    };

    /**
     * The generated binder also wires this method to rel_right with debouncing. It opens
     * AddOrSetProjectActivity with type "0".
     */
    @OnClick(R.id.rel_right)
    public void onViewClicked() {
        //创建项目
        Intent intent = new Intent(getActivity(), AddOrSetProjectActivity.class);
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs every time the fragment resumes, so changes made in the screens opened from
        // here show up on return.
        askHttpData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        // Only forwards to super; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, resultIntent);
    }

    @Override
    public void onRefresh() {
        // The request goes out 1500 ms after the pull. The spinner keeps running until the
        // response or an error stops it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                askHttpData();
            }
        }, 1500);
    }

    @Override
    public void notifyAllActivity(String type) {
        // Only the "jazai" type triggers a reload; every other broadcast type is ignored.
        if ("jazai".equals(type)) {
            askHttpData();
        }
    }
}
