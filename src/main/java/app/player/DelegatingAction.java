/*
 * Adapts a PositionHolder2.Entry into an ActionTable.Action that passes the entry's value to a
 * receiver.
 */
package app.player;

public final class DelegatingAction implements ActionTable.Action {
    public final PositionHolder2.Entry entry;

    public DelegatingAction(PositionHolder2.Entry entry) {
        this.entry = entry;
    }

    @Override // app.player.ActionTable.Action
    public final void applyTo(ActionTarget.Receiver receiver) {
        // The entry's value is read when the action is applied, not when it is built, so later
        // changes are seen.
        receiver.accept(PositionHolder2.Entry.copyOf(this.entry.value));
    }
}
