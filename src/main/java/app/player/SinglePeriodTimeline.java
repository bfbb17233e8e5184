/*
 * Timeline holding exactly one window and one period, built from fixed values given at
 * construction. The shorter constructor fills presentation start, window duration and reference
 * time with the same sentinel used elsewhere for unset times. getWindow copies the fields into a
 * caller-supplied Window, shifting the default position for dynamic timelines, and getPeriod fills
 * a Period whose offset is the negated position in the first period.
 */
package app.player;

import android.net.Uri;

import java.util.Collections;
import java.util.Objects;

public final class SinglePeriodTimeline extends MediaTimeline {
   public static final Object UID = new Object();
   public final long durationUs;
   public final long defaultPositionUs;
   public final boolean isSeekable;
   public final boolean isDynamic;
   public final boolean isLive;
   public final MediaItem mediaItem;
   public final Object manifest;
   public final long presentationStartTimeUs;
   public final long windowDurationUs;
   public final long positionInFirstPeriodUs;
   public final long windowStartTimeUs;

   static {
      Collections.emptyList();
      Collections.emptyMap();
      Collections.emptyList();
      Collections.emptyList();
      Uri uri = Uri.EMPTY;
      Assertions.checkState(true);
   }

   /**
    * The three leading sentinel arguments leave presentation start and window duration unset.
    */
   public SinglePeriodTimeline(long durationUs, long windowStartTimeUs, long positionInFirstPeriodUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean isLive, Object manifest, MediaItem mediaItem) {
      this(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, durationUs, windowStartTimeUs, positionInFirstPeriodUs, defaultPositionUs, isSeekable, isDynamic, isLive, manifest, mediaItem);
   }

   public SinglePeriodTimeline(long presentationStartTimeUs, long windowDurationUs, long referenceTimeUs, long durationUs, long windowStartTimeUs, long positionInFirstPeriodUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean isLive, Object manifest, MediaItem mediaItem) {
      this.presentationStartTimeUs = presentationStartTimeUs;
      this.windowDurationUs = windowDurationUs;
      this.durationUs = durationUs;
      this.windowStartTimeUs = windowStartTimeUs;
      this.positionInFirstPeriodUs = positionInFirstPeriodUs;
      this.defaultPositionUs = defaultPositionUs;
      this.isSeekable = isSeekable;
      this.isDynamic = isDynamic;
      this.isLive = isLive;
      this.manifest = manifest;
      // A null mediaItem throws NullPointerException here, so every built timeline has one.
      Objects.requireNonNull(mediaItem);
      this.mediaItem = mediaItem;
   }

   @Override
   public int getWindowCount() {
      return 1;
   }

   @Override
   public int getPeriodCount() {
      return 1;
   }

   @Override
   public MediaTimeline.Window getWindow(int windowIndex, MediaTimeline.Window window, long defaultPositionUs) {
      Assertions.checkIndex(windowIndex, 0, 1);
      long defaultPositionUs_ = this.defaultPositionUs;
      // For a dynamic timeline a non-zero offset is added to the default position: default 1000000
      // plus offset 2000000 gives 3000000, kept if windowStartTimeUs is 5000000 but replaced by
      // the sentinel if it is 2500000 or itself the sentinel.
      if (this.isDynamic) {
         if (defaultPositionUs != 0L) {
            if (this.windowStartTimeUs == -9223372036854775807L) {
               defaultPositionUs_ = -9223372036854775807L;
            } else {
               defaultPositionUs_ += defaultPositionUs;
               if (defaultPositionUs_ > this.windowStartTimeUs) {
                  defaultPositionUs_ = -9223372036854775807L;
               }
            }
         }
      }

      // The caller's window object is filled in place and returned, so no new Window is allocated.
      window.set(MediaTimeline.Window.SINGLE_WINDOW_UID, this.mediaItem, this.manifest, this.presentationStartTimeUs, this.windowDurationUs, -9223372036854775807L, this.isSeekable, this.isDynamic, this.isLive, defaultPositionUs_, this.windowStartTimeUs, 0, 0, this.positionInFirstPeriodUs);
      return window;
   }

   @Override
   public int getIndexOfPeriod(Object uid) {
      // Only the shared UID object maps to period 0; any other uid, null included, gives -1.
      return UID.equals(uid) ? 0 : -1;
   }

   @Override
   public MediaTimeline.Period getPeriod(int periodIndex, MediaTimeline.Period period, boolean setIds) {
      Assertions.checkIndex(periodIndex, 0, 1);
      // With setIds false the period gets a null id instead of UID.
      Object id = setIds ? UID : null;
      // The period offset is minus positionInFirstPeriodUs: a window starting 3000000 us into the
      // period gives -3000000.
      period.set(null, id, 0, this.durationUs, -this.positionInFirstPeriodUs);
      return period;
   }

   @Override
   public Object getUidOfPeriod(int periodIndex) {
      Assertions.checkIndex(periodIndex, 0, 1);
      return UID;
   }
}
