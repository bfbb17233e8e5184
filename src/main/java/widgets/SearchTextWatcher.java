package widgets;

import android.text.Editable;
import android.text.TextWatcher;

import com.evrevan.player.rebrands.special_views.SearchEditTextView;

/** Hands each edit of the search field to the field's SearchListener, once one is set. */
public class SearchTextWatcher implements TextWatcher {
    public final SearchEditTextView view;

    public SearchTextWatcher(SearchEditTextView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits made before a listener is set are dropped, not queued, and only onTextChanged
        // forwards, passing the whole current text.
        if (view.listener != null) {
            view.listener.onTextChanged(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
