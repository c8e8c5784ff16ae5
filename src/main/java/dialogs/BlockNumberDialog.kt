/*
 * Shows a styled confirmation dialog with an icon, title, message, phone number and custom
 * positive-button text, and runs the caller's callback when the positive view is tapped. The
 * constructor hands the build to the UI thread. showDialog creates and shows the Dialog, fills the
 * pre-inflated binding, then wires the cancel and positive views to BlockDialogClickListener,
 * which calls back into dismiss or onPositiveClicked. The dialog field stays null until that
 * UI-thread work has run, so an earlier dismiss does nothing.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.binding.SingleBlockBinding
import app.dialer.res.StyleIds

class BlockNumberDialog(
    private val activity: Activity,
    iconRes: Int,
    title: String,
    message: String,
    number: String,
    positiveText: String,
    private val callback: () -> Unit
) {

    private var dialog: Dialog? = null
    private val binding:SingleBlockBinding=SingleBlockBinding.inflate(activity.layoutInflater)

    init {
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it, so the views are only touched on the UI thread.
        activity.runOnUiThread {
            showDialog(
                iconRes = iconRes,
                title = title,
                message = message,
                number = number,
                positiveText = positiveText
            )
        }
    }

    private fun showDialog(iconRes: Int, title: String?, message: String, number: String, positiveText: String) {
        dialog = Dialog(activity,StyleIds.alertDialog).apply {
            setContentView(binding.root)
            // A transparent window background leaves only the layout's own drawn shape visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            show()
        }
        // Setup values
        binding.ivDialogImg.setImageDrawable(activity.getDrawable(iconRes))
        // These texts are set after show(), so the dialog may appear briefly before they are
        // filled.
        binding.tvTitle.text = title
        binding.tvMsg.text = message
        binding.tvPhoneNo.text = number
        binding.tvPositive.text = positiveText

        // Button actions
        binding.tvCancel.setOnClickListener(BlockDialogClickListener(this,0))
        // The cancel view uses mode 0, which only dismisses, while mode 1 routes to
        // onPositiveClicked.
        binding.tvPositive.setOnClickListener(BlockDialogClickListener(this, 1))
        dialog?.setOnKeyListener(BlockDialogKeyListener(4,this))
    }

    fun onPositiveClicked() {
        // The dialog is dismissed before the callback, so the callback always runs with it already
        // closed.
        dismiss()
        callback()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

}
