/*
 * Checks a condition supplied through a callback and reports the current thread's name.
 */
package app.tasks;

import app.callback.ActionCallback;

public final class Assertions {
  public static void logIfFalse(ActionCallback condition, ActionCallback errorMessage) {
    // The message callback runs only when the condition callback returns false. Its string is
    // passed with null to b on the result of f.d().
    if (!((Boolean) condition.invoke()).booleanValue()) {
        var logger = com.google.firebase.crashlytics.internal.f.d();
        var error = (String) errorMessage.invoke();
        logger.b(error, null);
    }
  }

  public static String currentThreadName() {
    return Thread.currentThread().getName();
  }
}
