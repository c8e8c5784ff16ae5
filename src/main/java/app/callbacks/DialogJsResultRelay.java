/*
 * Dialog click listener that forwards the stored JsResult, plus the dialog and the clicked button
 * id, to wa.a, wa.b or wa.c as the opcode chooses.
 */
package app.callbacks;

import com.inmobi.media.wa;

public final class DialogJsResultRelay implements android.content.DialogInterface.OnClickListener {
  public final android.webkit.JsResult result;
  public final int opcode;

  public DialogJsResultRelay(android.webkit.JsResult result, int opcode) {
    this.opcode = opcode;
    this.result = result;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    // The which value is not inspected here, so the same method runs for any button this listener
    // is attached to.
    switch (opcode) {
      case 0:
        wa.a(result, dialog, which);
        return;
      case 1:
        wa.b(result, dialog, which);
        return;
      default:
        wa.c(result, dialog, which);
        return;
    }
  }
}
