package app.player;

import java.io.IOException;

public interface BooleanOutput {
    /**
     * Writes a single boolean, and failures surface as IOException.
     */
    void writeBoolean(boolean value) throws IOException;
}
