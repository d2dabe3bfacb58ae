// Stand-in for the NoHttp library: a bitmap sent as a JPEG file part.
package com.yolanda.nohttp;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapBinary extends BasicBinary {
    private final Bitmap bitmap;

    public BitmapBinary(Bitmap bitmap, String fileName) {
        super(fileName, "image/jpeg");
        this.bitmap = bitmap;
    }

    @Override
    public byte[] getBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
