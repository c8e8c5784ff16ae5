/*
 * Shows a two-button message dialog and reports the choice through allowPressed or cancelPressed.
 * The constructor posts an ActionRunnable carrying the texts to the UI thread. show wraps the
 * binding inflated at construction in a Dialog, fills in the texts, and attaches
 * ContactClickListener indexes 0 and 1. It also attaches DialogKeyListener kind 5, which falls to
 * that listener's else branch and so reaches handleKey.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import com.MiviLix.R
import com.MiviLix.activity.ActionRunnable
import com.MiviLix.extensions.hide
import app.binding.CustomDialogBinding

class ContactRepository(
    private val activity: Activity,
    title: String?,
    message: String,
    positiveText: String?,
    nagTxt: String,
    private val allowPressed: () -> Unit,
    private val cancelPressed: () -> Unit,
) {

    /**
     * Stays null until show runs; before then onAllow, onCancel and handleKey still invoke their
     * callback but dismiss nothing.
     */
    private var dialog: Dialog? = null
    private val binding: CustomDialogBinding = CustomDialogBinding.inflate(activity.layoutInflater)

    init {
        activity.runOnUiThread(
            ActionRunnable(this, title, message, positiveText, nagTxt)
        )
    }

    fun show(title: String?, message: String, positiveText: String?, nagTxt: String) {
        val dialog = Dialog(activity, R.style.alertDialog)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        this.dialog = dialog

        with(binding) {
            binding.ivDialogImg.hide()
            tvTitle.text = title
            tvMsg.text = message
            tvPositive.text = positiveText
            tvCancel.text = nagTxt

            tvCancel.setOnClickListener(ContactClickListener(this@ContactRepository,0))
            tvPositive.setOnClickListener(ContactClickListener(this@ContactRepository,1))
            dialog.setOnKeyListener(DialogKeyListener(5,this@ContactRepository))
        }
    }

    fun onAllow() {
        dialog?.dismiss()
        allowPressed.invoke()
    }

    /**
     * Runs cancelPressed before dismissing, the reverse of the order in onAllow.
     */
    fun onCancel() {
        cancelPressed.invoke()
        dialog?.dismiss()
    }

    fun handleKey(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // Only the release of Back is consumed, so one press runs cancelPressed once; the
            // press-down returns false.
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> {
                dialog?.dismiss()
                cancelPressed.invoke()
                true
            }
            else -> false
        }
    }
}
