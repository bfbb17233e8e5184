package app.player;

/**
 * Builder of GeneratedProtoMessage, starting from a new mutable instance.
 */
public final class ProtoBuilder extends ProtoBase.BaseBuilder<GeneratedProtoMessage, ProtoBuilder> implements SessionListener {
    public ProtoBuilder(ModeSwitchMap switchMap) {
        super(GeneratedProtoMessage.getDefaultInstance());
    }
}
