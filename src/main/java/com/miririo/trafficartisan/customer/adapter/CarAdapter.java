/*
 * Shows one list row for each ClientCar in the caller's list and sends taps inside a row to a
 * registered OnCarClickListener together with the row position. getView inflates a row or reuses a
 * recycled one, takes its ViewHolder from the view tag, and closes the row's swipe menu. It then
 * fills the image, plate, dates, violation figures and notice, using fallbacks when values are
 * missing. It hides the divider on the last row and sets fresh click listeners every time. The
 * adapter holds the caller's list itself rather than a copy, so the count and items follow changes
 * to that list.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.customer.bean.ClientCar;

import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The empty list here is replaced in the constructor, so it serves only as an initial value.
     */
    private List<ClientCar> mlist = new ArrayList<>();
    /**
     * Stays null until setOnAddressClickListener is called; every click handler checks it and
     * ignores taps while it is null.
     */
    private OnCarClickListener onCarClickListener;

    public CarAdapter(Context context, List<ClientCar> list) {
        this.context = context;
        this.mlist = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it moves with the row rather than staying tied to a
        // particular car.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // Only a new row is inflated and bound. A recycled row reuses the holder stored in its
        // tag, which avoids repeated view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may still have its swipe menu open from another car, so it is closed
        // before the new data is shown.
        holder.swipeMenu.smoothClose();

        final ClientCar clientCar = mlist.get(position);

        // With at least one image, the first image is loaded and the badge shows the count. For
        // example, 3 images give "3".
        if (clientCar.getImageList()!=null&&!"".equals(clientCar.getImageList())&&clientCar.getImageList().size()>0) {
            ImageLoader.getInstance().withShareCar(context, clientCar.getImageList().get(0), holder.ivCarImg);
            holder.tvIvNumber.setVisibility(View.VISIBLE);
            holder.tvIvNumber.setText(String.valueOf(clientCar.getImageList().size()));
        }else{
            // Without images, a fixed drawable is shown and the count badge is hidden.
            ImageLoader.getInstance().withShareCar(context, R.drawable.ic_carcard_detail, holder.ivCarImg);
            holder.tvIvNumber.setVisibility(View.GONE);
        }

        holder.tvCarNumber.setText(clientCar.getPlateNo());

        // A null or empty insurance date is shown as "--". The same rule applies to the year-check
        // date below.
        if (clientCar.getInsuranceDate()!=null&&!"".equals(clientCar.getInsuranceDate())){
            holder.tvBaoxianDate.setText(clientCar.getInsuranceDate());
        }else{
            holder.tvBaoxianDate.setText("--");
        }

        if (clientCar.getYearCheckDate()!=null&&!"".equals(clientCar.getYearCheckDate())){
            holder.tvNianjianDate.setText(clientCar.getYearCheckDate());
        }else{
            holder.tvNianjianDate.setText("--");
        }

        // Each violation field is set on both branches, so a recycled row never keeps text from a
        // previous car. A missing value is shown as blank.
        if (clientCar.getViolationCount()!=null&&!"".equals(clientCar.getViolationCount())){
            holder.tvOne.setText(clientCar.getViolationCount());
        }else{
            holder.tvOne.setText("");
        }

        if (clientCar.getViolationPoint()!=null&&!"".equals(clientCar.getViolationPoint())){
            holder.tvTwo.setText(clientCar.getViolationPoint());
        }else{
            holder.tvTwo.setText("");
        }

        if (clientCar.getViolationMoney()!=null&&!"".equals(clientCar.getViolationMoney())){
            holder.tvThree.setText(clientCar.getViolationMoney());
        }else{
            holder.tvThree.setText("");
        }

        // The notice and its divider are shown or hidden together.
        if (clientCar.getInsuranceStr()!=null&&!"".equals(clientCar.getInsuranceStr())){
            holder.tvNotice.setVisibility(View.VISIBLE);
            holder.vLineAddTwo.setVisibility(View.VISIBLE);
            holder.tvNotice.setText(clientCar.getInsuranceStr());
        }else{
            holder.tvNotice.setVisibility(View.GONE);
            holder.vLineAddTwo.setVisibility(View.GONE);
        }

        // Hides the divider only under the final row. For example, with 5 cars, position 4 gives
        // 4+1==5, so the line is hidden.
        if (position+1==mlist.size()){
            holder.vLine.setVisibility(View.GONE);
        }else{
            holder.vLine.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every call so that the captured position always matches the
        // car now shown in this row.
        holder.relShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarClickListener != null) {
                    onCarClickListener.onCarDelete(position);
                    // The swipe menu is closed after a delete only when a listener handled it.
                    holder.swipeMenu.smoothClose();
                }
            }
        });

        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarClickListener != null) {
                    onCarClickListener.onClickItemAll(position);
                }
            }
        });

        // Taps on the three-figure block report through onClickItemWeizhang.
        holder.llThreeSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarClickListener != null) {
                    onCarClickListener.onClickItemWeizhang(position);
                }
            }
        });

        // Taps on the image area report through onClickItemYulan.
        holder.rlCarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarClickListener != null) {
                    onCarClickListener.onClickItemYulan(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the row's views. They are filled once by ButterKnife in the constructor and then
     * reused for every car the row displays.
     */
    static class ViewHolder {
        @BindView(R.id.iv_car_img)
        ImageView ivCarImg;
        @BindView(R.id.tv_iv_number)
        TextView tvIvNumber;
        @BindView(R.id.rl_car_img)
        RelativeLayout rlCarImg;
        @BindView(R.id.tv_car_number)
        TextView tvCarNumber;
        @BindView(R.id.tv_baoxian_date)
        TextView tvBaoxianDate;
        @BindView(R.id.tv_status_baoxian)
        TextView tvStatusBaoxian;
        @BindView(R.id.tv_nianjian_date)
        TextView tvNianjianDate;
        @BindView(R.id.tv_status_nianjian)
        TextView tvStatusNianjian;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.rl_one)
        RelativeLayout rlOne;
        @BindView(R.id.v_line_add)
        View vLineAdd;
        @BindView(R.id.tv_one_title)
        TextView tvOneTitle;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two_title)
        TextView tvTwoTitle;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three_title)
        TextView tvThreeTitle;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.ll_three_space)
        LinearLayout llThreeSpace;
        @BindView(R.id.v_line_add_two)
        View vLineAddTwo;
        @BindView(R.id.tv_notice)
        TextView tvNotice;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.img_shanchu)
        ImageView imgShanchu;
        @BindView(R.id.rel_shanchu)
        RelativeLayout relShanchu;
        @BindView(R.id.swipe_menu)
        SwipeMenuLayout swipeMenu;
        @BindView(R.id.v_line)
        View vLine;

        ViewHolder(View view) {
            // Fills the annotated fields from the inflated row. If any id is missing from the
            // layout, construction fails.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 车辆条目点击事件的接口
     */
    public interface OnCarClickListener {
        /**
         * Called when the whole row area rlAll is tapped.
         */
        void onClickItemAll(int position);

        /**
         * Called when the llThreeSpace block is tapped.
         */
        void onClickItemWeizhang(int position);

        /**
         * Called when the image area rlCarImg is tapped.
         */
        void onClickItemYulan(int position);

        /**
         * Called when the delete area in the swipe menu is tapped. The receiver removes the car at
         * this position.
         */
        void onCarDelete(int position);
    }

    /**
     * 设置点击事件
     *
     * @param onCarClickListener
     */
    public void setOnAddressClickListener(OnCarClickListener onCarClickListener) {
        // Replaces any earlier listener. Passing null turns all row click handling off.
        this.onCarClickListener = onCarClickListener;
    }
}
