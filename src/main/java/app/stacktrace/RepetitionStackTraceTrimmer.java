package app.stacktrace;

import java.util.HashMap;

/**
 * This stacktrace trimmer identifies stack frames that repeat more than
 * maxRepetitions times in a stack trace, and removes the extraneous elements.
 */
public final class RepetitionStackTraceTrimmer implements StackTraceTrimmer {
  private final int maxRepetitions = 10;

  @Override
  public final StackTraceElement[] trim(StackTraceElement[] input) {
    int maxRepetitions = this.maxRepetitions;

    // Key: StackTraceElement, Value: location of the most recent occurrence of
    // StackTraceElement.
    HashMap<StackTraceElement, Integer> lastOccurrences = new HashMap<>();
    StackTraceElement[] result = new StackTraceElement[input.length];
    int resultIndex = 0;
    int repetitions = 1;

    for (int i = 0; i < input.length; i++) {
      StackTraceElement element = input[i];
      Integer maybePriorOccurrence = lastOccurrences.get(element);
      int currentIndex = i;
      boolean match = false;

      if ((maybePriorOccurrence != null)) {
        int prevIdx = maybePriorOccurrence;
        // Block length is the distance back to the previous occurrence, e.g. 3 for a three-frame
        // loop.
        int length = i - prevIdx;

        // Found a matching but non overlapping element occurring prior
        // to frame i, so check whether i and i+1 ... i+n-1 match.
        if (i + length <= input.length) {
          match = true;

          for (int sequenceOffset = 0; sequenceOffset < length;
              sequenceOffset++) {
            if (!(input[prevIdx + sequenceOffset].equals(
                input[i + sequenceOffset]))) {
              match = false;
              break;
            }
          }

          // Found reoccurring stack frames, avoid adding them to the
          // resulting stack.
          if (match) {
            int elementsToAppend = i - prevIdx;

            // The first copy was already added frame by frame with repetitions at 1, so at most 10
            // copies of a run survive.
            if (repetitions < maxRepetitions) {
              System.arraycopy(input, i, result, resultIndex,
                  elementsToAppend);
              resultIndex += elementsToAppend;
              repetitions++;
            }

            // Skip past the repeated sequence.
            i += elementsToAppend - 1;
          }
        }
      }

      // Add current frame if match is not present.
      if (!match) {
        result[resultIndex] = input[currentIndex];
        resultIndex++;
        // Any non-repeating frame ends the current run, so the repetition count starts over.
        repetitions = 1;
      }

      // Update last occurrences with the index this frame was found at.
      lastOccurrences.put(element, currentIndex);
    }

    // Compress array to remove empty frames.
    if (resultIndex < input.length) {
      StackTraceElement[] compressedFrames = new StackTraceElement[resultIndex];
      System.arraycopy(result, 0, compressedFrames, 0, resultIndex);
      return compressedFrames;
    }
    // Nothing was removed, so the input array itself is returned rather than a copy.
    return input;
  }
}
