/*
 * Runnable that, on run, calls one of five static y1 methods on the stored y1 instance, selected
 * by the opcode.
 */
package app.callbacks;

import com.inmobi.media.y1;

public final class DeferredFlagTask implements Runnable {
  public final y1 target;
  public final int opcode;

  public DeferredFlagTask(y1 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // The mapping is not alphabetical: 0 runs d, 1 runs g, 2 runs e, 3 runs f, and any other value
    // runs c.
    switch (opcode) {
      case 0:
        y1.d(target);
        return;
      case 1:
        y1.g(target);
        return;
      case 2:
        y1.e(target);
        return;
      case 3:
        y1.f(target);
        return;
      default:
        y1.c(target);
        return;
    }
  }
}
