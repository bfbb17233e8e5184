package app.player;

/** A call to run against the service client: call.accept(client, response). */
public final class ApiTask<C, R> {
    /**
     * Raw type: the caller must pass a client and a response of the expected types.
     */
    public final PairConsumer call;

    public ApiTask(PairConsumer call) {
        this.call = call;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public PairConsumer call;

        /**
         * The type parameters are chosen by the caller. call stays null unless set.
         */
        public <C, R> ApiTask<C, R> build() {
            return new ApiTask<>(call);
        }
    }
}
