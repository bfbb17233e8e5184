package app.player;

import android.os.Bundle;

/** The analytics component other Firebase parts listen to. */
public interface AnalyticsHub {

    /** Told of each message the analytics side sends, with its code and data. */
    interface MessageListener {
        /**
         * code tells the kind of message; data may carry its fields.
         */
        void onMessage(int code, Bundle data);
    }
}
