package app.player;

public final class LongSettingConverter extends Converter3<Long> {
    public LongSettingConverter(RequestContext requestContext, String key, long value) {
        // Wraps the key and its default value for the converter base.
        super(requestContext, key, value, true, null);
    }

    @Override
    public final Long convert(Object o) {
        // Only a Long comes through; any other type, even an Integer, and null give null.
        return o instanceof Long ? (Long) o : null;
    }
}
