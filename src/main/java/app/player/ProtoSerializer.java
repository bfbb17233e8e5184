/*
 * Serializes OptionsMessage values. parse reads bytes through OptionsMessage.parseFrom with an
 * empty extension lookup, validate checks the payload and then the header, and serialize hands off
 * to toProto. toProto copies the header and the payload bytes into a fresh OptionsProto builder,
 * marks it initialized and builds it.
 */
package app.player;

public final class ProtoSerializer extends BaseSerializer<OptionsMessage> {
  public final Validator validator;

  public ProtoSerializer(Validator validator, Class<OptionsMessage> clazz) {
    super(clazz);
    this.validator = validator;
  }

  @Override
  public final OptionsMessage parse(ByteBlock bytes) {
    return OptionsMessage.parseFrom(bytes, ExtensionLookup.getEmpty());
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
   * Each setter below is preceded by the same isBuilt check, so no change ever lands on an
   * instance that has already been built.
   */
  public static final OptionsProto toProto(OptionsMessage message) {
    ProtoBase.BaseBuilder instance = OptionsProto.newBuilder();
    OptionsHeader forCombining = message.header();
    // an already built message is copied before it is changed
    if (instance.isBuilt) {
      instance.copyOnWrite();
      instance.isBuilt = false;
    }
    OptionsProto.setHeader((OptionsProto) instance.instance, forCombining);
    // The payload is flattened to a byte array and wrapped over its full range, offset 0 to its
    // length; an empty payload gives an empty block.
    byte[] forConcat = ByteArrays.toByteArray(message.payload());
    ByteBlock payload = ByteBlock.fromBytes(forConcat, 0, forConcat.length);
    if (instance.isBuilt) {
      instance.copyOnWrite();
      instance.isBuilt = false;
    }
    OptionsProto.setPayload((OptionsProto) instance.instance, payload);
    if (instance.isBuilt) {
      instance.copyOnWrite();
      instance.isBuilt = false;
    }
    // This is the last change before build, made after both the header and the payload are set.
    OptionsProto.setInitialized((OptionsProto) instance.instance);
    return (OptionsProto) instance.build();
  }
}
