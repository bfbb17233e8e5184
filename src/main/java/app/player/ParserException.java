package app.player;

import java.io.IOException;

/** Thrown when media data can not be parsed. */
public class ParserException extends IOException {
    /**
     * As an IOException, it passes through any method that declares IOException.
     */
    public ParserException() {
        super();
    }

    public ParserException(String message) {
        super(message);
    }
}
