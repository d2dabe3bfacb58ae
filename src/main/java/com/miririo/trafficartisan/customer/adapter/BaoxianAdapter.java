/*
 * Fills insurance list rows from WeizhangBean records: plate number, year-check date, insurance
 * date, the first image with a count badge, and a checkbox. The checkbox state lives in the bean
 * as "1" or "0", and convert reads it back each time the row is bound. Clicks on the image, delete
 * and send areas, and select-all changes, go to an optional ItemOnclick set through
 * setItemOnclick; with none set they are ignored. The select-all decision compares the list
 * field's size with allCount and scans the displayed data, so callers must keep both up to date.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.customer.bean.WeizhangBean;

import java.util.List;

public class BaoxianAdapter extends BaseQuickAdapter<WeizhangBean, BaoxianAdapter.ViewHolder> {

    private Context context;

    private List<WeizhangBean> list;
    private ItemOnclick itemOnclick;
    /**
     * The total number of items expected. At 0, select-all is never reported as true.
     */
    private int allCount = 0;

    /**
     * The same list is passed to the superclass as its data and kept here for the size check.
     */
    public BaoxianAdapter(Context context, List<WeizhangBean> list, int count) {
        super(R.layout.item_baoxian, list);
        this.context = context;
        allCount = count;
        this.list = list;
    }

    @Override
    protected void convert(ViewHolder helper, WeizhangBean item) {
        // The position is captured when the row is bound, so the listeners report where the row
        // was when it was last bound.
        final int position = helper.getLayoutPosition();
        // When DataUtil.isSpecialEmpty reports a value as empty, a dash is shown in its place.
        if (DataUtil.isSpecialEmpty(item.getPlateNo())) {
            helper.tevChepai.setText("-");
        } else {
            helper.tevChepai.setText(item.getPlateNo());
        }

        if (DataUtil.isSpecialEmpty(item.getYearCheckDate())) {
            // The year-check date is written to the tevPhoneNum view.
            helper.tevPhoneNum.setText("-");
        } else {
            helper.tevPhoneNum.setText(item.getYearCheckDate());
        }

        if (DataUtil.isSpecialEmpty(item.getInsuranceDate())) {
            helper.tevWeizhangNum.setText("-");
        } else {
            helper.tevWeizhangNum.setText(item.getInsuranceDate());
        }


        // Only the first image is loaded. With no images, an empty path goes to the loader with
        // the same drawable argument.
        if (item.getImageList() != null && item.getImageList().size() > 0) {
            ImageLoader.getInstance().with(context, item.getImageList().get(0), helper.imgTu, "2", R.drawable.ic_carcard_detail);
        } else {
            ImageLoader.getInstance().with(context, "", helper.imgTu, "2", R.drawable.ic_carcard_detail);
        }

        // The badge is visible with one or more images, and its text is the image count.
        if (item.getImageList() != null && item.getImageList().size() > 0) {
            helper.tvIvNumber.setVisibility(View.VISIBLE);
            helper.tvIvNumber.setText(item.getImageList().size() + "");
        } else {
            helper.tvIvNumber.setVisibility(View.GONE);
        }
        helper.relTu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick != null) {
                    itemOnclick.everyItemClick(position, item);
                }
            }
        });

        // getIsChoose() must not be null here, or equals throws.
        if (item.getIsChoose().equals("1")) {
                 helper.checkboxA.setChecked(true);
        } else {
            helper.checkboxA.setChecked(false);

        }

         helper.checkboxA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips the flag in the bean itself, so the choice survives rebinding
                // and scrolling.
                if (item.getIsChoose().equals("1")) {
                    item.setIsChoose("0");
                } else {
                    item.setIsChoose("1");
                }

                // All selected only when every item is loaded and none is unchosen
                boolean isSelectAll = true;
                // Example: allCount 10 but only 8 items in list, so the result is false even when
                // all 8 are chosen. Only an exact "0" counts as unchosen.
                if (allCount > 0 && list.size() == allCount) {
                    for (int i = 0; i < mData.size(); i++) {
                        if ("0".equals(mData.get(i).getIsChoose())) {
                            isSelectAll = false;
                            break;
                        }
                    }
                } else {
                    isSelectAll = false;
                }

                // Both branches pass the computed value, so the listener is told on every toggle,
                // whether true or false.
                if (isSelectAll) {
                    if (itemOnclick != null) {
                        itemOnclick.selectAll(isSelectAll);
                    }
                } else {
                    if (itemOnclick != null) {
                        itemOnclick.selectAll(isSelectAll);
                    }
                }
                // Every row is redrawn, so each checkbox re-reads its bean's flag.
                notifyDataSetChanged();
            }
        });
        helper.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick != null) {
                    // The adapter removes nothing itself; the listener decides what a delete does.
                    itemOnclick.deleteItemCiick(position, item);
                }
            }
        });
        helper.rlSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick != null) {
                    itemOnclick.sendItemCiick(position, item);
                }
            }
        });
    }



    /**
     * Replaces only the reference used for the select-all size check, not the data the adapter
     * displays.
     */
    public void setList(List<WeizhangBean> list) {
        this.list = list;
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    /**
     * Receives row actions. Each per-row call carries the position captured at bind time and the
     * bound bean.
     */
    public interface ItemOnclick {
        void deleteItemCiick(int position, WeizhangBean bean);

        void sendItemCiick(int position, WeizhangBean bean);

        void selectAll(boolean isSelectAll);

        void everyItemClick(int position, WeizhangBean bean);

    }

    public int getAllCount() {
        return allCount;
    }

    /**
     * This must change whenever the total changes, or select-all is judged against a stale count.
     */
    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    /**
     * Holds the row views, filled by ButterKnife through the view binder for this holder.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.checkbox_a)
        CheckBox checkboxA;
        @BindView(R.id.img_tu)
        ImageView imgTu;
        @BindView(R.id.tv_iv_number)
        TextView tvIvNumber;
        @BindView(R.id.rel_tu)
        RelativeLayout relTu;
        @BindView(R.id.tev_name)
        TextView tevName;
        @BindView(R.id.tev_chepai)
        TextView tevChepai;
        @BindView(R.id.tev_weizhang)
        TextView tevWeizhang;
        @BindView(R.id.tev_weizhang_num)
        TextView tevWeizhangNum;
        @BindView(R.id.tev_phone)
        TextView tevPhone;
        @BindView(R.id.tev_phone_num)
        TextView tevPhoneNum;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.rl_send_message)
        RelativeLayout rlSendMessage;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor makes the fields ready before convert first runs.
            ButterKnife.bind(this, view);
        }
    }


}
