/*
 * Binds the banner contact row layout (LayoutIds.item_banner_view). inflate builds the view tree
 * under a parent without attaching it and passes the root to bind. bind fetches each required
 * child by id, casts it to its widget class, and builds the binding only when every lookup
 * succeeds. The first absent id ends up in a NullPointerException message. The root
 * ConstraintLayout also serves as mainBannerLayout, so those two fields hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

public final class BannerContactItemBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is the first view bind looks up. If it is absent, its id is the one reported, even when
     * later views are also absent.
     */
    @NonNull
    public final RelativeLayout bannerContainer;
    @NonNull
    public final ConstraintLayout itemContactFrame;
    /**
     * Typed as AppCompatImageView to match the cast in bind. A view of an unrelated class under
     * this id throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final AppCompatImageView itemContactImage;
    @NonNull
    public final MaterialTextView itemContactName;
    @NonNull
    public final MaterialTextView itemContactNumber;
    /**
     * layoutContain and lyButton are both LinearLayoutCompat but come from different ids, so
     * swapping them in the constructor call would still compile.
     */
    @NonNull
    public final LinearLayoutCompat layoutContain;
    @NonNull
    public final LinearLayoutCompat lyButton;
    /**
     * This field is not found by id. bind assigns it from the root view, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout mainBannerLayout;
    /**
     * bind looks this view up last, and it is the final condition checked before the constructor
     * runs.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    /**
     * The constructor stores each argument as given and checks nothing. The presence checks and
     * casts happen only in bind.
     */
    public BannerContactItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RelativeLayout bannerContainer,
                                    @NonNull ConstraintLayout itemContactFrame,
                                    @NonNull AppCompatImageView itemContactImage,
                                    @NonNull MaterialTextView itemContactName,
                                    @NonNull MaterialTextView itemContactNumber,
                                    @NonNull LinearLayoutCompat layoutContain,
                                    @NonNull LinearLayoutCompat lyButton,
                                    @NonNull ConstraintLayout mainBannerLayout,
                                    @NonNull ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.itemContactFrame = itemContactFrame;
        this.itemContactImage = itemContactImage;
        this.itemContactName = itemContactName;
        this.itemContactNumber = itemContactNumber;
        this.layoutContain = layoutContain;
        this.lyButton = lyButton;
        this.mainBannerLayout = mainBannerLayout;
        this.shimmerViewContainer = shimmerViewContainer;
    }
    @NonNull
    public static BannerContactItemBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when the code reaches the throw it still holds
        // the id whose lookup returned null.
        int id = ViewIds.banner_container;
        RelativeLayout bannerContainer = (RelativeLayout) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
        // Each nested check continues inward only on a non-null view. Any null falls out of all
        // the enclosing blocks to the throw at the end.
        if (null != bannerContainer) {
            id = ViewIds.itemContactFrame;
            ConstraintLayout itemContactFrame = (ConstraintLayout) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
            if (null != itemContactFrame) {
                id = ViewIds.item_contact_image;
                AppCompatImageView itemContactImage = (AppCompatImageView) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
                if (null != itemContactImage) {
                    id = ViewIds.item_contact_name;
                    MaterialTextView itemContactName = (MaterialTextView) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
                    if (null != itemContactName) {
                        id = ViewIds.item_contact_number;
                        MaterialTextView itemContactNumber = (MaterialTextView) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
                        if (null != itemContactNumber) {
                            id = ViewIds.layout_contain;
                            LinearLayoutCompat layoutContain = (LinearLayoutCompat) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
                            if (null != layoutContain) {
                                id = ViewIds.ly_button;
                                LinearLayoutCompat lyButton = (LinearLayoutCompat) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
                                if (null != lyButton) {
                                        // The root itself becomes mainBannerLayout without a
                                        // lookup. A root of another class throws
                                        // ClassCastException here, not the NullPointerException
                                        // below.
                                        ConstraintLayout mainBannerLayout = (ConstraintLayout) rootView;
                                        id = ViewIds.shimmer_view_container;
                                    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
                                    if (null != shimmerViewContainer) {
                                        // Reached only when all eight lookups returned views. The
                                        // root is cast again for the rootView argument, so
                                        // rootView and mainBannerLayout end up identical.
                                        return new BannerContactItemBinding((ConstraintLayout) rootView, bannerContainer, itemContactFrame, itemContactImage, itemContactName, itemContactNumber, layoutContain, lyButton, mainBannerLayout, shimmerViewContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName converts the stored id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * LayoutInflater uses the parent to build layout parameters for the root. Because attachToRoot
     * is false, the root is not added to the parent; the caller must add it. A null parent is
     * accepted, but then the XML root's layout attributes produce no parent layout parameters.
     */
    public static BannerContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return BannerContactItemBinding.bind(inflater.inflate(LayoutIds.item_banner_view, parent, false));
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same root as getRootView.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
