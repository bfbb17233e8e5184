package app.player;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The folder picker's state, which FileBrowserAdapter's clicks navigate: the entries shown, the current path,
 * and the "select" control that shows once a folder is open.
 */
public class FileBrowserScreen implements FileBrowserAdapter.FileSelectListener {
    public final ArrayList<FileModels.FileEntry> entries;
    public final TextView pathView;
    public final FileModels fileModels;
    public final View pathContainer;
    public final Context context;

    /**
     * Keeps the given references, not copies; entries stays shared with the caller.
     */
    public FileBrowserScreen(ArrayList<FileModels.FileEntry> entries, TextView pathView, FileModels fileModels,
                             View pathContainer, Context context) {
        this.entries = entries;
        this.pathView = pathView;
        this.fileModels = fileModels;
        this.pathContainer = pathContainer;
        this.context = context;
    }
}
