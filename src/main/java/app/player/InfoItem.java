package app.player;

/**
 * One section of the "what's new" list: a title and its lines.
 */
public class InfoItem {
    public final String title;
    public final String[] lines;

    /**
     * The array is kept as passed; InfoAdapter reads it on every bind.
     */
    public InfoItem(String title, String[] lines) {
        this.title = title;
        this.lines = lines;
    }
}
