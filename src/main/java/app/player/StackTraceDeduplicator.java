/*
 * Shortens stack traces that contain repeating cycles of frames, keeping at most ten consecutive
 * copies of a cycle and dropping later repeats. The result is a new, shorter array, or the input
 * array itself when nothing was removed.
 */
package app.player;

import java.util.HashMap;
import java.util.Map;

public class StackTraceDeduplicator implements StackTraceFilter {

        @Override
        public StackTraceElement[] deduplicate(StackTraceElement[] stackTrace) {
            Map<StackTraceElement, Integer> occurrences = new HashMap<StackTraceElement, Integer>();
            StackTraceElement[] dedup = new StackTraceElement[stackTrace.length];
            int newSize = 0;
            int maxRepeatCount = 10;
            int occurrenceCount = 1;

            for (int i = 0; i < stackTrace.length; i++) {
                StackTraceElement ste = stackTrace[i];
                Integer firstOccurrence = occurrences.get(ste);
                // Check if we've seen that element before
                if (firstOccurrence != null) {
                    int fromIndex = firstOccurrence;
                    int toIndex = i;
                    int taillength = toIndex - fromIndex;
                    boolean isDuplicate = false;
                    // The bounds check stops the comparison from reading past the end of the trace
                    // when the cycle would not fit.
                    if (i + taillength <= stackTrace.length) {
                        isDuplicate = true;
                        // Check if there is an actual duplication taking place
                        for (int j = 0; j < taillength; j++) {
                            if (!stackTrace[fromIndex + j].equals(stackTrace[i + j])) {
                                isDuplicate = false;
                                break;
                            }
                        }
                    }

                    // Skip if there is a duplication
                    if (isDuplicate) {
                        // The original run counts as 1, so up to nine repeats are copied. Later
                        // repeats are skipped until a non-repeating frame resets the count.
                        if (occurrenceCount < maxRepeatCount) {
                            System.arraycopy(stackTrace, i, dedup, newSize, taillength);
                            newSize += taillength;
                            occurrenceCount++;
                        }
                        occurrences.put(ste, i);
                        // Minus one because the loop's own increment supplies the last step.
                        i += taillength-1;
                        continue;
                    }
                }
                dedup[newSize] = stackTrace[i];
                newSize++;
                occurrenceCount = 1;
                occurrences.put(ste, i);
            }
            StackTraceElement[] returnTrace = new StackTraceElement[newSize];
            System.arraycopy(dedup, 0, returnTrace, 0, newSize);
            // An empty or unchanged trace returns the original array rather than the copy.
            if (newSize < stackTrace.length) {
                return returnTrace;
            } else {
                return stackTrace;
            }
        }

        public StackTraceDeduplicator(int i) {}
    }
