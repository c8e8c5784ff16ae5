/*
 * Binds the contact detail screen (LayoutIds.activity_contact_detail). inflate creates the tree
 * with no parent, and bind turns its root into one object holding every required child. bind walks
 * the ids in a fixed order, casts each found view to its declared widget class, and returns only
 * after all are present. The first null lookup is reported by resource name in a
 * NullPointerException. Several ids, from banner_container through ly_button plus
 * shimmer_view_container, are the same ViewIds constants BannerContactItemBinding resolves, so
 * this layout must also carry views under those ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ContactDetailBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is the first id checked in bind. When it is absent, it is the id reported, whatever
     * else is missing.
     */
    @NonNull
    public final ConstraintLayout adsHolder;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Must be a RelativeLayout to match the cast in bind. Another view class under
     * banner_container throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final RelativeLayout bannerContainer;
    @NonNull
    public final ConstraintLayout clBottomView;
    /**
     * A LinearLayoutCompat that bind only requires to exist. This class looks up none of its
     * children.
     */
    @NonNull
    public final LinearLayoutCompat contactNumbersHolder;
    /**
     * The four guideline fields are looked up like any other child. Removing one from the layout
     * makes bind throw, even though guidelines draw nothing.
     */
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineLeftBottom;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final Guideline guidelineRightBottom;
    /**
     * Typed as ShapeableImageView, unlike itemContactImage, which is an AppCompatImageView under a
     * different id. Each must match its own cast in bind.
     */
    @NonNull
    public final ShapeableImageView imgContactDetail;
    @NonNull
    public final ConstraintLayout itemContactFrame;
    @NonNull
    public final AppCompatImageView itemContactImage;
    /**
     * Declared with the fully qualified MaterialTextView name, which is the same class the
     * constructor and bind use under the imported name.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemContactName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemContactNumber;
    /**
     * An AppCompatImageView found under ivFavorite. It is distinct from the llFavorite row, which
     * is a separate required view with its own id.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFavorite;
    @NonNull
    public final LinearLayoutCompat layoutContain;
    /**
     * llBlock and llUnBlock are separate views with separate ids, and bind requires both to be
     * present in the layout at the same time.
     */
    @NonNull
    public final LinearLayoutCompat llBlock;
    /**
     * Its id constant is ll_bottom_option, not a camel-case name, so renaming the field does not
     * change which view is looked up.
     */
    @NonNull
    public final LinearLayoutCompat llBottomOption;
    @NonNull
    public final LinearLayoutCompat llCall;
    @NonNull
    public final LinearLayoutCompat llContactInfo;
    @NonNull
    public final LinearLayoutCompat llDelete;
    @NonNull
    public final LinearLayoutCompat llFavorite;
    @NonNull
    public final LinearLayoutCompat llHistory;
    @NonNull
    public final LinearLayoutCompat llMsg;
    /**
     * llRingtone and tvRingtoneTitle use the same ViewIds constants that ContactEditBinding looks
     * up for its own layout.
     */
    @NonNull
    public final LinearLayoutCompat llRingtone;
    @NonNull
    public final LinearLayoutCompat llUnBlock;
    @NonNull
    public final LinearLayoutCompat llWP;
    @NonNull
    public final LinearLayoutCompat lyButton;
    /**
     * Holds the root, not a looked-up child. bind assigns it from rootView without consulting any
     * id.
     */
    @NonNull
    public final ConstraintLayout main;
    /**
     * This view is looked up after main is assigned, so the root cast runs first. A root of the
     * wrong class therefore fails with ClassCastException before this lookup.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * The three AppCompatTextView fields are plain references. This class only ensures that each
     * exists and sets no text on them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCompanyName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContactName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRingtoneTitle;
    /**
     * view and view1 stay plain Views. bind checks only that they exist and casts nothing.
     */
    @NonNull
    public final View view;
    @NonNull
    public final View view1;

    /**
     * The constructor is public and stores each argument without checks. Building a binding
     * directly skips the presence checks and casts that bind performs.
     */
    public ContactDetailBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout adsHolder,
                                @NonNull AppBarLayout appBar,
                                @NonNull RelativeLayout bannerContainer,
                                @NonNull ConstraintLayout clBottomView,
                                @NonNull LinearLayoutCompat contactNumbersHolder,
                                @NonNull Guideline guidelineLeft,
                                @NonNull Guideline guidelineLeftBottom,
                                @NonNull Guideline guidelineRight,
                                @NonNull Guideline guidelineRightBottom,
                                @NonNull ShapeableImageView imgContactDetail,
                                @NonNull ConstraintLayout itemContactFrame,
                                @NonNull AppCompatImageView itemContactImage,
                                @NonNull MaterialTextView itemContactName,
                                @NonNull MaterialTextView itemContactNumber,
                                @NonNull AppCompatImageView ivFavorite,
                                @NonNull LinearLayoutCompat layoutContain,
                                @NonNull LinearLayoutCompat llBlock,
                                @NonNull LinearLayoutCompat llBottomOption,
                                @NonNull LinearLayoutCompat llCall,
                                @NonNull LinearLayoutCompat llContactInfo,
                                @NonNull LinearLayoutCompat llDelete,
                                @NonNull LinearLayoutCompat llFavorite,
                                @NonNull LinearLayoutCompat llHistory,
                                @NonNull LinearLayoutCompat llMsg,
                                @NonNull LinearLayoutCompat llRingtone,
                                @NonNull LinearLayoutCompat llUnBlock,
                                @NonNull LinearLayoutCompat llWP,
                                @NonNull LinearLayoutCompat lyButton,
                                @NonNull ConstraintLayout main,
                                @NonNull ShimmerFrameLayout shimmerViewContainer,
                                @NonNull MaterialToolbar toolbar,
                                @NonNull AppCompatTextView tvCompanyName,
                                @NonNull AppCompatTextView tvContactName,
                                @NonNull AppCompatTextView tvRingtoneTitle,
                                @NonNull View view,
                                @NonNull View view1) {
        this.rootView = rootView;
        this.adsHolder = adsHolder;
        this.appBar = appBar;
        this.bannerContainer = bannerContainer;
        this.clBottomView = clBottomView;
        this.contactNumbersHolder = contactNumbersHolder;
        this.guidelineLeft = guidelineLeft;
        this.guidelineLeftBottom = guidelineLeftBottom;
        this.guidelineRight = guidelineRight;
        this.guidelineRightBottom = guidelineRightBottom;
        this.imgContactDetail = imgContactDetail;
        this.itemContactFrame = itemContactFrame;
        this.itemContactImage = itemContactImage;
        this.itemContactName = itemContactName;
        this.itemContactNumber = itemContactNumber;
        this.ivFavorite = ivFavorite;
        this.layoutContain = layoutContain;
        this.llBlock = llBlock;
        this.llBottomOption = llBottomOption;
        this.llCall = llCall;
        this.llContactInfo = llContactInfo;
        this.llDelete = llDelete;
        this.llFavorite = llFavorite;
        this.llHistory = llHistory;
        this.llMsg = llMsg;
        this.llRingtone = llRingtone;
        this.llUnBlock = llUnBlock;
        this.llWP = llWP;
        this.lyButton = lyButton;
        this.main = main;
        this.shimmerViewContainer = shimmerViewContainer;
        this.toolbar = toolbar;
        this.tvCompanyName = tvCompanyName;
        this.tvContactName = tvContactName;
        this.tvRingtoneTitle = tvRingtoneTitle;
        this.view = view;
        this.view1 = view1;
    }

    /**
     * Returns the same object as getRoot and as the main field.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root is returned detached and then
        // bound. Any missing view throws before a binding exists.
        return bind(inflater.inflate(LayoutIds.activity_contact_detail, null, false));
    }

    /**
     * Looks up the views of activity_contact_detail by id; throws naming the first one missing.
     */
    @NonNull
    public static ContactDetailBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the message below names the missing one.
        int id;
        // Lookups run in the order written, which decides the id named when several are absent.
        // For example, a layout missing both llCall and toolbar reports llCall, because it is
        // checked earlier.
        missingId: {
            id = ViewIds.ads_holder;
            ConstraintLayout adsHolder = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
            if (adsHolder == null) {
                break missingId;
            }

            id = ViewIds.appBar;
            AppBarLayout appBar = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            // The ids from banner_container through ly_button appear here in the same relative
            // order in which BannerContactItemBinding.bind checks them, with other ids
            // interleaved.
            id = ViewIds.banner_container;
            RelativeLayout bannerContainer = (RelativeLayout) UiHelpers.findChildViewById(id, rootView);
            if (bannerContainer == null) {
                break missingId;
            }

            id = ViewIds.clBottomView;
            ConstraintLayout clBottomView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
            if (clBottomView == null) {
                break missingId;
            }

            id = ViewIds.contactNumbersHolder;
            LinearLayoutCompat contactNumbersHolder = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (contactNumbersHolder == null) {
                break missingId;
            }

            id = ViewIds.guideline_left;
            Guideline guidelineLeft = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = ViewIds.guideline_left_bottom;
            Guideline guidelineLeftBottom = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineLeftBottom == null) {
                break missingId;
            }

            id = ViewIds.guideline_right;
            Guideline guidelineRight = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineRight == null) {
                break missingId;
            }

            id = ViewIds.guideline_right_bottom;
            Guideline guidelineRightBottom = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineRightBottom == null) {
                break missingId;
            }

            // img_contact_detail uses an underscore id while its field is camel-case. The lookup
            // depends on the ViewIds constant, not on the field name.
            id = ViewIds.img_contact_detail;
            ShapeableImageView imgContactDetail = (ShapeableImageView) UiHelpers.findChildViewById(id, rootView);
            if (imgContactDetail == null) {
                break missingId;
            }

            id = ViewIds.itemContactFrame;
            ConstraintLayout itemContactFrame = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
            if (itemContactFrame == null) {
                break missingId;
            }

            id = ViewIds.item_contact_image;
            AppCompatImageView itemContactImage = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
            if (itemContactImage == null) {
                break missingId;
            }

            id = ViewIds.item_contact_name;
            MaterialTextView itemContactName = (MaterialTextView) UiHelpers.findChildViewById(id, rootView);
            if (itemContactName == null) {
                break missingId;
            }

            id = ViewIds.item_contact_number;
            MaterialTextView itemContactNumber = (MaterialTextView) UiHelpers.findChildViewById(id, rootView);
            if (itemContactNumber == null) {
                break missingId;
            }

            id = ViewIds.ivFavorite;
            AppCompatImageView ivFavorite = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
            if (ivFavorite == null) {
                break missingId;
            }

            id = ViewIds.layout_contain;
            LinearLayoutCompat layoutContain = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (layoutContain == null) {
                break missingId;
            }

            id = ViewIds.llBlock;
            LinearLayoutCompat llBlock = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llBlock == null) {
                break missingId;
            }

            id = ViewIds.ll_bottom_option;
            LinearLayoutCompat llBottomOption = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llBottomOption == null) {
                break missingId;
            }

            id = ViewIds.llCall;
            LinearLayoutCompat llCall = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llCall == null) {
                break missingId;
            }

            id = ViewIds.llContactInfo;
            LinearLayoutCompat llContactInfo = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llContactInfo == null) {
                break missingId;
            }

            id = ViewIds.llDelete;
            LinearLayoutCompat llDelete = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llDelete == null) {
                break missingId;
            }

            id = ViewIds.llFavorite;
            LinearLayoutCompat llFavorite = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llFavorite == null) {
                break missingId;
            }

            id = ViewIds.llHistory;
            LinearLayoutCompat llHistory = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llHistory == null) {
                break missingId;
            }

            id = ViewIds.llMsg;
            LinearLayoutCompat llMsg = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llMsg == null) {
                break missingId;
            }

            id = ViewIds.llRingtone;
            LinearLayoutCompat llRingtone = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llRingtone == null) {
                break missingId;
            }

            id = ViewIds.llUnBlock;
            LinearLayoutCompat llUnBlock = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llUnBlock == null) {
                break missingId;
            }

            id = ViewIds.llWP;
            LinearLayoutCompat llWP = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llWP == null) {
                break missingId;
            }

            // This is the last LinearLayoutCompat lookup. After it, the root is taken as main and
            // only the shimmer container, the toolbar, the texts and the two plain views remain.
            id = ViewIds.ly_button;
            LinearLayoutCompat lyButton = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (lyButton == null) {
                break missingId;
            }

            // main is the root itself.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = ViewIds.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) UiHelpers.findChildViewById(id, rootView);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) UiHelpers.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.tvCompanyName;
            AppCompatTextView tvCompanyName = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = ViewIds.tvContactName;
            AppCompatTextView tvContactName = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvContactName == null) {
                break missingId;
            }

            id = ViewIds.tvRingtoneTitle;
            AppCompatTextView tvRingtoneTitle = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvRingtoneTitle == null) {
                break missingId;
            }

            // The result is kept as a plain View, so it is assigned without a cast.
            id = ViewIds.view;
            View view = UiHelpers.findChildViewById(id, rootView);
            if (view == null) {
                break missingId;
            }

            id = ViewIds.view1;
            View view1 = UiHelpers.findChildViewById(id, rootView);
            if (view1 == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Many of them
            // share a type, so a swap would compile and bind the wrong view to a field.
            return new ContactDetailBinding((ConstraintLayout) rootView, adsHolder, appBar,
                    bannerContainer, clBottomView, contactNumbersHolder, guidelineLeft,
                    guidelineLeftBottom, guidelineRight, guidelineRightBottom, imgContactDetail,
                    itemContactFrame, itemContactImage, itemContactName, itemContactNumber,
                    ivFavorite, layoutContain, llBlock, llBottomOption, llCall, llContactInfo,
                    llDelete, llFavorite, llHistory, llMsg, llRingtone, llUnBlock, llWP, lyButton,
                    main, shimmerViewContainer, toolbar, tvCompanyName, tvContactName,
                    tvRingtoneTitle, view, view1);
        }
        // id still holds the value from the failed step. getResourceName resolves it to the
        // package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
