/*
 * Provider that, on every get, wraps its holder and scope in a new ModuleCallable and returns what
 * the scope's runner creates from it.
 */
package app.player;

import javax.inject.Provider;

public final class LazyModuleProvider implements Provider {
    public final ModuleHolder owner;
    public final ComponentScope scope;

    public LazyModuleProvider(ModuleHolder owner, ComponentScope scope) {
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public Object get() {
        ModuleHolder holder = this.owner;
        ComponentScope scope = this.scope;
        int callableFlag = ModuleHolder.DEFAULT_ID;
        // Nothing is cached here, so each call builds a fresh callable.
        return scope.runner.create(new ModuleCallable(scope, holder));
    }
}
