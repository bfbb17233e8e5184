package app.player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A CrashStore in memory: each session's key maps to the session and the JSON reports stored with
 * it. release drops a session once it has been handled.
 */
public class CrashStoreImpl implements CrashStore {
    /**
     * A linked map keeps insertion order, so getAll lists sessions in the order their keys were
     * first put.
     */
    private final Map<String, Entry> entries = new LinkedHashMap<>();

    public synchronized void put(CrashSession session, List<String> reports) {
        // Putting a key again replaces its entry and reports but keeps the key's place in the
        // order.
        entries.put(session.key, new Entry(session, new Payload(reports)));
    }

    public synchronized List<CrashSession> getAll() {
        // Returns a new list, so callers can iterate while the store changes. The session objects
        // themselves are shared.
        List<CrashSession> sessions = new ArrayList<>();
        for (Entry entry : entries.values()) {
            sessions.add(entry.session);
        }
        return sessions;
    }

    public synchronized Entry find(CrashSession session) {
        // Matches by key only. Returns null for a session never put or already released.
        return entries.get(session.key);
    }

    public synchronized void updateRowId(String key, long rowId) {
        Entry entry = entries.get(key);
        if (entry != null) {
            // Changes the shared session object in place. An unknown key is ignored.
            entry.session.rowId = rowId;
        }
    }

    public synchronized void release(String key) {
        entries.remove(key);
    }

    /** A stored session with its payload. */
    public static class Entry {
        public final CrashSession session;
        private final Payload payload;

        public Entry(CrashSession session, Payload payload) {
            this.session = session;
            this.payload = payload;
        }

        public Payload getPayload() {
            return payload;
        }
    }

    /** The JSON crash reports of one session. */
    public static class Payload {
        public final List<String> reports;

        public Payload(List<String> reports) {
            this.reports = reports;
        }
    }
}
