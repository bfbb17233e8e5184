/*
 * Message class holding an int account, an optional ProtoAccount and two ByteBlock fields, with
 * one shared default instance created and registered in the static block. The static setters and
 * clearFlags change a given instance in place, and dynamicMethod answers operation codes with that
 * instance, new instances, a builder or message info.
 */
package app.player;

public final class ProtoConfig extends ProtoBase<ProtoConfig, ProtoBuilder2> implements SessionListener {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int account;
    private ProtoAccount flags;
    private ByteBlock type;
    private ByteBlock state;

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        ProtoBase.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    /**
     * Both ByteBlock fields start as ByteBlock.EMPTY, so their getters never return null.
     */
    public ProtoConfig() {
        this.type = ByteBlock.EMPTY;
        this.state = ByteBlock.EMPTY;
    }

    // Dispatches the message operation selected by the first argument
    @Override
    public final Object dynamicMethod(int operation, Object first, Object second) {
        // Codes are shifted down by one: 1 returns 1 as a byte, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the default instance; 2, 7 and any other code return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
            default:
                return null;
        }
    }

    public final int getAccount() {
        return this.account;
    }

    public final ProtoAccount getFlags() {
        ProtoAccount protoAccount = this.flags;
        // flags stays null until setFlags and again after clearFlags; the getter then returns
        // ProtoAccount's default instance instead.
        return protoAccount == null ? ProtoAccount.getDefaultInstance() : protoAccount;
    }

    public final ByteBlock getType() {
        return this.type;
    }

    public final ByteBlock getState() {
        return this.state;
    }

    public static void setFlags(ProtoConfig instance, ProtoAccount value) {
        // null check
        value.getClass();
        // A null value throws NullPointerException on the check above, so the field keeps its old
        // value.
        instance.flags = value;
    }

    public static void setType(ProtoConfig instance, ByteBlock value) {
        // null check
        value.getClass();
        instance.type = value;
    }

    public static void setState(ProtoConfig instance, ByteBlock value) {
        // null check
        value.getClass();
        instance.state = value;
    }

    public static void clearFlags(ProtoConfig instance) {
        instance.flags = null;
    }

    public static ProtoConfig parseFrom(ByteBlock data, ExtensionLookup registry) {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ProtoBuilder2 newBuilder() {
        return (ProtoBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static ProtoConfig getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
