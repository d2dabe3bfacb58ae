// Stand-in for com.lzy.imagepicker.ui.ImagePreviewDelActivity: shows the images passed in
// EXTRA_IMAGE_ITEMS one at a time, from EXTRA_SELECTED_IMAGE_POSITION, with previous/next and a delete
// (after confirmation). Leaving (back button or Back) returns RESULT_CODE_BACK with the list that is left in
// EXTRA_IMAGE_ITEMS; deleting the last image leaves at once.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> images;
    private int current;
    private TextView tvTitle;
    private ImageView image;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (images == null) {
            images = new ArrayList<>();
        }
        current = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        }));
        tvTitle = new TextView(this);
        tvTitle.setGravity(Gravity.CENTER);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        }));
        root.addView(bar);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout nav = new LinearLayout(this);
        nav.addView(button("上一张", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current > 0) {
                    current--;
                    showCurrent();
                }
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        nav.addView(button("下一张", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current < images.size() - 1) {
                    current++;
                    showCurrent();
                }
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(nav);
        setContentView(root);
        showCurrent();
    }

    private Button button(String text, View.OnClickListener listener) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(listener);
        return b;
    }

    private void showCurrent() {
        if (images.isEmpty()) {
            leave();
            return;
        }
        current = Math.max(0, Math.min(current, images.size() - 1));
        tvTitle.setText((current + 1) + "/" + images.size());
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        Thumbs.show(this, images.get(current).path, image, width, height);
    }

    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("要删除这张照片吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        images.remove(current);
                        showCurrent();
                    }
                })
                .show();
    }

    private void leave() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        leave();
    }
}
