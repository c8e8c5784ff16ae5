/*
 * Runnable that, when run, calls one of four static w5 methods on the stored w5 instance, chosen
 * by an opcode fixed at construction.
 */
package app.callbacks;

import com.inmobi.media.w5;

public final class DeferredActionTask implements Runnable {
  public final w5 target;
  public final int opcode;

  public DeferredActionTask(w5 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // Opcodes 0 to 2 pick b, c and d. Any other value, such as 7 or -1, runs e.
    switch (opcode) {
      case 0:
        w5.b(target);
        return;
      case 1:
        w5.c(target);
        return;
      case 2:
        w5.d(target);
        return;
      default:
        w5.e(target);
        return;
    }
  }
}
