/*
 * Stand-in for the signature-killer hook of a re-signing tool (outside code, served by no registry). The screens
 * read only its two ints, which the hook would set; here they match no name or id length, so the trial and
 * signature gates that compare with them stay in force.
 */
package bin.mt.signature;

public final class KillerApplication {
    public static int JLWX_I1 = -1;
    public static int JLWX_I2 = -1;

    private KillerApplication() {
    }
}
