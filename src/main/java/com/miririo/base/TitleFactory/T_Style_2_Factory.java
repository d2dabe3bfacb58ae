package com.miririo.base.TitleFactory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.xunkubase.R;

/**
 * 样式2标题栏：样式1再加右侧文字按钮，回调为 Style_2_Callback
 */
public class T_Style_2_Factory extends T_Style_1_Factory {
    private String rightString = "";        //右侧字符串
    private int    rightTextColor = -1;     //右边字体色

    @Override
    protected int layoutId() {
        return R.layout.topbar_style2;
    }

    @Override
    public View getTitleView() {
        View view = super.getTitleView();
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_right.setText(rightString);
        if (-1 != rightTextColor)
            tv_right.setTextColor(context.getResources().getColor(rightTextColor));
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    ((Style_2_Callback) callback).rightClick();
                }
            }
        });
        return view;
    }

    public static class Builder extends T_Style_1_Factory.Builder<Builder> {
        private String rightString = "";
        private int rightTextColor = -1;

        public Builder(Context context) {
            super(context);
        }

        public Builder setRightString(String rightString) {
            this.rightString = rightString;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setCallBack(Style_2_Callback callback) {
            return super.setCallBack(callback);
        }

        @Override
        public T_Style_2_Factory build() {
            T_Style_2_Factory f = apply(new T_Style_2_Factory());
            f.rightString = rightString;
            f.rightTextColor = rightTextColor;
            return f;
        }
    }
}
