/*
 * Runnable that invokes g8's static method B, A or y on the stored g8 instance, as the opcode
 * picks.
 */
package app.callbacks;

import com.inmobi.media.g8;

public final class DeferredGroupTask implements Runnable {
  public final g8 target;
  public final int opcode;

  public DeferredGroupTask(g8 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // Opcodes other than 0 and 1, for example 2 or 5, all land on g8.y.
    switch (opcode) {
      case 0:
        g8.B(target);
        return;
      case 1:
        g8.A(target);
        return;
      default:
        g8.y(target);
        return;
    }
  }
}
