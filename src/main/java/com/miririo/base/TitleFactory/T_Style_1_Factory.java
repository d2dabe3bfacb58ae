package com.miririo.base.TitleFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.xunkubase.R;

/**
 * 样式1标题栏：左图标、居中标题。颜色、图片都是资源 id，-1 表示保留布局默认值
 */
public class T_Style_1_Factory extends T_Factoryable {
    protected Context context;
    private String centerString = "";       //中间字符串
    private int    lineString = -1;         //底部线颜色
    private int    leftImgRes = -1;         //左图
    private int    bgColor = -1;            //背景色
    private int    centerTextColor = -1;    //中间标题色
    protected Style_1_Callback callback;

    protected int layoutId() {
        return R.layout.topbar_style1;
    }

    @Override
    public View getTitleView() {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId(), null);
        ImageView img_left = (ImageView) view.findViewById(R.id.img_left);
        TextView tv_center = (TextView) view.findViewById(R.id.tv_center);
        tv_center.setText(centerString);
        if (-1 != centerTextColor)
            tv_center.setTextColor(context.getResources().getColor(centerTextColor));
        if (-1 != leftImgRes)
            img_left.setImageResource(leftImgRes);
        if (-1 != bgColor)
            view.setBackgroundColor(context.getResources().getColor(bgColor));
        if (-1 != lineString)
            view.findViewById(R.id.line_bottom).setBackgroundColor(context.getResources().getColor(lineString));
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.leftClick();
                }
            }
        });
        return view;
    }

    public static class Builder<B extends Builder<B>> {
        private final Context context;
        private String centerString = "";
        private int lineString = -1;
        private int leftImgRes = -1;
        private int bgColor = -1;
        private int centerTextColor = -1;
        private Style_1_Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setCenterString(String centerString) {
            this.centerString = centerString;
            return self();
        }

        public B setLineString(int lineString) {
            this.lineString = lineString;
            return self();
        }

        public B setLeftImgRes(int leftImgRes) {
            this.leftImgRes = leftImgRes;
            return self();
        }

        public B setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return self();
        }

        public B setCenterTextColor(int centerTextColor) {
            this.centerTextColor = centerTextColor;
            return self();
        }

        public B setCallBack(Style_1_Callback callback) {
            this.callback = callback;
            return self();
        }

        public T_Style_1_Factory build() {
            return apply(new T_Style_1_Factory());
        }

        protected <F extends T_Style_1_Factory> F apply(F f) {
            T_Style_1_Factory t = f;
            t.context = context;
            t.centerString = centerString;
            t.lineString = lineString;
            t.leftImgRes = leftImgRes;
            t.bgColor = bgColor;
            t.centerTextColor = centerTextColor;
            t.callback = callback;
            return f;
        }
    }
}
