/*
 * Edit text that, once built, attaches a focus listener and a text watcher, each built around this
 * view, and holds a SearchListener that callers set through setSearchListener.
 */
package com.evrevan.player.rebrands.special_views;

import widgets.BaseEditText;
import widgets.SearchTextWatcher;
import widgets.SearchFocusChangeListener;

import android.content.Context;
import android.util.AttributeSet;

public class SearchEditTextView extends BaseEditText {
    public final Context context;
    /**
     * Null until setSearchListener is called.
     */
    public SearchListener listener;

    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnFocusChangeListener(new SearchFocusChangeListener(this));
        addTextChangedListener(new SearchTextWatcher(this));
    }

    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    public interface SearchListener {
        void onTextChanged(CharSequence text);
    }
}
