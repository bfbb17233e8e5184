package app.player;

import java.lang.reflect.Type;

/**
 * Converts an input value into an object of type {@code T}.
 */

public interface JsonDeserializer<T> {

    /**
     * @param input    the input to convert
     * @param deserTag the type to convert to
     * @param ctxt     the deserialization context
     */

    T deserialize(JsonInput input, Type deserTag, DeserializeContext ctxt);

}
