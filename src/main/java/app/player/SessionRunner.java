package app.player;

import java.util.Objects;

public class SessionRunner implements Runnable {
    public final DataSource.Request request;
    public final DataSource owner;

    @Override
    public void run() {
        DataSource owner = this.owner;
        // Fails fast if no request was given, before any update is dispatched.
        Objects.requireNonNull(this.request);
        Objects.requireNonNull(this.request);
        // Always dispatches a session update built from a null state, whatever the request holds.
        SessionState state = SessionState.of(null);
        owner.dispatch(new SessionUpdate(owner, null, state));
    }

    public SessionRunner(DataSource dataSource, DataSource.Request request) {
        this.owner = dataSource;
        this.request = request;
    }
}
