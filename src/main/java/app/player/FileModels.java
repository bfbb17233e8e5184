package app.player;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists storage roots and the entries of a folder for the recording folder picker.
 */
public class FileModels {
    public final Context context;

    public FileModels(Context context) {
        this.context = context;
    }

    public static class FileEntry {
        public final String name;
        public final String path;
        public final boolean isDirectory;

        public FileEntry(String name, String path, boolean isDirectory) {
            this.name = name;
            this.path = path;
            this.isDirectory = isDirectory;
        }
    }

    /** The external storage root and every other volume under /storage. */
    public ArrayList<FileEntry> listRoots() {
        ArrayList<FileEntry> roots = new ArrayList<>();
        File external = Environment.getExternalStorageDirectory();
        // The primary storage is always listed first, whether or not it can be read.
        roots.add(new FileEntry(external.getName(), external.getAbsolutePath(), true));
        // listFiles gives null when /storage is missing or unreadable; then only the primary root
        // is returned.
        File[] volumes = new File("/storage").listFiles();
        if (volumes != null) {
            for (File volume : volumes) {
                // "emulated" and "self" are left out; only other volume folders are added.
                if (volume.isDirectory() && !volume.getName().equals("emulated") && !volume.getName().equals("self")) {
                    roots.add(new FileEntry(volume.getName(), volume.getAbsolutePath(), true));
                }
            }
        }
        return roots;
    }

    /**
     * The entries of a folder, folders first and then by name; the first entry, "root", leads back to the roots.
     * With onlyFiles, folders are left out.
     */
    public ArrayList<FileEntry> listFiles(String path, boolean onlyFiles) {
        ArrayList<FileEntry> entries = new ArrayList<>();
        // The ".." entry carries the path "root", a marker rather than a file path, and is there
        // even when listing fails.
        entries.add(new FileEntry("..", "root", true));
        File[] files = new File(path).listFiles();
        if (files == null) {
            return entries;
        }
        // false sorts before true, so folders come first; names then compare case-sensitively,
        // e.g. "Z" before "a".
        Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName));
        for (File file : files) {
            if (!(onlyFiles && file.isDirectory())) {
                entries.add(new FileEntry(file.getName(), file.getAbsolutePath(), file.isDirectory()));
            }
        }
        return entries;
    }
}
