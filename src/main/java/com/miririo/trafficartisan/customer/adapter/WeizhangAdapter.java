/*
 * Turns a list of WeizhangBean records into item_weizhang rows through BaseQuickAdapter and
 * forwards row taps to an optional ItemOnclick listener. convert fills the plate, mobile and
 * violation-count text with "-" fallbacks, loads the first image and shows an image-count badge,
 * then wires five click targets. The checkbox flips the bean's isChoose flag and works out whether
 * every row is now chosen, using allCount and list. It reports that through selectAll and redraws
 * all rows. selectAll(true) can only be reported while allCount is positive and equals list's
 * size, so setAllCount and setList must be kept in step with the shown data.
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

public class WeizhangAdapter extends BaseQuickAdapter<WeizhangBean, WeizhangAdapter.ViewHolder> {
    /**
     * May stay null. Every click handler checks it at click time, so a listener set after rows are
     * bound still receives their clicks.
     */
    private ItemOnclick itemOnclick;
    private Context context;
    /**
     * Expected total row count. Zero or a negative value means the select-all check always reports
     * false.
     */
    private int allCount=0;
    /**
     * Starts as the list passed to the constructor. setList replaces only this reference, which is
     * used solely for the size comparison in the checkbox handler.
     */
    private List<WeizhangBean> list;
    public WeizhangAdapter(Context context, List<WeizhangBean> data,int allCount) {
        super(R.layout.item_weizhang, data);
        this.context=context;
        this.allCount=allCount;
        this.list=data;
    }

    @Override
    protected void convert(ViewHolder helper, WeizhangBean item) {
        // The position is captured at bind time and reported by every listener of this row. The
        // full redraw after each checkbox toggle rebinds rows, so these positions are refreshed
        // then.
        final int p = helper.getLayoutPosition();
        if(DataUtil.isSpecialEmpty(item.getPlateNo())){
            helper.tevChepai.setText("-");
        }else{
            helper.tevChepai.setText(item.getPlateNo());
        }
        if(DataUtil.isSpecialEmpty(item.getMobile())){
            helper.tevPhoneNum.setText("-");
        }else{
            helper.tevPhoneNum.setText(item.getMobile());
        }
        if(DataUtil.isSpecialEmpty(item.getViolationCount())){
            helper.tevWeizhangNum.setText("-");
        }else{
            helper.tevWeizhangNum.setText(item.getViolationCount());
        }
        if(item.getImageList()!=null&&item.getImageList().size()>0){
            // Only the first image is loaded, with ic_carcard_detail passed as the placeholder
            // resource. With no images, the empty path below is passed with the same resource.
            ImageLoader.getInstance().with(context,item.getImageList().get(0),helper.imgTu,"2",R.drawable.ic_carcard_detail);
        }else{
            ImageLoader.getInstance().with(context,"",helper.imgTu,"2",R.drawable.ic_carcard_detail);
        }

        // Three images make the badge visible with text "3". A null or empty list sets it to GONE,
        // so the badge takes no layout space.
        if(item.getImageList()!=null&&item.getImageList().size()>0){
            helper.tvIvNumber.setVisibility(View.VISIBLE);
            // The count text is written whenever there is at least one image.
            helper.tvIvNumber.setText(""+item.getImageList().size());
        }else{
            helper.tvIvNumber.setVisibility(View.GONE);
        }

        helper.relTu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOnclick!=null){
                    itemOnclick.everyItemClick(p,item);
                }
            }
        });
        // The box is checked only for the exact string "1". Null or any other value leaves it
        // unchecked.
        if("1".equals(item.getIsChoose())){
            helper.checkboxA.setChecked(true);
        }else{
            helper.checkboxA.setChecked(false);
        }
        helper.checkboxA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" becomes "0". Any other value, including null, becomes "1".
                if("1".equals(item.getIsChoose())){
                    item.setIsChoose("0");
                }else{
                    item.setIsChoose("1");
                }
                boolean quanxuan=true;
                // Example: with allCount 5 and list size 5, every mData entry must have a value
                // other than "0" for the result to stay true, and one "0" makes it false. The loop
                // only looks for "0", so a null flag counts as chosen.
                if(allCount>0&&list.size()==allCount){
                    for (int i = 0; i < mData.size(); i++) {
                        if("0".equals(mData.get(i).getIsChoose())){
                            quanxuan=false;
                            break;
                        }
                    }
                }else{
                    // When allCount is 0 or list size differs from it, select-all is always false,
                    // even if every row is ticked.
                    quanxuan=false;
                }
                // Both branches make the same call, so the listener is told the current select-all
                // state on every toggle, true or false.
                if(quanxuan){
                    if(itemOnclick!=null){
                        itemOnclick.selectAll(quanxuan);
                    }
                }else{
                    if(itemOnclick!=null){
                        itemOnclick.selectAll(quanxuan);
                    }
                }
                // Redraws every row so all checkboxes reflect the updated isChoose values. This
                // also rebinds listeners with fresh positions.
                notifyDataSetChanged();

            }
        });
        helper.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOnclick!=null){
                    itemOnclick.detailItemCiick(p,item);
                }
            }
        });
        helper.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOnclick!=null){
                    itemOnclick.deleteItemCiick(p,item);
                }
            }
        });
        helper.rlSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOnclick!=null){
                    itemOnclick.sendItemCiick(p,item);
                }
            }
        });
    }

    /**
     * The next checkbox click compares allCount against this list's size, while the rows shown
     * still come from the adapter's own data.
     */
    public void setList(List<WeizhangBean> list){
        this.list=list;
    }

    /**
     * Callbacks receive the row's bound position and bean, except selectAll, which receives only
     * the result of the all-chosen check.
     */
    public interface ItemOnclick {
        void everyItemClick(int position, WeizhangBean item);
        void detailItemCiick(int position, WeizhangBean item);
        void selectAll(boolean quanxuan);
        void deleteItemCiick(int position, WeizhangBean item);
        void sendItemCiick(int position, WeizhangBean item);
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.checkbox_a)
        CheckBox checkboxA;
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
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.rl_end)
        RelativeLayout rlEnd;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public int getAllCount() {
        return allCount;
    }

    /**
     * Takes effect on the next checkbox click; rows already shown are not redrawn by this call.
     */
    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }
}
