package app.stacktrace;

/**
 * This stacktrace trimmer returns the first, and last, trimmedSize / 2 frames
 * from the stacktrace.
 */
public final class MiddleOutStackTraceTrimmer implements StackTraceTrimmer {
  private final int trimmedSize = 1024;

  @Override
  public StackTraceElement[] trim(StackTraceElement input[]) {
    if (input.length <= trimmedSize) {
      return input;
    }

    int tailSize = trimmedSize / 2;
    // Computed as the remainder so head plus tail always equals trimmedSize, even for an odd size.
    int headSize = trimmedSize - tailSize;

    StackTraceElement[] result = new StackTraceElement[trimmedSize];
    System.arraycopy(input, 0, result, 0, headSize);
    System.arraycopy(input, input.length - tailSize,
        result, headSize, tailSize);

    return result;
  }
}
