package app.player;

public final class BooleanSettingConverter extends Converter3<Boolean> {
    public BooleanSettingConverter(RequestContext requestContext, String key, boolean value) {
        super(requestContext, key, value, true, null);
    }

    @Override
    public final Boolean convert(Object o) {
        // Any stored value that is not a Boolean, including null, reads as null.
        return o instanceof Boolean ? (Boolean) o : null;
    }
}
