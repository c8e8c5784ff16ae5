/*
 * Runnable pairing an E0 instance with a WeakReference and passing both to C0.b for opcode 0 or to
 * C0.a for any other opcode.
 */
package app.callbacks;

import com.inmobi.media.C0;
import com.inmobi.media.E0;

import java.lang.ref.WeakReference;

public final class WeakCallbackTask implements Runnable {
  public final E0 target;
  /**
   * The referent is not read here and may already be cleared by the time run executes.
   */
  public final WeakReference reference;
  public final int opcode;

  public WeakCallbackTask(E0 target, WeakReference reference, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.reference = reference;
  }

  @Override
  public void run() {
    switch (opcode) {
      case 0:
        C0.b(target, reference);
        return;
      default:
        C0.a(target, reference);
        return;
    }
  }
}
