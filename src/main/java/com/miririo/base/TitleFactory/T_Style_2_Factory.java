package com.miririo.base.TitleFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.xunkubase.R;

/**
 * 样式2标题栏：左图标、居中标题、右侧文字按钮。颜色、图片都是资源 id，-1 表示保留布局默认值
 */
public class T_Style_2_Factory extends T_Factoryable {
    private Context context;
    private String centerString = "";       //中间字符串
    private String rightString = "";        //右侧字符串
    private int    rightTextColor = -1;     //右边字体色
    private int    lineString = -1;         //底部线颜色
    private int    leftImgRes = -1;         //左图
    private int    bgColor = -1;            //背景色
    private int    centerTextColor = -1;    //中间标题色
    private Style_2_Callback callback;

    @Override
    public View getTitleView() {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.topbar_style2, null);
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
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_right.setText(rightString);
        if (-1 != rightTextColor)
            tv_right.setTextColor(context.getResources().getColor(rightTextColor));
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.rightClick();
                }
            }
        });
        return view;
    }

    public static class Builder {
        private final Context context;
        private String centerString = "";
        private int lineString = -1;
        private int leftImgRes = -1;
        private int bgColor = -1;
        private int centerTextColor = -1;
        private Style_2_Callback callback;
        private String rightString = "";
        private int rightTextColor = -1;

        public Builder setRightString(String rightString) {
            this.rightString = rightString;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCenterString(String centerString) {
            this.centerString = centerString;
            return this;
        }

        public Builder setLineString(int lineString) {
            this.lineString = lineString;
            return this;
        }

        public Builder setLeftImgRes(int leftImgRes) {
            this.leftImgRes = leftImgRes;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setCenterTextColor(int centerTextColor) {
            this.centerTextColor = centerTextColor;
            return this;
        }

        public Builder setCallBack(Style_2_Callback callback) {
            this.callback = callback;
            return this;
        }

        public T_Style_2_Factory build() {
            T_Style_2_Factory f = new T_Style_2_Factory();
            f.context = context;
            f.centerString = centerString;
            f.lineString = lineString;
            f.leftImgRes = leftImgRes;
            f.bgColor = bgColor;
            f.centerTextColor = centerTextColor;
            f.callback = callback;
            f.rightString = rightString;
            f.rightTextColor = rightTextColor;
            return f;
        }
    }
}
