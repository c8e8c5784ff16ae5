/*
 * Runnable that captures a D5 instance and two strings, and on run forwards them to one of five
 * static D5 methods chosen by the opcode.
 */
package app.callbacks;

import com.inmobi.media.D5;

public final class DeferredStringPairTask implements Runnable {
  public final D5 target;
  public final String first;
  public final String second;
  public final int opcode;

  public DeferredStringPairTask(D5 target, String first, String second, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    // Mapping: 0 runs a, 1 runs c, 2 runs d, 3 runs e, and any other value runs b. The first and
    // second strings are passed in that order in every branch.
    switch (opcode) {
      case 0:
        D5.a(target, first, second);
        return;
      case 1:
        D5.c(target, first, second);
        return;
      case 2:
        D5.d(target, first, second);
        return;
      case 3:
        D5.e(target, first, second);
        return;
      default:
        D5.b(target, first, second);
        return;
    }
  }
}
