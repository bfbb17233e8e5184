/*
 * Binds a list of episode items to RecyclerView rows, each showing title, formatted release date,
 * plot and an image loaded with Glide. Click and long click on a row go to the optional
 * OnItemActionListener with the item and its position. A focused row is enlarged and marked
 * selected, and the row focused before it is shrunk back. That row is tracked in the shared
 * selectedView field.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Adapter for displaying a list of report items. **/
public class ReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Context context;
  public final ArrayList<SeriesInfo.Episode> reports;
  public LayoutInflater inflater;
  public final OnItemActionListener listener;
  /**
   * Row that last gained focus, shared by every row's focus listener so the previous row can be
   * reset when another gains focus.
   */
  public View selectedView;

  public ReportListAdapter(Context context, ArrayList<SeriesInfo.Episode> reports, OnItemActionListener listener) {
    this.context = context;
    this.reports = reports;
    this.listener = listener;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return reports.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every row inflates the same layout, so viewType is ignored and every holder is a
    // ReportViewHolder.
    View item = inflater.inflate(R.layout.layout0048, parent, false);
    ReportViewHolder holder = new ReportViewHolder(item);
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // The type check guards the cast; any other holder is left unbound.
    if (holder instanceof ReportViewHolder) {
      final ReportViewHolder viewHolder = (ReportViewHolder)holder;
      final SeriesInfo.Episode item = reports.get(position);
      viewHolder.titleView.setText(item.title);
      // The release date is placed into a format string taken from the resources.
      viewHolder.dateView.setText(String.format(context.getString(R.string.str01c4), item.releaseDate));
      viewHolder.bodyView.setText(item.plot);

      RequestOptions options = new RequestOptions();
      // The same drawable shows while the image loads and when loading fails.
      options.placeholder(R.drawable.draw00ab);
      options.error(R.drawable.draw00ab);
      Glide.with(context).load(item.movieImage).apply(options).into(viewHolder.imageView);

      final RecyclerView.ViewHolder selectedHolder = holder;
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The listener is optional; with null, clicks do nothing.
          if (listener != null) {
            listener.onItemClick(selectedHolder, item, position);
          }
        }
      });

      holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
          // Any change in focus first resets the previously focused view to normal scale and
          // unselected; on a gain, this row then becomes selectedView at 1.12 scale.
          if (selectedView != null) {
            selectedView.setScaleX(1.0f);
            selectedView.setScaleY(1.0f);
            selectedView.setSelected(false);
          }

          if (hasFocus) {
            selectedView = viewHolder.itemView;
            selectedView.setScaleX(1.12f);
            selectedView.setScaleY(1.12f);
            selectedView.setSelected(true);
          }
        }
      });

      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          if (listener != null) {
            listener.onItemLongClick(selectedHolder, item, position);
          }
          // Returning true consumes the long click even when there is no listener, so no ordinary
          // click follows it.
          return true;
        }
      });
    }
  }

  public class ReportViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView dateView;
    public final TextView bodyView;
    public final ImageView imageView;

    public ReportViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.id0481);
      dateView = (TextView) itemView.findViewById(R.id.id046a);
      bodyView = (TextView)itemView.findViewById(R.id.id045f);
      LinearLayout itemLayout = (LinearLayout)itemView.findViewById(R.id.id026f);
      imageView = (ImageView)itemView.findViewById(R.id.id030c);
    }
  }

  /**
   * Callbacks receive the bound holder, the item and the position captured when the row was bound.
   */
  public interface OnItemActionListener {
    void onItemClick(RecyclerView.ViewHolder holder, SeriesInfo.Episode item, int position);
    void onItemLongClick(RecyclerView.ViewHolder holder, SeriesInfo.Episode item, int position);
  }
}
