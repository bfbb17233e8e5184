/*
 * Shared converter that treats Long objects as raw long values.
 */
package app.player;

public class LongTypeAdapter extends BaseConverter implements InstantConverter, DurationConverter {
    public static final LongTypeAdapter INSTANCE = new LongTypeAdapter();

    @Override
    public Class<?> getJavaType() {
        return Long.class;
    }

    @Override
    public long toPrimitive(Object obj, Chronology settings3) {
        // Unboxes directly; the chronology is ignored, and a non-Long argument throws
        // ClassCastException.
        return (Long) obj;
    }
}
