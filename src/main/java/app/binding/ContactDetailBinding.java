package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of a contact detail screen, including the banner, shimmer and the row of contact
 * actions.
 */
public final class ContactDetailBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout adsHolder;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RelativeLayout bannerContainer;
    @NonNull
    public final ConstraintLayout clBottomView;
    @NonNull
    public final LinearLayoutCompat contactNumbersHolder;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineLeftBottom;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final Guideline guidelineRightBottom;
    @NonNull
    public final ShapeableImageView imgContactDetail;
    @NonNull
    public final ConstraintLayout itemContactFrame;
    @NonNull
    public final AppCompatImageView itemContactImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemContactName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemContactNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFavorite;
    @NonNull
    public final LinearLayoutCompat layoutContain;
    @NonNull
    public final LinearLayoutCompat llBlock;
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
    @NonNull
    public final LinearLayoutCompat llRingtone;
    @NonNull
    public final LinearLayoutCompat llUnBlock;
    @NonNull
    public final LinearLayoutCompat llWP;
    @NonNull
    public final LinearLayoutCompat lyButton;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCompanyName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContactName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRingtoneTitle;
    @NonNull
    public final View view;
    @NonNull
    public final View view1;

    /**
     * Every argument is required, and the order must match the field list; several neighbours
     * share a type, like the LinearLayoutCompat action rows and the four guidelines, so a swap
     * still compiles.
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
        // Each view is stored once; the binding keeps no other state, so it stays valid only as
        // long as these views are in use.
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

    @NonNull
    public ConstraintLayout getRootView() {
        // Returns the top ConstraintLayout; main is a separate field and need not be the same
        // view.
        return rootView;
    }
}
