/*
 * Adds one provider to a LazyProviderSet while holding the set's lock, choosing the target
 * collection by whether the set has resolved its values yet.
 */
package app.player;

import javax.inject.Provider;

import java.util.Set;

public final class LazySetAdder implements Runnable {
    public final LazyProviderSet lazySet;
    public final Provider provider;

    public LazySetAdder(LazyProviderSet lazySet, Provider provider) {
        this.lazySet = lazySet;
        this.provider = provider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LazyProviderSet lazySet = this.lazySet;
        Provider provider = this.provider;
        Object item = provider;
        int i = ModuleHolder.value;
        synchronized (lazySet) {
            // Until the values are resolved the provider itself is stored; afterwards its value is.
            Set set;
            if (lazySet.resolvedValues == null) {
                set = lazySet.providers;
            } else {
                set = lazySet.resolvedValues;
                // provider.get runs while the lock is held, so other code synchronizing on the set
                // waits until it returns.
                item = provider.get();
            }
            set.add(item);
        }
    }
}
