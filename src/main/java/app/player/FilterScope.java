package app.player;

/** The scope a filter works in. */
public class FilterScope {
}
