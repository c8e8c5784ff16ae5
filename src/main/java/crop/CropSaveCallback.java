package crop;

import android.net.Uri;

/**
 * Receives the outcome of CropImageView.saveCroppedImage: the uri written to, or the failure.
 * Called on the main thread.
 */
public interface CropSaveCallback {
    void onSaved(Uri uri);

    /**
     * Both methods run on the main thread, so views can be touched directly.
     */
    void onError(Exception exception);
}
