package app.player;

public final class EmptyResult {
    /**
     * The shared instance to use.
     */
    public static final EmptyResult EMPTY = new EmptyResult();
}
