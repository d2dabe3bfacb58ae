/*
 * Binds each WeizhangBean to an item_nianjian row. The row shows the bean's plate number,
 * year-check date and insurance date, a thumbnail with an image-count badge, and a checkbox tied
 * to isChoose. convert sets the holder's views and hooks clicks to the ItemOnclick given to
 * setItemOnclick, passing the row's bound position and bean. Toggling a checkbox flips isChoose,
 * checks allCount and the stored list to decide whether all rows are selected, reports that
 * through selectAll, and then redraws every row.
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

public class NianjianAdapter extends BaseQuickAdapter<WeizhangBean, NianjianAdapter.ViewHolder> {

    private Context context;
    /**
     * Stays null until setItemOnclick runs; each listener tests it, so earlier clicks are ignored.
     */
    private ItemOnclick itemOnclick;
    /**
     * Only its size matters here, compared with allCount; the flags are read from mData.
     */
    private List<WeizhangBean> list;
    /**
     * Zero, or a value different from the size of list, keeps selectAll at false.
     */
    private int allCount = 0;//总数量

    public NianjianAdapter(Context context, List<WeizhangBean> list1,int count) {
        super(R.layout.item_nianjian, list1);
        this.context = context;
        allCount = count;
        this.list = list1;
    }

    @Override
    protected void convert(ViewHolder helper, final WeizhangBean item) {
        // Captured when the row is bound, so clicks report the position from the row's last bind.
        final int position = helper.getLayoutPosition();
        // "-" stands in for any value that DataUtil.isSpecialEmpty treats as empty.
        if (DataUtil.isSpecialEmpty(item.getPlateNo())){
            helper.tevChepai.setText("-");
        }else {
            helper.tevChepai.setText(item.getPlateNo());
        }
        if (DataUtil.isSpecialEmpty(item.getYearCheckDate())){
            helper.tevPhoneNum.setText("-");
        }else {
            helper.tevPhoneNum.setText(item.getYearCheckDate());
        }
        if (DataUtil.isSpecialEmpty(item.getInsuranceDate())){
            helper.tevWeizhangNum.setText("-");
        }else {
            helper.tevWeizhangNum.setText(item.getInsuranceDate());
        }
        // The same drawable is passed with or without images; only the address differs, being the
        // first image or an empty string.
        if (item.getImageList()!=null&&item.getImageList().size()>0){
            ImageLoader.getInstance().with(context, item.getImageList().get(0), helper.imgTu, "2", R.drawable.ic_carcard_detail);
        }else {
            ImageLoader.getInstance().with(context,"", helper.imgTu, "2", R.drawable.ic_carcard_detail);
        }
        // The badge is visible for one or more images. Its text is the image count,
        // e.g. 4 images shows "4".
        if (item.getImageList()!=null&&item.getImageList().size()>0){
            helper.tvIvNumber.setVisibility(View.VISIBLE);
            helper.tvIvNumber.setText("" + item.getImageList().size());
        }else {
            // The badge is hidden explicitly because a reused row may carry a badge from an
            // earlier bean.
            helper.tvIvNumber.setVisibility(View.GONE);
        }
        helper.relTu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnclick!=null){
                    itemOnclick.everyItemClick(position,item);
                }
            }
        });
        // Both states are set, since a reused row keeps its previous checked value.
        if ("1".equals(item.getIsChoose())) {
            helper.checkboxA.setChecked(true);
        } else {
            helper.checkboxA.setChecked(false);
        }
        helper.checkboxA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls equals on getIsChoose, so the flag must be non-null here. Anything other
                // than "1" becomes "1".
                if (item.getIsChoose().equals("1")) {
                    item.setIsChoose("0");
                } else {
                    item.setIsChoose("1");
                }
                boolean quanxuan = true;
                // For example, allCount 4 with four beans that are all "1" gives true, while a
                // list of 2 against allCount 4 gives false. A null or unrecognised flag is not
                // treated as "0".
                if (allCount > 0 && list.size() == allCount){
                    for (int i = 0; i < mData.size() ; i++) {
                        if ("0".equals(mData.get(i).getIsChoose())) {
                            quanxuan = false;
                            break;
                        }
                    }
                }else {
                    quanxuan = false;
                }

                // selectAll is called with the outcome on every toggle, whether it is true or
                // false.
                if (quanxuan){
                    if (itemOnclick!=null){
                        itemOnclick.selectAll(quanxuan);
                    }
                }else {
                    if (itemOnclick!=null){
                        itemOnclick.selectAll(quanxuan);
                    }
                }
                // Redraws all rows, so every checkbox is reset from its bean's flag.
                notifyDataSetChanged();
            }
        });
        // Delete and send forward the position and bean captured at bind time.
        helper.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnclick!=null){
                    itemOnclick.deleteItemCiick(position,item);
                }
            }
        });
        helper.rlSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnclick!=null){
                    itemOnclick.sendItemCiick(position,item);
                }
            }
        });
    }

    /**
     * Changes only the list used for the size check; the shown rows stay the same and are not
     * redrawn.
     */
    public void setList(List<WeizhangBean> list) {
        this.list = list;
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }
    public  interface ItemOnclick{
        void everyItemClick(int pos,WeizhangBean bean);
        void sendItemCiick(int pos,WeizhangBean bean);
        void deleteItemCiick(int pos,WeizhangBean bean);
        void selectAll(boolean quanxuan);
    }

    public int getAllCount() {
        return allCount;
    }

    /**
     * Used from the next checkbox click onward; nothing is redrawn.
     */
    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields before convert reads them.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_tu)
        ImageView imgTu;
        @BindView(R.id.rel_tu)
        RelativeLayout relTu;
        @BindView(R.id.tv_iv_number)
        TextView tvIvNumber;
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
        @BindView(R.id.checkbox_a)
        CheckBox checkboxA;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.rl_send_message)
        RelativeLayout rlSendMessage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
