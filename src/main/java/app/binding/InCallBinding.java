/*
 * Resolves the views of the activity_call layout by id into final fields, so code can reach its
 * buttons, labels, groups and stubs without repeated lookups. The caller inflates the layout and
 * passes its root to bind. bind looks up thirty-seven ids in a fixed order and either constructs
 * the binding or throws a NullPointerException naming the first id not found. The root must be a
 * ConstraintLayout, main is that same root, and the two ViewStub fields must still be stubs when
 * bind runs.
 */
package app.binding;

import android.view.View;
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
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.ViewIds;

public final class InCallBinding {

    /**
     * Private root returned by both getRoot and getRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group draws nothing; setting its visibility or elevation applies to each
     * view it references, so several controls can be shown or hidden with one call.
     */
    @NonNull
    public final Group bottomButtonsGroup;

    /**
     * Found under btn_add_call; each btn_ field except btnManageConference is an ImageButton.
     */
    @NonNull
    public final ImageButton btnAddCall;

    /**
     * Found under btn_end, separate from lyEnd under ly_end; bind requires both ids.
     */
    @NonNull
    public final ImageButton btnEnd;

    @NonNull
    public final ImageButton btnHold;

    @NonNull
    public final ImageButton btnKeypad;

    /**
     * An AppCompatImageView, not an ImageButton like the other btn_ fields, so changing its class
     * in the layout also requires changing this field and the cast in bind.
     */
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

    /**
     * Guidelines are zero-size ConstraintLayout anchors; moving one shifts each view constrained
     * to it.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineLeftButton;

    @NonNull
    public final Guideline guidelineRightButton;

    /**
     * guidelineTop and guidelineBottom come from guideline_top and guideline_bottom; bind fails if
     * the layout drops either.
     */
    @NonNull
    public final Guideline guidelineTop;

    /**
     * Bound to ivMainBg; ivSim and ivThumb come from iv_sim and iv_thumb, whose names differ from
     * the fields in case and underscores.
     */
    @NonNull
    public final AppCompatImageView ivMainBg;

    @NonNull
    public final AppCompatImageView ivSim;

    @NonNull
    public final AppCompatImageView ivThumb;

    /**
     * Typed LinearLayoutCompat from AppCompat, while the ly_ fields use the framework
     * LinearLayout; the two classes are not interchangeable for the casts in bind.
     */
    @NonNull
    public final LinearLayoutCompat llContactInfo;

    /**
     * Bound to ly_add_call; the ly_ ids map to LinearLayout fields except ly_incoming.
     */
    @NonNull
    public final LinearLayout lyAddCall;

    @NonNull
    public final LinearLayout lyEnd;

    @NonNull
    public final LinearLayout lyHold;

    /**
     * A FrameLayout, unlike the LinearLayout ly_ fields around it, so bind casts it separately and
     * a class change in the layout must be mirrored here.
     */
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

    /**
     * Same object as rootView; bind assigns main from the root instead of from an id lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Group with its own set of referenced views, independent of bottomButtonsGroup and
     * topSwapMergeGroup.
     */
    @NonNull
    public final Group topHoldAddGroup;

    @NonNull
    public final Group topSwapMergeGroup;

    /**
     * Found under txt_name; the four txt_ fields are all AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView txtName;

    @NonNull
    public final AppCompatTextView txtNumber;

    @NonNull
    public final AppCompatTextView txtSpeaker;

    @NonNull
    public final AppCompatTextView txtStatus;

    /**
     * A ViewStub remains an empty placeholder until inflate() or setVisibility(VISIBLE) swaps in
     * its layout. After that, this field still points to the detached stub, so the inflated view
     * must come from inflate()'s return value.
     */
    @NonNull
    public final ViewStub viewStubHoldInfo;

    /**
     * Same ViewStub rules as viewStubHoldInfo; a stub can be inflated once, and a second inflate()
     * throws IllegalStateException.
     */
    @NonNull
    public final ViewStub viewStubHoldKeypad;

