/*
 * Looks up the FETCH config value for the app's id and publishes it through the shared
 * AtomicReference, waking a thread waiting on it.
 */
package app.player;

import java.util.concurrent.atomic.AtomicReference;

public final class FetchTaskRunnable implements Runnable {
  public final AppContext owner;
  public final AtomicReference result;

  public FetchTaskRunnable(AppContext appContext, AtomicReference atomicReference) {
    this.owner = appContext;
    this.result = atomicReference;
  }

  @Override
  public final void run() {
    AppContext appContext = this.owner;
    AtomicReference atomicReference = this.result;
    synchronized (atomicReference) {
      try {
        // owner must be a TaskHost, or this cast throws.
        ConfigRepository repository = ((TaskHost) appContext).core.repository;
        AppIdentity identity = appContext.getIdentity();
        identity.checkInitialized();
        atomicReference.set(repository.getValue(identity.appId, ConfigKeys.FETCH));
      }
      finally {
        // In finally so a waiter is woken even if the lookup throws, leaving the reference
        // unchanged.
        atomicReference.notify();
      }
    }
  }
}
