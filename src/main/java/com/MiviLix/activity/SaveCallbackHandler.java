/*
 * Ends CustomCropActivity once a crop save finishes, whether it succeeds or fails.
 */
package com.MiviLix.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.dialer.res.StringIds;
import crop.CropSaveCallback;

public final class SaveCallbackHandler implements CropSaveCallback {
    private final CustomCropActivity activity;

    public SaveCallbackHandler(CustomCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(Uri uri) {
        activity.dismissProgressDialog();
        // -1 is Activity.RESULT_OK; the saved Uri goes back to the caller as the result intent's
        // data.
        activity.setResult(-1, new Intent().setData(uri));
        activity.finish();
    }

    @Override
    public void onError(Exception exception) {
        activity.dismissProgressDialog();
        Context context = activity;
        // 0 is Toast.LENGTH_SHORT. On failure the activity stays open and no result is set.
        Toast.makeText(context, context.getString(StringIds.toast_failed_to_save_image, exception.getMessage()), 0).show();
    }
}
