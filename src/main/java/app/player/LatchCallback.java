/*
 * A one-count latch that the first callback to arrive opens; later callbacks find it already at
 * zero, so anyone waiting on latch is released exactly once.
 */
package app.player;

import java.util.concurrent.CountDownLatch;

// Releases the latch once the task finishes, whatever the outcome.
public final class LatchCallback implements TaskCallback {
    public final CountDownLatch latch = new CountDownLatch(1);

    public LatchCallback(final TaskAwaiter awaiter) {
    }

    @Override
    public final void onError(final Exception ex) {
        latch.countDown();
    }

    @Override
    public final void onComplete() {
        latch.countDown();
    }

    @Override
    public final void onSuccess(final Object o) {
        latch.countDown();
    }
}
