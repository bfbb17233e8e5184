package app.player;

public interface ActionTarget {
    interface Receiver {
        /**
         * Values come as an Object array.
         */
        void accept(Object[] value);
    }
}
