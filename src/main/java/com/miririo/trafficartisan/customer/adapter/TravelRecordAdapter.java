/*
 * Shows a list of projects, with a circular project image, the project name and its intro text on
 * each row. BaseQuickAdapter calls convert for every row it binds. The adapter keeps its own mData
 * and mContext fields, both set from the constructor; getmData and setmData read and replace only
 * that mData field. A click listener can be stored through setOnParkingRecordClickListener.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.customer.bean.HomeDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台列表Adapter
 */
public class TravelRecordAdapter extends BaseQuickAdapter<HomeDataInfo, TravelRecordAdapter.ViewHolder> {
    private List<HomeDataInfo> mData;
    /**
     * This declaration hides any inherited mContext inside this class, so convert uses the context
     * passed to the constructor.
     */
    private Context mContext;
    private OnParkingRecordClickListener mOnClickListener;

    public List<HomeDataInfo> getmData() {
        return mData;
    }

    /**
     * When called with an ArrayList, Java picks this overload over the List one; both do the same
     * single assignment.
     */
    public void setmData(ArrayList<HomeDataInfo> mData) {
        this.mData = mData;
    }

    public TravelRecordAdapter(Context context, List<HomeDataInfo> data) {
        super(R.layout.item_rv_workbench, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(ViewHolder helper, HomeDataInfo item) {
        helper.getLayoutPosition();

        ImageLoader.getInstance().withCircle(mContext, item.getPrjImage(), helper.workbenchIvIcon, "1", R.drawable.ic_defalt_icon);
        helper.workbenchTvName.setText(item.getPrjName());
        helper.workbenchTvContent.setText(item.getPrjIntro());


    }

    static
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.workbench_iv_icon)
        ImageView workbenchIvIcon;
        @BindView(R.id.workbench_tv_name)
        TextView workbenchTvName;
        @BindView(R.id.workbench_tv_content)
        TextView workbenchTvContent;
        @BindView(R.id.parking_record_swipe_menu)
        CardView parkingRecordSwipeMenu;
        @BindView(R.id.v_top)
        View vTop;
        @BindView(R.id.v_bottom)
        View vBottom;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; a view missing from the layout makes
            // this throw.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnParkingRecordClickListener(OnParkingRecordClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnParkingRecordClickListener {
        void onCallPhoneClick(String carNo);

        void onPrintClick(HomeDataInfo homeDataInfo);
    }

    /**
     * Reassigns only this class's mData field; nothing here passes the new list to the superclass.
     */
    public void setmData(List<HomeDataInfo> mData) {
        this.mData = mData;
    }
}
