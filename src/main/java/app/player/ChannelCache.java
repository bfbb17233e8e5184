/*
 * Shared static maps that cache lists of channels with EPG and channel providers, each keyed by
 * string.
 */
package app.player;

import java.util.HashMap;
import java.util.List;

public class ChannelCache {
    public static HashMap<String, List<LiveChannelWithEpg>> groupsByKey = new HashMap<>();
    public static HashMap<String, ChannelProvider> itemsByKey = new HashMap<>();
}
