package app.player;

import java.util.ArrayList;

/**
 * One row of the connections screen: a titled group whose entries are a header item followed by
 * the saved portals (PortalInfo) of that group.
 */
public class ConnectionGroup {
    public String title;
    /**
     * A ConnectionItem header comes first, then PortalInfo entries, which is why the list holds
     * BaseModel.
     */
    public ArrayList<BaseModel> entries;

    /** The header of a group: its label and the portal type its "add" tile stands for. */
    public static class ConnectionItem extends BaseModel {
        public String title;
        public String type;
    }
}
