package app.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the "what's new" sections: each title, then its non-empty lines, one bullet a line.
 */
public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {
    public final Context context;
    public final List<InfoItem> items;

    public InfoAdapter(Context context, List<InfoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfoItem item = items.get(position);
        holder.title.setText(item.title);
        // Null and empty lines are dropped, so none of them shows as a bare bullet.
        List<String> lines = new ArrayList<>();
        for (String line : item.lines) {
            if (!TextUtils.isEmpty(line)) {
                lines.add("\u2022 " + line);
            }
        }
        // Example: lines {"a", "", "b"} give "• a" and "• b" on two lines. If every line is empty,
        // the text is empty. item.lines must not be null.
        holder.lines.setText(TextUtils.join("\n", lines));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView lines;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.info_title);
            lines = view.findViewById(R.id.info_lines);
        }
    }
}
