package app.player;

import java.util.concurrent.Callable;

/** Creates one module of a scope. */
public final class ModuleCallable implements Callable<Object> {
    public final ComponentScope scope;
    public final ModuleHolder holder;

    public ModuleCallable(ComponentScope scope, ModuleHolder holder) {
        this.scope = scope;
        this.holder = holder;
    }

    @Override
    public Object call() throws Exception {
        // Runs the holder's factory; its exceptions pass through. scope is not read here.
        return holder.factory.call();
    }
}
