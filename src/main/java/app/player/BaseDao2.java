package app.player;

import java.util.List;

/** A list field of a lite message: it can be frozen when the message is built. */
public interface BaseDao2<E> extends List<E> {
    /**
     * Check this before writing, since a frozen list is not meant to change.
     */
    boolean isMutable();

    void makeImmutable();
}
