package dialogs

/**
 * Forwards a view click to QuickMessageDialog: mode 0 dismisses it, and any other mode runs
 * onAddMessageClicked.
 */
class QuickMessageClickListener(private val owner: QuickMessageDialog, private val mode:Int): android.view.View.OnClickListener {
  override fun onClick(view: android.view.View) {
    when(mode){
      0-> owner.dismiss()
      else-> owner.onAddMessageClicked()
    }
  }
}
