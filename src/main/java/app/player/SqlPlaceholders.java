/*
 * Appends count question marks joined by commas; for example, 3 gives ?,?,? and zero appends
 * nothing.
 */
package app.player;

public class SqlPlaceholders {
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int index = 0; index < count; index++) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
        }
    }
}
