/*
 * Filename filter that accepts names beginning with the given prefix, matched case-sensitively;
 * the directory argument plays no part.
 */
package app.player;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class PrefixFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilter(final String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(final File dir, final String name) {
        String prefix = this.prefix;
        Charset charset = CharsetHolder.CHARSET;
        return name.startsWith(prefix);
    }
}
