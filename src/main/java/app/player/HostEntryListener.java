package app.player;

import java.util.List;

/** Click target of the category rows in LiveFragment: the adapter reads the host and the row list from it. */
public class HostEntryListener implements EntryListAdapter.EntryActionListener {
    public final LiveFragment host;
    public final List<BaseModel> entries;

    /**
     * The list is kept by reference, so later changes to it are seen here.
     */
    public HostEntryListener(LiveFragment host, List<BaseModel> entries) {
        this.host = host;
        this.entries = entries;
    }
}
