package app.ui

import android.view.View
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView

/**
 * Helpers that keep pooling container state and listener holders in view tags.
 */

object PoolingContainers {

    const val defaultIndex = 0
    private val poolingContainerListenerHolderTag = ViewTags.pooling_container_listener_holder_tag
    private val isPoolingContainerTag = ViewTags.is_pooling_container_tag

    /** Marks this RecyclerView as a pooling container. */
    fun RecyclerView.markAsPoolingContainer() = setTag(isPoolingContainerTag, true)

    /** Returns the listener holder stored on this view, creating and storing one if absent. */
    fun View.getPoolingContainerListenerHolder(): PoolingContainerListenerHolder {
        // An existing holder is reused, so listeners added earlier on this view stay attached.
        var listenerHolder = getTag(poolingContainerListenerHolderTag) as PoolingContainerListenerHolder?
        if (listenerHolder == null) {
            listenerHolder = PoolingContainerListenerHolder()
            setTag(poolingContainerListenerHolderTag, listenerHolder)
        }
        return listenerHolder
    }

    fun View.disposePoolingContainerListeners() {
        // allViews yields this view and all its descendants; a view without a holder gets an empty
        // one created and stored before disposal.
        allViews.forEach { descendant -> descendant.getPoolingContainerListenerHolder().disposeListeners() }
    }
}
