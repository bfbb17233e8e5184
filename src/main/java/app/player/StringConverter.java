/*
 * A converter that passes String values through unchanged and turns every other value, including
 * null, into null.
 */
package app.player;

public final class StringConverter extends Converter3 {

    public StringConverter(RequestContext requestContext, String key, String value) {
        super(requestContext, key, value, true, null);
    }

    @Override
    public final Object convert(Object o) {
        return o instanceof String ? (String) o : null;
    }
}
