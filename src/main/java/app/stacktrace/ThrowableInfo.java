/*
 * Holds a throwable's localized message, class name, stack frames and cause as final fields; cause
 * is another ThrowableInfo or null.
 */
package app.stacktrace;

import androidx.annotation.Nullable;

/**
 * Lightweight representation of java.lang.Throwable.
 */
public final class ThrowableInfo {
  public final String localizedMessage;
  public final String className;
  /**
   * The array is stored by reference, so later writes to it by the caller show through.
   */
  public final StackTraceElement[] stacktrace;
  @Nullable public final ThrowableInfo cause;
  
  public ThrowableInfo(
      String localizedMessage,
      String className,
      StackTraceElement[] stacktrace,
      @Nullable ThrowableInfo cause) {
    this.localizedMessage = localizedMessage;
    this.className = className;
    this.stacktrace = stacktrace;
    this.cause = cause;
  }
}
