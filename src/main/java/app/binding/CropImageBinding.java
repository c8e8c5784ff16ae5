package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.MiviLix.cropView.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of an image crop screen: the app bar, toolbar and a CropImageView.
 */
public final class CropImageBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final View view;

    /**
     * The caller must pass views from one inflated layout, each a required, non-null reference.
     */
    public CropImageBinding(@NonNull ConstraintLayout rootView,
                            @NonNull AppBarLayout appBar,
                            @NonNull CropImageView cropImageView,
                            @NonNull ConstraintLayout main,
                            @NonNull MaterialToolbar toolbar,
                            @NonNull View view) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cropImageView = cropImageView;
        this.main = main;
        this.toolbar = toolbar;
        this.view = view;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Returns the top ConstraintLayout to set as the screen content.
        return rootView;
    }

}
