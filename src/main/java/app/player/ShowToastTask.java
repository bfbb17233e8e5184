package app.player;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message as a toast; posted to the main thread by the recording service.
 */
public final class ShowToastTask implements Runnable {
    public final Context context;
    public final String message;

    public ShowToastTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // Toasts need a Looper thread, which is why this runs on the main thread; it uses the long
        // duration.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
