/*
 * When a leanback list row is selected, records its position as the host's focused row and starts
 * an EpisodeLoadTask for the id at that position.
 */
package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ListItemSelectListener extends OnChildViewHolderSelectedListener {
  public final NumpadFragment host;
  public final List ids;
  
  public ListItemSelectListener(NumpadFragment host, List ids) {
    this.host = host;
    this.ids = ids;
  }
  
  @Override
  public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, 
                   int position, int subposition) {
    this.host.focusRow = position;
    
    // ids must line up with the rows and hold Long values, or this cast or lookup fails.
    long id = (Long) this.ids.get(position);
    new EpisodeLoadTask(this.host, id).execute();    
  }
}
