/*
 * Supplies a list widget with one row per withdrawal account from a caller-supplied list. Each row
 * shows the bank name, the first and last four characters of the account content, and a background
 * and icon chosen by bank type. getView recycles rows: a new row is inflated and gets a ViewHolder
 * stored as its tag, while a reused row hands its holder back through getTag. The list is stored
 * as passed, not copied, so its size and contents at call time decide what getCount and getView
 * see.
 */
package com.miririo.trafficartisan.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.bean.WithdrawAccountInfo;

import java.util.List;

public class MyBankCardAdapter extends BaseAdapter{

    private List<WithdrawAccountInfo> withdrawAccountInfos;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The inflater is taken once from the context and reused for every row inflated in getView.
     */
    public MyBankCardAdapter(Context context, List<WithdrawAccountInfo> withdrawAccountInfos){
        this.context=context;
        this.withdrawAccountInfos=withdrawAccountInfos;
        layoutInflater=LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return withdrawAccountInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return withdrawAccountInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever its position in the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            // Inflating with a null parent means the root layout params in item_bankcardlist are
            // not resolved against the list.
            convertView=layoutInflater.inflate(R.layout.item_bankcardlist,null);
            viewHolder=new ViewHolder(convertView);
            // Every row this adapter creates carries its ViewHolder as the tag, and the else
            // branch relies on that cast.
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        WithdrawAccountInfo accountInfo=withdrawAccountInfos.get(position);
        // A null entry skips all binding, so a recycled row keeps the text and images left by the
        // item it last showed.
        if (accountInfo!=null){
            viewHolder.tevTop.setText(getFirstFourStringf(accountInfo.getAccountContent()));
            viewHolder.tevDown.setText(getLastFourStringf(accountInfo.getAccountContent()));
            viewHolder.tevBankName.setText(accountInfo.getBankName());
            // Only bank types "1" to "4" set their own background and icon; any other value gets the
            // layout's default background and no icon.
            switch (accountInfo.getBankType()){
                case "1":
                    //工商银行
                    viewHolder.relBank.setBackground(context.getResources().getDrawable(R.drawable.bg_gongshang_bac));
                    viewHolder.imgBank1.setImageResource(R.drawable.ic_bank_gongshang);
                    break;
                case "2":
                    //农业银行
                    viewHolder.relBank.setBackground(context.getResources().getDrawable(R.drawable.bg_nongye_bac));
                    viewHolder.imgBank1.setImageResource(R.drawable.ic_bank_nongye);
                    break;
                case "3":
                    //中国银行
                    viewHolder.relBank.setBackground(context.getResources().getDrawable(R.drawable.bg_zhongguo_bac));
                    viewHolder.imgBank1.setImageResource(R.drawable.ic_bank_zhongguo);
                    break;
                case "4":
                    //建设银行
                    viewHolder.relBank.setBackground(context.getResources().getDrawable(R.drawable.bg_jianhang_bac));
                    viewHolder.imgBank1.setImageResource(R.drawable.ic_bank_jianshe);
                    break;
                default:
                    // Unknown types reuse the type "4" background and clear the icon, so a row
                    // recycled from another bank does not keep that bank's icon.
                    viewHolder.relBank.setBackground(context.getResources().getDrawable(R.drawable.bg_jianhang_bac));
                    viewHolder.imgBank1.setImageDrawable(null);
                    break;
            }
        }
        return convertView;
    }

    //获取后四位
    private String getLastFourStringf(String ss){
        // Returns the last four characters, or the whole string when it has four or fewer. For
        // example, "6222021234" gives "1234" and "123" stays "123".
        String str=ss;
        if (ss.length()>4){
            str=ss.substring(ss.length()-4,ss.length());
        }
        return str;
    }

    //获取前四位
    private String getFirstFourStringf(String ss){
        // Returns the first four characters, or the whole string when it has four or fewer. For
        // example, "6222021234" gives "6222" and "4" stays "4".
        String str=ss;
        if (ss.length()>4){
            str=ss.substring(0,4);
        }
        return str;
    }

    /**
     * Created once per inflated row. ButterKnife.bind fills these fields from the row view and
     * fails if any listed id is absent from item_bankcardlist.
     */
    static class ViewHolder {
        @BindView(R.id.img_bank1)
        ImageView imgBank1;
        @BindView(R.id.tev_bank_name)
        TextView tevBankName;
        @BindView(R.id.tev_top)
        TextView tevTop;
        @BindView(R.id.tev_down)
        TextView tevDown;
        @BindView(R.id.rel_bank)
        RelativeLayout relBank;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
