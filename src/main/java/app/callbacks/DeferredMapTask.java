/*
 * Runnable holding an rc instance and a Map, which run hands to rc.b for opcode 0 or to rc.a for
 * any other opcode.
 */
package app.callbacks;

import com.inmobi.media.rc;

import java.util.Map;

public final class DeferredMapTask implements Runnable {
  public final rc target;
  /**
   * Raw Map type, so no key or value types are checked. The constructor stores the reference as
   * given.
   */
  public final Map map;
  public final int opcode;

  public DeferredMapTask(rc target, Map map, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.map = map;
  }

  @Override
  public void run() {
    switch (opcode) {
      case 0:
        rc.b(target, map);
        return;
      default:
        rc.a(target, map);
        return;
    }
  }
}
