package app.player;

import android.media.MediaExtractor;

/**
 * Per-track sample table. offsets, sizes, timesUs and flags are parallel arrays indexed by sample.
 */
public final class KeyframeIndex {

  /** The type of track. */
  public final TrackInfo2 trackType;
  /**
   * The number of samples in the index.
   */
  public final int sampleCount;

  /**
   * Offsets of the samples.
   */
  public final long[] offsets;
  /**
   * Sizes of the samples.
   */
  public final int[] sizes;
  /**
   * Maximum size in the {@link #sizes} array.
   */
  public final int maxSize;

  /**
   * Timestamps of the samples.
   */
  public final long[] timesUs;
  /**
   * Flags of the samples.
   */
  public final int[] flags;
  /**
   * Duration of the track.
   */
  public final long durationUs;

  /**
   * Constructor.
   * @param trackType The type of track.
   * @param offsets Offsets of the samples.
   * @param sizes Sizes of the samples.
   * @param maximumSize Maximum size in the sizes array.
   * @param timesUs Timestamps of the samples.
   * @param flags Flags of the samples.
   * @param durationUs Duration of the track.
   */
  public KeyframeIndex(TrackInfo2 trackType, long[] offsets, int[] sizes,
                          int maximumSize, long[] timesUs, int[] flags, long durationUs) {
    // All four arrays must have the same length, because sampleCount is taken from offsets alone.
    Assertions.checkArgument(sizes.length == timesUs.length);
    Assertions.checkArgument(offsets.length == timesUs.length);
    Assertions.checkArgument(flags.length == timesUs.length);
    this.trackType = trackType;
    this.offsets = offsets;
    this.sizes = sizes;
    this.maxSize = maximumSize;
    this.timesUs = timesUs;
    this.flags = flags;
    this.durationUs = durationUs;
    this.sampleCount = offsets.length;

    // Mark the last sample.
    if (flags.length > 0) {
      // This sets a bit in the caller's own flags array. An empty array is left untouched.
      flags[flags.length - 1] |= 0x20000000;
    }
  }

  /**
   * Returns the index of the last sync sample at or before {@code timeUs}, or -1 if there is
   * no such sample.
   */
  public int findPreviousSyncIndex(long timeUs) {
    int targetIndex = ViewConstants.binarySearchFloor(timesUs, timeUs, true, false);
    // A negative targetIndex skips the loop and yields -1.
    for (int i = targetIndex; i >= 0; i--) {
      if ((flags[i] & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns the index of the first sync sample at or after {@code timeUs}, or -1 if there is
   * no such sample.
   */
  public int findNextSyncIndex(long timeUs) {
    int targetIndex = ViewConstants.binarySearchCeil(timesUs, timeUs, true, false);
    // A targetIndex at or beyond timesUs.length skips the loop and yields -1.
    for (int i = targetIndex; i < timesUs.length; i++) {
      if ((flags[i] & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
        return i;
      }
    }
    return -1;
  }

}
