package app.player;

/**
 * Converts OptionsMessage to and from its proto form. validate checks the payload bytes and then
 * the header.
 */
public final class ProtoSerializer extends BaseSerializer<OptionsMessage> {
  public final Validator validator;

  public ProtoSerializer(Validator validator, Class<OptionsMessage> clazz) {
    super(clazz);
    this.validator = validator;
  }

  @Override
  public final OptionsMessage parse(BytePayload bytes) {
    return OptionsMessage.parseFrom(bytes, ExtensionRegistry.getRegistry());
  }

  @Override
  public final Object serialize(OptionsMessage message) {
    return toProto(message);
  }

  @Override
  public final void validate(OptionsMessage message) {
    ByteValidator.validate(message.payload());
    Validator.validateOptions(message.header());
  }

  /**
   * Each setter is guarded the same way, so a builder already marked built is copied before the
   * next write and earlier results are not changed.
   */
  public static final OptionsProto toProto(OptionsMessage message) {
    OptionsProtoBuilder instance = OptionsProto.newBuilder();
    OptionsHeader forCombining = message.header();
    // an already built message is copied before it is changed
    if (instance.isBuilt) {
      instance.copyOnWrite();
      instance.isBuilt = false;
    }
    OptionsProto.setHeader((OptionsProto) instance.proto, forCombining);
    // The payload is copied into a new byte array and wrapped over its whole length, from 0 to
    // length.
    byte[] forConcat = ByteArrays.toByteArray(message.payload());
    BytePayload payload = BytePayload.fromBytes(forConcat, 0, forConcat.length);
    if (instance.isBuilt) {
      instance.copyOnWrite();
      instance.isBuilt = false;
    }
    OptionsProto.setPayload((OptionsProto) instance.proto, payload);
    if (instance.isBuilt) {
      instance.copyOnWrite();
      instance.isBuilt = false;
    }
    OptionsProto.setInitialized((OptionsProto) instance.proto);
    return (OptionsProto) instance.build();
  }
}
