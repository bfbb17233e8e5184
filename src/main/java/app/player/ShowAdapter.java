/*
 * Shows programme items in a RecyclerView, one row per item with its title and a start-to-end time
 * range, and turns a tap into playback of that programme's catch-up stream. onBindViewHolder
 * formats epoch-second timestamps with the context's time format. The click handler reads the
 * programme from the listener's own list, builds a timeshift URL from the activity's portal login
 * and the programme's start and length, and opens the player activity with it.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.PlayerHostActivity;
import com.pablofury.neutro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ArrayList<ProgramItem> items;
    public ItemListener listener;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Built once from the context and reused for every bound row.
     */
    public final SimpleDateFormat dateFormat;

    public ShowAdapter(Context context, ArrayList<ProgramItem> items, ItemListener generalListener) {
        this.context = context;
        this.items = items;
        this.listener = generalListener;
        inflater = LayoutInflater.from(context);
        dateFormat = CommonMethods.getTimeFormat(this.context);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder = null;
        // Every row uses the same layout and holder type, whatever viewType is.
        View itemView = inflater.inflate(R.layout.layout003e, parent, false);
        viewholder = new CatchupViewHolder(itemView);
        return viewholder;
    }


    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CatchupViewHolder) {

            CatchupViewHolder viewHolder = (CatchupViewHolder) holder;
            ProgramItem item = items.get(position);
            viewHolder.titleView.setText(item.title);

            if (item.startTimestamp != null && item.stopTimestamp != null) {
                // Timestamps are seconds stored as decimal strings and are multiplied by 1000 to
                // get milliseconds; a non-numeric value makes parseLong throw
                // NumberFormatException.
                String startTime = dateFormat.format(Long.parseLong(item.startTimestamp) * 1000);
                String endTime = dateFormat.format(Long.parseLong(item.stopTimestamp) * 1000);
                String timeString = String.format("%s - %s", startTime, endTime);
                viewHolder.timeView.setText(timeString);
            } else {
                // Without both timestamps, the row shows a fixed string resource in place of the
                // title and a placeholder time.
                viewHolder.titleView.setText(context.getString(R.string.str01e1));
                viewHolder.timeView.setText("--/--");
            }



            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ItemListener listener = ShowAdapter.this.listener;
                    if (listener != null) {
                        // The listener must be a ShowClickListener, because it is cast here.
                        ShowClickListener itemListener = (ShowClickListener) listener;
                        ArchiveFragment screen = itemListener.screen;
                        // Uses the position captured when the row was bound, as an index into the
                        // listener's programs list rather than into items.
                        ProgramItem program = (ProgramItem) itemListener.programs.get(position);
                        if (program != null && program.startTimestamp != null && program.stopTimestamp != null) {
                            long start = Long.parseLong(program.startTimestamp);
                            long end = Long.parseLong(program.stopTimestamp);
                            // -1 marks a missing time, and either one being -1 skips playback.
                            if (start != -1L && end != -1L) {
                                TimeZone.getDefault();
                                // Whole minutes by integer division: start 1000 and end 6400 give
                                // 5400 seconds, so 90 minutes, while 5399 seconds would give 89.
                                long durationMinutes = (end - start) / 60L;
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd:HH-mm");
                                Date date = null;
                                try {
                                    // program.start is a separate text time in yyyy-MM-dd HH:mm:ss
                                    // form; if it fails to parse, the error is logged and the
                                    // click is ignored.
                                    date = inputFormat.parse(program.start);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // Reformatted as yyyy-MM-dd:HH-mm for the start parameter.
                                String startTime = outputFormat.format(date);
                                // Without a stored portal login no URL can be built, so the tap
                                // does nothing.
                                if (screen.activity.portal != null) {
                                    // Catch-up stream URL built from the saved login and the programme's start and length
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(screen.activity.portal.domainUrl);
                                    builder.append("/streaming/timeshift.php?username=");
                                    builder.append(screen.activity.portal.username);
                                    builder.append("&password=");
                                    builder.append(screen.activity.portal.password);
                                    builder.append("&stream=");
                                    // Appends the stream id, the start value and the duration key;
                                    // the minutes value is appended on the next line.
                                    StringHelper.append(builder, program.streamId, "&start=", startTime, "&duration=");
                                    String url = builder.append(durationMinutes).toString();
                                    // A URL is only played if it contains http, which depends on
                                    // domainUrl carrying the scheme.
                                    if (url.contains("http") || url.contains("https")) {
                                        PlayerModel model = new PlayerModel();
                                        model.mediaName = program.title;
                                        model.mediaUrl = url;
                                        Intent intent = new Intent(screen.activity, PlayerHostActivity.class);
                                        // The player activity receives the model under
                                        // player_model and the media type catchup.
                                        intent.putExtra("player_model", model);
                                        intent.putExtra("media_type", "catchup");
                                        screen.activity.startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // The long press is consumed whenever a listener exists, but no action runs.
                    if (listener != null) {
                        return true;
                    }

                    return false;
                }
            });



        }
    }



    /**
     * Has no methods; the click handler casts it to ShowClickListener to reach the screen and the
     * programme list.
     */
    public interface ItemListener {
    }


    /**
     * Holds the title and time views of one row, looked up once when the holder is created.
     */
    public class CatchupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView timeView;

        public CatchupViewHolder(final View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.id0491);
            timeView = (TextView) view.findViewById(R.id.id0492);

        }
    }
}
