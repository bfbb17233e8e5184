package app.player;

import java.util.ArrayList;
import java.util.List;

public class TrackParser {
    // Not implemented: every path ends in a NullPointerException
    public List<Object> parseTracks(Operation operation, WriteTreeRef writesCache, CompoundWrite serverCache) {
        if (operation.source.queryParams != null) {
            throw null;
        }
        new ArrayList<>();
        throw null;
    }
}
