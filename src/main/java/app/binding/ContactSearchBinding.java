/*
 * Holds a ConstraintLayout root and six child views, all passed in through the constructor.
 * Nothing here inflates or looks views up, so the caller must supply views that match the layout.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.MiviLix.fastScroller.RecyclerViewFastScroller;
import com.google.android.material.textfield.TextInputEditText;

public final class ContactSearchBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView contactRecyclerView;

    @NonNull
    public final TextInputEditText etSearch;

    /**
     * Typed as RecyclerViewFastScroller from com.MiviLix.fastScroller; the binding only stores it
     * and does no wiring to contactRecyclerView.
     */
    @NonNull
    public final RecyclerViewFastScroller fastScroller;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayoutCompat llSearch;

    @NonNull
    public final AppCompatTextView tvEmptyNote;

    /**
     * References are stored as given. No null check or parent check runs; the NonNull annotations
     * only inform tools.
     */
    public ContactSearchBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView contactRecyclerView, @NonNull TextInputEditText etSearch, @NonNull RecyclerViewFastScroller fastScroller, @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llSearch, @NonNull AppCompatTextView tvEmptyNote) {
        this.rootView = rootView;
        this.contactRecyclerView = contactRecyclerView;
        this.etSearch = etSearch;
        this.fastScroller = fastScroller;
        this.ivClose = ivClose;
        this.llSearch = llSearch;
        this.tvEmptyNote = tvEmptyNote;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Same object as getRootView returns.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
