/*
 * Builds a search-style title bar. The Builder collects settings and copies them into a new
 * factory in build(). getTitleView() then inflates topbar_style5, applies the left image and hint,
 * and wires the back button and search controls to a Style_5_Callback. Search text is trimmed
 * before it reaches searchAll. With isNowSearch at "-1", the default, every text change and the
 * IME search or enter action also call searchAll; any other value leaves only the search button.
 * getSearchEdit returns the field set by getTitleView, so it is null until that call.
 */
package com.miririo.base.TitleFactory;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.base.TitleFactory.interfaces.Style_5_Callback;
import com.miririo.xunkubase.R;

public class T_Style_5_Factory extends T_Factoryable {

    private ImageView backBtn;
    //右标题
    private String rightString = "";
    //搜索框提示信息
    private String hitSearchString = "";
    //左ImageView的图片
    private int leftImgRes;
    //是否是实时搜索
    private String isNowSearch = "-1";

    //回调接口
    private Style_5_Callback style_5_Callback;
    private TextView searchBtn;
    private EditText searchEdit;
    /**
     * Holds the application context, because apply overwrites the builder's context with
     * getApplicationContext().
     */
    private Context context;

    @Override
    public View getTitleView() {
        // The null parent gives the view no layout params from a container. Each call inflates a
        // fresh view and rebinds backBtn, searchEdit and searchBtn to it.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.topbar_style5, null);
        backBtn = (ImageView) view.findViewById(R.id.img_left1);
        searchEdit = (EditText) view.findViewById(R.id.search_et_input);
        searchBtn = (TextView) view.findViewById(R.id.tv_search_btn);

        // -1, the builder's default, keeps the layout's own image.
        if (-1 != leftImgRes){
            backBtn.setImageResource(leftImgRes);
        }

        // An empty hint, the default, keeps the layout's own hint.
        if (!"".equals(hitSearchString)){
            searchEdit.setHint(hitSearchString);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, clicks do nothing; the same check guards every searchAll
                // call below.
                if (style_5_Callback != null) {
                    style_5_Callback.leftClick();
                }
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (style_5_Callback != null){
                    // The text is trimmed, so "  shoes " is sent as "shoes" and blank input is
                    // sent as "".
                    style_5_Callback.searchAll(searchEdit.getText().toString().trim());
                }
            }
        });

        // Only the exact string "-1" enables live search.
        if ("-1".equals(isNowSearch)){
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //动态加载输入框的每一个变化
                    if (style_5_Callback != null){
                        // Fires once per edit. If the user then presses the IME search key,
                        // searchAll receives the same text a second time.
                        style_5_Callback.searchAll(searchEdit.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // IME_NULL covers the Enter key when no IME action is set.
                    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (style_5_Callback != null) {
                            style_5_Callback.searchAll(searchEdit.getText().toString().trim());
                        }
                    }
                    // Returning true consumes every editor action, matched or not, so the IME's
                    // default handling never runs.
                    return true;
                }
            });
        }

        return view;
    }

    public EditText getSearchEdit(){

        return searchEdit;
    }

    public static class Builder {
        //左ImageView的图片
        private int leftImgRes = -1;
        //右标题
        private String rightString = "";
        //搜索框提示信息
        private String hitSearchString = "";
        //上下文
        private Context context;
        //回调接口
        private Style_5_Callback style_5_Callback;
        //是否是实时搜索
        private String isNowSearch = "-1";

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Leaves context null, so build() would throw in apply unless setContext is called first.
         */
        private Builder() {
        }

        public Builder setRightString(String rightString) {
            this.rightString = rightString;
            return this;
        }

        public Builder setHitSearchString(String hitSearchString) {
            this.hitSearchString = hitSearchString;
            return this;
        }

        public Builder setLeftImgRes(int leftImgRes) {
            this.leftImgRes = leftImgRes;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle_5_Callback(Style_5_Callback style_5_Callback) {
            this.style_5_Callback = style_5_Callback;
            return this;
        }

        /**
         * Any value other than "-1" leaves only the search button calling searchAll.
         */
        public Builder setIsNowSearch(String isNowSearch) {
            this.isNowSearch = isNowSearch;
            return this;
        }

        /**
         * Each call creates a new factory, so one builder can produce several title bars with the
         * same settings.
         */
        public T_Style_5_Factory build() {
            T_Style_5_Factory titleFactory = new T_Style_5_Factory();
            apply(titleFactory);
            return titleFactory;
        }

        private void apply(T_Style_5_Factory titleFactory) {
            titleFactory.rightString = this.rightString;
            titleFactory.hitSearchString = this.hitSearchString;
            titleFactory.leftImgRes = this.leftImgRes;
            titleFactory.context = this.context;
            // Context must be non-null here, or getApplicationContext() throws a
            // NullPointerException.
            titleFactory.context = this.context.getApplicationContext();
            titleFactory.style_5_Callback = this.style_5_Callback;
            titleFactory.isNowSearch = this.isNowSearch;
        }
    }

}
