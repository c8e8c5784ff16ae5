package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of a call-history screen; every reference is final and non-null once
 * constructed.
 */
public final class CallHistoryBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final RecyclerView rvCallHistory;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView tvEmptyNote;
    @NonNull
    public final View view;

    /**
     * The caller must pass views from one inflated layout, in this order; two arguments of the
     * same type, like the guidelines, can be swapped with no compile error.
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
        // The top view of the layout, kept private so callers reach it only here.
        return rootView;
    }
}
