package app.player;

import android.text.TextUtils;
import android.view.View;

/** Three seconds after the first digit: the typed channel number is switched to and the number box closes. */
public class HideNumberRunnable implements Runnable {
    public final EpgFragment2 fragment;

    public HideNumberRunnable(EpgFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String number = fragment.channelNumberBuffer;
        // The buffer and the box are reset first, so they clear whatever follows.
        fragment.channelNumberBuffer = "";
        fragment.numberLayout.setVisibility(View.GONE);
        // An empty buffer only closes the box; parseLong throws on text that is not a long.
        if (!TextUtils.isEmpty(number)) {
            EpgFragment2.switchToProgram(fragment, Long.parseLong(number));
        }
    }
}
