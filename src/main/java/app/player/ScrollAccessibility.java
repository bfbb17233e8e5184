/*
 * Static helpers that read and write an AccessibilityRecord's maximum horizontal and vertical
 * scroll offsets by calling its matching getters and setters directly.
 */
package app.player;

import android.view.accessibility.AccessibilityRecord;

public class ScrollAccessibility {

    public static int getMaxScrollY(AccessibilityRecord rec) { return rec.getMaxScrollY(); }

    public static int getMaxScrollX(AccessibilityRecord rec) { return rec.getMaxScrollX(); }

    public static void setMaxScrollX(AccessibilityRecord rec, int maxX) { rec.setMaxScrollX(maxX); }

    public static void setMaxScrollY(AccessibilityRecord rec, int maxY) { rec.setMaxScrollY(maxY); }
}
