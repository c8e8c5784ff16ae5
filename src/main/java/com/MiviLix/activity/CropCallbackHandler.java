/*
 * Receives the cropped bitmap and saves it with a CropSaver, using the activity's compress format
 * and save callback. isFixRatio picks the target. Fixed-ratio crops go to the activity's
 * destination URI. Free crops go to a file URI built from the call background image path, which
 * overwrites that file. onError takes no action, so a crop failure ends with no save and no
 * callback.
 */
package com.MiviLix.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.MiviLix.cropView.CropImageView;
import com.MiviLix.cropView.CropSaver;
import com.MiviLix.extensions.ActivityExtensions;

import java.io.File;

import crop.CropCallback;

public final class CropCallbackHandler implements CropCallback {
    private final CustomCropActivity activity;

    public CropCallbackHandler(CustomCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        if (CustomCropActivity.isFixRatio(activity)) {
            CropImageView cropImageView = activity.getBinding().cropImageView;
            CropSaver cropSaver = new CropSaver(cropImageView, bitmap);
            cropSaver.setCompressFormat(CustomCropActivity.getCompressFormat(activity));
            cropSaver.cropAndSave(CustomCropActivity.getDestinationUri(activity), CustomCropActivity.getSaveCallback(activity));
        } else {
            // Uri.fromFile turns the local path into a file-scheme URI that CropSaver can write
            // to.
            Uri uriFromFile = Uri.fromFile(new File(ActivityExtensions.getCallBgImagePath(activity)));
            if (uriFromFile != null) {
                CropImageView cropImageView2 = activity.getBinding().cropImageView;
                CropSaver cropSaver2 = new CropSaver(cropImageView2, bitmap);
                cropSaver2.setCompressFormat(CustomCropActivity.getCompressFormat(activity));
                cropSaver2.cropAndSave(uriFromFile, CustomCropActivity.getSaveCallback(activity));
            }
        }
    }

    @Override
    public void onError(Exception exc) {
    }
}
