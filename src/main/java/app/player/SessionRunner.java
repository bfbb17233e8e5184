/*
 * When run, dispatches a session update for its owner after requiring a non-null request.
 */
package app.player;

import java.util.Objects;

public class SessionRunner implements Runnable {
    public final SessionSource.Request request;
    public final SessionSource owner;

    @Override
    public void run() {
        SessionSource owner = this.owner;
        Objects.requireNonNull(this.request);
        Objects.requireNonNull(this.request);
        // The snapshot and update are built from null, so the request is only checked and never
        // read further.
        SessionSnapshot state = SessionSnapshot.of(null);
        owner.dispatch(new SessionUpdate(owner, null, state));
    }

    public SessionRunner(SessionSource dataSource, SessionSource.Request request) {
        this.owner = dataSource;
        this.request = request;
    }
}
