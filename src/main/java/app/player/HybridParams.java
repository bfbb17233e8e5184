package app.player;

/** ECIES parameters: the curve and KDF, the data encapsulation and the point format. */
public final class HybridParams {
    public final CurveParams curveParams;
    public final DemParams demParams;
    /**
     * An int code, not checked here.
     */
    public final int pointFormat;

    /**
     * No argument is checked; null parameters are stored as they are.
     */
    public HybridParams(CurveParams curveParams, DemParams demParams, int pointFormat) {
        this.curveParams = curveParams;
        this.demParams = demParams;
        this.pointFormat = pointFormat;
    }

    public CurveParams getCurveParams() {
        return curveParams;
    }

    public DemParams getDemParams() {
        return demParams;
    }

    public int getPointFormat() {
        return pointFormat;
    }
}
