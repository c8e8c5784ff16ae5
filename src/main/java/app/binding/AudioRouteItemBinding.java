package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds the views of one audio route row: a radio button, an icon and a name.
 */
public final class AudioRouteItemBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout lyAudioHolder;
    @NonNull
    public final MaterialRadioButton radioButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView routeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView routeName;

    /**
     * The root and lyAudioHolder share a type, so passing them in the wrong order compiles but
     * binds the wrong view.
     */
    public AudioRouteItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout lyAudioHolder,
                                 @NonNull MaterialRadioButton radioButton,
                                 @NonNull AppCompatImageView routeIcon,
                                 @NonNull AppCompatTextView routeName) {
        this.rootView = rootView;
        this.lyAudioHolder = lyAudioHolder;
        this.radioButton = radioButton;
        this.routeIcon = routeIcon;
        this.routeName = routeName;
    }

    /**
     * Returns the row's top view.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }
}
