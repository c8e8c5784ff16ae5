/*
 * Inflates or wraps the permission_dialog layout and resolves its five child views by id: one
 * AppCompatImageView and four AppCompatTextView. inflate produces a detached tree and passes it to
 * bind, which either returns a binding or throws a NullPointerException naming the first id not
 * found. The root must be a LinearLayoutCompat.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

public final class SetAsDefaultDialogBinding {
    /**
     * Root typed as LinearLayoutCompat, unlike the ConstraintLayout roots of the other bindings;
     * both getters return it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivDialogImg;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvMsg;

    @NonNull
    public final AppCompatTextView tvSetAsDefault;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The four AppCompatTextView arguments share a type, so swapping tvCancel and tvSetAsDefault
     * compiles but binds each field to the other view.
     */
    public SetAsDefaultDialogBinding(@NonNull LinearLayoutCompat rootView,
                                      @NonNull AppCompatImageView ivDialogImg,
                                      @NonNull AppCompatTextView tvCancel,
                                      @NonNull AppCompatTextView tvMsg,
                                      @NonNull AppCompatTextView tvSetAsDefault,
                                      @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivDialogImg = ivDialogImg;
        this.tvCancel = tvCancel;
        this.tvMsg = tvMsg;
        this.tvSetAsDefault = tvSetAsDefault;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        return rootView;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SetAsDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the tree detached and without parent
        // layout params; the caller attaches getRoot() itself, for example as a dialog's content
        // view.
        return bind(inflater.inflate(LayoutIds.permission_dialog, null, false));
    }

    /**
     * Looks up the views of permission_dialog by id; throws naming the first one missing.
     */
    @NonNull
    public static SetAsDefaultDialogBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the message below names the missing one.
        int id;
        // A null lookup breaks past the return to the throw below, with id left at the lookup that
        // failed.
        missingId: {
            id = ViewIds.ivDialogImg;
            // A view of another class under this id throws ClassCastException here, not the
            // missing-view message.
            AppCompatImageView ivDialogImg = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
            if (ivDialogImg == null) {
                break missingId;
            }

            id = ViewIds.tvCancel;
            AppCompatTextView tvCancel = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvCancel == null) {
                break missingId;
            }

            id = ViewIds.tvMsg;
            AppCompatTextView tvMsg = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvMsg == null) {
                break missingId;
            }

            id = ViewIds.tvSetAsDefault;
            AppCompatTextView tvSetAsDefault = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvSetAsDefault == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups succeed, so a root of another class
            // with every child present still fails here with ClassCastException.
            return new SetAsDefaultDialogBinding((LinearLayoutCompat) rootView, ivDialogImg,
                    tvCancel, tvMsg, tvSetAsDefault, tvTitle);
        }
        // getResourceName yields the package:type/name text; an id unknown to these resources
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
