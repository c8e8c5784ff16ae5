/*
 * Runnable that pairs a g8 instance with an AdMetaInfo and, when run, passes both to g8.z for
 * opcode 0 or to g8.x otherwise.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.g8;

public final class DeferredMetaInfoGroupTask implements Runnable {
  public final g8 target;
  public final AdMetaInfo metaInfo;
  public final int opcode;

  public DeferredMetaInfoGroupTask(g8 target, AdMetaInfo metaInfo, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.metaInfo = metaInfo;
  }

  @Override
  public void run() {
    // Nothing here checks metaInfo. A null value is forwarded as is to whichever method runs.
    switch (opcode) {
      case 0:
        g8.z(target, metaInfo);
        return;
      default:
        g8.x(target, metaInfo);
        return;
    }
  }
}
