package app.player;

/** The container the filters of a runtime are built on; it counts them and their initializations. */
public class FilterOwner {
    public final ComponentRuntime host;
    /**
     * Scope, state and options are made once with the owner; the getters always return these same
     * objects.
     */
    public final FilterScope filterScope = new FilterScope();
    public final SharedState state = new SharedState();
    public final FilterOptions filterOptions = new FilterOptions();
    public int refCount;
    public int initCount;

    public FilterOwner(ComponentRuntime host) {
        this.host = host;
    }

    public FilterScope scope() {
        return filterScope;
    }

    public SharedState sharedState() {
        return state;
    }

    public FilterOptions options() {
        return filterOptions;
    }
}
