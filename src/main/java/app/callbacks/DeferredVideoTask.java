/*
 * Runnable that calls v8.a on the stored v8 instance for opcode 0, and v8.b for any other opcode.
 */
package app.callbacks;

import com.inmobi.media.v8;

public final class DeferredVideoTask implements Runnable {
  public final v8 target;
  public final int opcode;

  public DeferredVideoTask(v8 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    // Opcode 1 and any other non-zero value run v8.b.
    switch (opcode) {
      case 0:
        v8.a(target);
        return;
      default:
        v8.b(target);
        return;
    }
  }
}
