/*
 * Handles a tap on one entry of a popup option list for a program guide position by comparing the
 * chosen text with localized strings. The entries either select the channel, open the player
 * fragment, or expand the cell. The popup is dismissed after every tap, whether or not it matched.
 */
package app.player;

import com.evrevan.player.rebrands.connection.ProgramGuideActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;

public class OptionClickListener
        implements app.player.OptionAdapter.Listener
{

    public final ProgramGuideActivity owner;
    public final ArrayList options;
    public final int position;

    @Override
    public void onItemClick(androidx.recyclerview.widget.RecyclerView.ViewHolder viewholder, int i)
    {
        Object obj = (String)options.get(i);
        if(((String) (obj)).equals(owner.getString(R.string.str016f))|| ((String) (obj)).equals(owner.getString(R.string.str0170)))
        {
            owner.selectChannel(position);
        } else
        if(((String) (obj)).equals(owner.getString(R.string.str0173)))
        {
            // Boxing the position makes this remove(Object), which removes that value, rather than
            // remove(int), which would remove by index.
            owner.ids.remove(Integer.valueOf(position));
            owner.showPlayerFragment(position, null);
        } else
        if(((String) (obj)).equals(owner.getString(R.string.str0172)))
        {
            owner.expandCell(position);
        }
        owner.popupWindow.dismiss();
    }

    public OptionClickListener(ProgramGuideActivity programguideactivity, ArrayList arraylist, int i)
    {
        owner = programguideactivity;
        options = arraylist;
        position = i;
    }
}
