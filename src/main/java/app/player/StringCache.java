/*
 * Holds a concurrent string-to-string map and one mutable string, with no methods.
 */
package app.player;

import java.util.concurrent.ConcurrentHashMap;

public class StringCache {

	public final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();
	public String value = null;

}
