/*
 * Shows customer cars, one row per ClientCar with plate, VIN and engine number and a checkbox
 * driven by the item's isChoose flag. Tapping the checkbox or the row body flips that item's flag,
 * re-checks whether all cars are chosen, reports the result through SelectAllClickListener and
 * then redraws every row. The all-chosen result depends on allCount, set through the constructor
 * or setAllCount, matching the size of the list given at construction.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.customer.bean.ClientCar;

import java.util.ArrayList;
import java.util.List;

public class CustomerCarAdapter extends BaseQuickAdapter<ClientCar,CustomerCarAdapter.ViewHolder> {
    /**
     * Same list reference passed to the base adapter; only its size is read, in the all-chosen
     * check.
     */
    private List<ClientCar> list=new ArrayList<>();
    /**
     * Expected total number of cars; zero or a negative value makes every tap report false.
     */
    private int allCount=0;

    public CustomerCarAdapter(List<ClientCar> data, SelectAllClickListener selectAllClickListener, int number) {
        super(R.layout.item_customer_car, data);
        this.list =data;
        this.allCount =number;
        this.selectAllClickListener=selectAllClickListener;
    }
    @Override
    protected void convert(CustomerCarAdapter.ViewHolder helper, ClientCar item) {
        // Registers this id so the base adapter reports taps on it through its child-click
        // callback.
        helper.addOnClickListener(R.id.ll_item_all);
        helper.tevChepaiNum.setText(item.getPlateNo());
        helper.tevChejiahaoNum.setText(item.getVin());
        helper.tevFadongjihaoNum.setText(item.getEngineNo());

        // Set on every bind because rows are reused, and a reused row would otherwise keep the
        // previous item's check state.
        if("1".equals(item.getIsChoose())){
            helper.checkboxA.setChecked(true);
        }else {
            helper.checkboxA.setChecked(false);
        }

        helper.checkboxA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" becomes "0"; any other value, null included, becomes "1".
                if("1".equals(item.getIsChoose())){
                    item.setIsChoose("0");
                }else {
                    item.setIsChoose("1");
                }
                boolean quanxuan=true;
                // Only "0" counts as not chosen. Example: allCount 3, list size 3, flags
                // "1","1","0" gives false at the third item; flags "1","1",null gives true.
                if(allCount>0&&list.size()==allCount){
                    for(int i=0;i<mData.size();i++){
                        if("0".equals(mData.get(i).getIsChoose())){
                            quanxuan=false;
                            break;
                        }
                    }
                }else {
                    quanxuan=false;
                }
                //回调  全选  全不选
                if(quanxuan){
                    if(selectAllClickListener !=null){
                        selectAllClickListener.selectAll(quanxuan);
                    }
                }else {
                    if(selectAllClickListener !=null){
                        selectAllClickListener.selectAll(quanxuan);
                    }
                }
                // Rebinds all rows so each checkbox matches its item's flag, including the one
                // just tapped.
                notifyDataSetChanged();
            }
        });

        // Same flip, check and report as the checkbox listener, for taps anywhere on the row body.
        helper.relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("1".equals(item.getIsChoose())){
                    item.setIsChoose("0");
                }else {
                    item.setIsChoose("1");
                }
                boolean quanxuan=true;
                if(allCount>0&&list.size()==allCount){
                    for(int i=0;i<mData.size();i++){
                        if("0".equals(mData.get(i).getIsChoose())){
                            quanxuan=false;
                            break;
                        }
                    }
                }else {
                    quanxuan=false;
                }
                //回调  全选  全不选
                if(quanxuan){
                    if(selectAllClickListener !=null){
                        selectAllClickListener.selectAll(quanxuan);
                    }
                }else {
                    if(selectAllClickListener !=null){
                        selectAllClickListener.selectAll(quanxuan);
                    }
                }
                notifyDataSetChanged();
            }
        });

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.checkbox_a)
        CheckBox checkboxA;
        @BindView(R.id.tev_chepai)
        TextView tevChepai;
        @BindView(R.id.tev_chepai_num)
        TextView tevChepaiNum;
        @BindView(R.id.tev_chejiahao)
        TextView tevChejiahao;
        @BindView(R.id.tev_chejiahao_num)
        TextView tevChejiahaoNum;
        @BindView(R.id.tev_fadongjihao)
        TextView tevFadongjihao;
        @BindView(R.id.tev_fadongjihao_num)
        TextView tevFadongjihaoNum;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * May be null; every tap checks for null before calling it.
     */
    public CustomerCarAdapter.SelectAllClickListener selectAllClickListener;

    /**
     * Receives true when every car in the list is chosen after a tap, otherwise false.
     */
    public interface SelectAllClickListener {
        public void selectAll(boolean isSelectAll);
    }

    public int getAllCount() {
        return allCount;
    }

    /**
     * The new count only affects later taps; rows are not redrawn here.
     */
    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }
}