    /**
     * The thirty-nine arguments are positional and many share a type, such as eight ImageButton
     * and nine LinearLayout views, so a swapped pair compiles and silently binds the wrong view.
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
     * Returns the private root: the ConstraintLayout the caller passed to bind.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView and main.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the views of activity_call by id; throws naming the first one missing.
     */
    @NonNull
    public static InCallBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the message below names the missing one.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the return so the throw below
        // runs with id still set to the failing lookup.
        missingId: {
            id = ViewIds.bottomButtonsGroup;
            // The cast to Group throws ClassCastException if a view of another class carries this
            // id, so a wrong type fails differently from a missing view.
            Group bottomButtonsGroup = (Group) UiHelpers.findChildViewById(id, rootView);
            if (bottomButtonsGroup == null) {
                break missingId;
            }

            id = ViewIds.btn_add_call;
            ImageButton btnAddCall = (ImageButton) UiHelpers.findChildViewById(id, rootView);
            if (btnAddCall == null) {
                break missingId;
            }

            id = ViewIds.btn_end;
            ImageButton btnEnd = (ImageButton) UiHelpers.findChildViewById(id, rootView);
            if (btnEnd == null) {
                break missingId;
            }

            id = ViewIds.btn_hold;
            ImageButton btnHold = (ImageButton) UiHelpers.findChildViewById(id, rootView);
            if (btnHold == null) {
                break missingId;
            }

            id = ViewIds.btn_keypad;
            ImageButton btnKeypad = (ImageButton) UiHelpers.findChildViewById(id, rootView);
            if (btnKeypad == null) {
                break missingId;
            }

            id = ViewIds.btn_manage_conference;
            // Cast to AppCompatImageView, matching the field, where its neighbours are cast to
            // ImageButton.
            AppCompatImageView btnManageConference = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
            if (btnManageConference == null) {
                break missingId;
            }

            id = ViewIds.btn_merge;
            ImageButton btnMerge = (ImageButton) UiHelpers.findChildViewById(id, rootView);
            if (btnMerge == null) {
                break missingId;
            }

            id = ViewIds.btn_mute;
            ImageButton btnMute = (ImageButton) UiHelpers.findChildViewById(id, rootView);
            if (btnMute == null) {
                break missingId;
            }

            id = ViewIds.btn_speaker;
            ImageButton btnSpeaker = (ImageButton) UiHelpers.findChildViewById(id, rootView);
            if (btnSpeaker == null) {
                break missingId;
            }

            id = ViewIds.btn_swap;
            ImageButton btnSwap = (ImageButton) UiHelpers.findChildViewById(id, rootView);
            if (btnSwap == null) {
                break missingId;
            }

            id = ViewIds.guideline_bottom;
            Guideline guidelineBottom = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = ViewIds.guideline_left;
            Guideline guidelineLeft = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = ViewIds.guideline_left_button;
            Guideline guidelineLeftButton = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineLeftButton == null) {
                break missingId;
            }

