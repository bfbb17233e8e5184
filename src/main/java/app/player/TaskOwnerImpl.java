package app.player;

public class TaskOwnerImpl implements TaskOwner {
    /**
     * Keeps the player it was given, and that player's status comes back as a plain Object.
     */
    public final Player player;

    public TaskOwnerImpl(Player player) {
        this.player = player;
    }

    public interface Player {
        Object getStatus();
    }
}
