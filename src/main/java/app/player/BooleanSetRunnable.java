/*
 * Deferred call that passes the stored Boolean to the target's setFlag with true as the second
 * argument, for posting to another thread.
 */
package app.player;

public final class BooleanSetRunnable implements Runnable {
    public final AppContext target;
    public final Boolean value;

    public BooleanSetRunnable(AppContext appContext, Boolean bool) {
        this.target = appContext;
        this.value = bool;
    }

    @Override
    public final void run() {
        this.target.setFlag(this.value, true);
    }
}