            id = ViewIds.guideline_right_button;
            Guideline guidelineRightButton = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineRightButton == null) {
                break missingId;
            }

            id = ViewIds.guideline_top;
            Guideline guidelineTop = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineTop == null) {
                break missingId;
            }

            id = ViewIds.ivMainBg;
            AppCompatImageView ivMainBg = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
            if (ivMainBg == null) {
                break missingId;
            }

            id = ViewIds.iv_sim;
            AppCompatImageView ivSim = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
            if (ivSim == null) {
                break missingId;
            }

            id = ViewIds.iv_thumb;
            AppCompatImageView ivThumb = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
            if (ivThumb == null) {
                break missingId;
            }

            id = ViewIds.llContactInfo;
            LinearLayoutCompat llContactInfo = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llContactInfo == null) {
                break missingId;
            }

            id = ViewIds.ly_add_call;
            LinearLayout lyAddCall = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
            if (lyAddCall == null) {
                break missingId;
            }

            id = ViewIds.ly_end;
            LinearLayout lyEnd = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
            if (lyEnd == null) {
                break missingId;
            }

            id = ViewIds.ly_hold;
            LinearLayout lyHold = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
            if (lyHold == null) {
                break missingId;
            }

            id = ViewIds.ly_incoming;
            // Cast to FrameLayout; the other ly_ lookups cast to LinearLayout.
            FrameLayout lyIncoming = (FrameLayout) UiHelpers.findChildViewById(id, rootView);
            if (lyIncoming == null) {
                break missingId;
            }

            id = ViewIds.ly_keypad;
            LinearLayout lyKeypad = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
            if (lyKeypad == null) {
                break missingId;
            }

            id = ViewIds.ly_manage_conference;
            LinearLayout lyManageConference = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
            if (lyManageConference == null) {
                break missingId;
            }

            id = ViewIds.ly_merge;
            LinearLayout lyMerge = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
            if (lyMerge == null) {
                break missingId;
            }

            id = ViewIds.ly_mute;
            LinearLayout lyMute = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
            if (lyMute == null) {
                break missingId;
            }

            id = ViewIds.ly_speaker;
            LinearLayout lySpeaker = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
            if (lySpeaker == null) {
                break missingId;
            }

            id = ViewIds.ly_swap;
            LinearLayout lySwap = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
            if (lySwap == null) {
                break missingId;
            }

            // main is the root itself.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // Reached only if the root cast to ConstraintLayout above succeeded; a root of another
            // class fails there after twenty-nine lookups have passed.
            id = ViewIds.topHoldAddGroup;
            Group topHoldAddGroup = (Group) UiHelpers.findChildViewById(id, rootView);
            if (topHoldAddGroup == null) {
                break missingId;
            }

            id = ViewIds.topSwapMergeGroup;
            Group topSwapMergeGroup = (Group) UiHelpers.findChildViewById(id, rootView);
            if (topSwapMergeGroup == null) {
                break missingId;
            }

            id = ViewIds.txt_name;
            AppCompatTextView txtName = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (txtName == null) {
                break missingId;
            }

            id = ViewIds.txt_number;
            AppCompatTextView txtNumber = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (txtNumber == null) {
                break missingId;
            }

            id = ViewIds.txt_speaker;
            AppCompatTextView txtSpeaker = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (txtSpeaker == null) {
                break missingId;
            }

            id = ViewIds.txt_status;
            AppCompatTextView txtStatus = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (txtStatus == null) {
                break missingId;
            }

            id = ViewIds.viewStub_holdInfo;
            // An inflated stub has left the view tree, so bind must run before either stub is
            // inflated, or this lookup cannot yield a ViewStub.
            ViewStub viewStubHoldInfo = (ViewStub) UiHelpers.findChildViewById(id, rootView);
            if (viewStubHoldInfo == null) {
                break missingId;
            }

            id = ViewIds.viewStub_holdKeypad;
            // Last lookup; passing it means all thirty-seven ids resolved to views of the expected
            // classes.
            ViewStub viewStubHoldKeypad = (ViewStub) UiHelpers.findChildViewById(id, rootView);
            if (viewStubHoldKeypad == null) {
                break missingId;
            }

            // Passes the root and the resolved views in constructor order; main and the cast root
            // are the same object.
            return new InCallBinding((ConstraintLayout) rootView, bottomButtonsGroup, btnAddCall,
                    btnEnd, btnHold, btnKeypad, btnManageConference, btnMerge, btnMute, btnSpeaker,
                    btnSwap, guidelineBottom, guidelineLeft, guidelineLeftButton,
                    guidelineRightButton, guidelineTop, ivMainBg, ivSim, ivThumb, llContactInfo,
                    lyAddCall, lyEnd, lyHold, lyIncoming, lyKeypad, lyManageConference, lyMerge,
                    lyMute, lySpeaker, lySwap, main, topHoldAddGroup, topSwapMergeGroup, txtName,
                    txtNumber, txtSpeaker, txtStatus, viewStubHoldInfo, viewStubHoldKeypad);
        }
        // getResourceName gives the package:type/name form of the failed id; an id unknown to
        // these resources makes it throw Resources.NotFoundException instead of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view in lookup order is named; with btn_mute and txt_status both
        // missing, the message names btn_mute.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
