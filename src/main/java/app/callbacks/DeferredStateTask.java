/*
 * Runnable that applies one of four static c7 methods to the stored c7 instance, as the opcode
 * selects.
 */
package app.callbacks;

import com.inmobi.media.c7;

public final class DeferredStateTask implements Runnable {
  public final c7 target;
  public final int opcode;

  public DeferredStateTask(c7 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // Mapping: 0 runs a, 1 runs d, 2 runs b, and anything else, for example 4, runs e.
    switch (opcode) {
      case 0:
        c7.a(target);
        return;
      case 1:
        c7.d(target);
        return;
      case 2:
        c7.b(target);
        return;
      default:
        c7.e(target);
        return;
    }
  }
}
