/*
 * Carries a request's duration: the long constructor stores it and the short one leaves it at 0.
 * nextId hands out sequential ids from a shared AtomicLong starting at 0, with no duplicates
 * across threads.
 */
package app.player;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaRequest {
  public static final AtomicLong idCounter = new AtomicLong();

  public final long durationMs;

  public MediaRequest(long id, DataSpec item, long requestTime) {
    Uri uri = item.uri;
    Collections.emptyMap();
    durationMs = 0L;
  }

  public MediaRequest(long id, DataSpec item, Uri uri, Map<String, List<String>> headers, long requestTime,
                      long durationMs, long length) {
    this.durationMs = durationMs;
  }

  public static long nextId() { return idCounter.getAndIncrement(); }

}
