/*
 * Message type that holds a single string value. A static block creates DEFAULT_INSTANCE and
 * registers it with ProtoBase at class load, so newInstance and getDefaultInstance both return
 * that same object, and parseFrom uses it as the template.
 */
package app.player;

public final class StringProto extends ProtoBase<StringProto, StringProtoBuilder> implements SessionListener {
    private static final StringProto DEFAULT_INSTANCE;
    private String value_ = "";

    /**
     * Returns the shared default object, not a fresh one.
     */
    public static StringProto newInstance() {
        return DEFAULT_INSTANCE;
    }


    public final String getValue() {
        return this.value_;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i - 1, e.g. i = 4 reaches case 3 and builds a new StringProto, i = 6
        // returns the default, and values outside 1 to 6 give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new StringProto();
            case 4:
                return new StringProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StringProto parseFrom(ByteBlock extensionRegistry, ExtensionLookup byteSource) {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, extensionRegistry, byteSource);
    }

    static {
        StringProto defaultInstance = new StringProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(StringProto.class, defaultInstance);
    }

    public static StringProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


}
