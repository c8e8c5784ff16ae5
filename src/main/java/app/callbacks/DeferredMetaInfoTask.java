/*
 * Runnable that pairs a D1 instance with an AdMetaInfo and, on run, forwards both to D1.z for
 * opcode 0 or to D1.y otherwise.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.D1;

public final class DeferredMetaInfoTask implements Runnable {
  public final D1 target;
  public final AdMetaInfo metaInfo;
  public final int opcode;

  public DeferredMetaInfoTask(D1 target, AdMetaInfo metaInfo, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.metaInfo = metaInfo;
  }

  @Override
  public void run() {
    // Opcode 1 and any other non-zero value, such as -3, run D1.y.
    switch (opcode) {
      case 0:
        D1.z(target, metaInfo);
        return;
      default:
        D1.y(target, metaInfo);
        return;
    }
  }
}
