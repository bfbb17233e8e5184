package app.player;

/** The options of a filter container. */
public class FilterOptions {
}
