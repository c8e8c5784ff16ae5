package crop;

import android.graphics.Bitmap;

/**
 * Receives the outcome of CropImageView.crop: the bitmap cut to the crop frame, or the failure.
 */
public interface CropCallback {
    void onCropped(Bitmap bitmap);

    /**
     * A failed crop comes here as its exception.
     */
    void onError(Exception exception);
}
