package app.player;

public interface Mapper {
    /**
     * Returns the payload to use in place of the one given.
     */
    Payload apply(Payload payload);
}
