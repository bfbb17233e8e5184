package app.player;

public final class ProtoMessage extends ModeEnumHolder<ProtoMessage, ProtoMessage.Builder> implements MessageContract {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<ProtoMessage> PARSER;
    private int bitField;
    private long durationMs;
    private String label = "";

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ModeEnumHolder.registerDefault(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        switch (DispatchTable.METHOD_ORDINALS[method - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new Builder((DispatchTable) null);
            case 3:
                Object info = new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                return info;
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ModeEnumHolder.DefaultParser<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends ModeEnumHolder.BaseBuilder<ProtoMessage, Builder> implements MessageContract {
        public Builder(DispatchTable obj) {
            super(ProtoMessage.getDefaultInstance());
        }
    }
}
