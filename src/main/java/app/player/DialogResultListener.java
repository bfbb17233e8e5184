package app.player;

import android.app.Dialog;

/**
 * Told what the user entered in a dialog (the PIN dialog hands on the PIN that matched).
 */
public interface DialogResultListener {
    /**
     * The dialog is passed so the listener can close it after using the result.
     */
    void onResult(Dialog dialog, String result);
}
