/*
 * Runnable binding an M5 instance to one of three static M5 methods, selected at run time by the
 * stored opcode.
 */
package app.callbacks;

import com.inmobi.media.M5;

public final class DeferredLifecycleTask implements Runnable {
  public final M5 target;
  public final int opcode;

  public DeferredLifecycleTask(M5 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // Opcode 0 runs c and 1 runs a, so any other value, for example 2, runs b.
    switch (opcode) {
      case 0:
        M5.c(target);
        return;
      case 1:
        M5.a(target);
        return;
      default:
        M5.b(target);
        return;
    }
  }
}
