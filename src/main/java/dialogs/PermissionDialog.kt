/*
 * Builds and shows a dialog as soon as it is constructed, filling the title, message and two
 * button labels from the constructor arguments. Each button gets a BlockResultCallback holding
 * this dialog and a code, 0 or 1. onPositiveClick and onNegativeClick each dismiss the dialog
 * before running their own callback.
 */
package dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.binding.SetAsDefaultDialogBinding
import app.dialer.res.StyleIds
import com.MiviLix.activity.BaseActivity

/**
 * Non-cancelable dialog with a title, a message and positive/negative buttons.
 */
class PermissionDialog(
    activity: BaseActivity,
    private val titleText: String,
    private val messageText: String,
    private val positiveButtonText: String,
    private val negativeButtonText: String,
    private val posCallback: () -> Unit,
    private val nagCallback: () -> Unit
) {

    private var dialog: Dialog? = null
    private val binding: SetAsDefaultDialogBinding = SetAsDefaultDialogBinding.inflate(activity.layoutInflater)

    init {
        // Create and show the dialog.
        val materialDialog = Dialog(activity, StyleIds.alertDialog)
        dialog = materialDialog.apply {
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            // This must come after setCanceledOnTouchOutside(true), which turns cancelability back
            // on. With it false, neither the back key nor an outside touch closes the dialog.
            setCancelable(false)
            binding.apply {
                tvTitle.text = titleText
                tvMsg.text = messageText
                tvCancel.text = negativeButtonText
                tvSetAsDefault.text = positiveButtonText

                // Negative (Cancel) click
                tvCancel.setOnClickListener(BlockResultCallback(this@PermissionDialog, 0))
                // Positive click
                tvSetAsDefault.setOnClickListener(BlockResultCallback(this@PermissionDialog, 1))
            }
            show()
        }
    }

    fun onPositiveClick() {
        // Dismissing first means the callback runs with the dialog already closed.
        dialog?.dismiss()
        posCallback.invoke()
    }

    fun onNegativeClick() {
        dialog?.dismiss()
        nagCallback.invoke()
    }

}
