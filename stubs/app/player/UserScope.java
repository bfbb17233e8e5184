package app.player;

/** STAND-IN for a Firebase Realtime Database reference (not served): the path it points at. */
public final class UserScope {
    public final String path;

    public UserScope(String path) {
        this.path = path;
    }
}
