package app.player;

public class ContentItem {
    /**
     * Set once in the constructor. A null is stored as given.
     */
    public final String value;

    public ContentItem(String value) {
        this.value = value;
    }
}
