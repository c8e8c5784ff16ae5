package com.MiviLix.fastScroller

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialer.res.LayoutIds
import app.dialer.res.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A fast scroller that wraps its RecyclerView child (declared inside it in the layout): a track on
 * the end side with a handle that follows the list and can be dragged, and a bubble beside the
 * handle showing the text the adapter gives for the row under it (see [OnPopupTextUpdate]).
 */
class RecyclerViewFastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Implemented by the adapter: the bubble text for an adapter position. */
    interface OnPopupTextUpdate {
        fun onChange(position: Int): CharSequence
    }

    val trackView: LinearLayout
    val handleImageView: AppCompatImageView
    private val popupTextView: TextView
    private var recyclerView: RecyclerView? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private val adapterObserver = FastScrollerAdapterObserver(this)
    private var hideJob: Job? = null
    private val popupHideRunnable = PopupHideRunnable(this)

    var isDragging = false
    var scrollOffset = 0
    val calculateScrollPositionManually = false
    val handleVisibilityDuration = FastScrollDefaults.handleVisibilityDuration.toLong()

    /** The room the handle takes on the track, so its top stays within the track. */
    val handleOffset: Int
        get() = handleImageView.height

    init {
        // Inflated into this view, so the track and handle become children next to the list.
        LayoutInflater.from(context).inflate(LayoutIds.fastscroller_track_thumb, this, true)
        trackView = findViewById(ViewIds.trackView)
        handleImageView = findViewById(ViewIds.thumbIV)
        // Inflating against this view without attaching gives the bubble FrameLayout params, which
        // the gravity cast below relies on.
        popupTextView = LayoutInflater.from(context).inflate(LayoutIds.fastscroller_text_popup, this, false) as TextView
        addView(popupTextView)
        (trackView.layoutParams as LayoutParams).gravity = Gravity.END
        (handleImageView.layoutParams as LayoutParams).apply {
            gravity = Gravity.END or Gravity.TOP
            // Matches the track's end padding so the handle sits inside the track.
            marginEnd = trackView.paddingEnd
        }
        (popupTextView.layoutParams as LayoutParams).gravity = Gravity.END or Gravity.TOP
        // Handle and bubble start hidden at scale 0, and animateVisibility grows them to 1.
        handleImageView.scaleX = 0f
        popupTextView.scaleX = 0f
        setUpTouch()
    }

    fun getPopupTextView(): TextView = popupTextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The list is declared inside this view; it is attached once the layout has added it.
        val list = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is RecyclerView } as RecyclerView?
            ?: return
        recyclerView = list
        // Children from the layout are added after the views made in init. Without this, the list
        // would draw over the track, handle and bubble.
        trackView.bringToFront()
        handleImageView.bringToFront()
        popupTextView.bringToFront()
        list.addOnScrollListener(FastScrollerScrollListener(this))
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // An idle list hides the handle after a delay, unless a drag is holding it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isDragging) scheduleHandleHide()
            }
        })
        // Posted so it runs after layout, when the scroll range and extent are known.
        post(ScrollerRunnable(this, 1))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The adapter is set after inflation; the observer follows whichever adapter the list has.
        val adapter = recyclerView?.adapter
        // Compared by identity. When the adapter is swapped, the observer moves with it so the old
        // adapter's changes stop refreshing the scroller.
        if (adapter !== observedAdapter) {
            observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
            adapter?.registerAdapterDataObserver(adapterObserver)
            observedAdapter = adapter
            post(ScrollerRunnable(this, 2))
        }
        (popupTextView.layoutParams as LayoutParams).marginEnd = trackView.width
    }

    fun isScrollable(): Boolean {
        val list = recyclerView ?: return false
        // The list is scrollable only when its content is taller than the visible part.
        return list.computeVerticalScrollExtent() < list.computeVerticalScrollRange()
    }

    fun getFullContentHeight(): Int = recyclerView?.computeVerticalScrollRange() ?: 0

    /** Puts the handle (and the bubble beside it) at y, kept within the track. */
    fun moveHandle(y: Float) {
        // max is floored at 0 because coerceIn throws when the minimum exceeds the maximum, as it
        // would in a view shorter than the handle.
        val max = (height - handleImageView.height).coerceAtLeast(0).toFloat()
        handleImageView.y = y.coerceIn(0f, max)
        // The bubble centres on the handle and stays within the view. For example, handle y 100,
        // handle height 40 and bubble height 60 put the bubble at 90.
        popupTextView.y = (handleImageView.y + handleImageView.height / 2f - popupTextView.height / 2f)
            .coerceIn(0f, (height - popupTextView.height).coerceAtLeast(0).toFloat())
    }

    private fun scheduleHandleHide() {
        // Only the latest hide is kept, so a new scroll restarts the wait.
        hideJob?.cancel()
        hideJob = CoroutineScope(Dispatchers.Main).launch { handleImageHideCoroutine() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpTouch() {
        val listener = OnTouchListener { _, event ->
            val list = recyclerView
            val itemCount = list?.adapter?.itemCount ?: 0
            // Without a list, without rows, or with nothing to scroll, the touch is not consumed.
            if (list == null || itemCount == 0 || !isScrollable()) return@OnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    isDragging = true
                    hideJob?.cancel()
                    removeCallbacks(popupHideRunnable)
                    // The touch is read in this view's coordinates, whichever child received it.
                    val y = event.rawY - IntArray(2).also { getLocationOnScreen(it) }[1] - handleImageView.height / 2f
                    moveHandle(y)
                    // Floored at 1 to avoid dividing by zero. For example, height 1000, handle
                    // 100, handle y 450 and 101 items give 450/900*100, which is position 50.
                    val span = (height - handleImageView.height).coerceAtLeast(1)
                    val position = (handleImageView.y / span * (itemCount - 1)).toInt().coerceIn(0, itemCount - 1)
                    (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    animateVisibility(handleImageView, true)
                    (list.adapter as? OnPopupTextUpdate)?.let { popupTextView.text = it.onChange(position) }
                    // The bubble shows only when it has text. An adapter without OnPopupTextUpdate
                    // leaves the text as it was.
                    if (popupTextView.text.isNotEmpty()) {
                        popupTextView.visibility = View.VISIBLE
                        animateVisibility(popupTextView, true)
                    }
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isDragging = false
                    // The bubble stays for popupVisibilityDuration after the finger lifts.
                    postDelayed(popupHideRunnable, FastScrollDefaults.popupVisibilityDuration)
                    scheduleHandleHide()
                    true
                }
                else -> false
            }
        }
        // Both the track and the handle take the drag, so a touch landing on the handle still
        // scrolls.
        trackView.setOnTouchListener(listener)
        handleImageView.setOnTouchListener(listener)
    }

    companion object {
        /** Shows (scale 1) or hides (scale 0) a view along its width. */
        @JvmStatic
        fun animateVisibility(view: View, visible: Boolean) {
            // Only a hide gets a listener. A show passes null, which clears a hide listener left
            // on the view's animator.
            view.animate().scaleX(if (visible) 1f else 0f).setDuration(FastScrollDefaults.animationDuration)
                .setListener(if (visible) null else ScaleXHideListener(view))
        }

        /** Puts the handle where the list's scroll position says. */
        @JvmStatic
        fun refreshHandlePosition(scroller: RecyclerViewFastScroller) {
            val list = scroller.recyclerView ?: return
            val range = list.computeVerticalScrollRange()
            val extent = list.computeVerticalScrollExtent()
            // Nothing needs tracking when every row fits. This also keeps range minus extent above
            // zero.
            if (extent >= range) return
            // This is the offset as a share of the scrollable distance. For example, offset 500,
            // range 3000 and extent 1000 give 0.25.
            val proportion = list.computeVerticalScrollOffset().toFloat() / (range - extent)
            scroller.moveHandle(proportion * (scroller.height - scroller.handleOffset))
        }

        /** The track shows only while the list can scroll; the handle then follows scrolls. */
        @JvmStatic
        fun refreshVisibility(scroller: RecyclerViewFastScroller) {
            val scrollable = scroller.isScrollable()
            // INVISIBLE keeps the track and handle in layout while they are hidden.
            scroller.trackView.visibility = if (scrollable) View.VISIBLE else View.INVISIBLE
            scroller.handleImageView.visibility = if (scrollable) View.VISIBLE else View.INVISIBLE
            if (!scrollable) hideScrollHandle(scroller)
        }

        @JvmStatic
        fun hideScrollHandle(scroller: RecyclerViewFastScroller) {
            animateVisibility(scroller.handleImageView, false)
        }

        @JvmStatic
        fun applyInitialLayout(scroller: RecyclerViewFastScroller) {
            // Starts from the top before the first visibility check.
            scroller.scrollOffset = 0
            refreshVisibility(scroller)
        }

        @JvmStatic
        fun applyPendingLayout(scroller: RecyclerViewFastScroller) {
            refreshHandlePosition(scroller)
            refreshVisibility(scroller)
        }
    }
}

/** The same animation for callers outside the class. */
fun animateVisibility(view: View, visible: Boolean) = RecyclerViewFastScroller.animateVisibility(view, visible)
