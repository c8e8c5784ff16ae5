/*
 * Abstract base that keeps an enabled flag, an optional callback fired when the flag is set, and a
 * list of d_2 cancellables that e cancels together. Subclasses supply c(). The list is a
 * CopyOnWriteArrayList, so e iterates a snapshot, and removals through f during that loop do not
 * throw ConcurrentModificationException.
 */
package androidx.activity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import functions.ActionCallback;

public abstract class i0_2 {
   private ActionCallback enabledChangedCallback;
   private boolean isEnabled;
   private final CopyOnWriteArrayList<d_2> cancellables;

   public i0_2(boolean enabled) {
      this.isEnabled = enabled;
      this.cancellables = new CopyOnWriteArrayList<>();
   }

   /**
    * Duplicates are kept; f removes only the first matching entry.
    */
   public final void a(d_2 cancellable) {
      this.cancellables.add(cancellable);
   }

   public final ActionCallback b() {
      return this.enabledChangedCallback;
   }

   public abstract void c();

   public final boolean d() {
      return this.isEnabled;
   }

   public final void e() {
      Iterator<d_2> iterator = this.cancellables.iterator();

      while(iterator.hasNext()) {
         iterator.next().cancel();
      }

   }

   public final void f(d_2 cancellable) {
      this.cancellables.remove(cancellable);
   }

   /**
    * Fires the callback on every call, even when the value does not change; with no callback set,
    * only the flag changes.
    */
   public final void g(boolean value) {
      this.isEnabled = value;
      ActionCallback callback = this.enabledChangedCallback;
      if (callback != null) {

         callback.invoke();
      }

   }

   public final void h(ActionCallback callback) {
      this.enabledChangedCallback = callback;
   }
}
