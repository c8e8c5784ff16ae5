/*
 * Binds the image-cropping screen (LayoutIds.activity_custom_crop): an app bar, a toolbar, a plain
 * View and a CropImageView from com.MiviLix.cropView inside a ConstraintLayout root. inflate
 * builds the tree with no parent and hands the root to bind. bind looks up each child by id and
 * returns a binding only when all of them are present, so there is no partially filled binding.
 * The root is stored twice, as rootView and as main.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.MiviLix.cropView.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class CropImageBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Cast to CropImageView in bind, so the layout must use that class, or a subclass of it, under
     * this id.
     */
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Kept as a plain View. Its presence is the only requirement bind places on it.
     */
    @NonNull
    public final View view;

    /**
     * The constructor stores arguments without checks. bind is what guarantees that each one came
     * from the layout.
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
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated detached, because there is no parent and nothing is attached, and
        // is then bound.
        return bind(inflater.inflate(LayoutIds.activity_custom_crop, null, false));
    }

    /**
     * Looks up the views of activity_custom_crop by id; throws naming the first one missing.
     */
    @NonNull
    public static CropImageBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the message below names the missing one.
        int id;
        // Lookups run appBar, cropImageView, root cast, toolbar, view. The first null in that
        // order is the id reported.
        missingId: {
            id = ViewIds.appBar;
            AppBarLayout appBar = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.cropImageView;
            CropImageView cropImageView = (CropImageView) UiHelpers.findChildViewById(id, rootView);
            if (cropImageView == null) {
                break missingId;
            }

            // main is the root itself.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // The root has already been cast to ConstraintLayout at this point, so a root of
            // another class throws ClassCastException before this lookup.
            id = ViewIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) UiHelpers.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.view;
            View view = UiHelpers.findChildViewById(id, rootView);
            if (view == null) {
                break missingId;
            }

            // rootView is passed as both the root and main, so the two fields hold the same
            // object.
            return new CropImageBinding((ConstraintLayout) rootView, appBar, cropImageView, main,
                    toolbar, view);
        }
        // getResourceName turns the id left by the failed lookup into its name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
