/*
 * Stand-in for the VLC player module's utility class (the module is not in the tree and no registry serves it):
 * the flag the login screens write and the time formatter the video player calls. Nothing in the tree reads RINT.
 */
package com.fof.android.vlcplayer.utils;

public final class UtilMethodsV {
    public static boolean RINT;

    private UtilMethodsV() {
    }

    /** A position in milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static String convertMiliToTime(long millis) {
        long seconds = millis / 1000L;
        long hours = seconds / 3600L;
        long minutes = (seconds / 60L) % 60L;
        long secs = seconds % 60L;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, secs) : String.format("%d:%02d", minutes, secs);
    }
}
