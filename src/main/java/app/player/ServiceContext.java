package app.player;

import android.content.Context;

/** A context with the two tap listeners a measured view reports to. */
public class ServiceContext {
    public final Context context;
    /**
     * Kept as given; null listeners are not rejected here.
     */
    public final OnTapListener first;
    public final OnTapListener second;

    public ServiceContext(Context context, OnTapListener first, OnTapListener second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }
}
