package app.player;

/** A call made to the measurement service, by id. */
public class CallDetails {
    public final String id;

    public CallDetails(String id) {
        // Stored as given; nothing rejects a null id.
        this.id = id;
    }
}
