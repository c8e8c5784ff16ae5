package dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.MiviLix.utility.UiHelpers
import app.binding.EditTitleDialogBinding
import app.dialer.res.StringIds
import app.dialer.res.StyleIds
import com.MiviLix.extensions.ViewHelpers

class LabelInputDialog(
    private val activity: AppCompatActivity,
    private val callback: (String) -> Unit
) {

    private var dialog: Dialog? = null
    private val binding = EditTitleDialogBinding.inflate(activity.layoutInflater)

    /**
     * Runs showDialog at once on the main thread, or posts it from other threads. Until then
     * dialog is null and dismiss does nothing.
     */
    init {
        // Ensure dialog is shown on the main thread.
        activity.runOnUiThread { showDialog() }
    }

    /**
     * Creates and configures the edit dialog UI and actions.
     */
    fun showDialog() {
        dialog = Dialog(activity, StyleIds.alertDialog).apply {
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            show()
        }

        // Set click listeners for Cancel and positive buttons.
        binding.apply {
            tvCancel.setOnClickListener(ButtonClickListener(this@LabelInputDialog, 0))
            tvPositive.setOnClickListener(ButtonClickListener(this@LabelInputDialog, 1))
        }

        // Handle key presses on the dialog.
        dialog?.setOnKeyListener(DialogKeyListener(3, this@LabelInputDialog))
    }

    /**
     * Called when user confirms the input title.
     * Validates the text before returning to the caller.
     */
    fun onConfirm() {
        val title = ViewHelpers.trimmedText(binding.etTitle)
        // An empty title keeps the dialog open and shows a toast, and the callback is never
        // called.
        if (title.isEmpty()) {
            UiHelpers.showToast(activity, StringIds.empty_name, Toast.LENGTH_SHORT)
            return
        }

        // The callback runs while the dialog is still showing. It is dismissed afterwards.
        callback.invoke(title)
        dismiss()
    }

    /**
     * Safe to call before showDialog has run, because dialog is still null then.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
