/*
 * Binds a phone-number row that has already been inflated: an editable number, a call icon, a type
 * label, a cancel label and two LinearLayoutCompat holders inside a ConstraintLayout root. There
 * is no inflate method, so the caller inflates the layout and passes its root to bind. bind checks
 * each child in nested ifs and builds the binding only at the innermost level. A null anywhere
 * falls through to a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialer.res.ViewIds;

public final class PhoneNumberBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is the first lookup in bind, so its absence is reported ahead of any other missing
     * view.
     */
    @NonNull
    public final AppCompatEditText etPhoneNumber;
    @NonNull
    public final AppCompatImageView ivCall;
    /**
     * llPhoneNumber and llPhoneNumberType are two separate required ids of the same class, so
     * swapping them in the constructor call would still compile.
     */
    @NonNull
    public final LinearLayoutCompat llPhoneNumber;
    @NonNull
    public final LinearLayoutCompat llPhoneNumberType;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvPhoneNumberType;

    /**
     * The constructor stores arguments without checks. Only bind verifies that each view exists
     * and has its declared class.
     */
    public PhoneNumberBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatEditText etPhoneNumber,
                              @NonNull AppCompatImageView ivCall,
                              @NonNull LinearLayoutCompat llPhoneNumber,
                              @NonNull LinearLayoutCompat llPhoneNumberType,
                              @NonNull AppCompatTextView tvCancel,
                              @NonNull AppCompatTextView tvPhoneNumberType) {
        this.rootView = rootView;
        this.etPhoneNumber = etPhoneNumber;
        this.ivCall = ivCall;
        this.llPhoneNumber = llPhoneNumber;
        this.llPhoneNumberType = llPhoneNumberType;
        this.tvCancel = tvCancel;
        this.tvPhoneNumberType = tvPhoneNumberType;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Unlike the bindings that expose the root as a field, no field here other than rootView
     * refers to the root.
     */
    @NonNull
    public static PhoneNumberBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it still holds the failing id when control
        // reaches the throw.
        int id = ViewIds.etPhoneNumber;
        AppCompatEditText etPhoneNumber = (AppCompatEditText) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
        if (null != etPhoneNumber) {
            id = ViewIds.ivCall;
            AppCompatImageView ivCall = (AppCompatImageView) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
            if (null != ivCall) {
                id = ViewIds.llPhoneNumber;
                LinearLayoutCompat llPhoneNumber = (LinearLayoutCompat) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
                if (null != llPhoneNumber) {
                    id = ViewIds.llPhoneNumberType;
                    LinearLayoutCompat llPhoneNumberType = (LinearLayoutCompat) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
                    if (null != llPhoneNumberType) {
                        id = ViewIds.tvCancel;
                        AppCompatTextView tvCancel = (AppCompatTextView) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
                        if (null != tvCancel) {
                            id = ViewIds.tvPhoneNumberType;
                            AppCompatTextView tvPhoneNumberType = (AppCompatTextView) com.MiviLix.utility.UiHelpers.findChildViewById(id, rootView);
                            // Reached only when all six lookups returned views. The root cast in
                            // the next line throws ClassCastException if the root is not a
                            // ConstraintLayout.
                            if (null != tvPhoneNumberType) {
                                return new PhoneNumberBinding((ConstraintLayout) rootView, etPhoneNumber, ivCall, llPhoneNumber, llPhoneNumberType, tvCancel, tvPhoneNumberType);
                            }
                        }
                    }
                }
            }
        }
        // Reached after any null lookup. getResourceName resolves the stored id to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRootView.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
