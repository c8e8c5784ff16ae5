/*
 * Runnable that pairs a y5 instance with an AdMetaInfo and, on run, forwards both to y5.B or y5.y
 * according to the opcode.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5;

public final class DeferredMetaInfoRenderTask implements Runnable {
  public final y5 target;
  public final AdMetaInfo metaInfo;
  public final int opcode;

  public DeferredMetaInfoRenderTask(y5 target, AdMetaInfo metaInfo, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.metaInfo = metaInfo;
  }

  @Override
  public void run() {
    // Only opcode 0 chooses the capital-letter method B. Every other value goes to y.
    switch (opcode) {
      case 0:
        y5.B(target, metaInfo);
        return;
      default:
        y5.y(target, metaInfo);
        return;
    }
  }
}
