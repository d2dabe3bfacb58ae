/*
 * Shows one order's vehicle service details: plate number, city, full address, service type,
 * registration date, seat count and a grid of service images. onCreate inflates the layout, binds
 * the views and reads the serialized OrderInfo from the "orderInfo" intent extra. It then calls
 * initView, which fills the texts and the image grid. Tapping an image collects every image of the
 * order and opens ImageBrowseActivity at the tapped position, and the back button finishes the
 * activity. serviceImageList is the adapter's backing list, so it is refilled in place and the
 * adapter notified.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.order.adapter.ServiceImgAdapter;
import com.miririo.trafficartisan.order.been.ServiceImage;

import java.util.ArrayList;
import java.util.List;

public class NianJianCarIllegalDetailActivity extends BasicActivity {

    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;

    private MyApplication application;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_seat_no)
    TextView tvSeatNo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_img_all)
    LinearLayout llImgAll;
    @BindView(R.id.recyclerView_grid)
    RecyclerView recyclerViewGrid;

    private OrderInfo orderInfo;//这个是订单信息
    private ServiceImgAdapter adapter;

    /**
     * The same instance is given to the adapter, so it must be changed in place rather than
     * reassigned.
     */
    private List<ServiceImage> serviceImageList = new ArrayList<>();
    /**
     * Rebuilt on each tap; clearing it first keeps repeated taps from piling up duplicate entries.
     */
    private List<String> imageList = new ArrayList<>();
    private String carNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nianjian_car_illegal_detail);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // initView reads orderInfo and carNo, so both must be set before it is called.
        orderInfo = (OrderInfo) this.getIntent().getSerializableExtra("orderInfo");
        carNo = orderInfo.getServiceInfo().getPlateNo();

        initView();
    }

    private void initView() {
        tvTitle.setText(carNo);

        rlBackButton.setVisibility(View.VISIBLE);

        tvCarNo.setText(carNo);
        tvCity.setText(orderInfo.getServiceInfo().getCity());
        // Parts are joined with no separator, in province, city, area, street order.
        tvAddress.setText(orderInfo.getServiceInfo().getProvince() + orderInfo.getServiceInfo().getCity() +
                orderInfo.getServiceInfo().getArea() + orderInfo.getServiceInfo().getAddress());
        tvType.setText(orderInfo.getServiceInfo().getSeciceName());
        tvData.setText(orderInfo.getServiceInfo().getRegistDate());
        tvSeatNo.setText(orderInfo.getServiceInfo().getSeating());

        adapter = new ServiceImgAdapter(this, serviceImageList);
        // Three columns, so for example 7 images fill 3 rows, the last holding one.
        recyclerViewGrid.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewGrid.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the order has no images, a tap does nothing.
                if (orderInfo.getServiceImageList() != null && !"".equals(orderInfo.getServiceImageList()) && orderInfo.getServiceImageList().size() > 0) {
                    //这里要进行传值
                    imageList.clear();
                    if (orderInfo.getServiceImageList() != null && !"".equals(orderInfo.getServiceImageList()) && orderInfo.getServiceImageList().size() > 0) {
                        for (int i = 0; i < orderInfo.getServiceImageList().size(); i++) {
                            imageList.add(orderInfo.getServiceImageList().get(i).getImage());
                        }
                    }
                    //传递过去参数 ，查看大图
                    Intent intentTwo = new Intent(NianJianCarIllegalDetailActivity.this, ImageBrowseActivity.class);
                    // The cast holds because imageList was created as an ArrayList.
                    intentTwo.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
                    // imageList follows the order of getServiceImageList, which also backs the
                    // grid, so position opens the viewer on the tapped image.
                    intentTwo.putExtra("index", position);
                    intentTwo.putExtra("imgType", 0);
                    startActivity(intentTwo);
                }
            }
        });
        // With no images the whole image section is hidden; otherwise the order's images are
        // copied into the adapter's list.
        if (orderInfo.getServiceImageList() != null && !"".equals(orderInfo.getServiceImageList()) && orderInfo.getServiceImageList().size() > 0) {
            serviceImageList.clear();
            serviceImageList.addAll(orderInfo.getServiceImageList());
            // Required because the list was changed after setAdapter, and the adapter is not told
            // of it otherwise.
            adapter.notifyDataSetChanged();

            llImgAll.setVisibility(View.VISIBLE);
        } else {
            llImgAll.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.rl_back_button)
    public void onViewClicked(View view) {
        // Only the back button id is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
        }
    }
}
