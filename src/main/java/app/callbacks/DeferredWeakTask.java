/*
 * Runnable that hands a WeakReference, not its referent, to N7.b for opcode 0 or to N7.a
 * otherwise.
 */
package app.callbacks;

import com.inmobi.media.N7;

import java.lang.ref.WeakReference;

public final class DeferredWeakTask implements Runnable {
  /**
   * The referent is never read here and may already be cleared when run executes.
   */
  public final WeakReference reference;
  public final int opcode;

  public DeferredWeakTask(WeakReference reference, int opcode) {
    this.opcode = opcode;
    this.reference = reference;
  }

  @Override
  public void run() {
    switch (opcode) {
      case 0:
        N7.b(reference);
        return;
      default:
        N7.a(reference);
        return;
    }
  }
}
