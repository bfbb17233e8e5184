package app.player;

/**
 * Turns a source into a typed stream, each element produced by the given mapper.
 */
public interface Converter2 {
    <T> Stream<T> transform(Source2 source2, Mapper<T> mapper);
}
