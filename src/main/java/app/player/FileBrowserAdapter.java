/*
 * Shows file entries as rows with a folder or file icon and a name, and turns a row tap into
 * navigation. The click handler casts the listener to FileBrowserScreen. It then refills that
 * screen's entries list: with the external storage directory's files, with storage roots for the
 * "root" entry, or with any other path's files once access is allowed. Otherwise it opens a dialog
 * asking for storage access. Each refill ends by notifying DialogHelper.adapter, which is skipped
 * when that adapter is null.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.AppSettings;
import com.pablofury.neutro.R;

import java.util.ArrayList;

public class FileBrowserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Bind positions index into this list, but clicks read the screen's list at the same position.
     */
    public ArrayList<FileModels.FileEntry> entries;
    public LayoutInflater inflater;
    /**
     * When null, taps do nothing. Otherwise it must be a FileBrowserScreen, because the click
     * handler casts it.
     */
    public FileBrowserAdapter.FileSelectListener listener;

    public FileBrowserAdapter(Context context, ArrayList<FileModels.FileEntry> entries, FileBrowserAdapter.FileSelectListener listener) {
        this.entries = entries;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public int getItemCount() {
        return this.entries.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, whatever the viewType.
        return new FileBrowserAdapter.ItemViewHolder(this.inflater.inflate(R.layout.layout0056, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileBrowserAdapter.ItemViewHolder) {
            FileBrowserAdapter.ItemViewHolder itemHolder = (FileBrowserAdapter.ItemViewHolder) holder;
            FileModels.FileEntry entry = this.entries.get(position);
            if (entry.isDirectory) {
                itemHolder.icon.setImageResource(R.drawable.draw0140);
            } else {
                itemHolder.icon.setImageResource(R.drawable.draw013f);
            }

            itemHolder.title.setText(entry.name);
            // A new listener is set on each bind, replacing the one left on a recycled view. It
            // captures the position from bind time.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    FileBrowserAdapter.FileSelectListener selectListener = listener;
                    if (selectListener != null) {
                        int clickedPosition = position;
                        FileBrowserScreen screen = (FileBrowserScreen) selectListener;
                        FileModels.FileEntry clicked = (FileModels.FileEntry) screen.entries.get(clickedPosition);
                        // Only an exact match with the storage directory takes this branch. It
                        // lists that directory and shows the path bar.
                        if (clicked.path.equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                            String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                            screen.pathView.setText(storagePath);
                            screen.entries.clear();
                            screen.entries.addAll(screen.fileModels.listFiles(storagePath, false));
                            // With no shared adapter the list still changes, but nothing tells the
                            // view to redraw.
                            if (DialogHelper.adapter != null) {
                                DialogHelper.adapter.notifyDataSetChanged();
                            }

                            screen.pathContainer.setVisibility(View.VISIBLE);
                        } else {
                            RecyclerView.Adapter adapter;
                            // "root" is a pseudo-entry rather than a real path. The path bar is
                            // hidden, the label reads "/storage" and the storage roots are listed.
                            if (clicked.path.equals("root")) {
                                screen.pathContainer.setVisibility(View.GONE);
                                screen.pathView.setText("/storage");
                                screen.entries.clear();
                                screen.entries.addAll(screen.fileModels.listRoots());
                                adapter = DialogHelper.adapter;
                                if (adapter == null) {
                                    // Returning here skips the shared notify at the bottom, since
                                    // there is no adapter to call.
                                    return;
                                }
                            } else {
                                boolean noStoredUri = true;
                                // A stored external-storage URI means access was granted before.
                                // Its permission is persisted again, and any path may then be
                                // browsed.
                                String path = AppSettings.getInstance().getPreferences().getExternalStorageUri();
                                if (path != null) {
                                    noStoredUri = false;
                                    UriPermissions.persist(screen.context, Uri.parse(path));
                                }

                                // contains is a substring test. For example, with storage at
                                // "/storage/emulated/0", a path "/storage/emulated/0/Music"
                                // passes, while a path on another volume needs the stored URI.
                                if (clicked.path.contains(Environment.getExternalStorageDirectory().getAbsolutePath()) || !noStoredUri) {
                                    screen.pathContainer.setVisibility(View.VISIBLE);
                                    path = clicked.path;
                                    screen.pathView.setText(path);
                                    screen.entries.clear();
                                    screen.entries.addAll(screen.fileModels.listFiles(path, false));
                                    adapter = DialogHelper.adapter;
                                    if (adapter == null) {
                                        return;
                                    }
                                } else {
                                    {
                                        // Otherwise the screen's list stays as it was, and a
                                        // full-screen dialog names the requested path. The cancel
                                        // button dismisses the dialog, and the proceed button
                                        // hands off to DialogProceedListener.
                                        Context context = screen.context;
                                        String requestedPath = clicked.path;
                                        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
                                        dialog.setContentView(R.layout.layout006d);
                                        ((TextView) dialog.findViewById(R.id.id011b)).setText("External Storage Access Required");
                                        ((TextView) dialog.findViewById(R.id.id0119)).setText(String.format(context.getString(R.string.str00b3), requestedPath));
                                        ((TextView) dialog.findViewById(R.id.id011a)).setText("Proceed?");
                                        TextView proceedButton = (TextView) dialog.findViewById(R.id.id00a6);
                                        ((TextView) dialog.findViewById(R.id.id0096)).setOnClickListener(new DialogDismissListener(dialog));
                                        proceedButton.setOnClickListener(new DialogProceedListener(dialog, context));
                                        // -1 is MATCH_PARENT for both width and height.
                                        dialog.getWindow().setLayout(-1, -1);
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                            // This is reached only from the "root" and listed-path branches, after
                            // each has checked that the adapter is non-null.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }


    /**
     * Holds the icon and title views found once, when the row is inflated.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.id041a);
            this.title = (TextView) itemView.findViewById(R.id.id01b4);
        }
    }

    /**
     * Declares no methods; the click handler instead reaches into FileBrowserScreen fields after
     * casting.
     */
    public interface FileSelectListener {
    }
}
