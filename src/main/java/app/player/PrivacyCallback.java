package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The choice made on the dialog the splash screen shows when its configuration could not be fetched:
 * go on waiting on the splash screen, or leave the app.
 */
public interface PrivacyCallback {

    default void onStay(Dialog dialog) {
        dialog.dismiss();
    }

    default void onLeave(Dialog dialog) {
        dialog.dismiss();
        Context context = dialog.getContext();
        // A dialog's context may wrap the activity, so it is unwrapped until an Activity or a
        // non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no activity found, the dialog just closes. finishAffinity also finishes the
        // activities below this one in the task with the same affinity.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
