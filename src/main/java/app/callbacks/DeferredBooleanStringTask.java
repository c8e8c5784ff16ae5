/*
 * Runnable that captures a D5 instance, a flag and a string, then on run passes all three to D5.b
 * or D5.a, as the opcode selects.
 */
package app.callbacks;

import com.inmobi.media.D5;

public final class DeferredBooleanStringTask implements Runnable {
  public final D5 target;
  public final boolean flag;
  public final String value;
  public final int opcode;

  public DeferredBooleanStringTask(D5 target, boolean flag, String value, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.flag = flag;
    this.value = value;
  }

  @Override
  public void run() {
    // Opcode 0 selects D5.b. Any other opcode falls through to D5.a.
    switch (opcode) {
      case 0:
        D5.b(target, flag, value);
        return;
      default:
        D5.a(target, flag, value);
        return;
    }
  }
}
