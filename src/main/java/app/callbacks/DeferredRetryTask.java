/*
 * Runnable that applies rc.c, rc.a or rc.b to the stored rc instance, chosen by the opcode.
 */
package app.callbacks;

import com.inmobi.media.rc;

public final class DeferredRetryTask implements Runnable {
  public final rc target;
  public final int opcode;

  public DeferredRetryTask(rc target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // Mapping: 0 runs c, 1 runs a, and any other value runs b.
    switch (opcode) {
      case 0:
        rc.c(target);
        return;
      case 1:
        rc.a(target);
        return;
      default:
        rc.b(target);
        return;
    }
  }
}
