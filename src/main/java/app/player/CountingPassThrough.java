package app.player;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountingPassThrough implements Mapper {
    public static final CountingPassThrough INSTANCE = new CountingPassThrough();

    @Override
    public final Payload apply(Payload payload) {
        // Reading the field makes sure Counters is initialised.
        AtomicInteger counter = Counters.counter;
        return payload;
    }
}
