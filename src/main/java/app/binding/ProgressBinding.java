/*
 * Holds a FrameLayout root and its single ProgressBar, both supplied by the caller and exposed
 * through getRoot, getRootView and progressFpd.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class ProgressBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressFpd;

    /**
     * Stores references as given; no check ties progressFpd to rootView.
     */
    public ProgressBinding(@NonNull FrameLayout rootView,
                            @NonNull ProgressBar progressFpd) {
        this.rootView = rootView;
        this.progressFpd = progressFpd;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
