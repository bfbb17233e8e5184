package app.player;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;
    public final AtomicLong counter;

    public NamedThreadFactory(String namePrefix, AtomicLong counter) {
        this.namePrefix = namePrefix;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = Executors.defaultThreadFactory().newThread(new ThreadTask() {
            @Override
            public void runTask() { r.run(); }
        });
        t.setName(namePrefix + counter.getAndIncrement());
        return t;
    }
}
