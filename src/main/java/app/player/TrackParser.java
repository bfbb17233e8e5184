package app.player;

import java.util.ArrayList;
import java.util.List;

public class TrackParser {
    // Not implemented: every path ends in a NullPointerException
    public List<Object> parseTracks(ContextRef externalContextRef, SourceCode sourceCode, Node headRef) {
        if (externalContextRef.holder.value != null) {
            throw null;
        }
        new ArrayList<>();
        throw null;
    }
}
