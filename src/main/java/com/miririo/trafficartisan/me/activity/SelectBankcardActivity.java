/*
 * Shows a fixed list of four banks and returns the one the user taps to the calling activity.
 * onCreate binds the views and reads an optional WithdrawAccountInfo from the "bean" extra. It
 * then builds the list in initData, and only after that runs initView. initView marks the bank
 * whose type matches the account's bank type as selected, then hands the list to BankcardAdapter.
 * A tap on a row returns that Bankcard with RESULT_OK and finishes. The back row finishes without
 * setting a result.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.me.adapter.BankcardAdapter;
import com.miririo.trafficartisan.me.bean.Bankcard;
import com.miririo.trafficartisan.me.bean.WithdrawAccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择开户行页面
 */

public class SelectBankcardActivity extends BasicActivity {


    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.list_view)
    ListView listView;
    private BankcardAdapter adapter;
    /**
     * Filled by initData before initView reads it; the order of this list is the order the rows
     * are shown in.
     */
    private List<Bankcard> list = new ArrayList<>();
    private WithdrawAccountInfo withdrawAccountInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bankcard);
        ButterKnife.bind(this);
        // This is null when the caller passes no "bean" extra, and initView then leaves every bank
        // unselected.
        withdrawAccountInfo = (WithdrawAccountInfo)getIntent().getSerializableExtra("bean");
        initData();
        initView();
    }

    private void initData() {
        // Each bank starts with isSelect "0" and gets a type code from "1" to "4", which initView
        // compares with the account's bank type.
        Bankcard b = new Bankcard();
        b.setName("中国工商银行");
        b.setImgid(R.drawable.ic_balance_gongshang);
        b.setIsSelect("0");
        b.setType("1");
        list.add(b);

        Bankcard b1 = new Bankcard();
        b1.setName("中国农业银行");
        b1.setImgid(R.drawable.ic_balance_nongye);
        b1.setIsSelect("0");
        b1.setType("2");
        list.add(b1);

        Bankcard b2 = new Bankcard();
        b2.setName("中国银行");
        b2.setImgid(R.drawable.ic_balance_zhongguo);
        b2.setIsSelect("0");
        b2.setType("3");
        list.add(b2);

        Bankcard b3 = new Bankcard();
        b3.setName("中国建设银行");
        b3.setImgid(R.drawable.ic_balance_jianshe);
        b3.setIsSelect("0");
        b3.setType("4");
        list.add(b3);
    }

    private void initView() {
        tevTitle.setText("开户行");
        if(withdrawAccountInfo != null){
            for (int i = 0; i < list.size(); i++) {
                // For example, a bank type of "3" sets isSelect "1" on the third entry only, and a
                // type that matches no entry leaves all four at "0".
                if (withdrawAccountInfo.getBankType().equals(list.get(i).getType())){
                    list.get(i).setIsSelect("1");
                }
            }
        }
        adapter = new BankcardAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter at the tapped position and sent back as a
                // Serializable extra under "bean", the same key used for the incoming account
                // info.
                Bankcard bankcard = (Bankcard) adapter.getItem(position);
                Intent i = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("bean", bankcard);
                i.putExtras(b);
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    @OnClick(R.id.rel_left_finish)
    public void onClick() {
        // No setResult is called here, so the caller gets a canceled result rather than a bank.
        finish();
    }
}
