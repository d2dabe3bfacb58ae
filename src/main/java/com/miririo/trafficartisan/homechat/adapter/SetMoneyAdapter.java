/*
 * Lists service items, each row showing the item's name, its unit and an editable price. getView
 * inflates or reuses a row, installs input filters, tags the price field with the row position and
 * fills it from the ServiceBean. A TextWatcher, attached once per inflated row, reads that tag on
 * every edit. It tidies the number typed and writes it back with setPrice, so the beans in
 * serviceBeanList carry the prices entered in the rows.
 */
package com.miririo.trafficartisan.homechat.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.been.ServiceBean;

import java.util.List;

public class SetMoneyAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<ServiceBean> serviceBeanList;

    public SetMoneyAdapter(Context context, List<ServiceBean> serviceBeanList) {

        this.context = context;
        this.serviceBeanList = serviceBeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return serviceBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return serviceBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_setmoney, null);
            viewHolder = new ViewHolder(convertView);

            // The watcher is added only when a row is inflated, so a reused row keeps its single
            // watcher and finds its current row through the field's tag, not a fixed position.
            viewHolder.edtText.addTextChangedListener(new MyTextWatcher(viewHolder));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Removes spaces from the input. Returning null keeps any other input unchanged.
        InputFilter filter_space = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.subSequence(start, end).toString().contains(" ")) { // 空格
                    return source.subSequence(start, end).toString().replace(" ", "");
                }
                return null;
            }

        };
        // Filters run in array order: spaces are stripped, then the emoji filter applies, then
        // input is capped at 20 characters.
        viewHolder.edtText.setFilters(new InputFilter[]{filter_space, new EmojiFilter(), new InputFilter.LengthFilter(20)});

        // The tag must be set before setText below, because setText fires the watcher, which
        // stores the text into the bean at the tagged position.
        viewHolder.edtText.setTag(position);
        ServiceBean mServiceBean = serviceBeanList.get(position);
        if (mServiceBean != null) {
            viewHolder.tevName.setText(mServiceBean.getName());
            viewHolder.tevDw.setText("元/" + mServiceBean.getUnit());

            // A price of "0" is shown as an empty field with a hint; the watcher then receives the
            // empty text, and its empty check decides what is stored.
            if ("0".equals(mServiceBean.getPrice())) {
                viewHolder.edtText.setText("");
                viewHolder.edtText.setHint("输入金额");
            } else {

                viewHolder.edtText.setText(mServiceBean.getPrice());
            }
        }

        if (position == serviceBeanList.size() - 1) {
            viewHolder.viewXian.setVisibility(View.GONE);
        } else {
            viewHolder.viewXian.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tev_name)
        TextView tevName;
        @BindView(R.id.tev_dw)
        TextView tevDw;
        @BindView(R.id.edt_text)
        EditText edtText;
        @BindView(R.id.view_xian)
        View viewXian;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class MyTextWatcher implements TextWatcher {

        private ViewHolder mHolder;

        public MyTextWatcher(ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The tag holds the Integer set in getView, unboxed here by the cast.
            int position = (int) mHolder.edtText.getTag();

            String temp = s.toString();
            int posDot = temp.indexOf(".");
            // Without a dot, a leading zero may not be followed by a digit: "05" has its second
            // character deleted and becomes "0". Deleting from the Editable re-runs this method
            // with the shorter text before the outer call stores it.
            if (posDot < 0) {
                if (temp.startsWith("0")) {
                    if ((temp.length() < 2 || ".".equals(temp.substring(1, 2)))) {
                        serviceBeanList.get(position).setPrice(temp);
                        return;
                    }
                    s.delete(1, 2);
                    serviceBeanList.get(position).setPrice(s.toString());
                    return;
                }
            } else {
                // A leading dot is removed, so ".5" becomes "5".
                if (posDot == 0) {
                    s.delete(0, 1);
                    serviceBeanList.get(position).setPrice(s.toString());
                    return;
                }
                // At most two decimals are kept: "1.234" has posDot 1 and three digits after it,
                // so the character at index 4 is deleted, giving "1.23".
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                    temp = s.toString();
                }
            }
            // Text that DataUtil.isSpecialEmpty reports as empty is stored as "0".
            if (DataUtil.isSpecialEmpty(temp)) {
                temp = "0";
            }
            serviceBeanList.get(position).setPrice(temp);
        }
    }
}
