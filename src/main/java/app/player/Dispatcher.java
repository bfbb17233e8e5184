package app.player;

public interface Dispatcher {
    void dispatch(SyncLock lock);

    /**
     * Holds the Dispatcher it was made with and nothing else.
     */
    final class Request {
        public final Dispatcher dispatcher;

        public Request(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
