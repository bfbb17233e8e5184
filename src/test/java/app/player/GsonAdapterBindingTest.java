package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;

import org.junit.Test;

public class GsonAdapterBindingTest {
    @JsonAdapter(UpperAdapter.class)
    public static class Name {
        public String text;
    }

    /**
     * This adapter uppercases in both directions. Its read override declares no IOException, so
     * the exception is rethrown unchecked.
     */
    public static class UpperAdapter extends Stream<Name> {
        @Override
        public Name read(ValueReader reader) {
            Name name = new Name();
            try {
                name.text = reader.reader.nextString().toUpperCase();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return name;
        }

        @Override
        public void write(JsonWriter writer, Name value) throws IOException {
            writer.value(value.text.toUpperCase());
        }
    }

    /**
     * With nullSafe false the serializer is bound through a tree adapter, not the null-safe
     * wrapper.
     */
    @JsonAdapter(value = TagSerializer.class, nullSafe = false)
    public static class Tag {
        public String text = "t";
    }

    public static class TagSerializer implements JsonSerializer<Tag> {
        @Override
        public com.google.gson.JsonElement serialize(Tag src, java.lang.reflect.Type type, com.google.gson.JsonSerializationContext context) {
            return new JsonPrimitive("[" + src.text + "]");
        }
    }

    /**
     * Object is none of the accepted adapter kinds, so binding it throws IllegalArgumentException.
     */
    @JsonAdapter(Object.class)
    public static class Invalid {
    }

    private final JsonAdapterBinder binder = new JsonAdapterBinder(new ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList()));

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String write(Stream stream, Object value) throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.setLenient(true);
        stream.write(writer, value);
        return out.toString();
    }

    private static ValueReader reader(String json) {
        JsonReader reader = new JsonReader(new StringReader(json));
        // A lenient reader accepts several top-level values, as in "null 5".
        reader.setLenient(true);
        return new ValueReader(reader);
    }

    @Test
    public void annotatedAdapterIsBoundNullSafe() throws IOException {
        Stream<Name> stream = binder.transform(new Gson(), TypeToken.get(Name.class));
        assertTrue(stream instanceof NullSafeTypeAdapter);
        Name name = new Name();
        name.text = "ab";
        assertEquals("\"AB\"", write(stream, name));
        // The wrapper writes null itself; the adapter would fail on value.text.
        assertEquals("null", write(stream, null));
        assertEquals("XY", stream.read(reader("\"xy\"")).text);
        // The wrapper must consume exactly the null token. The following NUMBER shows that nothing
        // beyond it was read.
        ValueReader nulls = reader("null 5");
        assertNull(stream.read(nulls));
        assertEquals(ValueToken.NUMBER, nulls.peek());
    }

    @Test
    public void serializerIsBoundThroughTheTreeAndOtherTypesAreRefused() throws IOException {
        Stream<Tag> stream = binder.transform(new Gson(), TypeToken.get(Tag.class));
        assertTrue(stream instanceof TreeTypeAdapter);
        assertEquals("\"[t]\"", write(stream, new Tag()));
        // A type without the annotation yields null, which leaves it to other factories.
        assertNull(binder.transform(new Gson(), TypeToken.get(String.class)));
        assertThrows(IllegalArgumentException.class, () -> binder.transform(new Gson(), TypeToken.get(Invalid.class)));
    }
}
