package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a recent-calls layout whose root is a NestedScrollView; instances come only
 * from the constructor, as no bind method is declared here.
 */
public final class RecentCallsBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final RecyclerView recentRecyclerView;
    @NonNull
    public final RecyclerView recentTypeRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmptyNote;

    public RecentCallsBinding(@NonNull NestedScrollView rootView,
                              @NonNull RecyclerView recentRecyclerView,
                              @NonNull RecyclerView recentTypeRecyclerView,
                              @NonNull androidx.appcompat.widget.AppCompatTextView tvEmptyNote) {
        this.rootView = rootView;
        this.recentRecyclerView = recentRecyclerView;
        this.recentTypeRecyclerView = recentTypeRecyclerView;
        this.tvEmptyNote = tvEmptyNote;
    }

    @NonNull
    public NestedScrollView getRootView() {
        // Returns the layout's top view, the one to attach to a window or parent.
        return rootView;
    }
}
