/*
 * Immutable pair of a name and an integer position, with the position stored in index.
 */
package app.player;

public final class ChannelSlot {
    public ChannelSlot(String name, int pos) {
        this.name = name;
        this.index = pos;
    }

    public final String name;

    public final int index;
}
