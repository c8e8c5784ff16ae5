package com.MiviLix.fastScroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView scroll listener that updates the position of the handle image view as the RecyclerView is scrolled.
 *
 * @param scroller The fast scroller view associated with the RecyclerView.
 */
class FastScrollerScrollListener(private val scroller: RecyclerViewFastScroller) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        /*
         * Don't update the handle's position from the scroll while the handle is being dragged
         * and the scroller is scrollable.
         */
        if (scroller.isDragging && scroller.isScrollable()) {
            // While the user drags the handle, the handle drives the list, so moving it here again
            // would make it jump back and forth.
            scroller.scrollOffset += dy
            return
        }

        // Update the scrollOffset based on the scroll distance
        scroller.scrollOffset += dy

        // Any other layout manager type throws ClassCastException here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val orientation = layoutManager.orientation

        /*
         * Get the range, extent, and offset of the scroller based on the orientation of the LinearLayoutManager.
         * If the orientation is unknown, throw an IllegalStateException.
         */
        val (range, extent, offset) = when (orientation) {
            LinearLayoutManager.HORIZONTAL -> Triple(
                recyclerView.computeHorizontalScrollRange(),
                recyclerView.computeHorizontalScrollExtent(),
                recyclerView.computeHorizontalScrollOffset()
            )
            LinearLayoutManager.VERTICAL -> {
                // In manual mode the running scrollOffset total replaces the RecyclerView's
                // estimate, so scrollOffset must be kept in step with every dy, including the ones
                // seen before this point.
                if (scroller.calculateScrollPositionManually)
                    Triple(
                        scroller.getFullContentHeight(),
                        recyclerView.computeVerticalScrollExtent(),
                        scroller.scrollOffset
                    ) else
                    Triple(
                        recyclerView.computeVerticalScrollRange(),
                        recyclerView.computeVerticalScrollExtent(),
                        recyclerView.computeVerticalScrollOffset()
                    )
            }
            else -> throw IllegalStateException("The orientation of the LinearLayoutManager should be horizontal or vertical")
        }

        // If the scroller is scrollable, update the position of the handle
        if (extent < range) {
            // Only vertical scrolls reveal the handle here; horizontal lists never show it from
            // this path.
            if (dy != 0 && orientation == LinearLayoutManager.VERTICAL) {
                /*
                 * If the RecyclerView has been scrolled vertically and it has the correct orientation:
                 * - animates the handle image view
                 * - and sets its state to enabled
                 * - as well as the track view
                 */
                animateVisibility(scroller.handleImageView, true)
                scroller.handleImageView.isEnabled = true
                scroller.trackView.isEnabled = true
            }

            // Calculate how far the content has been scrolled and the position of the handle
            val proportion = offset.toFloat() / (range - extent).toFloat()
            // Example: offset 500, range 3000, extent 1000, handleOffset 100 gives proportion 0.25
            // and position 0.25 * 900 = 225. The division is safe because this branch requires
            // extent < range.
            val targetYPosition = proportion * (extent - scroller.handleOffset)

            /*
            * If the user has scrolled vertically and it has the correct orientation,
            * or if the user has scrolled horizontally and the orientation is horizontal, then:
            */
            if (dy != 0 && orientation == LinearLayoutManager.VERTICAL || dx != 0 && orientation == LinearLayoutManager.HORIZONTAL) {
                /*
                 * Move the handle to the y position
                 */
                scroller.moveHandle(targetYPosition)
            }
        } else {
            // Only horizontal scrolls hide the handle when the content fits, so a vertical list
            // that fits keeps its last state.
            if (dx != 0 && orientation == LinearLayoutManager.HORIZONTAL) {
                // Animate the handle image view and disable it and the track view
                animateVisibility(scroller.handleImageView, false)
                scroller.trackView.isEnabled = false
                scroller.handleImageView.isEnabled = false
            }
        }
    }
}
