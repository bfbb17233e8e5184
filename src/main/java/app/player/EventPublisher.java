package app.player;

import java.util.concurrent.Executor;

/** Delivers events of a type to their subscribers, each on its executor. */
public interface EventPublisher {
    <T> void subscribe(Class<T> type, Executor executor, Handler handler);

    /** Receives an event. */
    interface Handler {
        /**
         * Runs on the executor passed with the subscription.
         */
        void handle(Object event);
    }
}
