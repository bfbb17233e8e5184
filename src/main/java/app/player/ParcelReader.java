package app.player;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/** Static helpers shared by several parts of the app. */
public final class ParcelReader {
    private static final String[] CURVE_NAMES = {"secp256r1", "secp384r1", "secp521r1"};

    /** Puts len bytes into output, each the xor of the next bytes of x and y. */
    public static void xorBuffers(ByteBuffer output, ByteBuffer x, ByteBuffer y, int len) {
        if (len < 0 || x.remaining() < len || y.remaining() < len || output.remaining() < len) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < len; i++) {
            output.put((byte) (x.get() ^ y.get()));
        }
    }

    /** True on an Android runtime. */
    public static boolean isAndroid() {
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }

    /** Maps a curve's proto number (NIST P-256 = 2, P-384 = 3, P-521 = 4) to the curve type 1 to 3. */
    public static int toCurveType(int protoCurve) throws GeneralSecurityException {
        if (protoCurve < 2 || protoCurve > 4) {
            throw new GeneralSecurityException("unknown curve type: " + protoCurve);
        }
        return protoCurve - 1;
    }

    /** The domain parameters of curve type 1 to 3. */
    public static ECParameterSpec getCurveSpec(int curveType) throws GeneralSecurityException {
        if (curveType < 1 || curveType > 3) {
            throw new GeneralSecurityException("unknown curve type: " + curveType);
        }
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(CURVE_NAMES[curveType - 1]));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    /** The HMAC algorithm for a hash's proto number. */
    public static String toHashType(int protoHash) throws GeneralSecurityException {
        switch (protoHash) {
            case 1:
                return "HmacSha1";
            case 2:
                return "HmacSha384";
            case 3:
                return "HmacSha256";
            case 4:
                return "HmacSha512";
            case 5:
                return "HmacSha224";
            default:
                throw new GeneralSecurityException("hash unsupported for HMAC: " + protoHash);
        }
    }

    /** Point format 1 uncompressed, 2 compressed, 3 uncompressed without prefix byte. */
    public static int toPointFormat(int protoFormat) throws GeneralSecurityException {
        if (protoFormat < 1 || protoFormat > 3) {
            throw new GeneralSecurityException("unknown point format: " + protoFormat);
        }
        return protoFormat;
    }
}
