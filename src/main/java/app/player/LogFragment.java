package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The log panel: a text panel whose button opens Constants.WEB_URL (UrlClickListener). */
public class LogFragment extends TextFragment {
    public static LogFragment newInstance(String title) {
        // The title reaches the fragment through withTitle.
        return withTitle(new LogFragment(), title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Made visible here, since this panel's button opens the web link.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new UrlClickListener(this));
        return view;
    }
}
