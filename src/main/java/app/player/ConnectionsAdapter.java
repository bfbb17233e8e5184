/*
 * Lists connection groups as rows, each with a title and its own horizontal list of entries. The
 * constructor caches one LayoutInflater, onCreateViewHolder inflates a row and keeps its two child
 * views in a RowHolder, and onBindViewHolder fills them from the group at that position. Each bind
 * builds a fresh PortalListAdapter over the group's entries and hands it a GroupItemListener built
 * from this adapter and the row position.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;

public class ConnectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ConnectionListener listener;
    public ArrayList<ConnectionGroup> items;
    public LayoutInflater inflater;

    public ConnectionsAdapter(Context context, ArrayList<ConnectionGroup> items,
                              ConnectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.layout0041, parent, false);
        return new RowHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {

        RowHolder holder = (RowHolder) h;

        // A null group or null entries skips binding, so a recycled row keeps whatever its
        // previous group showed.
        ConnectionGroup model = items.get(position);
        if (model != null) {
            // Concatenating with an empty string turns any title into text, so a null title shows
            // as the word null.
            holder.title.setText(model.title + "");


            ArrayList<BaseModel> favorites = model.entries;

            final RecyclerView list = holder.list;
            if (favorites != null) {
                PortalListAdapter adapter = new PortalListAdapter(context, favorites,
                        new GroupItemListener(this, position));

                // Both the layout manager and the adapter are replaced on every bind, because the
                // same holder is reused for different groups.
                list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                list.setAdapter(adapter);
            }

        }

    }

    public static class RowHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final RecyclerView list;

        public RowHolder(View row) {
            super(row);

            title = row.findViewById(R.id.id0495);
            list = row.findViewById(R.id.id03a2);

        }

    }


    public interface ConnectionListener {

    }
}
