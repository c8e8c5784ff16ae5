package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Holds the views of the set-as-default dialog layout, all supplied non-null.
 */
public final class SetAsDefaultDialogBinding {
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
     * Only stores references; inflating the layout and finding the views happen elsewhere.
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

    /**
     * Top-level layout of the dialog, the view to hand to the dialog.
     */
    @NonNull
    public LinearLayoutCompat getRootView() {
        return rootView;
    }

}
