/*
 * Runnable that, when run, passes the registry's current instance to each listener from the
 * owner's registry by calling onUpdate.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerNotifier implements Runnable {

    public final ListenerHost owner;

    public ListenerNotifier(ListenerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ListenerHost owner = this.owner;
        // Throws if the owner is null before the registry is used.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        for (Listener listener : owner.registry.getListeners()) {
            listener.onUpdate(owner.registry.getInstance());
        }
    }

    /**
     * An event handed to each player listener in turn.
     */
    public interface Event {
        void invoke(PlayerEvents.Listener listener);
    }
}
