package app.player;

public final class ProtoAccount extends ProtoBase<ProtoAccount, ProtoAccount.Builder> {
    private static final ProtoAccount DEFAULT_INSTANCE = new ProtoAccount();

    static {
        // Registered at class load, so defaultInstances holds it once the class is initialised.
        ProtoBase.registerDefaultInstance(ProtoAccount.class, DEFAULT_INSTANCE);
    }

    public static ProtoAccount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Only the three ProtoBase request codes are answered; any other code gives null.
        return method == NEW_MUTABLE_INSTANCE ? new ProtoAccount() : method == NEW_BUILDER ? new ProtoAccount.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public static final class Builder extends ProtoBase.BaseBuilder<ProtoAccount, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
