/*
 * Shows CustomerManagementBeanOld records as item_customermanagement rows: a vehicle line, name,
 * mobile and a sex-based avatar, with "-" shown for missing text. Each row has an item area and a
 * delete area inside a swipe menu. Both forward the row's position and item to an optional
 * ItemOnclick callback set through setItemOnclick.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.bean.CustomerManagementBeanOld;

import java.util.List;

public class CustomerManagementAdapter extends BaseQuickAdapter<CustomerManagementBeanOld, CustomerManagementAdapter.ViewHolder> {

    private Context context;
    private List<CustomerManagementBeanOld> list;
    private ItemOnclick itemOnclick;

    public CustomerManagementAdapter(Context context, List<CustomerManagementBeanOld> data) {
        super(R.layout.item_customermanagement, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(final ViewHolder helper, final CustomerManagementBeanOld item) {
        // The position is read once at bind time and captured by both click listeners below, so
        // they report this value rather than one read at click time.
        final int p = helper.getLayoutPosition();
        // Text is chosen by which of plate number and model DataUtil.isEmpty treats as present.
        // For example, "A123" and "Sedan" give "A123 Sedan", only "A123" gives "A123", and neither
        // gives "-".
        if (!DataUtil.isEmpty(item.getPlateNo()) && !DataUtil.isEmpty(item.getModel())) {
            helper.tevAdress.setText(item.getPlateNo() + " " + item.getModel());
        } else if (!DataUtil.isEmpty(item.getPlateNo()) && DataUtil.isEmpty(item.getModel())) {
            helper.tevAdress.setText(item.getPlateNo());
        } else if (DataUtil.isEmpty(item.getPlateNo()) && !DataUtil.isEmpty(item.getModel())) {
            helper.tevAdress.setText(item.getModel());
        } else {
            helper.tevAdress.setText("-");
        }
        if (!DataUtil.isEmpty(item.getName())) {
            helper.tevName.setText(item.getName());
        } else {
            helper.tevName.setText("-");
        }
        if (!DataUtil.isEmpty(item.getMobile())) {
            helper.tevPhone.setText(item.getMobile());
        } else {
            helper.tevPhone.setText("-");
        }

        // "2" selects the women icon and "1" selects the men icon. Any other value, null included,
        // falls back to the default avatar, because the literal is compared first.
        if ("2".equals(item.getSex())) {
            helper.imgTouxiang.setImageResource(R.drawable.workbench_ic_sex_women);
        } else if ("1".equals(item.getSex())) {
            helper.imgTouxiang.setImageResource(R.drawable.workbench_ic_sex_man);
        } else {
            helper.imgTouxiang.setImageResource(R.drawable.ic_customer_moren);
        }


        // Both listeners are replaced on each bind and capture this row's item. A tap does nothing
        // while itemOnclick is null.
        helper.relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick != null) {
                    itemOnclick.everyItemClick(p, item);
                }
            }
        });

        helper.relDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick != null) {
                    itemOnclick.deleteItemCiick(p, item);
                }
            }
        });
        // Closes the swipe menu each time the row is bound, so a recycled row does not show up
        // already slid open onto its delete area.
        helper.swipeMenu.smoothClose();
    }


    /**
     * Only this adapter's own list field is replaced here. The data held by the base adapter is
     * not touched by this method.
     */
    public void setList(List<CustomerManagementBeanOld> list) {
        this.list = list;
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    /**
     * Both callbacks receive the bind-time position and the row's item. One fires for the item
     * area and one for the delete area.
     */
    public interface ItemOnclick {
        void everyItemClick(int layoutPosition, CustomerManagementBeanOld item);

        void deleteItemCiick(int layoutPosition, CustomerManagementBeanOld item);
    }

    /**
     * Holds the seven row views, which ButterKnife.bind fills in the constructor.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_touxiang)
        ImageView imgTouxiang;
        @BindView(R.id.tev_name)
        TextView tevName;
        @BindView(R.id.tev_phone)
        TextView tevPhone;
        @BindView(R.id.tev_adress)
        TextView tevAdress;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;
        @BindView(R.id.rel_delete)
        RelativeLayout relDelete;
        @BindView(R.id.swipe_menu)
        SwipeMenuLayout swipeMenu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
