/*
 * Gson factory that builds a type adapter for types annotated with @JsonAdapter. transform returns
 * null for unannotated types; createAdapter instantiates the annotation's class through the
 * ConstructorConstructor, turns it into a Stream according to its kind, then wraps it for null
 * safety when the annotation asks.
 */
package app.player;

import com.google.gson.Gson;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

public final class JsonAdapterBinder implements Converter2 {
  public final ConstructorConstructor constructorConstructor;

  public JsonAdapterBinder(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override public <T> Stream<T> transform(Gson context, TypeToken<T> type) {
    JsonAdapter annotation = type.getRawType().getAnnotation(JsonAdapter.class);
    if (annotation == null) {
      return null;
    }
    return (Stream<T>) createAdapter(constructorConstructor, context, type, annotation);
  }

  public Stream<?> createAdapter(ConstructorConstructor constructorConstructor, Gson context,
      TypeToken<?> type, JsonAdapter annotation) {
    Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();

    Stream<?> typeAdapter;
    if (instance instanceof Stream) {
      typeAdapter = (Stream<?>) instance;
    } else if (instance instanceof Converter2) {
      // A nested Converter2 may itself return null, which this method then returns without
      // wrapping.
      typeAdapter = ((Converter2) instance).transform(context, type);
    } else if (instance instanceof JsonSerializer
        || instance instanceof JsonDeserializer) {
      // A class implementing only one of the two interfaces leaves the other null, so
      // TreeTypeAdapter gets just the side that exists.
      JsonSerializer serializer = instance instanceof JsonSerializer
          ? (JsonSerializer) instance : null;
      JsonDeserializer deserializer = instance instanceof JsonDeserializer
          ? (JsonDeserializer) instance : null;
      typeAdapter = new TreeTypeAdapter(serializer, deserializer, context, type, null);
    } else {
      throw new IllegalArgumentException("Invalid attempt to bind an instance of "
          + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString()
          + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
          + " JsonSerializer or JsonDeserializer.");
    }

    // Applied after every branch, so serializers and factories are wrapped too when nullSafe() is
    // true.
    if (typeAdapter != null && annotation.nullSafe()) {
      typeAdapter = new NullSafeTypeAdapter(typeAdapter);
    }

    return typeAdapter;
  }
}
