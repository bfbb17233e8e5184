package app.player;

public final class GeneratedProtoMessage2Builder extends ProtoBase.BaseBuilder<GeneratedProtoMessage2, GeneratedProtoMessage2Builder> implements SessionListener {
    /**
     * Starts from GeneratedProtoMessage2's default instance, so unset fields keep their defaults.
     */
    public GeneratedProtoMessage2Builder() {
        super(GeneratedProtoMessage2.getDefaultInstance());
    }
}
