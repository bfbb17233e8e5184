/*
 * Callable that returns its target's player status. The target must be a TaskOwnerImpl, or the
 * cast fails.
 */
package app.player;

import java.util.concurrent.Callable;

public class PlayerStatusTask implements Callable {
    public final TaskOwner target;

    public PlayerStatusTask(TaskOwner target) {
        this.target = target;
    }

    @Override
    public Object call() {
        return ((TaskOwnerImpl) this.target).player.getStatus();
    }
}
