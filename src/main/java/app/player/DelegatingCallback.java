/*
 * Adapts a ResultListener to Callbacks.Callback by forwarding each result unchanged; a null
 * listener fails only once a result arrives.
 */
package app.player;

public final class DelegatingCallback implements Callbacks.Callback {
    public final ResultListener listener;

    public DelegatingCallback(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void onResult(Result result) {
        this.listener.onResult(result);
    }
}
