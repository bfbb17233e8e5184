/*
 * Holds one Handler bound to the Looper of the constructing thread.
 */
package app.player;

import android.os.Handler;

public class HandlerHolder {
    public final Handler handler = new Handler();
}
