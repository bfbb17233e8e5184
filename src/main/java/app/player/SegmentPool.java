/*
 * Keeps a process-wide free list of Segment objects: take pops the head or makes a new Segment
 * when the list is empty, and recycle pushes back a detached, unshared segment. Both lock on the
 * class, and byteCount counts 8192 bytes per pooled segment, capped at 65536, so at most eight are
 * held.
 */
package app.player;

public final class SegmentPool {
    public static long byteCount;
    public static Segment head;

    public static void recycle(Segment segment) {
        // Only detached segments may be pooled; one still linked throws.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        // Shared segments are never pooled.
        if (segment.shared) {
            return;
        }
        synchronized (SegmentPool.class) {
            // Example: seven pooled gives 57344, plus 8192 is 65536 and fits; an eighth makes
            // 65536, so a ninth is dropped.
            if (byteCount + 8192 > 65536) {
                return;
            }
            byteCount += 8192;
            segment.next = head;
            // Reset so a taken segment starts empty.
            segment.pos = 0;
            segment.limit = 0;
            head = segment;
        }
    }

    public static Segment take() {
        synchronized (SegmentPool.class) {
            if (head == null) {
                return new Segment();
            }
            Segment result = head;
            head = result.next;
            result.next = null;
            byteCount -= 8192;
            return result;
        }
    }

}
