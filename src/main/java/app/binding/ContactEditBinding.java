package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of a contact edit form: name and company fields with their input layouts, plus
 * the ringtone and saving sections.
 */
public final class ContactEditBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextInputLayout companyLayout;
    @NonNull
    public final EditText etCompanyName;
    @NonNull
    public final EditText etCompanyTitle;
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
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineLeftTop;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final Guideline guidelineRightTop;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivContactImage;
    @NonNull
    public final LinearLayoutCompat llHoldPhoneNoView;
    @NonNull
    public final LinearLayoutCompat llInfo;
    @NonNull
    public final LinearLayoutCompat llRingtone;
    @NonNull
    public final ConstraintLayout llSaving;
    @NonNull
    public final LinearLayoutCompat llSavingContact;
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
    @NonNull
    public final View view;

    /**
     * All views are required and must come from one inflated layout; the many EditText and
     * TextInputLayout arguments share types, so their order is checked only by reading.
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
        // Fields are assigned in parameter order; a new view needs a field, a parameter and an
        // assignment here.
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
        // Returns the top view to attach when showing the form.
        return rootView;
    }
}
