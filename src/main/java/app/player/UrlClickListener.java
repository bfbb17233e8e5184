package app.player;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens Constants.WEB_URL with whatever app handles ACTION_VIEW; the host fragment starts the
 * activity.
 */
public class UrlClickListener implements View.OnClickListener{
    public final LogFragment host;

    @Override
    public void onClick(final View view) {
        LogFragment host = this.host;
        String url = Constants.WEB_URL;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        host.startActivity(intent);
    }

    public UrlClickListener(final LogFragment host) {
        this.host = host;
    }
}
