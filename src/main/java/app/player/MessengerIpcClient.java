package app.player;

import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;

/** Requests to the messaging service: those waiting to be sent, and those sent awaiting a reply. */
public class MessengerIpcClient {
    public final Queue<PendingRequest> queue = new ArrayDeque<>();
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();

    /** Sends the next waiting request, if any: it then awaits its reply. */
    public synchronized void processNext() {
        // Moves the request from the queue into pendingRequests under its id, so the reply can be
        // matched to it. An empty queue does nothing.
        PendingRequest next = queue.poll();
        if (next != null) {
            pendingRequests.put(next.requestId, next);
        }
    }
}
