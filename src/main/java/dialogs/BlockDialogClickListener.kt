/*
 * Forwards a view click to BlockNumberDialog: mode 0 dismisses it, and any other mode runs its
 * positive action.
 */
package dialogs

class BlockDialogClickListener(private val owner: BlockNumberDialog, private val mode:Int): android.view.View.OnClickListener {
  override fun onClick(view: android.view.View) {
    when(mode){
      0-> owner.dismiss()
      else-> owner.onPositiveClicked()
    }
  }
}
