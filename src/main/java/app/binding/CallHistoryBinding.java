/*
 * Binds the call-history screen layout (LayoutIds.activity_call_history) to typed fields. inflate
 * builds the tree with no parent and passes its root to bind. bind fetches an app bar, two
 * guidelines, a RecyclerView, a toolbar, an empty-state text and a plain View by id, casting each
 * to its widget class. The root ConstraintLayout is stored both as rootView and as main. A missing
 * child ends bind with a NullPointerException naming the first absent id in lookup order, so bind
 * never returns a partially filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import androidx.recyclerview.widget.RecyclerView;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class CallHistoryBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Typed as Guideline. bind casts the found view, so a different widget under this id throws
     * ClassCastException.
     */
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    /**
     * Holds the root itself, the same object getRoot returns, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout main;
    /**
     * The list widget is required like every other child. A layout without this id makes bind
     * throw before any binding exists.
     */
    @NonNull
    public final RecyclerView rvCallHistory;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView tvEmptyNote;
    /**
     * Kept as a plain View, so bind casts nothing for this id and only requires that it exist.
     */
    @NonNull
    public final View view;

    /**
     * The constructor stores each argument as given without checks. Only bind verifies that the
     * views are present and have the expected classes.
     */
    public CallHistoryBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppBarLayout appBar,
                              @NonNull Guideline guidelineLeft,
                              @NonNull Guideline guidelineRight,
                              @NonNull ConstraintLayout main,
                              @NonNull RecyclerView rvCallHistory,
                              @NonNull MaterialToolbar toolbar,
                              @NonNull MaterialTextView tvEmptyNote,
                              @NonNull View view) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.main = main;
        this.rvCallHistory = rvCallHistory;
        this.toolbar = toolbar;
        this.tvEmptyNote = tvEmptyNote;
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
    public static CallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the inflated root comes back detached and is
        // bound directly.
        return bind(inflater.inflate(LayoutIds.activity_call_history, null, false));
    }

    /**
     * Looks up the views of activity_call_history by id; throws naming the first one missing.
     */
    @NonNull
    public static CallHistoryBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the message below names the missing one.
        int id;
        // The labeled block lets any failed lookup jump straight to the throw with id still set to
        // that lookup's value.
        missingId: {
            id = ViewIds.appBar;
            AppBarLayout appBar = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.guideline_left;
            Guideline guidelineLeft = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = ViewIds.guideline_right;
            Guideline guidelineRight = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineRight == null) {
                break missingId;
            }

            // main is the root itself.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = ViewIds.rvCallHistory;
            RecyclerView rvCallHistory = (RecyclerView) UiHelpers.findChildViewById(id, rootView);
            if (rvCallHistory == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) UiHelpers.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.tvEmptyNote;
            MaterialTextView tvEmptyNote = (MaterialTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvEmptyNote == null) {
                break missingId;
            }

            // This is the last lookup. Once it passes, every field is non-null, as its @NonNull
            // annotation declares.
            id = ViewIds.view;
            View view = UiHelpers.findChildViewById(id, rootView);
            if (view == null) {
                break missingId;
            }

            // rootView is passed as both the root and main, so those two fields share one object.
            return new CallHistoryBinding((ConstraintLayout) rootView, appBar, guidelineLeft,
                    guidelineRight, main, rvCallHistory, toolbar, tvEmptyNote, view);
        }
        // getResourceName resolves the id left by the failed step into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
