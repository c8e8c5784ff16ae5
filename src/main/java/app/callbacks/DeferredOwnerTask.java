/*
 * Runnable that calls ya.b for opcode 0, or ya.a for any other opcode, on the stored ya instance.
 */
package app.callbacks;

import com.inmobi.media.ya;

public final class DeferredOwnerTask implements Runnable {
  public final ya target;
  public final int opcode;

  /**
   * Takes the opcode first, unlike most sibling tasks, so call sites must watch argument order.
   */
  public DeferredOwnerTask(int opcode, ya target) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    switch (opcode) {
      case 0:
        ya.b(target);
        return;
      default:
        ya.a(target);
        return;
    }
  }
}
