package app.binding;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

/**
 * Holds the views of the in-call screen, each supplied non-null.
 */
public final class InCallBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group bottomButtonsGroup;

    @NonNull
    public final ImageButton btnAddCall;

    @NonNull
    public final ImageButton btnEnd;

    @NonNull
    public final ImageButton btnHold;

    @NonNull
    public final ImageButton btnKeypad;

    @NonNull
    public final AppCompatImageView btnManageConference;

    @NonNull
    public final ImageButton btnMerge;

    @NonNull
    public final ImageButton btnMute;

    @NonNull
    public final ImageButton btnSpeaker;

    @NonNull
    public final ImageButton btnSwap;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineLeftButton;

    @NonNull
    public final Guideline guidelineRightButton;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final AppCompatImageView ivMainBg;

    @NonNull
    public final AppCompatImageView ivSim;

    @NonNull
    public final AppCompatImageView ivThumb;

    @NonNull
    public final LinearLayoutCompat llContactInfo;

    @NonNull
    public final LinearLayout lyAddCall;

    @NonNull
    public final LinearLayout lyEnd;

    @NonNull
    public final LinearLayout lyHold;

    @NonNull
    public final FrameLayout lyIncoming;

    @NonNull
    public final LinearLayout lyKeypad;

    @NonNull
    public final LinearLayout lyManageConference;

    @NonNull
    public final LinearLayout lyMerge;

    @NonNull
    public final LinearLayout lyMute;

    @NonNull
    public final LinearLayout lySpeaker;

    @NonNull
    public final LinearLayout lySwap;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final Group topHoldAddGroup;

    @NonNull
    public final Group topSwapMergeGroup;

    @NonNull
    public final AppCompatTextView txtName;

    @NonNull
    public final AppCompatTextView txtNumber;

    @NonNull
    public final AppCompatTextView txtSpeaker;

    @NonNull
    public final AppCompatTextView txtStatus;

    /**
     * A ViewStub is replaced on inflation, so this reference stops pointing at a view in the
     * layout once inflated.
     */
    @NonNull
    public final ViewStub viewStubHoldInfo;

    @NonNull
    public final ViewStub viewStubHoldKeypad;

    /**
     * Thirty-nine parameters in field order; many share a type, so a swapped argument compiles but
     * binds the wrong view.
     */
    public InCallBinding(@NonNull ConstraintLayout rootView, @NonNull Group bottomButtonsGroup,
            @NonNull ImageButton btnAddCall, @NonNull ImageButton btnEnd,
            @NonNull ImageButton btnHold, @NonNull ImageButton btnKeypad,
            @NonNull AppCompatImageView btnManageConference, @NonNull ImageButton btnMerge,
            @NonNull ImageButton btnMute, @NonNull ImageButton btnSpeaker,
            @NonNull ImageButton btnSwap, @NonNull Guideline guidelineBottom,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeftButton,
            @NonNull Guideline guidelineRightButton, @NonNull Guideline guidelineTop,
            @NonNull AppCompatImageView ivMainBg, @NonNull AppCompatImageView ivSim,
            @NonNull AppCompatImageView ivThumb, @NonNull LinearLayoutCompat llContactInfo,
            @NonNull LinearLayout lyAddCall, @NonNull LinearLayout lyEnd,
            @NonNull LinearLayout lyHold, @NonNull FrameLayout lyIncoming,
            @NonNull LinearLayout lyKeypad, @NonNull LinearLayout lyManageConference,
            @NonNull LinearLayout lyMerge, @NonNull LinearLayout lyMute,
            @NonNull LinearLayout lySpeaker, @NonNull LinearLayout lySwap,
            @NonNull ConstraintLayout main, @NonNull Group topHoldAddGroup,
            @NonNull Group topSwapMergeGroup, @NonNull AppCompatTextView txtName,
            @NonNull AppCompatTextView txtNumber, @NonNull AppCompatTextView txtSpeaker,
            @NonNull AppCompatTextView txtStatus, @NonNull ViewStub viewStubHoldInfo,
            @NonNull ViewStub viewStubHoldKeypad) {
        this.rootView = rootView;
        this.bottomButtonsGroup = bottomButtonsGroup;
        this.btnAddCall = btnAddCall;
        this.btnEnd = btnEnd;
        this.btnHold = btnHold;
        this.btnKeypad = btnKeypad;
        this.btnManageConference = btnManageConference;
        this.btnMerge = btnMerge;
        this.btnMute = btnMute;
        this.btnSpeaker = btnSpeaker;
        this.btnSwap = btnSwap;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineLeftButton = guidelineLeftButton;
        this.guidelineRightButton = guidelineRightButton;
        this.guidelineTop = guidelineTop;
        this.ivMainBg = ivMainBg;
        this.ivSim = ivSim;
        this.ivThumb = ivThumb;
        this.llContactInfo = llContactInfo;
        this.lyAddCall = lyAddCall;
        this.lyEnd = lyEnd;
        this.lyHold = lyHold;
        this.lyIncoming = lyIncoming;
        this.lyKeypad = lyKeypad;
        this.lyManageConference = lyManageConference;
        this.lyMerge = lyMerge;
        this.lyMute = lyMute;
        this.lySpeaker = lySpeaker;
        this.lySwap = lySwap;
        this.main = main;
        this.topHoldAddGroup = topHoldAddGroup;
        this.topSwapMergeGroup = topSwapMergeGroup;
        this.txtName = txtName;
        this.txtNumber = txtNumber;
        this.txtSpeaker = txtSpeaker;
        this.txtStatus = txtStatus;
        this.viewStubHoldInfo = viewStubHoldInfo;
        this.viewStubHoldKeypad = viewStubHoldKeypad;
    }

    /**
     * Outermost layout, separate from the main field that is also a ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }
}
