package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;

/** The text list of a popup menu: one row per option; a click reports the row's position. */
public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself is held, so changes to it show only after a notify call.
     */
    public final ArrayList<String> options;
    public final Listener listener;
    public final LayoutInflater inflater;

    public interface Listener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    public OptionAdapter(Context context, ArrayList<String> options, Listener listener) {
        this.options = options;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(inflater.inflate(R.layout.option_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.text.setText(options.get(position));
        // Set on each bind, replacing the listener left from the holder's earlier row.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it is current after rows move. It can be
            // RecyclerView.NO_POSITION (-1) once the row is gone.
            if (listener != null) listener.onItemClick(holder, holder.getAdapterPosition());
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.option_text);
        }
    }
}
