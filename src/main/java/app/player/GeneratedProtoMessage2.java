/*
 * Protobuf-lite style message whose only state is an int flags field. A shared default instance is
 * created and registered with ProtoBase when the class loads. ProtoBase then asks for the byte 1,
 * message info, new instances and builders through dynamicMethod.
 */
package app.player;

public final class GeneratedProtoMessage2 extends ProtoBase<GeneratedProtoMessage2, GeneratedProtoMessage2Builder>
            implements SessionListener  {
    public static GeneratedProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int flags;

    public final int getFlags() {
        return flags;
    }

    // Dispatches on the 1-based method id requested by ProtoBase
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Ids are shifted to 0-based. Id 1 yields the byte 1, id 3 the message info, id 4 a new
        // message, id 5 a builder and id 6 the default instance. Id 2 and any other id yield null.
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            Object[] objects = {""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (method == 3) {
            return new GeneratedProtoMessage2();
        }
        if (method == 4) {
            return new GeneratedProtoMessage2Builder();
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static GeneratedProtoMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final GeneratedProtoMessage2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GeneratedProtoMessage2();
        ProtoBase.registerDefaultInstance(GeneratedProtoMessage2.class, DEFAULT_INSTANCE);
    }
}
