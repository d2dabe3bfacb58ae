/*
 * Fills each row for a list of WeizhangBean items with three text values, a thumbnail, an
 * image-count badge and a checkbox, and forwards row clicks to an ItemOnclick listener.
 * BaseQuickAdapter calls convert for each visible row, with a ViewHolder whose fields ButterKnife
 * filled by id. The checkbox flips the item's isChoose flag in place, recomputes whether every
 * item is chosen against allCount and the adapter data, reports that through selectAll and redraws
 * all rows. Clicks reach a listener only after setItemOnclick has been called; until then they are
 * ignored.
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

public class HUanzhengAdapter extends BaseQuickAdapter<WeizhangBean, HUanzhengAdapter.ViewHolder> {

    private Context context;
    private List<WeizhangBean> list;
    private ItemOnclick itemOnclick;
    /**
     * The select-all check reports true only when this is above zero and the list size equals it,
     * so callers must keep it in step with the list.
     */
    private int allCount=0;//记录所有的数量

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    /**
     * The same list goes to BaseQuickAdapter as its data and to the list field, so list and mData
     * start as one object.
     */
    public HUanzhengAdapter(Context context, List<WeizhangBean> list, int allCount) {
        super(R.layout.item_huannzheng, list);
        this.context = context;
        this.allCount=allCount;
        this.list = list;
    }

    @Override
    protected void convert(ViewHolder helper, WeizhangBean item) {
        // The position is captured when the row is bound, so the click callbacks below report this
        // position even if the row later moves without being rebound.
        final int p = helper.getLayoutPosition();
        // In each of the three text fields, a value that DataUtil.isSpecialEmpty reports as empty
        // is shown as "-".
        if (DataUtil.isSpecialEmpty(item.getName()))
            helper.tevJiashizhengNo.setText("-");
        else
            helper.tevJiashizhengNo.setText(item.getName());   // 记录编号
        if (DataUtil.isSpecialEmpty(item.getDriveClass()))
            helper.tevTypeNo.setText("-");
        else
            helper.tevTypeNo.setText(item.getDriveClass());  // 驾驶证类型
        if (DataUtil.isSpecialEmpty(item.getValidEnd()))
            helper.tevDataNo.setText("-");
        else
            helper.tevDataNo.setText(item.getValidEnd()); // 有效期
        // 图片
        if (item.getImageList() != null && item.getImageList().size() > 0) {
            // Only the first image is loaded as the thumbnail; the last argument is the drawable
            // for this case, and it differs from the one used when there are no images.
            ImageLoader.getInstance().with(context, item.getImageList().get(0), helper.imgTu, "2", R.drawable.ic_jiashizheng_detail);
        } else {
            // With no images, an empty path is passed together with a different drawable.
            ImageLoader.getInstance().with(context, "", helper.imgTu, "2", R.drawable.ic_carcard_detail);
        }
        // The badge is hidden when there are no images. Otherwise its text is the image count.
        if (item.getImageList() != null && item.getImageList().size() > 0) {
            helper.tvIvNumber.setVisibility(View.VISIBLE);
            helper.tvIvNumber.setText(item.getImageList().size() + "");
        } else {
            helper.tvIvNumber.setVisibility(View.GONE);
        }
        // 查看item点击事件
        helper.relTu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick != null) {
                    itemOnclick.everyItemClick(p, item);
                }
            }
        });
        // The checkbox state comes only from isChoose, so any value other than "1", null included,
        // shows unchecked.
        if ("1".equals(item.getIsChoose())) {
            helper.checkboxA.setChecked(true);
        } else {
            helper.checkboxA.setChecked(false);
        }
        // 选择事件
        helper.checkboxA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the bean in place: "1" becomes "0", and anything else, null included,
                // becomes "1".
                if ("1".equals(item.getIsChoose())) {
                    item.setIsChoose("0");
                } else {
                    item.setIsChoose("1");
                }
                // Select-all is true only when allCount is positive, list has exactly allCount
                // items and no item in mData has isChoose "0"; a flag that is null or any other
                // value does not block it. Example: allCount 3, items flagged "1","1","0";
                // clicking the third sets it to "1", and selectAll(true) is sent. If list held
                // only 2 items, the result is false without any scan.
                boolean quanxuan = true;
                if (allCount > 0&&list.size()==allCount) {
                    for (int i = 0; i < mData.size(); i++) {
                        if ("0".equals(mData.get(i).getIsChoose())) {
                            quanxuan = false;
                            break;
                        }
                    }
                }else {
                    quanxuan=false;
                }
                // Both branches send the computed value, so the listener hears about every toggle,
                // whether it completes select-all or breaks it.
                if (quanxuan) {
                    if (itemOnclick != null) {
                        itemOnclick.selectAll(quanxuan);
                    }
                } else {
                    if (itemOnclick != null) {
                        itemOnclick.selectAll(quanxuan);
                    }
                }
                // Redraws every row so each checkbox matches its item's isChoose after the toggle.
                notifyDataSetChanged();

            }
        });
        // 删除item点击事件
        helper.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick != null) {
                    itemOnclick.deleteItemCiick(p, item);
                }
            }
        });

        // 转发item点击事件
        helper.rlSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick != null) {
                    itemOnclick.sendItemCiick(p, item);
                }
            }
        });
    }

    /**
     * Replaces only the list field used in the select-all size check; mData, which rows are drawn
     * from and scanned in, is not changed here.
     */
    public void setList(List<WeizhangBean> list) {
        this.list = list;
    }

    /**
     * Until this is set, all four callbacks are skipped by their null checks.
     */
    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.checkbox_a)
        CheckBox checkboxA;
        @BindView(R.id.tev_jiashizheng)
        TextView tevJiashizheng;  //记录编号
        @BindView(R.id.tev_jiashizheng_no)
        TextView tevJiashizhengNo;
        @BindView(R.id.tev_type)
        TextView tevType;  //驾驶证类型
        @BindView(R.id.tev_type_no)
        TextView tevTypeNo;
        @BindView(R.id.tev_data)
        TextView tevData;  //有效期至
        @BindView(R.id.tev_data_no)
        TextView tevDataNo;
        @BindView(R.id.rl_start)
        RelativeLayout rlStart;
        @BindView(R.id.img_tu)
        ImageView imgTu;
        @BindView(R.id.tv_iv_number)
        TextView tvIvNumber;
        @BindView(R.id.rel_tu)
        RelativeLayout relTu;
        @BindView(R.id.rl_send_message)
        RelativeLayout rlSendMessage;
        @BindView(R.id.rl_middle)
        RelativeLayout rlMiddle;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.rl_end)
        RelativeLayout rlEnd;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * everyItemClick comes from the image area, deleteItemCiick from the delete area and
     * sendItemCiick from the forward area, each with the bound position and item. selectAll
     * receives the recomputed select-all state after each checkbox toggle.
     */
    public interface ItemOnclick {
        void everyItemClick(int position, WeizhangBean item);

        void deleteItemCiick(int position, WeizhangBean item);

        void sendItemCiick(int position, WeizhangBean item);
        void selectAll(boolean choose);
    }
}
