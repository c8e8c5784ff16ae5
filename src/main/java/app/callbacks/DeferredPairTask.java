/*
 * Runnable that sends a k4.l_2 and a Y9 to one of three static methods on V9 or Y9, chosen by the
 * opcode when run.
 */
package app.callbacks;

import com.inmobi.media.V9;
import com.inmobi.media.Y9;

public final class DeferredPairTask implements Runnable {
  public final k4.l_2 first;
  public final Y9 second;
  public final int opcode;

  public DeferredPairTask(k4.l_2 first, Y9 second, int opcode) {
    this.opcode = opcode;
    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    // Opcode 0 is the only one that reaches V9. Opcode 1 runs Y9.a, and every other value runs
    // Y9.b.
    switch (opcode) {
      case 0:
        V9.a(first, second);
        return;
      case 1:
        Y9.a(first, second);
        return;
      default:
        Y9.b(first, second);
        return;
    }
  }
}
