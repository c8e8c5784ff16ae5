/*
 * Runnable that, on run, passes the stored E0 instance to E0.d, x0_2.b or x0_2.a, depending on the
 * opcode.
 */
package app.callbacks;

import com.inmobi.media.E0;
import com.inmobi.media.x0_2;

public final class DeferredPlayerTask implements Runnable {
  public final E0 target;
  public final int opcode;

  public DeferredPlayerTask(E0 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // Opcode 0 calls E0.d. The x0_2 methods handle 1 and every other value.
    switch (opcode) {
      case 0:
        E0.d(target);
        return;
      case 1:
        x0_2.b(target);
        return;
      default:
        x0_2.a(target);
        return;
    }
  }
}
