/*
 * Runnable that captures a D5 instance and one string, and on run forwards both to D5.b, D5.a or
 * D5.c according to the opcode.
 */
package app.callbacks;

import com.inmobi.media.D5;

public final class DeferredStringTask implements Runnable {
  public final D5 target;
  public final String value;
  public final int opcode;

  public DeferredStringTask(D5 target, String value, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.value = value;
  }

  @Override
  public void run() {
    // Mapping: 0 runs b, 1 runs a, and any other value, for example 2, runs c.
    switch (opcode) {
      case 0:
        D5.b(target, value);
        return;
      case 1:
        D5.a(target, value);
        return;
      default:
        D5.c(target, value);
        return;
    }
  }
}
