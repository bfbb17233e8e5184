/*
 * Scans parsed entries for the first one whose key, and for internal entries also scope, equals
 * the checked constants and whose value PATTERN splits into two hexadecimal numbers, storing them
 * as start and end.
 */
package app.player;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HexRangeParser {

    public static final Pattern PATTERN = Pattern.compile("");

    /**
     * Both stay at -1 until a parse succeeds, and a failed parse leaves earlier values untouched.
     */
    public int start = -1;
    public int end = -1;

    public boolean containsMatch(ParseResult result) {
        for (int i = 0; i < result.entries.length; i++) {
            ParseResult.Entry entry = result.entries[i];
            if (entry instanceof KeyValueParcel) {
                if ("".equals(((KeyValueParcel)entry).key) && parseRange(((KeyValueParcel)entry).value)) {
                    return true;
                }
            } else if (entry instanceof InternalEntry) {
                if ("".equals(((InternalEntry)entry).scope) &&
                        "".equals(((InternalEntry)entry).key) &&
                        parseRange(((InternalEntry)entry).value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first match is used. A range counts when either bound is positive: groups "1f" and
     * "0" give start 31, end 0 and true, while "0" and "0" give false; an unparsable group is
     * caught and also gives false.
     */
    public final boolean parseRange(String text) {
        Matcher m = PATTERN.matcher(text);

        if (m.find()) {
            try {
                // both groups are hexadecimal
                int start = Integer.parseInt(m.group(1), 16);
                int end = Integer.parseInt(m.group(2), 16);
                if (start > 0 || end > 0) {
                    this.start = start;
                    this.end = end;
                    return true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }
}
