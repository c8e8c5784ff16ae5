/*
 * Generic three-slot Runnable: a target and two arguments held as Object are cast, on run, to the
 * types the opcode's static method needs and passed to it. One class thus covers six unrelated
 * calls across b2_2, ea, hd, rc, uc and w5.
 */
package app.callbacks;

import android.content.Context;
import android.os.Handler;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.E0;
import com.inmobi.media.V1;
import com.inmobi.media.b2_2;
import com.inmobi.media.ea;
import com.inmobi.media.h6;
import com.inmobi.media.hd;
import com.inmobi.media.rc;
import com.inmobi.media.uc;
import com.inmobi.media.w5;
import com.inmobi.media.ya;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

public final class DeferredDispatchTask implements Runnable {
  /**
   * The meaning and runtime type of target, arg0 and arg1 change with the opcode. The creator must
   * pair them correctly, or the cast in run throws ClassCastException. A null in any slot passes
   * the cast and reaches the called method unchanged.
   */
  public final Object target;
  public final Object arg0;
  public final Object arg1;
  public final int opcode;

  public DeferredDispatchTask(Object target, Object arg0, Object arg1, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.arg0 = arg0;
    this.arg1 = arg1;
  }

  @Override
  public void run() {
    // Case 4 passes a JSONObject and an Error to uc.b. Opcodes 5 and above, and negatives, all run
    // w5.a.
    switch (opcode) {
      case 0:
        b2_2.a((V1) target, (b2_2) arg0, (Handler) arg1);
        return;
      case 1:
        ea.a((ea) target, (h6) arg0, (JSONObject) arg1);
        return;
      case 2:
        hd.a((AdConfig.WebAssetCacheConfig) target, (hd) arg0, (Context) arg1);
        return;
      case 3:
        rc.a((E0) target, (rc) arg0, (InMobiAdRequestStatus) arg1);
        return;
      case 4:
        uc.b((InMobiUnifiedIdInterface) target, (JSONObject) arg0, (Error) arg1);
        return;
      default:
        w5.a((w5) target, (ya) arg0, (Context) arg1);
        return;
    }
  }
}
