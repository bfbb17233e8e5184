/*
 * Shows one menu row per key of a map from label to drawable resource id. Each row displays the
 * label and its icon. Taps are passed to the OnItemClickListener with the holder, position and
 * label. The labels are copied into keys once, in the constructor, and rows look up their icon in
 * the map by label.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public HashMap<String, Integer> imageResources;
    public OnItemClickListener      listener;
    public LayoutInflater           inflater;
    public List<String>             keys;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (!(viewHolder instanceof MenuViewHolder)) {
            return;
        }

        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        final String key = String.valueOf(keys.get(position));
        // Unboxing throws NullPointerException if the map has no value for this key.
        int image = imageResources.get(key);

        holder.titleView.setText(key);
        holder.iconView.setImageResource(image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position and key are captured at bind time. A null listener makes taps do
                    // nothing.
                    listener.onItemClick(holder, position, key);
                }
            }
        });
    }

    public MenuAdapter(Context ctx, HashMap<String, Integer> images, OnItemClickListener listener) {
        imageResources = images;
        this.listener  = listener;
        inflater       = LayoutInflater.from(ctx);
        // keys is a snapshot in the map's iteration order, the order of insertion for the
        // LinkedHashMaps that the callers pass. The map and this
        // list must keep the same entries, since the count comes from the map and the rows from
        // the list.
        keys           = new ArrayList<String>(images.keySet());
    }

    @Override
    public int getItemCount() {
        return imageResources.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.layout0054, parent, false);
        return new MenuViewHolder(v);
    }

    /**
     * This inner class is not static, so each holder keeps a reference to its adapter.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView  titleView;
        public final ImageView iconView;

        public MenuViewHolder(View v) {
            super(v);

            this.titleView = (TextView)  v.findViewById(R.id.id04d2);
            this.iconView  = (ImageView) v.findViewById(R.id.id0231);
        }
    }

    /**
     * Receives the holder, its bound position and the label of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(MenuViewHolder viewHolder, int position, String key);
    }
}
