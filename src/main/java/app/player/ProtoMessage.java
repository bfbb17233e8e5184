/*
 * Message class in the ProtoBase framework with one shared default instance, created and
 * registered in the static block before any other use. dynamicMethod answers framework requests
 * chosen by mapping the method code through ModeSwitchMap: a new instance, a builder, message
 * info, the default instance, the parser, a byte of 1 or null. The Builder always starts from the
 * default instance.
 */
package app.player;

public final class ProtoMessage extends ProtoBase<ProtoMessage, ProtoMessage.Builder> implements SessionListener {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<ProtoMessage> PARSER;
    private int bitField;
    private long durationMs;
    private String label = "";

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The code is shifted down by one before indexing the mapping table; a mapped case outside
        // 1 to 7 throws UnsupportedOperationException.
        switch (ModeSwitchMap.mapping[method - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new Builder((ModeSwitchMap) null);
            case 3:
                Object info = new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                return info;
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field publishes the parser, and the second
                // read under the class lock keeps two threads from each building one.
                MessageParser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoBase.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends ProtoBase.BaseBuilder<ProtoMessage, Builder> implements SessionListener {
        public Builder(ModeSwitchMap obj) {
            super(ProtoMessage.getDefaultInstance());
        }
    }
}
