/*
 * Shows each IdCardBean as a row with its name, id number, first image and an image-count badge.
 * BaseQuickAdapter takes the list passed to the constructor as its data and calls convert for each
 * visible row, with a ViewHolder whose fields ButterKnife fills by id.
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
import com.miririo.trafficartisan.customer.bean.IdCardBean;

import java.util.List;

public class IdCardSearchAdapter extends BaseQuickAdapter<IdCardBean, IdCardSearchAdapter.ViewHolder> {

    private Context context;
    private List<IdCardBean> list;

    public IdCardSearchAdapter(Context context, List<IdCardBean> list) {
        super(R.layout.item_idcard, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(ViewHolder helper, IdCardBean item) {
        helper.getLayoutPosition();
        helper.tevCp.setText(item.getName());
        helper.tevPopName.setText(item.getIdNumber());
        // The badge appears only when there are two or more images; one or zero images hide it.
        // For example, 3 images show "3" and 1 image shows nothing. HUanzhengAdapter instead shows
        // it from one image up.
        if (item.getImageList()!=null&&item.getImageList().size()>=2){
            helper.tvIvNumber.setVisibility(View.VISIBLE);
            helper.tvIvNumber.setText(item.getImageList().size()+"");
        }else {
            helper.tvIvNumber.setVisibility(View.GONE);
        }
        // 图片
        if (item.getImageList() != null && item.getImageList().size() > 0) {
            ImageLoader.getInstance().with(context, item.getImageList().get(0), helper.imgTouxiang, "2", R.drawable.ic_carcard_detail);
        } else {
            ImageLoader.getInstance().with(context, "", helper.imgTouxiang, "2", R.drawable.ic_carcard_detail);
        }
    }
    /**
     * Replaces only the list field; the rows drawn still come from the data given to the
     * constructor.
     */
    public void setList(List<IdCardBean> list) {
        this.list = list;
    }
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_touxiang)
        ImageView imgTouxiang;
        @BindView(R.id.tv_iv_number)
        TextView tvIvNumber;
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

}
