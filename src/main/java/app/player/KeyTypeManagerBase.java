/*
 * Generic base that forwards the key class and primitive factories unchanged to KeyTypeManager.
 */
package app.player;

public abstract class KeyTypeManagerBase<KeyProtoT extends ProtoMessage, PublicKeyProtoT extends ProtoMessage> extends KeyTypeManager<KeyProtoT> {
    @SafeVarargs
    public KeyTypeManagerBase(Class<KeyProtoT> cls, PrimitiveFactory<?, KeyProtoT>... factories) {
        super(cls, factories);
    }
}
