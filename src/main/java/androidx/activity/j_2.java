/*
 * One-shot observer: on its first lifecycle event it calls x_2's ensureViewModelStore accessor,
 * then unregisters itself through d on the activity's lifecycle.
 */
package androidx.activity;

public final class j_2 implements androidx.lifecycle.y_2 {
   final x_2 this$0;

   public j_2(x_2 activity) {
      this.this$0 = activity;
   }

   @Override
   public final void onStateChanged(androidx.lifecycle.a0_2 source, androidx.lifecycle.r event) {
      x_2._access$ensureViewModelStore(this.this$0);
      this.this$0.getLifecycle().d(this);
   }
}
