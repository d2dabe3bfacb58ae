package com.miririo.trafficartisan.customer.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;

import java.util.ArrayList;

/**
 * 图片浏览：左右滑动查看一组图片，点击图片关闭。
 * imgType 0：imageList 为图片地址(ArrayList<String>)；imgType 1：imageList 为本地示例图资源id(ArrayList<Integer>)。
 * index 为打开时显示的位置。
 */
public class ImageBrowseActivity extends BasicActivity {

    ViewPager vpImage;
    TextView tvIndex;
    private ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<Integer> imageResList = new ArrayList<>();
    private int imgType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        vpImage = (ViewPager) findViewById(R.id.vp_image);
        tvIndex = (TextView) findViewById(R.id.tv_index);

        imgType = getIntent().getIntExtra("imgType", 0);
        if (imgType == 1) {
            ArrayList<Integer> res = getIntent().getIntegerArrayListExtra("imageList");
            if (res != null) {
                imageResList.addAll(res);
            }
        } else {
            ArrayList<String> urls = getIntent().getStringArrayListExtra("imageList");
            if (urls != null) {
                imageList.addAll(urls);
            }
        }
        final int count = imgType == 1 ? imageResList.size() : imageList.size();
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), count - 1));

        vpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageBrowseActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (imgType == 1) {
                    imageView.setImageResource(imageResList.get(position));
                } else {
                    Glide.with(ImageBrowseActivity.this).load(imageList.get(position)).into(imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + count);
            }
        });
        vpImage.setCurrentItem(index);
        tvIndex.setText(count == 0 ? "" : (index + 1) + "/" + count);
    }
}
