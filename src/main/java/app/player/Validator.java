package app.player;

import java.util.Objects;

public final class Validator {
    /** A message's header must be present. */
    public static void validateOptions(OptionsHeader header) {
        // Throws NullPointerException with the message "header" when header is null.
        Objects.requireNonNull(header, "header");
    }
}
