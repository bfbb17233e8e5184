package app.player;

/** A query on a path. */
public class Query {
}
