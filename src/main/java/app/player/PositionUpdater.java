/*
 * Adapts a PositionHolder2.Entry into a listener event, passing the entry's source value and
 * position to onPositionUpdate.
 */
package app.player;

public final class PositionUpdater implements ListenerNotifier.Event {
    public final PositionHolder2.Entry delegate;

    public PositionUpdater(PositionHolder2.Entry delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void invoke(PlayerEvents.Listener listener) {
        PositionHolder2.Entry delegate = this.delegate;
        listener.onPositionUpdate(delegate.source.value, delegate.position);
    }
}
