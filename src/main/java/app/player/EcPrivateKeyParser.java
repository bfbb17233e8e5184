/*
 * Builds a HybridDecrypter from a serialized EC private key. Curve, hash type, salt and point
 * format come from the public key's parameters. The key bytes become a Java ECPrivateKey through
 * the "EC" KeyFactory, and the DEM helper is built from the AEAD template.
 */
package app.player;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

public final class EcPrivateKeyParser extends PrimitiveFactory {

  public EcPrivateKeyParser(Class primitiveClass) {
    super(primitiveClass);
  }

  @Override
  public final Object getPrimitive(Object key) throws GeneralSecurityException {
    EcPrivateKeyData serializedKey = (EcPrivateKeyData) key;
    HybridParams ecParams = serializedKey.getPublicKey().getParams();
    CurveParams curveParams = ecParams.getCurveParams();
    int curveType = ParcelReader.toCurveType(curveParams.getCurveType());
    byte[] keyValue = serializedKey.getKeyValue().toByteArray();
    ECParameterSpec spec = ParcelReader.getCurveSpec(curveType);
    // Signum 1 reads the bytes as an unsigned big-endian number, so a first byte of 0x80 or more
    // is not taken as negative.
    BigInteger privateValue = new BigInteger(1 /* positive */, keyValue);
    ECPrivateKeySpec ecPrivateKeySpec = new ECPrivateKeySpec(privateValue, spec);
    KeyFactory keyFactory = SecurityEngines.keyFactories.getInstance("EC");
    // If the scalar and curve cannot form a key, generatePrivate throws a
    // GeneralSecurityException, which propagates to the caller.
    ECPrivateKey privateKey = (ECPrivateKey) keyFactory.generatePrivate(ecPrivateKeySpec);
    DemHelper demHelper = new DemHelper(ecParams.getDemParams().getAeadTemplate());
    HybridDecrypter decrypter = new HybridDecrypter(
        privateKey,
        curveParams.getSalt().toByteArray(),
        ParcelReader.toHashType(curveParams.getHashType()),
        ParcelReader.toPointFormat(ecParams.getPointFormat()),
        demHelper);
    return decrypter;
  }
}
