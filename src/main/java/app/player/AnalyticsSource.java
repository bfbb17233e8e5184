package app.player;

/**
 * No methods: a marker type.
 */
public interface AnalyticsSource {
}
