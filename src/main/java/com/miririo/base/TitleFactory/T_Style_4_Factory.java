/*
 * Builds a title bar view from a layout resource, filled with values that the nested Builder
 * copies in. The Builder gathers strings, drawable and color resource IDs and a callback, and
 * build() copies them into a new factory. getTitleView() then inflates the layout and applies each
 * value, treating -1 as "not set". It also wires clicks on the left, center and right areas to
 * methods of the callback. changeCenterImg, changeCenterTv and getTitleValue act on the views from
 * the latest getTitleView call, so that call must come first.
 */
package com.miririo.base.TitleFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.base.TitleFactory.interfaces.StyleCallBack;
import com.miririo.base.TitleFactory.interfaces.Style_4_Callback;
import com.miririo.xunkubase.R;

/**
 * 描述：centerString：中间操作显示出来的字符串</p>
 * 描述：rightString：右边操作显示字符串</p>
 * 描述：lineString：底部线的颜色</p>
 * 描述：leftImgResOne，左侧图片</p>
 * 描述：centerImgResOne，中间图片</p>
 * 描述：rightImgResOne，右边图片</p>
 * 描述：rightImgResTwo，右边图片第二张</p>
 */
public class T_Style_4_Factory extends T_Factoryable {
    /**
     * Application context set by Builder.apply, used to inflate the layout and to resolve color
     * resources.
     */
    private Context context;                //上下文
    /**
     * Root of the bar, which centerClick receives instead of the tapped center area.
     */
    private RelativeLayout rlTopBar;
    private String leftString = "";         //左侧字符串
    private String centerString = "";       //中间字符串
    private String rightString = "";        //右侧字符串
    /**
     * Text for the separate tv_just_right_one view; its clicks go to justRightString().
     */
    private String justRightOne = "";
    /**
     * Holds a color resource ID for the bottom line, despite the String in its name; -1 leaves the
     * layout's own background.
     */
    private int    lineString = -1;         //底部线颜色
    /**
     * In the drawable and color fields below, -1 means not set: the matching view keeps its layout
     * default, except the right and center images, which are hidden.
     */
    private int    leftImgResOne = -1;      //左图
    private int    centerImgResOne = -1;    //中间图片
    private int    rightImgResOne = -1;     //右图一
    private int    rightImgResTwo = -1;     //右图二
    private int    bgColor = -1;            //背景色
    private int    leftTextColor = -1;      //左边字体色
    private int    centerTextColor = -1;    //中间标题色
    private int    rightTextColor = -1;     //右边字体色
    /**
     * These view references are filled by each getTitleView call and always point at the most
     * recently inflated bar.
     */
    private TextView tv_left_one;
    private TextView tv_center;
    private TextView tv_right_one;
    private TextView tvJustRightOne;
    private ImageView img_left_one;
    private ImageView img_center;
    private ImageView img_right_one;
    private ImageView img_right_two;

    /**
     * Callback handed over by the Builder; getTitleView casts it to Style_4_Callback.
     */
    private StyleCallBack styleCallback;
    Style_4_Callback style_4_Callback;

