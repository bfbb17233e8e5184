/*
 * Message type holding two optional sub-messages, options and extras, plus one shared default
 * instance that is registered with ProtoBase when the class loads. The static setters store a
 * sub-message after rejecting null. The getters fall back to each sub-message type's default
 * instance when nothing was set. parseFrom and newBuilder both start from the shared default, and
 * ProtoBase drives per-instance behaviour through dynamicMethod by integer code.
 */
package app.player;

public final class GeneratedProtoMessage extends ProtoBase<GeneratedProtoMessage, ProtoBuilder> implements SessionListener {
    private OptionsMessage options;
    private ExtrasMessage extras;
    private static final GeneratedProtoMessage DEFAULT_INSTANCE = new GeneratedProtoMessage();

    public static void setOptions(GeneratedProtoMessage instance, OptionsMessage optionsMessage) {
        // getClass() throws NullPointerException on a null argument, so this setter never assigns
        // null to the field.
        optionsMessage.getClass();
        instance.options = optionsMessage;
    }

    public static void setExtras(GeneratedProtoMessage instance, ExtrasMessage extras) {
        extras.getClass();
        instance.extras = extras;
    }

    public OptionsMessage getOptions() {
        OptionsMessage optionsMessage = this.options;
        // An unset field reads as the default OptionsMessage, so callers never get null back.
        return optionsMessage == null ? OptionsMessage.getDefaultInstance() : optionsMessage;
    }

    public ExtrasMessage getExtras() {
        ExtrasMessage extrasMessage = this.extras;
        return extrasMessage == null ? ExtrasMessage.getDefaultInstance() : extrasMessage;
    }

    static {
        ProtoBase.registerDefaultInstance(GeneratedProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static GeneratedProtoMessage parseFrom(ByteBlock extensionRegistry, ExtensionLookup byteSource) {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, extensionRegistry, byteSource);
    }

    public static GeneratedProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Code 1 answers byte 1, 3 answers message info built from empty strings, 4 a fresh empty
        // instance, 5 a new builder, 6 the shared default, and any other code null.
        if (i == 1) {
            return (byte) 1;
        }
        if (i == 3) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (i != 4) {
            if (i == 5) {
                return new ProtoBuilder(null);
            }
            if (i != 6) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new GeneratedProtoMessage();
    }
}
