/*
 * Forwards visibility changes to the owner's handler as a message with what set to 1 and the boxed
 * Boolean as obj. The change is then handled on the handler's thread, not on the caller's thread.
 */
package app.player;

import android.os.Handler;

public final class VisibilityNotifier implements StateNotifier.Callback {
    public final HandlerHolder owner;

    @Override
    public final void onStateChanged(boolean isVisible) {
        Handler handler = owner.handler;
        handler.sendMessage(handler.obtainMessage(1, isVisible));
    }

    public VisibilityNotifier(HandlerHolder owner) {
        this.owner = owner;
    }
}
