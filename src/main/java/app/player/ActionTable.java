package app.player;

/**
 * Table of actions; each action is applied to an ActionTarget.Receiver.
 */
public interface ActionTable {
    interface Action {
        /**
         * Hands this action's data to the receiver.
         */
        void applyTo(ActionTarget.Receiver receiver);
    }
}
