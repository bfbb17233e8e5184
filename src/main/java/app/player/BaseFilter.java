/*
 * Abstract base for filters owned by a FilterOwner. Constructing one adds to the owner's refCount,
 * and initialize() runs the subclass's doInitialize exactly once before adding to the owner's
 * initCount. Scope, shared state and options are always read through the owner.
 */
package app.player;

public abstract class BaseFilter extends TaskHost implements ScopedComponent {
  public final FilterOwner container;
  public boolean initialized;

  public BaseFilter(final FilterOwner container) {
    super(container.host);
    this.container = container;
    container.refCount++;
  }

  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    // If doInitialize throws, initCount and the flag stay unchanged, so initialize() can be called
    // again.
    doInitialize();
    container.initCount++;
    initialized = true;
  }

  public abstract boolean doInitialize();

  public FilterScope getScope() {
    return container.scope();
  }

  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  public SharedState getSharedState() {
    return container.sharedState();
  }

  public FilterOptions getOptions() {
    return container.options();
  }
}
