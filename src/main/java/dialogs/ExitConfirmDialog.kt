/*
 * Collects a line of text in a dialog and hands it to the callback only when it is non-empty. The
 * constructor binds dialog_add_message, then posts showDialog to the UI thread. showDialog builds
 * the Dialog, wires the OK button to DismissClickListener kind 10, and wires the back-key release
 * to DialogKeyListener kind 0, whose handler calls dismiss.
 */
package dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.MiviLix.utility.showToast
import com.MiviLix.R
import com.MiviLix.activity.DismissClickListener
import com.MiviLix.extensions.trimmedText
import app.binding.NewMessageDialogBinding

class ExitConfirmDialog(
    private val activity: AppCompatActivity,
    private val callback: (String) -> Any?
) {

    private var dialog: Dialog? = null
    private val binding: NewMessageDialogBinding

    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_add_message, null, false)
        binding = NewMessageDialogBinding.bind(view)

        activity.runOnUiThread {
            showDialog()
        }
    }

    private fun showDialog() {
        val dialog = Dialog(activity, R.style.alertDialog)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        this.dialog = dialog
        binding.btnOk.setOnClickListener(DismissClickListener(10,this))
        dialog.setOnKeyListener(DialogKeyListener(0,this))
    }

    /**
     * An empty result only shows a toast and leaves the dialog open; otherwise the callback runs
     * first, its return value is ignored, and then the dialog closes.
     */
    fun submit() {
        val text = binding.etNewMessage.trimmedText()
        if (text.isNotEmpty()) {
            callback.invoke(text)
            dismiss()
        } else {
            activity.showToast(com.MiviLix.R.string.empty_msg, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Does nothing if called before the posted showDialog has run.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        // The OK button (DismissClickListener kind 10).
        @JvmStatic
        fun submit(dialog: ExitConfirmDialog) = dialog.submit()
    }
}
