/*
 * Holds a light scrim, a dark scrim, a night-mode int and a dark-mode detection callback, and
 * picks one scrim value from a dark flag.
 */
package androidx.activity;

import functions.Callback1;

public final class c1_2 {
   public static final b1_2 Companion = new b1_2();
   private final Callback1 detectDarkMode;
   private final int darkScrim;
   private final int lightScrim;
   private final int nightMode;

   public c1_2(int lightScrim, int darkScrim, int nightMode, Callback1 detectDarkMode) {
      this.lightScrim = lightScrim;
      this.darkScrim = darkScrim;
      this.nightMode = nightMode;
      this.detectDarkMode = detectDarkMode;
   }

   public final Callback1 a() {
      return this.detectDarkMode;
   }

   public final int b() {
      return this.nightMode;
   }

   public final int c(boolean isDark) {
      return isDark ? this.darkScrim : this.lightScrim;
   }

   /**
    * Same choice as c, except that a nightMode of 0 yields 0 whatever isDark is; e.g. nightMode 0
    * gives 0, while nightMode 1 with isDark true gives darkScrim.
    */
   public final int d(boolean isDark) {
      if (this.nightMode == 0) {
         return 0;
      } else {
         return isDark ? this.darkScrim : this.lightScrim;
      }
   }
}
