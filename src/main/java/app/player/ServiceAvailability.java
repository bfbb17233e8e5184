package app.player;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Checks that Google Play services of at least a version are on the device. */
public final class ServiceAvailability {
    public static final ServiceAvailability checker = new ServiceAvailability();

    public int checkAvailability(Context context, int minVersion) {
        // Returns a ConnectionResult code; SUCCESS (0) means present and at least minVersion.
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minVersion);
    }
}
