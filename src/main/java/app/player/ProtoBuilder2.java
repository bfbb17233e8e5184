package app.player;

/**
 * Builder of ProtoConfig, starting from a new mutable instance.
 */
public final class ProtoBuilder2 extends ProtoBase.BaseBuilder<ProtoConfig, ProtoBuilder2> implements SessionListener {
    public ProtoBuilder2(ModeSwitchMap switchMap) {
        super(ProtoConfig.getDefaultInstance());
    }
}
