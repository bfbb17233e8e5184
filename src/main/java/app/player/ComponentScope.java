package app.player;

import java.util.concurrent.Callable;

/** A component scope: creates its modules through its runner. */
public class ComponentScope {
    public final Runner runner;

    public ComponentScope(Runner runner) {
        this.runner = runner;
    }

    /** Runs a module's creation. */
    public interface Runner {
        /**
         * Takes the module's creation as a Callable and returns the created object.
         */
        Object create(Callable<?> creation);
    }
}
