package app.player;

/** The tag a query's view is known by. */
public class Outcome {
}
