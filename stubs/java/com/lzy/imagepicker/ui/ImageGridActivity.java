// Stand-in for com.lzy.imagepicker.ui.ImageGridActivity: a plain picker screen. It lists the device's image
// files (MediaStore, newest first) in a grid. In single mode a tap returns that image; in multi mode taps
// mark up to ImagePicker's select limit and "完成" returns them. The result is RESULT_CODE_ITEMS with the
// chosen ImageItems as an ArrayList in EXTRA_RESULT_ITEMS; Back returns RESULT_CANCELED. It asks for the
// permission to read images when it lacks it. No camera and no cropping.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private static final int REQUEST_PERMISSION = 1;

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private GridAdapter adapter;
    private Button btnOk;
    private TextView tvEmpty;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        btnOk = new Button(this);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    Toast.makeText(ImageGridActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                } else {
                    returnSelection();
                }
            }
        });
        btnOk.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(btnOk);
        root.addView(bar);

        tvEmpty = new TextView(this);
        tvEmpty.setText("没有图片");
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setVisibility(View.GONE);
        root.addView(tvEmpty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(position);
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateOkButton();

        String permission = readPermission();
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.READ_EXTERNAL_STORAGE";
    }

    private void loadImages() {
        images.clear();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                if (item.path == null || !new File(item.path).exists()) {
                    continue;
                }
                item.name = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                images.add(item);
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "读取相册失败", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        tvEmpty.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void onImageClick(int position) {
        ImageItem item = images.get(position);
        if (!picker.isMultiMode()) {
            selected.clear();
            selected.add(item);
            returnSelection();
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(item);
        }
        updateOkButton();
        adapter.notifyDataSetChanged();
    }

    private void updateOkButton() {
        btnOk.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
    }

    private void returnSelection() {
        picker.clearSelectedImages();
        for (int i = 0; i < selected.size(); i++) {
            picker.addSelectedImageItem(i, selected.get(i), true);
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(selected));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
                TextView check = new TextView(ImageGridActivity.this);
                check.setText("✓");
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(0xFF1AAD19);
                check.setPadding(12, 4, 12, 4);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            ImageItem item = images.get(position);
            Thumbs.show(ImageGridActivity.this, item.path, (ImageView) cell.getChildAt(0), cellSize, cellSize);
            cell.getChildAt(1).setVisibility(selected.contains(item) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}
