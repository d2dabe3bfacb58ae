/*
 * Shows driving-licence entries: BaseQuickAdapter inflates item_drivinglicenselist for each
 * DriverLicenseListBean and calls convert. convert writes the plate and owner, shows an
 * image-count badge when there are at least two images, and loads the first image into the
 * thumbnail.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.customer.bean.DriverLicenseListBean;

import java.util.List;

/**
 * 驾驶证列表适配器
 */

public class DrivingSearchAdapter extends BaseQuickAdapter<DriverLicenseListBean, DrivingSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * Reassigned by setList, which neither touches the base adapter's data nor notifies the view.
     */
    private List<DriverLicenseListBean> list;


    public DrivingSearchAdapter(Context context, List<DriverLicenseListBean> mList) {
        super(R.layout.item_drivinglicenselist, mList);
        this.context = context;
        this.list = mList;
    }

    @Override
    protected void convert(ViewHolder helper, DriverLicenseListBean item) {
        helper.getLayoutPosition();
        helper.tevCp.setText(item.getPlateNo());
        helper.tevPopName.setText(item.getOwner());
        // The badge is hidden for a null list or a single image and shows the count otherwise, for
        // example "3" for three images.
        if (item.getImageList() == null || item.getImageList().size() < 2) {
            helper.tvIvNumber.setVisibility(View.GONE);
        } else {
            helper.tvIvNumber.setVisibility(View.VISIBLE);
            helper.tvIvNumber.setText(item.getImageList().size() + "");
        }

        if (item.getImageList() != null && item.getImageList().size() > 0) {
            // With no images, the same loader call runs with an empty path, so every row takes the
            // same load path on a recycled ImageView.
            ImageLoader.getInstance().with(context,item.getImageList().get(0), helper.imgTouxiang,"2",R.drawable.ic_jiashizheng_detail);
        } else {
            ImageLoader.getInstance().with(context, "", helper.imgTouxiang,"2",R.drawable.ic_jiashizheng_detail);
        }

    }


    /**
     * Fields are bound by ButterKnife.bind in the constructor through the matching binder class.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_iv_number)
        TextView tvIvNumber;
        @BindView(R.id.img_touxiang)
        ImageView imgTouxiang;
        @BindView(R.id.tev_name)
        TextView tevName;
        @BindView(R.id.tev_cp)
        TextView tevCp;
        @BindView(R.id.tev_pop)
        TextView tevPop;
        @BindView(R.id.tev_pop_name)
        TextView tevPopName;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only replaces the stored reference; call a notify method afterwards if the shown rows must
     * change.
     */
    public void setList(List<DriverLicenseListBean> list){
        this.list=list;
    }

}
