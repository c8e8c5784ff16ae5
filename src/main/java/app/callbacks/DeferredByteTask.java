/*
 * Runnable carrying an untyped target and a byte, which run delivers to ec.a or n0.a depending on
 * the opcode.
 */
package app.callbacks;

import com.inmobi.media.ec;
import com.inmobi.media.n0;
import com.inmobi.media.o0_2;

public final class DeferredByteTask implements Runnable {
  /**
   * Declared as Object because its real type depends on the opcode: ec for opcode 0 and o0_2
   * otherwise. A mismatch throws ClassCastException only when run is called.
   */
  public final Object target;
  public final byte value;
  public final int opcode;

  public DeferredByteTask(Object target, byte value, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.value = value;
  }

  @Override
  public void run() {
    switch (opcode) {
      case 0:
        ec.a((ec) target, value);
        return;
      default:
        n0.a((o0_2) target, value);
        return;
    }
  }
}
