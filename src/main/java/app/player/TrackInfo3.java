/*
 * Holds keys, flags and tri-state fields where -1 means unset. It also provides a scoring helper
 * that accumulates string matches and a method that derives style bits from the bold and italic
 * states.
 */
package app.player;

import java.util.Collections;
import java.util.Set;

public final class TrackInfo3 {
    public int primaryValue;
    public int secondaryValue;
    public String primaryKey = "";
    public String secondaryKey = "";
    public Set<String> keys = Collections.emptySet();
    public String extraKey = "";
    public String name = null;
    public boolean primaryFlag = false;
    public boolean secondaryFlag = false;
    public int firstState = -1;
    public int secondState = -1;
    public int boldState = -1;
    public int italicState = -1;
    public int thirdState = -1;
    public int fourthState = -1;
    public boolean extraFlag = false;

    // Adds increment to score when target matches actual; -1 marks a failed match.
    public static int updateScore(int score, String target, String actual, int increment) {
        if (!target.isEmpty()) {
            int noMatch = -1;
            if (score != -1) {
                // Example: score 2, target en, increment 4 gives 6 when actual is en and -1
                // otherwise; an empty target or a score already at -1 passes through unchanged.
                return target.equals(actual) ? score + increment : noMatch;
            }
        }
        return score;
    }

    // Style flags: 1 for bold, 2 for italic; -1 when both states are unset.
    public int getStyle() {
        int boldState = this.boldState;
        if (boldState == -1 && italicState == -1) {
            return -1;
        }
        // Once either state is set, a 0 or -1 contributes no bit, e.g. bold 1 with italic -1 gives
        // 1, and both set to 1 give 3.
        return (boldState == 1 ? 1 : 0) | (italicState == 1 ? 2 : 0);
    }
}
