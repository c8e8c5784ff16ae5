package dialogs

import android.view.View

/** The end button of a conference participant's row (kind 1, the only one): ends that participant. */
class IndexedClickListener(private val dialog: CallInfoQueue, private val position: Int, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // kind is never read; the position picks the participant to end.
        CallInfoQueue.onItemClicked(dialog, position)
    }
}
