/*
 * Binds the contact editing form (LayoutIds.activity_create_new_contact). The form has name and
 * company EditTexts, each with its own TextInputLayout, plus an image, a ringtone row, a saving
 * section, guidelines, an app bar and a plain View. inflate creates the tree detached, and bind
 * fetches every child by id and casts it to its widget class. The root ConstraintLayout is also
 * kept as main. The first id that resolves to null is named in a NullPointerException, and no
 * binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ContactEditBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * The wrapper is found under its own id. bind does not derive it from etCompanyName; both are
     * independent required lookups.
     */
    @NonNull
    public final TextInputLayout companyLayout;
    /**
     * Typed as the platform EditText, so any EditText subclass placed under this id passes the
     * cast in bind.
     */
    @NonNull
    public final EditText etCompanyName;
    /**
     * This class creates no link between etCompanyTitle and titleLayout. Each is an independent
     * lookup, and each must be present.
     */
    @NonNull
    public final EditText etCompanyTitle;
    /**
     * The five name EditTexts and their five TextInputLayouts are ten separate ids. bind fails if
     * any one of them is missing.
     */
    @NonNull
    public final EditText etFirstName;
    @NonNull
    public final EditText etMiddleName;
    @NonNull
    public final EditText etNameSuffix;
    @NonNull
    public final EditText etPrefixName;
    @NonNull
    public final EditText etSurname;
    @NonNull
    public final TextInputLayout firstNameLayout;
    /**
     * The four guideline fields (left, left-top, right, right-top) are required by bind just like
     * the content views.
     */
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineLeftTop;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final Guideline guidelineRightTop;
    /**
     * A plain image reference. This class sets no listener or image on it.
     */
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivContactImage;
    /**
     * A LinearLayoutCompat that bind only requires to exist. This class looks up none of its
     * children.
     */
    @NonNull
    public final LinearLayoutCompat llHoldPhoneNoView;
    @NonNull
    public final LinearLayoutCompat llInfo;
    @NonNull
    public final LinearLayoutCompat llRingtone;
    /**
     * Named like the LinearLayoutCompat rows but typed ConstraintLayout, matching its cast in
     * bind. Changing its class in the layout requires changing this field, the constructor and
     * that cast together.
     */
    @NonNull
    public final ConstraintLayout llSaving;
    /**
     * This view's id is llSavingContact, separate from ll_saving above. The two are different
     * views of different classes.
     */
    @NonNull
    public final LinearLayoutCompat llSavingContact;
    /**
     * Holds the root itself, the same object as rootView, and is not found by id.
     */
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextInputLayout middleNameLayout;
    @NonNull
    public final TextInputLayout nameSuffixLayout;
    @NonNull
    public final TextInputLayout prefixNameLayout;
    @NonNull
    public final TextInputLayout surnameLayout;
    @NonNull
    public final TextInputLayout titleLayout;
    /**
     * The five AppCompatTextView fields are plain references. bind only ensures that each exists
     * and has that class.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRingtoneTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSave;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSavingContact;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSavingTo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * Kept as a plain View, so bind requires only its presence and applies no cast.
     */
    @NonNull
    public final View view;

    /**
     * The constructor stores each argument without checks. Only bind verifies presence and class,
     * so constructing directly skips those guarantees.
     */
    public ContactEditBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppBarLayout appBar,
                              @NonNull TextInputLayout companyLayout,
                              @NonNull EditText etCompanyName,
                              @NonNull EditText etCompanyTitle,
                              @NonNull EditText etFirstName,
                              @NonNull EditText etMiddleName,
                              @NonNull EditText etNameSuffix,
                              @NonNull EditText etPrefixName,
                              @NonNull EditText etSurname,
                              @NonNull TextInputLayout firstNameLayout,
                              @NonNull Guideline guidelineLeft,
                              @NonNull Guideline guidelineLeftTop,
                              @NonNull Guideline guidelineRight,
                              @NonNull Guideline guidelineRightTop,
                              @NonNull AppCompatImageView ivBack,
                              @NonNull AppCompatImageView ivContactImage,
                              @NonNull LinearLayoutCompat llHoldPhoneNoView,
                              @NonNull LinearLayoutCompat llInfo,
                              @NonNull LinearLayoutCompat llRingtone,
                              @NonNull ConstraintLayout llSaving,
                              @NonNull LinearLayoutCompat llSavingContact,
                              @NonNull ConstraintLayout main,
                              @NonNull TextInputLayout middleNameLayout,
                              @NonNull TextInputLayout nameSuffixLayout,
                              @NonNull TextInputLayout prefixNameLayout,
                              @NonNull TextInputLayout surnameLayout,
                              @NonNull TextInputLayout titleLayout,
                              @NonNull AppCompatTextView tvRingtoneTitle,
                              @NonNull AppCompatTextView tvSave,
                              @NonNull AppCompatTextView tvSavingContact,
                              @NonNull AppCompatTextView tvSavingTo,
                              @NonNull AppCompatTextView tvTitle,
                              @NonNull View view) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.companyLayout = companyLayout;
        this.etCompanyName = etCompanyName;
        this.etCompanyTitle = etCompanyTitle;
        this.etFirstName = etFirstName;
        this.etMiddleName = etMiddleName;
        this.etNameSuffix = etNameSuffix;
        this.etPrefixName = etPrefixName;
        this.etSurname = etSurname;
        this.firstNameLayout = firstNameLayout;
        this.guidelineLeft = guidelineLeft;
        this.guidelineLeftTop = guidelineLeftTop;
        this.guidelineRight = guidelineRight;
        this.guidelineRightTop = guidelineRightTop;
        this.ivBack = ivBack;
        this.ivContactImage = ivContactImage;
        this.llHoldPhoneNoView = llHoldPhoneNoView;
        this.llInfo = llInfo;
        this.llRingtone = llRingtone;
        this.llSaving = llSaving;
        this.llSavingContact = llSavingContact;
        this.main = main;
        this.middleNameLayout = middleNameLayout;
        this.nameSuffixLayout = nameSuffixLayout;
        this.prefixNameLayout = prefixNameLayout;
        this.surnameLayout = surnameLayout;
        this.titleLayout = titleLayout;
        this.tvRingtoneTitle = tvRingtoneTitle;
        this.tvSave = tvSave;
        this.tvSavingContact = tvSavingContact;
        this.tvSavingTo = tvSavingTo;
        this.tvTitle = tvTitle;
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
    public static ContactEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and nothing is attached, so the root is returned detached and handed
        // straight to bind.
        return bind(inflater.inflate(LayoutIds.activity_create_new_contact, null, false));
    }

    /**
     * Looks up the views of activity_create_new_contact by id; throws naming the first one missing.
     */
    @NonNull
    public static ContactEditBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the message below names the missing one.
        int id;
        // Order decides which id is reported. For example, if both etFirstName and surnameLayout
        // are absent, etFirstName is named, because it is checked first.
        missingId: {
            id = ViewIds.appBar;
            AppBarLayout appBar = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.companyLayout;
            TextInputLayout companyLayout = (TextInputLayout) UiHelpers.findChildViewById(id, rootView);
            if (companyLayout == null) {
                break missingId;
            }

            id = ViewIds.etCompanyName;
            EditText etCompanyName = (EditText) UiHelpers.findChildViewById(id, rootView);
            if (etCompanyName == null) {
                break missingId;
            }

            id = ViewIds.etCompanyTitle;
            EditText etCompanyTitle = (EditText) UiHelpers.findChildViewById(id, rootView);
            if (etCompanyTitle == null) {
                break missingId;
            }

            id = ViewIds.etFirstName;
            EditText etFirstName = (EditText) UiHelpers.findChildViewById(id, rootView);
            if (etFirstName == null) {
                break missingId;
            }

            id = ViewIds.etMiddleName;
            EditText etMiddleName = (EditText) UiHelpers.findChildViewById(id, rootView);
            if (etMiddleName == null) {
                break missingId;
            }

            id = ViewIds.etNameSuffix;
            EditText etNameSuffix = (EditText) UiHelpers.findChildViewById(id, rootView);
            if (etNameSuffix == null) {
                break missingId;
            }

            id = ViewIds.etPrefixName;
            EditText etPrefixName = (EditText) UiHelpers.findChildViewById(id, rootView);
            if (etPrefixName == null) {
                break missingId;
            }

            id = ViewIds.etSurname;
            EditText etSurname = (EditText) UiHelpers.findChildViewById(id, rootView);
            if (etSurname == null) {
                break missingId;
            }

            id = ViewIds.firstNameLayout;
            TextInputLayout firstNameLayout = (TextInputLayout) UiHelpers.findChildViewById(id, rootView);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = ViewIds.guideline_left;
            Guideline guidelineLeft = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = ViewIds.guideline_left_top;
            Guideline guidelineLeftTop = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineLeftTop == null) {
                break missingId;
            }

            id = ViewIds.guideline_right;
            Guideline guidelineRight = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineRight == null) {
                break missingId;
            }

            id = ViewIds.guideline_right_top;
            Guideline guidelineRightTop = (Guideline) UiHelpers.findChildViewById(id, rootView);
            if (guidelineRightTop == null) {
                break missingId;
            }

            id = ViewIds.ivBack;
            AppCompatImageView ivBack = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
            if (ivBack == null) {
                break missingId;
            }

            id = ViewIds.ivContactImage;
            AppCompatImageView ivContactImage = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
            if (ivContactImage == null) {
                break missingId;
            }

            id = ViewIds.llHoldPhoneNoView;
            LinearLayoutCompat llHoldPhoneNoView = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llHoldPhoneNoView == null) {
                break missingId;
            }

            id = ViewIds.llInfo;
            LinearLayoutCompat llInfo = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llInfo == null) {
                break missingId;
            }

            id = ViewIds.llRingtone;
            LinearLayoutCompat llRingtone = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llRingtone == null) {
                break missingId;
            }

            // ll_saving is cast to ConstraintLayout, not LinearLayoutCompat, despite its ll
            // prefix.
            id = ViewIds.ll_saving;
            ConstraintLayout llSaving = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
            if (llSaving == null) {
                break missingId;
            }

            id = ViewIds.llSavingContact;
            LinearLayoutCompat llSavingContact = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
            if (llSavingContact == null) {
                break missingId;
            }

            // main is the root itself.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // This lookup follows the root cast, so a root of the wrong class fails with
            // ClassCastException before this and the later lookups run.
            id = ViewIds.middleNameLayout;
            TextInputLayout middleNameLayout = (TextInputLayout) UiHelpers.findChildViewById(id, rootView);
            if (middleNameLayout == null) {
                break missingId;
            }

            id = ViewIds.nameSuffixLayout;
            TextInputLayout nameSuffixLayout = (TextInputLayout) UiHelpers.findChildViewById(id, rootView);
            if (nameSuffixLayout == null) {
                break missingId;
            }

            id = ViewIds.prefixNameLayout;
            TextInputLayout prefixNameLayout = (TextInputLayout) UiHelpers.findChildViewById(id, rootView);
            if (prefixNameLayout == null) {
                break missingId;
            }

            id = ViewIds.surnameLayout;
            TextInputLayout surnameLayout = (TextInputLayout) UiHelpers.findChildViewById(id, rootView);
            if (surnameLayout == null) {
                break missingId;
            }

            id = ViewIds.titleLayout;
            TextInputLayout titleLayout = (TextInputLayout) UiHelpers.findChildViewById(id, rootView);
            if (titleLayout == null) {
                break missingId;
            }

            id = ViewIds.tvRingtoneTitle;
            AppCompatTextView tvRingtoneTitle = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvRingtoneTitle == null) {
                break missingId;
            }

            id = ViewIds.tvSave;
            AppCompatTextView tvSave = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvSave == null) {
                break missingId;
            }

            id = ViewIds.tvSavingContact;
            AppCompatTextView tvSavingContact = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvSavingContact == null) {
                break missingId;
            }

            id = ViewIds.tvSavingTo;
            AppCompatTextView tvSavingTo = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvSavingTo == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // This is the final lookup. Once it passes, every @NonNull field has a value.
            id = ViewIds.view;
            View view = UiHelpers.findChildViewById(id, rootView);
            if (view == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Most neighbours share a
            // type (EditText, TextInputLayout, AppCompatTextView), so a swap would compile and
            // mislabel views.
            return new ContactEditBinding((ConstraintLayout) rootView, appBar, companyLayout,
                    etCompanyName, etCompanyTitle, etFirstName, etMiddleName, etNameSuffix,
                    etPrefixName, etSurname, firstNameLayout, guidelineLeft, guidelineLeftTop,
                    guidelineRight, guidelineRightTop, ivBack, ivContactImage, llHoldPhoneNoView,
                    llInfo, llRingtone, llSaving, llSavingContact, main, middleNameLayout,
                    nameSuffixLayout, prefixNameLayout, surnameLayout, titleLayout, tvRingtoneTitle,
                    tvSave, tvSavingContact, tvSavingTo, tvTitle, view);
        }
        // getResourceName converts the id left by the failed step into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
