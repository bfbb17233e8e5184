/*
 * Filename filter that accepts a directory entry only when its name starts with the stored prefix;
 * an empty prefix matches every name.
 */
package app.player;

import com.getkeepsafe.relinker.ReLinkerInstance;

import java.io.File;
import java.io.FilenameFilter;

public class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(ReLinkerInstance listener, String str) {
        this.prefix = str;
    }

    @Override
    public boolean accept(File file, String str) {
        return str.startsWith(this.prefix);
    }
}
