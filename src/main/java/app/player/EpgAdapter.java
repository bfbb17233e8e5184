package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the EPG grid: one row per channel, with its name and one cell per programme inside the window
 * [start, end), each cell as wide as its share of the window (getItemWidth per hour). Focusing a cell reports it as
 * focused, clicking it as changed.
 */
public class EpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<LiveChannelWithEpg> channels;
    public final long start;
    public final long end;
    public final EpgModel selectedProgram;
    public final int selectedIndex;
    public final PortalInfo portal;
    public final OnProgramActionListener listener;

    public interface OnProgramActionListener {
        void onProgramFocused(ItemHolder itemHolder, EpgModel epgModel, int position);

        void onProgramChanged(ItemHolder itemHolder, EpgModel epgModel, int position);
    }

    public EpgAdapter(Context context, List<LiveChannelWithEpg> channels, long start, long end, EpgModel selectedProgram,
                      int selectedIndex, PortalInfo portal, OnProgramActionListener listener) {
        this.context = context;
        this.channels = channels;
        this.start = start;
        this.end = end;
        this.selectedProgram = selectedProgram;
        this.selectedIndex = selectedIndex;
        this.portal = portal;
        this.listener = listener;
    }

    /** The width of one hour of the grid in pixels. */
    public static int getItemWidth(Context context) {
        // 240 dp per hour in pixels: density 2.0 gives 480 px, so a 30-minute cell is 240 px wide.
        return (int) (240 * context.getResources().getDisplayMetrics().density);
    }

    /** The channel's programmes that overlap the window, as grid cells. */
    public List<EpgModel> programmesOf(LiveChannelWithEpg channel) {
        List<EpgModel> programmes = new ArrayList<>();
        // A channel with no guide data gives no cells but still shows its row.
        if (channel.epgList == null) return programmes;
        for (EpgEntry entry : channel.epgList) {
            // Half-open overlap: a programme ending exactly at start, or starting exactly at end,
            // is left out.
            if (entry.endTime > start && entry.startTime < end) {
                EpgModel model = new EpgModel();
                model.id = (int) entry.uid;
                model.title = entry.programmeTitle;
                model.description = entry.programmeDesc;
                model.channelId = entry.epgChannelId;
                model.startTimestamp = entry.startTime;
                model.stopTimestamp = entry.endTime;
                programmes.add(model);
            }
        }
        return programmes;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramViewHolder(LayoutInflater.from(context).inflate(R.layout.epg_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProgramViewHolder holder = (ProgramViewHolder) viewHolder;
        LiveChannelWithEpg channel = channels.get(position);
        holder.name.setText(channel.liveTVModel.name);
        // Holders are recycled, so old cells are cleared before the new ones are added.
        holder.cells.removeAllViews();
        int hour = getItemWidth(context);
        for (EpgModel programme : programmesOf(channel)) {
            // Clipped to the window, so a programme running past either edge is only as wide as
            // its visible part.
            long from = Math.max(programme.startTimestamp, start);
            long to = Math.min(programme.stopTimestamp, end);
            TextView cell = new TextView(context);
            cell.setText(programme.title);
            cell.setSingleLine(true);
            cell.setFocusable(true);
            cell.setClickable(true);
            // The product is computed in long before dividing, so it cannot overflow int. At 480
            // px per hour, a 90-minute span (5,400,000 ms) gives 720 px.
            cell.setLayoutParams(new LinearLayout.LayoutParams((int) (hour * (to - from) / 3600000L), ViewGroup.LayoutParams.MATCH_PARENT));
            ItemHolder item = new ItemHolder(cell);
            cell.setOnFocusChangeListener((v, hasFocus) -> {
                // The position is read when focus arrives, not at bind time, so it follows later
                // moves of the row.
                if (hasFocus && listener != null) listener.onProgramFocused(item, programme, holder.getAdapterPosition());
            });
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onProgramChanged(item, programme, holder.getAdapterPosition());
            });
            holder.cells.addView(cell);
        }
    }

    public static class ProgramViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView name;
        public final LinearLayout cells;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            name = itemView.findViewById(R.id.epg_channel);
            cells = itemView.findViewById(R.id.epg_cells);
        }
    }
}
