package dialogs

import android.view.View

/** A row of the audio-route picker: tapping it selects [route] (kind 0, the only one). */
class RouteClickListener(private val dialog: AudioRouteDialog, private val route: Int, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // kind is never read; route is the value bound to this row.
        dialog.onRouteSelected(route)
    }
}
