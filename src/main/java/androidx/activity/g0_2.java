/*
 * Contract that applies two c1_2 styles with two foreground-darkness flags to a window and view,
 * plus a window-only call.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

public interface g0_2 {
   void a(c1_2 statusBarStyle, c1_2 navigationBarStyle, Window window, View view, boolean statusBarDarkFg, boolean navigationBarDarkFg);

   void b(Window window);
}
