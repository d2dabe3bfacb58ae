// Stand-in for com.lzy.imagepicker.view.CropImageView: only its crop-frame Style, which the callers pass to
// ImagePicker.setStyle. The stand-in picker does not crop.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
