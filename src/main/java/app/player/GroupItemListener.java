package app.player;

/** Ties the tiles of one group (PortalListAdapter) to the outer list's adapter and the group's index. */
public class GroupItemListener implements PortalListAdapter.ItemActionListener {
    public final ConnectionsAdapter adapter;
    public final int groupIndex;

    /**
     * The group's index is fixed when the listener is built.
     */
    public GroupItemListener(ConnectionsAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }
}
