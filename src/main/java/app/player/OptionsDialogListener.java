/*
 * Handles a tap in the season popup's option list. The chosen string is compared with two
 * localized strings: the first launches the episode with a null argument, and the second only
 * closes the popup. Any other string is passed as the argument to launchSeriesItem. The popup is
 * dismissed afterwards in every case.
 */
package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;

public class OptionsDialogListener implements OptionAdapter.Listener {
    public final SeriesDetailFragment2 host;
    public final ArrayList items;
    public final SeriesInfo.Episode owner;

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // Every element of items must be a String, or this cast throws.
        String titleStr = (String) items.get(position);
        if (titleStr.equals(host.hostActivity.getString(R.string.str0108))) {
            SeriesDetailFragment2.launchSeriesItem(host, owner, null);
        } else if (titleStr.equals(host.hostActivity.getString(R.string.str018c))) {
            host.seasonPopup.dismiss();
        } else {
            SeriesDetailFragment2.launchSeriesItem(host, owner, titleStr);
        }
        host.seasonPopup.dismiss();
    }

    public OptionsDialogListener(SeriesDetailFragment2 host, ArrayList items, SeriesInfo.Episode owner) {
        this.host = host;
        this.items = items;
        this.owner = owner;
    }
}
