/*
 * Message type holding a count and a name, with one shared default instance registered with
 * ProtoBase when the class loads; builders and parsing both start from that instance.
 */
package app.player;

public final class ProtoSettings extends ProtoBase<ProtoSettings, ProtoSettingsBuilder> implements SessionListener {

    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int count_;
    /**
     * Starts as ByteBlock.EMPTY, so name() is non-null on a fresh message.
     */
    private ByteBlock name_ = ByteBlock.EMPTY;

    public static void clearCount(ProtoSettings instance) {
        instance.count_ = 0;
    }

    public static void setName(ProtoSettings instance, ByteBlock value) {
        // getClass() acts as a null check: a null value throws NullPointerException before the
        // field changes.
        value.getClass();
        instance.name_ = value;
    }

    public static ProtoSettingsBuilder newBuilder()
    {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettings parseFrom(ByteBlock data, ExtensionLookup extensionregistrylite)
    {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, data, extensionregistrylite);
    }

    public final ByteBlock name()
    {
        return name_;
    }

    public final int count()
    {
        return count_;
    }

    static 
    {
        ProtoBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int whichCast, Object o, Object extensionregistrylite) {
        // Offset by one: whichCast 1 gives byte 1, 3 a RawMessageInfo on the default instance, 4 a
        // new message, 5 a new builder, 6 the default instance, and 2 or any other value gives
        // null.
        switch (whichCast-1) {
            case 0:
                return (byte) 1;
            case 1:

                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }



    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
