package app.player;

/** Source of the analytics connector remote config reports to. */
public interface CacheFactory {
}
