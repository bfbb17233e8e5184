/*
 * Routes episode list gestures to the owning SeriesDetailFragment2: a tap launches the episode
 * through its static launcher with a null third argument, and a long press runs an ItemClickTask
 * with the row view and position.
 */
package app.player;

import androidx.recyclerview.widget.RecyclerView;

public class SeriesItemClickListener
implements ReportListAdapter.OnItemActionListener
{
   public final SeriesDetailFragment2 owner;


   public SeriesItemClickListener(SeriesDetailFragment2 owner)
   {
      this.owner = owner;
   }

   @Override public void onItemClick(RecyclerView.ViewHolder holder, SeriesInfo.Episode item, int position)
   {
      SeriesDetailFragment2.launchSeriesItem(owner, item, null);
   }

   @Override public void onItemLongClick(RecyclerView.ViewHolder holder, SeriesInfo.Episode item, int position)
   {
      new ItemClickTask(owner, holder.itemView, item, position).execute();
   }

}
