/*
 * Runnable holding an rc instance and an InMobiAdRequestStatus, which run passes to rc.b for
 * opcode 0 or to rc.a for any other opcode.
 */
package app.callbacks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.rc;

public final class DeferredStatusTask implements Runnable {
  public final rc target;
  public final InMobiAdRequestStatus status;
  public final int opcode;

  public DeferredStatusTask(rc target, InMobiAdRequestStatus status, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.status = status;
  }

  @Override
  public void run() {
    // The status is forwarded without inspection, so a null status reaches the chosen rc method
    // unchanged.
    switch (opcode) {
      case 0:
        rc.b(target, status);
        return;
      default:
        rc.a(target, status);
        return;
    }
  }
}
