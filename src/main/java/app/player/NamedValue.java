/*
 * Pairs a mutable string key with a value of any type.
 */
package app.player;

public class NamedValue<V> {
    public String key;
    public V value;

    public NamedValue(String key, V value) {
        this.key = key;
        this.value = value;
    }
}
