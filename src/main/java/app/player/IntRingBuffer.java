package app.player;

/** A growing first-in first-out queue of ints. */
public final class IntRingBuffer {
    public int[] data = new int[16];
    public int head;
    public int size;

    public void add(int value) {
        // A full buffer doubles. Entries are copied in queue order, so head restarts at 0; head 5
        // in 16 slots copies slots 5..15, then 0..4.
        if (size == data.length) {
            int[] grown = new int[data.length * 2];
            for (int i = 0; i < size; i++) {
                grown[i] = data[(head + i) % data.length];
            }
            data = grown;
            head = 0;
        }
        // The index wraps: head 14 and size 3 in 16 slots writes slot 1.
        data[(head + size) % data.length] = value;
        size++;
    }

    public int remove() {
        if (size == 0) {
            throw new java.util.NoSuchElementException();
        }
        int value = data[head];
        head = (head + 1) % data.length;
        size--;
        return value;
    }

    public void clear() {
        // Old values stay in the array; only the counters reset.
        head = 0;
        size = 0;
    }
}