    @Override
    public View getTitleView()
    {
        // Inflated without a parent, so each call returns a new bar that is not yet attached to
        // any layout.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.topbar_style4, null);

        rlTopBar = (RelativeLayout) view.findViewById(R.id.rl_top_bar);
        RelativeLayout rl_center = (RelativeLayout) view.findViewById(R.id.rl_center);

        img_left_one = (ImageView) view.findViewById(R.id.img_left_one);
        tv_left_one = (TextView) view.findViewById(R.id.tv_left_one);

        tv_center = (TextView) view.findViewById(R.id.tv_center);
        img_center = (ImageView) view.findViewById(R.id.img_center);

        tv_right_one = (TextView) view.findViewById(R.id.tv_right_one);
        tvJustRightOne = (TextView) view.findViewById(R.id.tv_just_right_one);
        img_right_two = (ImageView) view.findViewById(R.id.img_right_two);
        img_right_one = (ImageView) view.findViewById(R.id.img_right_one);
        View line_bottom = view.findViewById(R.id.line_bottom);

        tv_left_one.setText(leftString);
        tv_center.setText(centerString);
        tv_right_one.setText(rightString);
        tvJustRightOne.setText(justRightOne);

        // Colors are resource IDs resolved through Resources.getColor; for example leftTextColor =
        // -1 skips the call, and the text keeps the color set in the layout.
        if (-1 != leftTextColor)
            tv_left_one.setTextColor(context.getResources().getColor(leftTextColor));

        if (-1 != centerTextColor)
            tv_center.setTextColor(context.getResources().getColor(centerTextColor));

        if (-1 != rightTextColor)
            tv_right_one.setTextColor(context.getResources().getColor(rightTextColor));

        // The left image has no else branch, so with -1 it stays visible with whatever drawable
        // the layout gives it.
        if (-1 != leftImgResOne)
            img_left_one.setImageResource(leftImgResOne);

        // Right and center images are shown only when an ID is set; for example rightImgResOne =
        // -1 sets the view to GONE, which frees its space in the bar.
        if (-1 != rightImgResOne) {
            img_right_one.setVisibility(View.VISIBLE);
            img_right_one.setImageResource(rightImgResOne);
        } else
            img_right_one.setVisibility(View.GONE);

        if (-1 != rightImgResTwo) {
            img_right_two.setVisibility(View.VISIBLE);
            img_right_two.setImageResource(rightImgResTwo);
        } else
            img_right_two.setVisibility(View.GONE);

        if (-1 != centerImgResOne) {
            img_center.setVisibility(View.VISIBLE);
            img_center.setImageResource(centerImgResOne);
        } else
            img_center.setVisibility(View.GONE);

        if (-1 != bgColor)
            rlTopBar.setBackgroundColor(context.getResources().getColor(bgColor));

        if (-1 != lineString) {
            line_bottom.setBackgroundColor(context.getResources().getColor(lineString));
        }

        // A non-null styleCallback that is not a Style_4_Callback throws ClassCastException here;
        // a null callback passes the cast and leaves the field null.
        style_4_Callback = (Style_4_Callback) styleCallback;

        // The left image and the left text share one listener, which ignores clicks while
        // style_4_Callback is null.
        img_left_one.setOnClickListener(leftClickListener);
        tv_left_one.setOnClickListener(leftClickListener);

        // These listeners read style_4_Callback at click time, not when they are registered.
        img_right_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                style_4_Callback.setSearch();
            }
        });

        img_right_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                style_4_Callback.setShoppingCart();
            }
        });

        tv_right_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                style_4_Callback.rightClick();
            }
        });

        // The whole center area, image and text together, reports clicks and passes the bar root
        // to the callback.
        rl_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                style_4_Callback.centerClick(rlTopBar);
            }
        });

        tvJustRightOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                style_4_Callback.justRightString();
            }
        });

        return view;
    }

    /**
     * 描述：切换中间图片，为 -1 时隐藏.</p>
     * 参数：@param centerImg
     */
    public void changeCenterImg(int centerImg)
    {
        // -1 hides the image, the same sentinel getTitleView uses, and any other value is a
        // drawable resource ID; img_center is only set by getTitleView, so that must run first.
        if (centerImg == -1)
            img_center.setVisibility(View.GONE);
        else {
            img_center.setVisibility(View.VISIBLE);
            img_center.setImageResource(centerImg);
        }
    }

    /**
     * 描述：修改中间标题文字.</p>
     * 参数：@param centerTv
     */
    public void changeCenterTv(String centerTv)
    {
        // Changes only the current bar's text; centerString keeps its built value, so a later
        // getTitleView call shows the old title again.
        tv_center.setText(centerTv);
    }

    /**
     * Collects settings through chainable setters; every field starts at the same empty-string or
     * -1 default as the factory, so values never set reach getTitleView as not set.
     */
    public static class Builder {

        private Context context;                //上下文
        private String leftString = "";         //左侧字符串
        private String centerString = "";       //中间字符串
        private String rightString = "";        //右侧字符串
        private String justRightOne = "";
        private int    lineString = -1;         //底部线颜色
        private int    leftImgResOne = -1;      //左图
        private int    centerImgResOne = -1;    //中间图片
        private int    rightImgResOne = -1;     //右图一
        private int    rightImgResTwo = -1;     //右图二
        private int    bgColor = -1;            //背景色
        private int    leftTextColor = -1;      //左边字体色
        private int    centerTextColor = -1;    //中间标题色
        private int    rightTextColor = -1;     //右边字体色
        private StyleCallBack styleCallback;

        private Builder()
        {

        }

        /**
         * The context must be non-null by the time build() runs, because apply calls
         * getApplicationContext on it.
         */
        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setCenterString(String centerString)
        {
            this.centerString = centerString;
            return this;
        }

        public Builder setRightString(String rightString)
        {
            this.rightString = rightString;
            return this;
        }

        public Builder setLineString(int lineString)
        {
            this.lineString = lineString;
            return this;
        }

        public Builder setLeftImgResOne(int leftImgResOne)
        {
            this.leftImgResOne = leftImgResOne;
            return this;
        }

        public Builder setLeftString(String leftString)
        {
            this.leftString = leftString;
            return this;
        }

        public Builder setCenterImgResOne(int centerImgResOne)
        {
            this.centerImgResOne = centerImgResOne;
            return this;
        }

        public Builder setRightImgResOne(int rightImgResOne)
        {
            this.rightImgResOne = rightImgResOne;
            return this;
        }

        public Builder setRightImgResTwo(int rightImgResTwo)
        {
            this.rightImgResTwo = rightImgResTwo;
            return this;
        }

        public Builder setBgColor(int bgColor)
        {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setLeftTextColor(int leftTextColor)
        {
            this.leftTextColor = leftTextColor;
            return this;
        }

        public Builder setCenterTextColor(int centerTextColor)
        {
            this.centerTextColor = centerTextColor;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor)
        {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setStyleCallback(StyleCallBack styleCallback)
        {
            this.styleCallback = styleCallback;
            return this;
        }

        public Builder setJustRightOne(String justRightOne)
        {
            this.justRightOne = justRightOne;
            return this;
        }

        public T_Style_4_Factory build()
        {
            // Each build creates a new factory, so setter calls made on the Builder afterwards do
            // not affect factories already built.
            T_Style_4_Factory titleFactory = new T_Style_4_Factory();
            apply(titleFactory);
            return titleFactory;
        }

        private void apply(T_Style_4_Factory titleFactory)
        {
            // Stores the application context rather than the context supplied; a null context
            // throws NullPointerException here.
            titleFactory.context = this.context.getApplicationContext();
            titleFactory.styleCallback = styleCallback;
            titleFactory.leftString = this.leftString;
            titleFactory.centerString = this.centerString;
            titleFactory.rightString = this.rightString;
            titleFactory.lineString = this.lineString;
            titleFactory.leftImgResOne = this.leftImgResOne;
            titleFactory.centerImgResOne = this.centerImgResOne;
            titleFactory.rightImgResOne = this.rightImgResOne;
            titleFactory.rightImgResTwo = this.rightImgResTwo;
            titleFactory.bgColor = this.bgColor;
            titleFactory.leftTextColor = this.leftTextColor;
            titleFactory.centerTextColor = this.centerTextColor;
            titleFactory.rightTextColor = this.rightTextColor;
            titleFactory.justRightOne = this.justRightOne;
        }
    }

    /**
     * Created together with the factory, so it exists before getTitleView assigns
     * style_4_Callback.
     */
    View.OnClickListener leftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (style_4_Callback != null) {
                style_4_Callback.leftClick();
            }
        }
    };

    public String getTitleValue()
    {
        // Returns the text currently on screen, including changes from changeCenterTv, rather than
        // the built centerString.
        return tv_center.getText().toString();
    }
}
