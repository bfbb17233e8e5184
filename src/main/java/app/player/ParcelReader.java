package app.player;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.util.List;

import org.json.JSONException;

/**
 * Static helpers that several copied library parts call under one name: the safe-parcel reader and
 * writer (field headers tagged with an id in the low 16 bits, objects framed by the 20293 header),
 * argument checks, the auth parsers' JSON failure, and the crypto helpers below.
 */
public final class ParcelReader {
    /**
     * Indexed by curve type minus one: type 1 is secp256r1 and type 3 is secp521r1.
     */
    private static final String[] CURVE_NAMES = {"secp256r1", "secp384r1", "secp521r1"};

    /** Puts len bytes into output, each the xor of the next bytes of x and y. */
    public static void xorBuffers(ByteBuffer output, ByteBuffer x, ByteBuffer y, int len) {
        // Checked before any byte moves, so a throwing call leaves all three buffer positions
        // unchanged.
        if (len < 0 || x.remaining() < len || y.remaining() < len || output.remaining() < len) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < len; i++) {
            // Each of output, x and y advances by one byte per step, so by len in all.
            output.put((byte) (x.get() ^ y.get()));
        }
    }

    /** True on an Android runtime. */
    public static boolean isAndroid() {
        // A missing vendor property also gives false.
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }

    /** Maps a curve's proto number (NIST P-256 = 2, P-384 = 3, P-521 = 4) to the curve type 1 to 3. */
    public static int toCurveType(int protoCurve) throws GeneralSecurityException {
        if (protoCurve < 2 || protoCurve > 4) {
            throw new GeneralSecurityException("unknown curve type: " + protoCurve);
        }
        // E.g. P-384's proto number 3 gives curve type 2, which getCurveSpec maps to secp384r1.
        return protoCurve - 1;
    }

    /** The domain parameters of curve type 1 to 3. */
    public static ECParameterSpec getCurveSpec(int curveType) throws GeneralSecurityException {
        if (curveType < 1 || curveType > 3) {
            throw new GeneralSecurityException("unknown curve type: " + curveType);
        }
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        // A provider without EC or without this curve throws here; the exception is a
        // GeneralSecurityException.
        parameters.init(new ECGenParameterSpec(CURVE_NAMES[curveType - 1]));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    /** The HMAC algorithm for a hash's proto number. */
    public static String toHashType(int protoHash) throws GeneralSecurityException {
        // The numbers are not in digest-size order: 2 is SHA-384 and 3 is SHA-256.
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
        // Passed through unchanged; only the range is checked.
        return protoFormat;
    }

    // ---- writing ----

    /** The magic argument is the object header id 20293 that the writer puts in itself. */
    public static int beginObjectHeader(Parcel parcel, int magic) {
        // magic is ignored, because the writer always writes its own header id.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /**
     * Same call as beginObjectHeader, and magic is ignored here too.
     */
    public static int beginHeader(Parcel parcel, int magic) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /**
     * Pass the position that the matching begin call returned; the object's length is filled in
     * there.
     */
    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Same as finishObjectHeader.
     */
    public static void endObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Same as finishObjectHeader.
     */
    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Writes a field header whose size fits in the upper 16 bits. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // The id sits in the low 16 bits and the size above them. E.g. id 3 with size 8 gives
        // 0x00080003. The size must stay below 0x10000, or its high bits fall off the int.
        parcel.writeInt((size << 16) | id);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value, boolean writeNull) {
        // writeNull is not passed on, so the boolean is always written.
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    /**
     * With writeNull false, a null value writes no field at all, and the reader then sees it as
     * absent.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        SafeParcelWriter.writeTypedList(parcel, id, list, writeNull);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean writeNull) {
        SafeParcelWriter.writeStringList(parcel, id, list, writeNull);
    }

    // ---- reading ----

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Same as validateObjectHeader.
     */
    public static int readHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Same as validateObjectHeader.
     */
    public static int readObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** Throws when reading did not stop exactly at the object's end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * Same as ensureAtEnd.
     */
    public static void checkEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * Same as ensureAtEnd.
     */
    public static void checkObjectEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * Same as ensureAtEnd.
     */
    public static void finishObject(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Same as skipUnknownField.
     */
    public static void skipField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    /**
     * Same as createString.
     */
    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    /**
     * Same as createString.
     */
    public static String readStringValue(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    /**
     * Same as readInt.
     */
    public static int readIntValue(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /**
     * Same as createParcelable.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /**
     * Same as createParcelable.
     */
    public static <T extends Parcelable> T readParcelableValue(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    // ---- checks ----

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static String checkNotEmpty(String value, Object message) {
        return Preconditions.checkNotEmpty(value, message);
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    /**
     * Another name for checkNotNull without a message.
     */
    public static <T> T checkValue(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static boolean isNullOrEmpty(String value) {
        // True for null as well as for the empty string.
        return TextUtils.isEmpty(value);
    }

    public static String getStatusCodeString(int statusCode) {
        return CommonStatusCodes.getStatusCodeString(statusCode);
    }

    /** Logs the failed parse and returns the exception the parser throws for it. */
    public static DatabaseException wrapJsonException(JSONException e, String tag, String json) {
        // The whole JSON text goes into both the log and the message.
        String message = "Failed to parse " + tag + " for string [" + json + "] with exception: " + e.getMessage();
        Log.e(tag, message);
        // Returned, not thrown; the caller throws it.
        return new DatabaseException(message, e);
    }
}
