package app.player;

import java.util.List;

/**
 * A short-EPG answer kept in ChannelCache.itemsByKey under the key it was fetched for, with the
 * time it was stored.
 */
public class ChannelProvider {
    public final String key;
    public final long time;
    public final List<EpgModel> epgList;

    public ChannelProvider(String key, long time, List<EpgModel> epgList) {
        this.key = key;
        this.time = time;
        this.epgList = epgList;
    }

    /** The programmes stored under key, or null when none were stored. */
    public static List<EpgModel> getCachedEpg(String key) {
        // A missing key and a key stored with a null list both give null. The stored time is not
        // checked, so an entry is returned however old it is.
        ChannelProvider provider = ChannelCache.itemsByKey.get(key);
        return provider == null ? null : provider.epgList;
    }
}
