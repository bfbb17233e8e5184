/*
 * Lets any implementer report a Google Play services Status through one getter.
 */
package app.player;

import com.google.android.gms.common.api.Status;

public interface StatusProvider {
    Status getStatus();
}
