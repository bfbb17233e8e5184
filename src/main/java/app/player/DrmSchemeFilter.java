/*
 * Accepts type code 1 (RADS) and code 2 (PROVISIONING); every other integer is rejected.
 */
package app.player;

public final class DrmSchemeFilter implements TypeChecker {
    public static final TypeChecker INSTANCE = new DrmSchemeFilter();

    @Override
    public final boolean isInRange(int i) {
        boolean z = false;
        if ((i != 1 ? i != 2 ? null : DrmRequests.RequestType.PROVISIONING : DrmRequests.RequestType.RADS) != null) {
            z = true;
        }
        return z;
    }
}
