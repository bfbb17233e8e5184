package app.player;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TitleBinder implements TitleAdapter.OnItemSelectedListener {

    public final ProgramDetailFragment owner;
    public final List<ChannelModel> items;

    public TitleBinder(ProgramDetailFragment owner, List<ChannelModel> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemSelected(
            RecyclerView.l34b0Km4cSbDpIexL holder,
            ChannelModel item,
            int position) {
        ChannelModel selected = items.get(position);
        owner.titleView.setText(selected.name);
        owner.onTitleSelected(selected.name);
    }
}
