/*
 * Runnable that applies D5.c, D5.b or D5.a to the stored D5 instance, chosen by the opcode.
 */
package app.callbacks;

import com.inmobi.media.D5;

public final class DeferredTask implements Runnable {
  public final D5 target;
  public final int opcode;

  public DeferredTask(D5 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // Mapping: 0 runs c, 1 runs b, and every other value runs a.
    switch (opcode) {
      case 0:
        D5.c(target);
        return;
      case 1:
        D5.b(target);
        return;
      default:
        D5.a(target);
        return;
    }
  }
}
