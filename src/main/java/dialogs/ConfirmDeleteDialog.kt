package dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.annotation.DrawableRes
import app.binding.CustomDialogBinding
import app.callbacks.DeferredCallbackA
import app.dialer.res.StyleIds

/**
 * Custom confirmation dialog with an icon, a title, a message and a positive button.
 * @param activity The Activity context where the dialog will be shown.
 * @param icon The icon to show in the dialog.
 * @param title The title text of the dialog.
 * @param message The message/description text.
 * @param positive The positive button label.
 * @param callback Callback to execute when positive click is confirmed.
 */
class ConfirmDeleteDialog(
    private val activity: Activity,
    @param:DrawableRes icon: Int,
    title: String,
    message: String,
    positive: String,
    private val callback: () -> Unit
) {

    /**
     * Inflated once, when the dialog is built. showDialog puts this same view tree into the
     * Dialog.
     */
    private val binding = CustomDialogBinding.inflate(activity.layoutInflater)
    private var dialog: Dialog? = null

    /**
     * runOnUiThread runs showDialog at once on the main thread, and posts it from any other
     * thread. Until it runs, dialog stays null.
     */
    init {
        // Ensure dialog is shown on the main thread.
        activity.runOnUiThread(DeferredCallbackA(this, icon, title, message, positive, 1))
    }

    /**
     * Creates and configures the dialog UI.
     */
    fun showDialog(
        @DrawableRes icon: Int,
        title: String,
        message: String,
        positive: String
    ) {
        dialog = Dialog(activity, StyleIds.alertDialog).apply {
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            show()
        }

        // Bind icon, texts, and button labels.
        binding.apply {
            ivDialogImg.setImageDrawable(activity.getDrawable(icon))
            tvTitle.text = title
            tvMsg.text = message
            tvPositive.text = positive

            // Set button listeners.
            tvCancel.setOnClickListener(DialogClickListener(this@ConfirmDeleteDialog, 0))
            tvPositive.setOnClickListener(DialogClickListener(this@ConfirmDeleteDialog, 1))
        }

        // Handle key presses on the dialog.
        dialog?.setOnKeyListener(DialogKeyListener(2, this@ConfirmDeleteDialog))
    }

    /**
     * Called when user confirms the action (presses Positive).
     */
    fun onPositiveClick() {
        // Dismisses before the callback, so the callback runs with the dialog already closed.
        dismiss()
        callback.invoke()
    }

    fun dismiss() {
        // Does nothing if showDialog has not run yet.
        dialog?.dismiss()
    }
}
