package app.stacktrace;

/**
 * This stacktrace trimmer runs one or more trimming strategies in order, and
 * returns the first output that's within the maximum stacktrace size. If none
 * of the strategies trim the stacktrace to under the maximum size, the final
 * strategy is run. This guarantees some level of protection against processing
 * unusually long stacktraces.
 */
public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {
  /**
   * Tried in the given order; may be empty, leaving only the middle-out fallback.
   */
  private final StackTraceTrimmer[] trimmingStrategies;
  private final int maximumStackSize = 1024;
  private final MiddleOutStackTraceTrimmer middleOutStrategy;

  /**
   * Keeps the varargs array itself rather than a copy, so later changes to it affect trimming.
   */
  public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmingStrategies) {
    this.trimmingStrategies = trimmingStrategies;
    // Fallback used when none of the trimmingStrategies trims the stacktrace
    // to a small enough size.
    this.middleOutStrategy = new MiddleOutStackTraceTrimmer();
  }

  /*
   * Run each strategy until one trims the input stacktrace to a small enough
   * size. If none do this reliably, run one final strategy that does.
   */
  @Override
  public StackTraceElement[] trim(StackTraceElement[] input) {
    if (input.length <= maximumStackSize) {
      return input;
    }

    StackTraceElement[] result = input;

    for (StackTraceTrimmer strategy : trimmingStrategies) {
      if (result.length <= maximumStackSize) {
        break;
      }

      // Each strategy trims the original input, not the previous result, so strategies do not
      // compound.
      result = strategy.trim(input);
    }

    // Guarantees at most 1024 frames: the fallback always cuts anything longer to exactly 1024.
    if (result.length > maximumStackSize) {
      result = middleOutStrategy.trim(result);
    }

    return result;
  }
}
