/*
 * Runnable holding an E0 and a ya instance, which run passes together to E0.b for opcode 0 or to
 * E0.c for any other opcode.
 */
package app.callbacks;

import com.inmobi.media.E0;
import com.inmobi.media.ya;

public final class DeferredOwnerPairTask implements Runnable {
  public final E0 target;
  public final ya other;
  public final int opcode;

  public DeferredOwnerPairTask(E0 target, ya other, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.other = other;
  }

  @Override
  public void run() {
    // Both branches take the same two arguments in the same order. Only the method differs.
    switch (opcode) {
      case 0:
        E0.b(target, other);
        return;
      default:
        E0.c(target, other);
        return;
    }
  }
}
