/*
 * Binds the recent-calls fragment layout (LayoutIds.fragment_recent), whose root is a
 * NestedScrollView holding two RecyclerViews and an empty-state text. inflate creates the tree
 * under an optional parent and attaches it only when asked, then passes the root to bind. bind
 * fetches each child by id and returns a binding only if all three exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import com.MiviLix.utility.UiHelpers;
import androidx.recyclerview.widget.RecyclerView;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

public final class RecentCallsBinding {
    /**
     * Here the root is a NestedScrollView rather than a ConstraintLayout, and the cast in bind
     * requires it.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final RecyclerView recentRecyclerView;
    /**
     * recentRecyclerView and recentTypeRecyclerView share a type, so their order in the
     * constructor call must match the parameters.
     */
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
        return rootView;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentCallsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is non-null, this call gives the root the parent's layout parameters without
        // attaching it. addView below then keeps those parameters.
        View root = inflater.inflate(LayoutIds.fragment_recent, parent, false);
        // attachToParent true requires a non-null parent; with a null parent, the addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound whether or not it was attached, so a missing child throws after any
        // addView has already run.
        return bind(root);
    }

    /**
     * Looks up the views of fragment_recent by id; throws naming the first one missing.
     */
    @NonNull
    public static RecentCallsBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the message below names the missing one.
        int id;
        // Lookups run recentRecyclerView, recentTypeRecyclerView, tvEmptyNote. The first null in
        // that order is the id reported.
        missingId: {
            id = ViewIds.recentRecyclerView;
            RecyclerView recentRecyclerView = (RecyclerView) UiHelpers.findChildViewById(id, rootView);
            if (recentRecyclerView == null) {
                break missingId;
            }

            id = ViewIds.recentTypeRecyclerView;
            RecyclerView recentTypeRecyclerView = (RecyclerView) UiHelpers.findChildViewById(id, rootView);
            if (recentTypeRecyclerView == null) {
                break missingId;
            }

            id = ViewIds.tvEmptyNote;
            AppCompatTextView tvEmptyNote = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvEmptyNote == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed. A root of another class
            // throws ClassCastException at this point.
            return new RecentCallsBinding((NestedScrollView) rootView, recentRecyclerView,
                    recentTypeRecyclerView, tvEmptyNote);
        }
        // getResourceName turns the id left by the failed lookup into its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
