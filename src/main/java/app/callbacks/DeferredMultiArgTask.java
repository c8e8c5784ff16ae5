/*
 * Runnable with a target, an int and three Object slots, cast on run to what the opcode's method
 * expects. The two targets are A7.a, which takes two ViewGroups and an r7, and
 * ConfirmDeleteDialog.showDialog, which takes three Strings.
 */
package app.callbacks;

import android.view.ViewGroup;

import com.inmobi.media.A7;
import com.inmobi.media.r7;

import dialogs.ConfirmDeleteDialog;

public final class DeferredMultiArgTask implements Runnable {
  public final Object target;
  /**
   * Passed unchanged as the int parameter in both branches.
   */
  public final int arg0;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final int opcode;

  public DeferredMultiArgTask(Object target, int arg0, Object arg1, Object arg2, Object arg3, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.arg0 = arg0;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  @Override
  public void run() {
    // Any opcode other than 0 shows the dialog, so arg1 to arg3 must then be Strings or null, or
    // the casts fail.
    switch (opcode) {
      case 0:
        A7.a((A7) target, arg0, (ViewGroup) arg1, (ViewGroup) arg2, (r7) arg3);
        return;
      default:
        ConfirmDeleteDialog.showDialog((ConfirmDeleteDialog) target, arg0, (String) arg1, (String) arg2, (String) arg3);
        return;
    }
  }
}
