package com.miririo.trafficartisan.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.miririo.base.common.MyToast;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.scan.decoding.Utils;

/**
 * 扫一扫：用相机拍下二维码并识别，识别结果以 extra "result" 返回
 */
public class CaptureActivity extends BasicActivity {
    private static final int TAKE_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picture = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        String result = picture == null ? null : Utils.decode(picture);
        if (result == null) {
            if (picture != null) {
                MyToast.show(this, "未识别到二维码");
            }
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", result));
        }
        finish();
    }
}
