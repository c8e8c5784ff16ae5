/*
 * Runnable that keeps a URL string, a flag, an N4 and an L1. On run it hands all four, in that
 * order, to h2_2.a for opcode 0 or to h2_2.b otherwise.
 */
package app.callbacks;

import com.inmobi.media.L1;
import com.inmobi.media.N4;
import com.inmobi.media.h2_2;

public final class DeferredRequestTask implements Runnable {
  public final String url;
  public final boolean flag;
  public final N4 request;
  public final L1 listener;
  public final int opcode;

  public DeferredRequestTask(String url, boolean flag, N4 request, L1 listener, int opcode) {
    this.opcode = opcode;
    this.url = url;
    this.flag = flag;
    this.request = request;
    this.listener = listener;
  }

  @Override
  public void run() {
    // No target object is held. Both branches are static calls whose arguments come only from the
    // captured fields.
    switch (opcode) {
      case 0:
        h2_2.a(url, flag, request, listener);
        return;
      default:
        h2_2.b(url, flag, request, listener);
        return;
    }
  }
}
