package app.player;

import com.evrevan.player.rebrands.special_views.SearchEditTextView;

public class SearchTextListener implements SearchEditTextView.SearchListener {
    public final SearchHost host;

    public SearchTextListener(SearchHost host) {
        this.host = host;
    }

    @Override
    public void onTextChanged(CharSequence s) {
        // Starts a new task on each change with no cancel of the last one, so results can arrive
        // out of order.
        host.new SearchTask(s.toString()).execute(new Void[0]);
    }
}
