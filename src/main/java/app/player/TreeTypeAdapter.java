package app.player;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Adapts a JsonSerializer and/or JsonDeserializer through the JSON tree; the missing side is
 * handled by the Gson adapter of the type.
 */
public final class TreeTypeAdapter<T> extends Stream<T> {
    public final JsonSerializer<T> serializer;
    public final JsonDeserializer<T> deserializer;
    public final Gson gson;
    public final TypeToken<T> typeToken;
    public final TypeAdapterFactory skipPast;
    private final Context context = new Context();

    public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, Gson gson, TypeToken<T> typeToken, TypeAdapterFactory skipPast) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.skipPast = skipPast;
    }

    private com.google.gson.TypeAdapter<T> delegate() {
        // With skipPast, Gson returns the adapter after that factory, so this adapter does not
        // find itself again. Without skipPast, the type's own adapter is used.
        return skipPast != null ? gson.getDelegateAdapter(skipPast, typeToken) : gson.getAdapter(typeToken);
    }

    @Override
    public T read(ValueReader reader) {
        try {
            // With no deserializer, the delegate reads the stream directly, without building a
            // tree.
            if (deserializer == null) {
                return delegate().read(reader.reader);
            }
            JsonElement value = JsonParser.parseReader(reader.reader);
            // JSON null maps to null without calling the deserializer.
            return value.isJsonNull() ? null : deserializer.deserialize(value, typeToken.getType(), context);
        } catch (IOException e) {
            // The IOException is rethrown unchecked, because read declares no checked exceptions.
            throw new com.google.gson.JsonIOException(e);
        }
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        if (serializer == null) {
            delegate().write(writer, value);
        } else if (value == null) {
            writer.nullValue();
        } else {
            gson.toJson(serializer.serialize(value, typeToken.getType(), context), writer);
        }
    }

    /**
     * Nested values go through the full Gson, not through this adapter's delegate.
     */
    private final class Context implements JsonSerializationContext, JsonDeserializationContext {
        @Override
        public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <R> R deserialize(JsonElement json, Type typeOfT) {
            return (R) gson.fromJson(json, typeOfT);
        }
    }
}
