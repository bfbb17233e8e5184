/*
 * Stand-in for the push-messaging service the splash screen subscribes to a topic with. The service is not
 * rebuilt: the topics registered are kept here and nothing is sent anywhere.
 */
package app.player;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();
    public final Set<String> topics = new LinkedHashSet<>();

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String topic) {
        topics.add(topic);
    }
}
