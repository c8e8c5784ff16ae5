/*
 * Single-argument Runnable dispatcher: the stored target is held as Object and, on run, cast to
 * whatever type the opcode's static method takes. It covers twenty-five separate calls across SDK
 * classes and the app's own dialogs. The opcode alone decides both the expected type of the target
 * and the method called, so each creator must pass a matching pair.
 */
package app.callbacks;

import android.net.Network;
import android.webkit.WebView;

import com.inmobi.media.Ic;
import com.inmobi.media.J2;
import com.inmobi.media.K1;
import com.inmobi.media.K9;
import com.inmobi.media.N;
import com.inmobi.media.O0;
import com.inmobi.media.P;
import com.inmobi.media.S2;
import com.inmobi.media.a2;
import com.inmobi.media.cd;
import com.inmobi.media.d4_2;
import com.inmobi.media.d_2;
import com.inmobi.media.dd;
import com.inmobi.media.f1_2;
import com.inmobi.media.k_2;
import com.inmobi.media.n0;
import com.inmobi.media.o0_2;
import com.inmobi.media.q1_2;
import com.inmobi.media.s1_2;
import com.inmobi.media.u2_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

import dialogs.ExitConfirmDialog;
import dialogs.LabelInputDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class DeferredSwitchTask implements Runnable {
  /**
   * Its runtime type varies per opcode, for example JSONObject for 3, Network for 8, WebView for
   * 9, String for 13 and ArrayList for 19. A mismatch throws ClassCastException only when run
   * executes, not at construction.
   */
  public final Object target;
  public final int opcode;

  /**
   * The opcode comes before the target here, the reverse of most sibling task constructors.
   */
  public DeferredSwitchTask(int opcode, Object target) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public void run() {
    switch (opcode) {
      case 0:
        Ic.a((Ic) target);
        return;
      case 1:
        J2.a((J2) target);
        return;
      case 2:
        K1.a((K1) target);
        return;
      case 3:
        K9.b((JSONObject) target);
        return;
      case 4:
        N.a((N) target);
        return;
      case 5:
        O0.a((O0) target);
        return;
      case 6:
        P.b((d_2) target);
        return;
      case 7:
        // Double cast: at runtime the target must be both a c_2 and a k4.a_2 before P.a receives
        // it.
        P.a((k4.a_2) (com.inmobi.media.c_2) target);
        return;
      case 8:
        S2.b((Network) target);
        return;
      case 9:
        a2.a((WebView) target);
        return;
      case 10:
        com.inmobi.media.b_2.b((com.inmobi.media.b_2) target);
        return;
      case 11:
        cd.a((dd) target);
        return;
      case 12:
        d4_2.a((d4_2) target);
        return;
      case 13:
        // Opcodes 13 and 14 both call f1_2.b. The String or k_2 cast decides which overload the
        // compiler binds.
        f1_2.b((String) target);
        return;
      case 14:
        f1_2.b((k_2) target);
        return;
      case 15:
        com.inmobi.media.j1_2.a((com.inmobi.media.j1_2) target);
        return;
      case 16:
        n0.a((o0_2) target);
        return;
      case 17:
        q1_2.a((q1_2) target);
        return;
      case 18:
        s1_2.a((s1_2) target);
        return;
      case 19:
        u2_2.a((ArrayList) target);
        return;
      case 20:
        InMobiUnifiedIdService.a((InMobiUserDataModel) target);
        return;
      case 21:
        InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) target);
        return;
      case 22:
        LevelPlayNativeAd.c((LevelPlayNativeAd) target);
        return;
      case 23:
        ExitConfirmDialog.showDialog((ExitConfirmDialog) target);
        return;
      // Opcode 24, and any value past the listed cases such as -1 or 99, shows the
      // LabelInputDialog.
      default:
        LabelInputDialog.showDialog((LabelInputDialog) target);
        return;
    }
  }
}
