package app.player;

import java.util.concurrent.CountDownLatch;

/** The result of a job that finishes later: a value or an exception, set once. */
public class ResultStream<T> {
    public final CountDownLatch done = new CountDownLatch(1);
    public T result;
    public Exception exception;

    public synchronized void setResult(T value) {
        if (done.getCount() > 0) {
            result = value;
            done.countDown();
        }
    }

    public synchronized void setException(Exception error) {
        if (done.getCount() > 0) {
            exception = error;
            done.countDown();
        }
    }
}
