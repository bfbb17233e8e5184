package app.player;

/**
 * Two-way mapping between an input type and an output type.
 */
public interface Converter<I, O> {
    I convertBackward(O o);

    O convert(I i);
}
