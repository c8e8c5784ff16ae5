/*
 * Inflates the slide-to-answer incoming-call layout and turns a horizontal drag of the accept
 * button into answering the call. Once the background first lays out with a non-zero width, the
 * button and track are measured and the touch listener is attached; handleTouch then works from
 * those widths and the press position kept in the instance fields. Dragging moves the button and
 * the background's left margin together within 0 to endPoint; releasing past one button width
 * answers audio only, otherwise both slide back over 300 ms. The decline text ends the call and
 * the message row hands a disconnected-state request to the activity.
 */
package com.MiviLix.callStyle

import android.animation.ValueAnimator
import android.telecom.Call
import android.telecom.VideoProfile
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.MiviLix.utility.PostedAction
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.MiviLix.utility.UiHelpers
import app.binding.SlideToAnswerBinding
import com.MiviLix.activity.CallActivity
import com.MiviLix.activity.CallActivityCallback as CallDialogListener
import com.MiviLix.helper.LogHelper as CallManager
import com.MiviLix.extensions.ViewHelpers
import com.facebook.shimmer.ShimmerFrameLayout
import listener.CallResponseListener
import app.dialer.res.LayoutIds
import app.dialer.res.ViewIds

class SwipeAnswerView(activity: CallActivity, callback: CallActivity) {

    /**
     * Stored under the listener type but always built from a CallActivity, so the casts back in
     * the helpers succeed.
     */
    private val callback: CallResponseListener = callback
    /**
     * Widths in pixels, filled from the first layout pass; acceptWidth, the release threshold,
     * equals the button width.
     */
    var acceptWidth = 0
    var totalWidth = 0
    var btnWidth = 0
    val view: View
    /**
     * endPoint is the largest translation the button may take; startPoint is the track's left edge
     * at measurement time.
     */
    var endPoint = 0f
    /**
     * Raw screen x of the finger at ACTION_DOWN, the origin for every later delta.
     */
    private var initialX = 0f
    var startPoint = 0f

