/*
 * Forwards each ValueAnimator frame update, together with the stored s7 object and view, to one of
 * two static N0 methods chosen by the opcode fixed at construction.
 */
package app.callbacks;

import android.view.View;

import com.inmobi.media.N0;
import com.inmobi.media.s7;

public final class AnimationUpdateRelay implements android.animation.ValueAnimator.AnimatorUpdateListener {
  public final s7 target;
  public final View view;
  public final int opcode;

  public AnimationUpdateRelay(s7 target, View view, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(android.animation.ValueAnimator animator) {
    // Only opcode 0 reaches N0.a. Every other value, including negatives, goes to N0.b.
    switch (opcode) {
      case 0:
        N0.a(target, view, animator);
        return;
      default:
        N0.b(target, view, animator);
        return;
    }
  }
}
