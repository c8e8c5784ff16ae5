/*
 * Touch listener that routes each MotionEvent and its view, with the stored x3 instance, to one of
 * four static x3 methods and returns that method's boolean.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.x3;

public final class TouchRelay implements android.view.View.OnTouchListener {
  public final x3 target;
  public final int opcode;

  public TouchRelay(x3 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    boolean value;
    // Mapping: 0 runs a, 1 runs c, 2 runs b, and any other value runs d.
    switch (opcode) {
      case 0:
        value = x3.a(target, view, event);
        break;
      case 1:
        value = x3.c(target, view, event);
        break;
      case 2:
        value = x3.b(target, view, event);
        break;
      default:
        value = x3.d(target, view, event);
        break;
    }
    // Under the OnTouchListener contract, returning true consumes the event, so the chosen x3
    // method decides whether the view's own onTouchEvent still runs.
    return value;
  }
}
