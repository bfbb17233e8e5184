/*
 * Routes analytics hub messages that carry a name to one of two listeners. Events whose params
 * hold "_o" equal to "clx" go to appListener and all others go to fallbackListener.
 */
package app.player;

import android.os.Bundle;

public class AnalyticsMessageListener implements AnalyticsHub.MessageListener {
    public AnalyticsListener appListener;
    public AnalyticsListener fallbackListener;

    public void onMessage(int code, Bundle eventData) {
        AppLog.instance.debug("Received Analytics message: " + code + " " + eventData);
        String name = eventData.getString("name");
        // Messages without a name are logged and then dropped. Missing params become an empty
        // Bundle, so a listener never receives null params.
        if (name != null) {
            Bundle params = eventData.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            AnalyticsListener listener = "clx".equals(params.getString("_o")) ? appListener : fallbackListener;
            if (listener != null) {
                listener.onEvent(name, params);
            }
        }
    }
}
