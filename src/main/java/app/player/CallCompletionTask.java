/*
 * Runnable that completes one call on its owner's processor: it prepares the processor, runs the
 * worker-thread and readiness checks, checks that the call id is not empty, then calls complete.
 */
package app.player;

public final class CallCompletionTask implements Runnable {
    public final CallOwner owner;
    public final CallDetails call;

    public CallCompletionTask(CallOwner owner, CallDetails call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public final void run() {
        this.owner.processor.prepare();
        CallProcessor processor = this.owner.processor;
        CallDetails call = this.call;
        processor.worker().checkOnWorkerThread();
        processor.ensureReady();
        ParcelReader.checkNotEmpty(call.id);
        processor.complete(call);
    }
}
