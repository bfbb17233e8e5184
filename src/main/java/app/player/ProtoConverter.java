/*
 * Converts a playlist message into a channel-list message. buildMessage copies the playlist's
 * count, then turns each item into a channel that holds the item key's value as its name, plus the
 * item's info, settings and flags, and appends that channel to the list. Setters write straight
 * into each builder's instance, so before every write the builder's isBuilt flag is checked; if it
 * is set, copyOnWrite runs and the flag is cleared.
 */
package app.player;

import java.nio.charset.Charset;

public final class ProtoConverter {

    /**
     * Final and set to zero in the static initializer.
     */
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Charset.forName("UTF-8");
    }

    public static ChannelListProto buildMessage(PlaylistProto playlist) {
        ProtoBase.BaseBuilder listBuilder = ChannelListProto.newBuilder();

        int count = playlist.getCount();
        // a built builder copies its message before it is changed again
        if (listBuilder.isBuilt) {
            listBuilder.copyOnWrite();
            listBuilder.isBuilt = false;
        }
        // The count is copied from getCount as is; it is not derived from the items appended
        // below.
        ChannelListProto.setCount((ChannelListProto) listBuilder.instance, count);

        for (ConfigDefaults configDefaults : playlist.getItemsList()) {

            ProtoBase.BaseBuilder channelBuilder = ChannelProto.newBuilder();
            String name = configDefaults.getKey().getValue();
            // This is the same guard used on the list builder, repeated before each of the four
            // setters so that no write reaches a message that build() has already returned.
            if (channelBuilder.isBuilt) {
                channelBuilder.copyOnWrite();
                channelBuilder.isBuilt = false;
            }
            ChannelProto.setName((ChannelProto) channelBuilder.instance, name);
            ChannelInfo info = configDefaults.getInfo();
            if (channelBuilder.isBuilt) {
                channelBuilder.copyOnWrite();
                channelBuilder.isBuilt = false;
            }
            ChannelProto.setInfo((ChannelProto) channelBuilder.instance, info);
            ChannelSettings settings = configDefaults.getSettings();
            if (channelBuilder.isBuilt) {
                channelBuilder.copyOnWrite();
                channelBuilder.isBuilt = false;
            }
            ChannelProto.setSettings((ChannelProto) channelBuilder.instance, settings);
            int flags = configDefaults.getFlags();
            if (channelBuilder.isBuilt) {
                channelBuilder.copyOnWrite();
                channelBuilder.isBuilt = false;
            }
            ChannelProto.setFlags((ChannelProto) channelBuilder.instance, flags);
            // Each item gets its own fresh builder, so every channel is a separate message.
            ChannelProto channel = (ChannelProto) channelBuilder.build();
            if (listBuilder.isBuilt) {
                listBuilder.copyOnWrite();
                listBuilder.isBuilt = false;
            }
            // Channels are appended in the order getItemsList returns them.
            ChannelListProto.addChannels((ChannelListProto) listBuilder.instance, channel);
        }

        // An empty items list gives a message that holds only the count.
        return (ChannelListProto) listBuilder.build();
    }
}
