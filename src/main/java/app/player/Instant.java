package app.player;

import org.joda.time.Duration;

/** A point on the time line: milliseconds from 1970-01-01T00:00Z in a chronology. */
public interface Instant extends Comparable {
    /**
     * Milliseconds from 1970-01-01T00:00Z; negative before that instant.
     */
    long millis();

    Chronology chronology();

    Duration toDuration();
}
