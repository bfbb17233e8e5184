package app.player;

/** Curve and key derivation: curve type and hash type as their proto numbers, and the salt. */
public final class CurveParams {
    /**
     * Both types are kept as raw ints. Nothing here checks that the numbers are known ones.
     */
    public final int curveType;
    public final int hashType;
    public final ByteBlock salt;

    public CurveParams(int curveType, int hashType, ByteBlock salt) {
        this.curveType = curveType;
        this.hashType = hashType;
        // Held as given, with no copy made.
        this.salt = salt;
    }

    public int getCurveType() {
        return curveType;
    }

    public int getHashType() {
        return hashType;
    }

    public ByteBlock getSalt() {
        return salt;
    }
}
