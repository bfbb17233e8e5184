package app.player;

/** Tells which numbers are known values of an enum field. */
public interface TypeChecker {
    /**
     * True only for numbers the enum field knows.
     */
    boolean isInRange(int number);
}
