/*
 * Holds typed references to the views of one audio-route row: a ConstraintLayout root with a radio
 * button, an icon and a label inside. The static bind method takes a root that has already been
 * inflated. It fetches each child by id through UiHelpers.findChildViewById, casts it to its
 * expected widget class and passes all of them to the constructor. Nothing here inflates the
 * layout, and because every reference is final, a binding stays tied to the one view tree it was
 * made from.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.ViewIds;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class AudioRouteItemBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bind fills this from the root view itself rather than from a lookup, so it is the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout lyAudioHolder;
    @NonNull
    public final MaterialRadioButton radioButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView routeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView routeName;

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

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView, so callers can use either.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the views of item_audio_choose_dialog by id; throws naming the first one missing.
     */
    @NonNull
    public static AudioRouteItemBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the message below names the missing one.
        int id;
        // Each failed lookup breaks out of this block to the throw below. Only a complete set of
        // non-null views reaches the return.
        missingId: {
            // lyAudioHolder is the root itself.
            ConstraintLayout lyAudioHolder = (ConstraintLayout) rootView;

            // Lookups run in this order: radio button, icon, name. If several views are absent,
            // the one checked earliest is the one reported.
            id = ViewIds.radio_button;
            MaterialRadioButton radioButton = (MaterialRadioButton) UiHelpers.findChildViewById(id, rootView);
            if (radioButton == null) {
                break missingId;
            }

            id = ViewIds.routeIcon;
            AppCompatImageView routeIcon = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
            if (routeIcon == null) {
                break missingId;
            }

            id = ViewIds.routeName;
            AppCompatTextView routeName = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
            if (routeName == null) {
                break missingId;
            }

            // rootView is passed both as the root and as lyAudioHolder, so the two fields share
            // one object.
            return new AudioRouteItemBinding((ConstraintLayout) rootView, lyAudioHolder,
                    radioButton, routeIcon, routeName);
        }
        // getResourceName turns the stored integer id into its full package:type/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
