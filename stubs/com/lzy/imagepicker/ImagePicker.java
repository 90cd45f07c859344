// Stand-in for lzy ImagePicker (com.lzy.imagepicker), not served here: the picker's settings and result keys.
// The stand-in picker returns the photo as taken or chosen; it does not crop.
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final ImagePicker INSTANCE = new ImagePicker();
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private boolean saveRectangle;
    private boolean crop = true;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setSaveRectangle(boolean isSaveRectangle) {
        this.saveRectangle = isSaveRectangle;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }
}
