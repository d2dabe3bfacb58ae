// Stand-in for com.lzy.imagepicker.ImagePicker: the picker's settings and the current selection.
// ui.ImageGridActivity lists the device's images and returns the chosen ones as an ArrayList<ImageItem> in
// EXTRA_RESULT_ITEMS with result code RESULT_CODE_ITEMS; ui.ImagePreviewDelActivity returns the list left
// after deleting in EXTRA_IMAGE_ITEMS with RESULT_CODE_BACK. The stand-in neither takes photos nor crops:
// the camera, crop, style, focus and output settings are kept but have no effect.
package com.lzy.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean showCamera;
    private boolean crop;
    private boolean saveRectangle;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;
    private File takeImageFile;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /** The photo file a camera shot would be written to; null, since the stand-in takes no photos. */
    public File getTakeImageFile() {
        return takeImageFile;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public void clearSelectedImages() {
        selectedImages.clear();
    }

    /** Adds (isAdd) or removes the item; position is the item's place in the grid. */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            selectedImages.add(item);
        } else {
            selectedImages.remove(item);
        }
    }

    /** Tells the media scanner about a new picture file so the gallery lists it. */
    public static void galleryAddPic(Context context, File file) {
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(file));
        context.sendBroadcast(scan);
    }
}
