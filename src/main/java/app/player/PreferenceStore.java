package app.player;

/**
 * A store of preferences keyed by K.
 */
public class PreferenceStore<K> {
}
