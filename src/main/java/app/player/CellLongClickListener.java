package app.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.ProgramGuideActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;

/** A multi-screen cell long-pressed: the cell's menu (pick a channel, full screen, remove the channel). */
public class CellLongClickListener implements View.OnLongClickListener {
    public final ProgramGuideActivity activity;
    public final int cellId;

    public CellLongClickListener(ProgramGuideActivity activity, int cellId) {
        this.activity = activity;
        this.cellId = cellId;
    }

    @Override
    public boolean onLongClick(View view) {
        ArrayList<String> options = new ArrayList<>();
        // The first option's label depends on whether ids holds this cell.
        options.add(activity.getString(activity.ids.contains(cellId) ? R.string.str0170 : R.string.str016f));
        // Only a cell that is in ids gets the two further options.
        if (activity.ids.contains(cellId)) {
            options.add(activity.getString(R.string.str0172));
            options.add(activity.getString(R.string.str0173));
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.layout00b8, null);
        RecyclerView list = content.findViewById(R.id.recycler_popup);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The click listener gets the same options list, so positions match the labels shown.
        list.setAdapter(new OptionAdapter(activity, options, new OptionClickListener(activity, options, cellId)));
        // Focusable, so the popup takes the key input and closes on an outside touch.
        activity.popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity.popupWindow.showAsDropDown(view);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
