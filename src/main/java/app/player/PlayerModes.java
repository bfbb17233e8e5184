package app.player;

public final class PlayerModes {
    /** The requests a lite message answers in dynamicMethod, by ordinal + 1. */
    public enum Mode {
        /**
         * Order matters: dynamicMethod takes ordinal + 1, so inserting or reordering constants
         * changes every request number.
         */
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER;

        public static Mode[] all() {
            return values();
        }
    }
}
