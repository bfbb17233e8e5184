package widgets;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evrevan.player.rebrands.special_views.SearchEditTextView;

/** Opens the soft keyboard when the search field gains focus and closes it when the field loses it. */
public class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final SearchEditTextView view;

    public SearchFocusChangeListener(SearchEditTextView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The service comes from the stored search view's context, so v is used only for the focus
        // target and window token.
        InputMethodManager manager = (InputMethodManager) view.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            manager.showSoftInput(v, 0);
        } else {
            // Hiding goes by window token rather than by view; flag 0 asks for no extra
            // conditions.
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
