package app.player;

public final class StringProtoBuilder extends ProtoBase.BaseBuilder<StringProto, StringProtoBuilder> implements SessionListener {
    public StringProtoBuilder() {
        // Every builder starts from the shared default StringProto.
        super(StringProto.getDefaultInstance());
    }
}
