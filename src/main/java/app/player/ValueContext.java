package app.player;

/** The clock server values are made from. */
public interface ValueContext {
    long currentTimeMillis();
}