    init {
        // No parent is given, so layout attributes on the root take effect only once it is
        // attached.
        val rootView = activity.layoutInflater.inflate(LayoutIds.response_style_2, null, false)
        // Holds the id being looked up so a missing view can be named in the error
        var id = ViewIds.btn_accept
        // Same nested lookup chain over eight children in order; any missing one yields null with
        // id naming it.
        val binding: SlideToAnswerBinding? = run {
            val acceptIcon = UiHelpers.findChildViewById(id, rootView) as AppCompatImageView?
            if (acceptIcon != null) {
                id = ViewIds.guideline_left
                val guidelineLeft = UiHelpers.findChildViewById(id, rootView) as Guideline?
                if (guidelineLeft != null) {
                    id = ViewIds.guideline_right
                    val guidelineRight = UiHelpers.findChildViewById(id, rootView) as Guideline?
                    if (guidelineRight != null) {
                        id = ViewIds.llMsg
                        val msgLayout = UiHelpers.findChildViewById(id, rootView) as LinearLayoutCompat?
                        if (msgLayout != null) {
                            id = ViewIds.ly_background
                            val lyBackground = UiHelpers.findChildViewById(id, rootView) as LinearLayoutCompat?
                            if (lyBackground != null) {
                                id = ViewIds.shimmer_view_container
                                val shimmerView = UiHelpers.findChildViewById(id, rootView) as ShimmerFrameLayout?
                                if (shimmerView != null) {
                                    id = ViewIds.txt_decline
                                    val txtDecline = UiHelpers.findChildViewById(id, rootView) as TextView?
                                    if (txtDecline != null) {
                                        id = ViewIds.txt_slide
                                        val txtSlide = UiHelpers.findChildViewById(id, rootView) as TextView?
                                        if (txtSlide != null) {
                                            return@run SlideToAnswerBinding(
                                                rootView as ConstraintLayout,
                                                acceptIcon,
                                                guidelineLeft,
                                                guidelineRight,
                                                msgLayout,
                                                lyBackground,
                                                shimmerView,
                                                txtDecline,
                                                txtSlide
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            null
        }
        if (binding == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        }
        // Passes this instance so the listeners and handleTouch can write the measured fields.
        binding.mapListeners(this)
        view = binding.root
    }

    private fun SlideToAnswerBinding.mapListeners(view: SwipeAnswerView) {
        // Measures the slider once it is laid out and then enables dragging the accept button
        lyBackground.viewTreeObserver.addOnGlobalLayoutListener {
            // totalWidth == 0 makes this run once, although the listener stays registered and
            // fires on every later layout.
            if (lyBackground.width > 0 && view.totalWidth == 0) {
                view.btnWidth = btnAccept.width
                view.acceptWidth = btnAccept.width
                view.totalWidth = lyBackground.width
                view.startPoint = lyBackground.getLeft().toFloat()
                // Example: track width 600, left 40, button 120 gives endPoint 600 - 40 - 120 =
                // 440.
                view.endPoint =
                    (view.totalWidth.toFloat() - view.startPoint) - view.btnWidth.toFloat()
                // Attached only after measuring, so no drag is handled while the widths are still
                // 0; a null event is consumed without handling.
                btnAccept.setOnTouchListener { _, event ->
                    SwipeAnswerView.handleTouch(view, this, event ?: return@setOnTouchListener true)
                    true
                }
            }
        }

        txtDecline.setOnClickListener {
            SwipeAnswerView.hangUp(view)
        }
        llMsg.setOnClickListener {
            SwipeAnswerView.decline(view)
        }
        // Shimmer starts as soon as the listeners are set, not after the first layout.
        shimmerViewContainer.startShimmer()
    }

    companion object {
        @JvmStatic
        fun hangUp(callViewStyleTwo: SwipeAnswerView) {
            ViewHelpers.keyPressFeedback(callViewStyleTwo.view)
            val callActivity = callViewStyleTwo.callback as CallActivity
            callActivity.updateUserEndCallState()
            CallManager.disconnectCall(callActivity.currentCallId)
        }

        @JvmStatic
        fun decline(callViewStyleTwo: SwipeAnswerView) {
            ViewHelpers.keyPressFeedback(callViewStyleTwo.view)
            val callActivity = callViewStyleTwo.callback as CallActivity
            // Only the disconnected state and a CallDialogListener built with 1 are handed over;
            // what follows is decided by the activity.
            callActivity.performCallAction(
                arrayOf(
                    Call.STATE_DISCONNECTED
                ), CallDialogListener(callActivity, 1)
            )
        }

        @JvmStatic
        fun handleTouch(callViewStyleTwo: SwipeAnswerView, binding: SlideToAnswerBinding, event: MotionEvent) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only the raw x is kept; y plays no part since the slider moves horizontally.
                    callViewStyleTwo.initialX = event.rawX
                }

                // A cancelled gesture is judged like a release, so it too can answer the call.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val deltaX = event.rawX - callViewStyleTwo.initialX
                    // The threshold uses the unclamped delta: with a 120 px button, a release 130
                    // px right answers, 100 px springs back.
                    if (deltaX > callViewStyleTwo.acceptWidth.toFloat()) {
                        ViewHelpers.keyPressFeedback(callViewStyleTwo.view)
                        val callActivity = callViewStyleTwo.callback as CallActivity
                        CallManager.getCall(callActivity.currentCallId)?.answer(VideoProfile.STATE_AUDIO_ONLY)
                        // Returning here leaves the button and track where the drag left them.
                        return
                    }
                    // Button translation and track margin both return over 300 ms, run as two
                    // independent animations.
                    binding.btnAccept.animate().translationX(0.0f).setDuration(300).withEndAction(
                        PostedAction(
                            9,
                            binding
                        )
                    ).start()
                    // Starts from the track's current left, which the drag pushed out through its
                    // margin, and ends at startPoint.
                    val ofFloat: ValueAnimator = ValueAnimator.ofFloat(binding.lyBackground.getLeft().toFloat(), callViewStyleTwo.startPoint)
                    ofFloat.setDuration(300L)
                    ofFloat.addUpdateListener(AnimationUpdateListener(0, binding))
                    ofFloat.start()
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - callViewStyleTwo.initialX
                    // With endPoint 440, a delta of 500 gives 440 and -30 gives 0, so leftward
                    // drags do not move the button.
                    val deltaXConstraintRange = deltaX.coerceIn(0.0f, callViewStyleTwo.endPoint)
                    binding.btnAccept.setTranslationX(deltaXConstraintRange)
                    val layoutParams = binding.lyBackground.layoutParams as ViewGroup.MarginLayoutParams
                    // The margin is startPoint plus the clamped delta, e.g. 40 + 440 = 480 at the
                    // far end.
                    layoutParams.leftMargin = (callViewStyleTwo.startPoint + deltaXConstraintRange).toInt()
                    binding.lyBackground.setLayoutParams(layoutParams)
                    // The hint stays visible only while the drag is at most 20 px; past that it is
                    // gone.
                    binding.txtSlide.setVisibility(if (deltaXConstraintRange <= 20.0f) View.VISIBLE else View.GONE)
                }
            }
        }
    }
}
