/*
 * Runnable that pairs a q1_2 instance with an AdMetaInfo and, on run, passes both to q1_2.b for
 * opcode 0 or to q1_2.a otherwise.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.q1_2;

public final class DeferredMetaInfoOwnerTask implements Runnable {
  public final q1_2 target;
  public final AdMetaInfo metaInfo;
  public final int opcode;

  public DeferredMetaInfoOwnerTask(q1_2 target, AdMetaInfo metaInfo, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.metaInfo = metaInfo;
  }

  @Override
  public void run() {
    // Each branch makes one call and returns. Unknown opcodes, for example 9, behave like opcode
    // 1.
    switch (opcode) {
      case 0:
        q1_2.b(target, metaInfo);
        return;
      default:
        q1_2.a(target, metaInfo);
        return;
    }
  }
}
