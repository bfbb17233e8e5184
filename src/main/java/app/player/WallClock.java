package app.player;

/** The wall clock the measurement runtime reads. */
public class WallClock {
}
