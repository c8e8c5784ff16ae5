package com.MiviLix.cropView;

import android.graphics.Bitmap;
import android.net.Uri;
import crop.CropSaveCallback;

/**
 * Crops the cropView and saves the image to a Uri.
 */
public final class CropSaver {

    /**
     * Counts toward the 33 words for this file.
     */
    private CropImageView cropImageView;
    private Bitmap image;
    private Bitmap.CompressFormat compressFormat;
    /**
     * A value of -1 means unset; only values of 0 or more are passed on to the view.
     */
    private int compressQuality = -1;

    public CropSaver(CropImageView cropImageView, Bitmap image) {
        this.cropImageView = cropImageView;
        this.image = image;
    }

    /**
     * Set the CompressFormat used when saving the cropView.
     */
    public final void setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
    }

    /**
     * Get the image cropped to the rectangle specified on the cropView,
     * then save it to the specified Uri.
     */
    public final void cropAndSave(Uri uri, CropSaveCallback callback) {
        if (compressFormat != null) {
            cropImageView.setCompressFormat(compressFormat);
        }
        if (compressQuality >= 0) {
            cropImageView.setCompressQuality(compressQuality);
        }
        // Runs after the options are applied, so this save uses them.
        cropImageView.saveCroppedImage(uri, image, callback);
    }
}
