package app.player;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages: each message answers the numbered requests of dynamicMethod (the
 * ordinal + 1 of a PlayerModes.Mode), and its builder changes a private copy of the message.
 */
public abstract class ProtoBase<M extends ProtoBase<M, B>, B extends ProtoBase.BaseBuilder<M, B>> implements SessionListener, Cloneable {
    /**
     * Request codes for dynamicMethod; a message returns null for any code it does not handle.
     */
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    /**
     * Concurrent map, so registrations from class initialisers on different threads need no
     * outside lock.
     */
    public static final Map<Class<?>, ProtoBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg1, Object arg2);

    public static <T extends ProtoBase<?, ?>> void registerDefaultInstance(Class<T> cls, T defaultInstance) {
        defaultInstances.put(cls, defaultInstance);
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        // The unchecked cast relies on each message returning its own builder type for
        // NEW_BUILDER.
        return (B) dynamicMethod(NEW_BUILDER, null, null);
    }

    /**
     * The messages carry no field schema, so only empty data can be read: it gives a new message
     * with every field at its default.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ProtoBase<T, ?>> T parseFrom(T defaultInstance, ByteBlock data, ExtensionLookup registry) {
        // Any non-empty data throws; empty data yields a fresh mutable instance, never the shared
        // default.
        if (data.size() != 0) {
            throw new IllegalArgumentException("No field schema for " + defaultInstance.getClass().getName());
        }
        return (T) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
    }

    /** A changeable copy of a list field. */
    public static <E> BaseDao2<E> mutableCopy(BaseDao2<E> list) {
        // Always a new ProtoList, which starts mutable whatever the state of the source list.
        return new ProtoList<>(list);
    }

    /** A copy of this message whose list fields can be changed without touching this one. */
    @SuppressWarnings("unchecked")
    public final M copy() {
        try {
            // Shallow clone: non-list fields stay shared with this message, and only mutable list
            // fields are replaced below.
            M copy = (M) super.clone();
            // Walks up to, but not including, ProtoBase, so fields of intermediate subclasses are
            // copied too.
            for (Class<?> c = getClass(); c != ProtoBase.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && BaseDao2.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        BaseDao2<?> list = (BaseDao2<?>) field.get(this);
                        // Frozen lists stay shared, since neither message can change them.
                        if (list != null && list.isMutable()) {
                            field.set(copy, mutableCopy(list));
                        }
                    }
                }
            }
            return copy;
        } catch (CloneNotSupportedException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds one message; build() hands it out, and a later change works on a copy. */
    public abstract static class BaseBuilder<M extends ProtoBase<M, B>, B extends BaseBuilder<M, B>> {
        public M instance;
        public boolean isBuilt;

        @SuppressWarnings("unchecked")
        public BaseBuilder(M defaultInstance) {
            // Starts from a fresh mutable instance, not the shared default, so changes never reach
            // DEFAULT_INSTANCE.
            this.instance = (M) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
        }

        public final void copyOnWrite() {
            // Swaps in a copy, so a message that build() already handed out stays as it was.
            this.instance = this.instance.copy();
        }

        public final M build() {
            this.isBuilt = true;
            // Every call returns the same instance, not a copy.
            return this.instance;
        }
    }

    /** Parser that reads messages of the type of its default instance. */
    public static final class DefaultParser<T extends ProtoBase<T, ?>> implements MessageParser<T> {
        public final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        public T parseFrom(ByteBlock data, ExtensionLookup registry) {
            return ProtoBase.parseFrom(this.defaultInstance, data, registry);
        }
    }
}
