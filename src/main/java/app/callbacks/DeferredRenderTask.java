/*
 * Runnable that applies one of three static y5 methods to the stored y5 instance, picked by the
 * opcode.
 */
package app.callbacks;

import com.inmobi.media.y5;

public final class DeferredRenderTask implements Runnable {
  public final y5 target;
  public final int opcode;

  public DeferredRenderTask(y5 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // Mapping: 0 runs z, 1 runs A, and any other value runs x.
    switch (opcode) {
      case 0:
        y5.z(target);
        return;
      case 1:
        y5.A(target);
        return;
      default:
        y5.x(target);
        return;
    }
  }
}
