/*
 * Holds a ConstraintLayout root and eight child views, all handed in through the constructor and
 * exposed as final fields; nothing here inflates or looks up views.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class SlideToAnswerBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnAccept;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final LinearLayoutCompat llMsg;

    @NonNull
    public final LinearLayoutCompat lyBackground;

    /**
     * A ShimmerFrameLayout from the com.facebook.shimmer library; it animates only once shimmering
     * is started, through startShimmer or its auto-start attribute.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    /**
     * txtDecline and txtSlide are plain framework TextView fields, not AppCompatTextView like the
     * text fields of the other bindings.
     */
    @NonNull
    public final TextView txtDecline;

    @NonNull
    public final TextView txtSlide;

    /**
     * Arguments are positional, so swapping either Guideline, either LinearLayoutCompat or either
     * TextView pair still compiles.
     */
    public SlideToAnswerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatImageView btnAccept,
                                 @NonNull Guideline guidelineLeft,
                                 @NonNull Guideline guidelineRight,
                                 @NonNull LinearLayoutCompat llMsg,
                                 @NonNull LinearLayoutCompat lyBackground,
                                 @NonNull ShimmerFrameLayout shimmerViewContainer,
                                 @NonNull TextView txtDecline, @NonNull TextView txtSlide) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.llMsg = llMsg;
        this.lyBackground = lyBackground;
        this.shimmerViewContainer = shimmerViewContainer;
        this.txtDecline = txtDecline;
        this.txtSlide = txtSlide;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Same root as getRootView.
        return rootView;
    }
}
