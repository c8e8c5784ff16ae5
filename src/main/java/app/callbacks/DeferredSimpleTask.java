/*
 * Runnable that calls ea.a on the stored ea instance for opcode 0, and ea.b for any other opcode.
 */
package app.callbacks;

import com.inmobi.media.ea;

public final class DeferredSimpleTask implements Runnable {
  public final ea target;
  public final int opcode;

  public DeferredSimpleTask(ea target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // A negative opcode also reaches ea.b.
    switch (opcode) {
      case 0:
        ea.a(target);
        return;
      default:
        ea.b(target);
        return;
    }
  }
}
