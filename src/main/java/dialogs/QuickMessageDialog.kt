/*
 * Shows a list of quick messages and reports the user's choice. Picking a message passes its
 * string to smsCallback, and tapping the write-your-own view runs postDialCallback; either way the
 * dialog then closes. The constructor builds the list and cancel wiring and then shows the dialog.
 * Both callbacks are first wrapped in private lambdas.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import app.binding.QuickMessageListBinding
import app.dialer.model.QuickMessage
import app.dialer.res.StyleIds
import com.MiviLix.adapter.QuickMessageAdapter as QuickDeclineMsgAdapter

class QuickMessageDialog(private val activity: Activity, private val messages: List<QuickMessage>, smsCallback: (Any?) -> Any?, postDialCallback: () -> Any?) {
    /**
     * This wrapper adapts smsCallback to a (String) -> Unit and discards its result.
     */
    private val onMessageSend: (String) -> Unit = { smsCallback(it) }
    private val onAddMessageClicked: () -> Unit = { postDialCallback() }
    private var dialog: Dialog? = null
    private var wasInit = false
    private val view : QuickMessageListBinding


    init {
        view = QuickMessageListBinding.inflate(activity.layoutInflater)
        view.tvCancel.setOnClickListener(QuickMessageClickListener(this,0))
        if (view.recyclerView.adapter == null) {
            // The adapter gets its own ArrayList copy of messages, and delete clicks are ignored.
            val adapter=QuickDeclineMsgAdapter(
                ArrayList(messages),
                onClick = {onMessageSelected(it)},
                onDeleteClicked={},
            )
            view.recyclerView.adapter = adapter
        }else{
            val adapter = view.recyclerView.adapter as QuickDeclineMsgAdapter
        }
        view.tvWriteYourMsg.setOnClickListener(QuickMessageClickListener(this,1))
        //--- Create and show the dialog
        dialog = Dialog(activity, StyleIds.CustomDialogTheme).apply {
            setContentView(view.root)
            window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            show()
        }
        wasInit = true
    }

    fun onMessageSelected(key:String){
        // The message is passed on before the dialog closes.
        onMessageSend(key)
        dismiss()
    }

    fun onAddMessageClicked(){
        // Without a call suffix, the name refers to the lambda property rather than this method,
        // so invoke() runs postDialCallback and does not recurse.
        onAddMessageClicked.invoke()
        dismiss()
    }

    fun dismiss(){
        dialog?.dismiss()
    }

}
