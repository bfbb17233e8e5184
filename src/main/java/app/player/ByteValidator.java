package app.player;

import java.util.Objects;

public final class ByteValidator {
    /** A message's payload must be present. */
    public static void validate(ByteBlock bytes) {
        // Throws NullPointerException with the message "payload"; an empty block passes.
        Objects.requireNonNull(bytes, "payload");
    }
}
