package app.player;

public abstract class AbstractTask {
    /**
     * None of the three arguments is kept.
     */
    public AbstractTask(boolean flag, Object first, Object second) {
    }

    public abstract Object get();
}
