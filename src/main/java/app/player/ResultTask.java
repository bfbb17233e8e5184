/*
 * Loads a target through the loader, passing its key, the target itself and the value taken from
 * source. An ordinary LoadException gives EmptyResult.EMPTY, while a FatalLoadException is
 * rethrown.
 */
package app.player;

import java.util.concurrent.Callable;

public class ResultTask implements Callable {
    public final SourceLoader loader;
    public final RequestTarget target;
    public final ValueSource<String> source;

    @Override
    public Object call() {
        LoadException exception;
        try {
            // source must be a DefaultValueSource, or this cast throws.
            return loader.load(target.key, target, ((DefaultValueSource) source).get(true));
        } catch (LoadException e) {
            exception = e;
        }
        if (exception instanceof FatalLoadException) {
            // call declares no checked exceptions, so this rethrow compiles only because
            // LoadException is unchecked.
            throw exception;
        }
        return EmptyResult.EMPTY;
    }

    public ResultTask(SourceLoader loader, RequestTarget target, ValueSource<String> source) {
        this.loader = loader;
        this.target = target;
        this.source = source;
    }
}
