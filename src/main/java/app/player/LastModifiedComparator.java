/*
 * Sorts files by modification time using timestamps read once in the constructor, so a sort sees
 * stable values while files change. Subclasses decide the order from the cached times.
 */
package app.player;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public abstract class LastModifiedComparator implements Comparator {
    public final Map<File, Long> lastModifiedTimes;

    public abstract int compareLastModified(File lhs, Long lhsTime, File rhs, Long rhsTime);

    public LastModifiedComparator(File[] fileArr) {
        this.lastModifiedTimes = new HashMap<File, Long>() {
            {
                for (File file : fileArr) {
                    put(file, file.lastModified());
                }
            }
        };
    }

    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // A file that was not in the constructor's array gets a null time here.
        return compareLastModified(file, this.lastModifiedTimes.get(file), file2, this.lastModifiedTimes.get(file2));
    }
}
