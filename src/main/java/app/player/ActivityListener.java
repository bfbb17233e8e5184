package app.player;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The measurement service's activity and ad-exposure calls. */
public interface ActivityListener {
    void onActivityPaused(IObjectWrapper activity, long timestamp);

    void onActivityStopped(IObjectWrapper activity, long timestamp);

    /**
     * The event id arrives through the callback, not as a return value.
     */
    void generateEventId(EventIdCallback callback);

    void endAdUnitExposure(String adUnitId, boolean flag);
}
