/*
 * Starts a new SearchLoadTask on the host activity each time the search text changes, so every
 * keystroke launches its own load.
 */
package app.player;

import com.evrevan.player.rebrands.connection.SearchAllActivity;
import com.evrevan.player.rebrands.special_views.SearchEditTextView;

public class SearchTextListener implements SearchEditTextView.SearchListener {
    public final SearchAllActivity host;

    public SearchTextListener(SearchAllActivity host) {
        this.host = host;
    }

    @Override
    public void onTextChanged(CharSequence s) {
        host.new SearchLoadTask(s.toString()).execute(new Void[0]);
    }
}
