/*
 * Takes a one-off snapshot of battery charging state and charge fraction from the sticky battery
 * broadcast, then maps it to one of three power states.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryStatus {
    public final boolean charging;
    public final Float level;

    public BatteryStatus(Float f, boolean z) {
        this.charging = z;
        this.level = f;
    }

    /**
     * Registering a null receiver returns the last sticky battery intent without subscribing to
     * updates. If there is none, the result is not charging with a null level.
     */
    public static BatteryStatus read(Context context) {
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        Float fValueOf = null;
        Intent intentRegisterReceiver = context.registerReceiver(null, filter);
        boolean charging = false;
        if (intentRegisterReceiver != null) {
            int intExtra = intentRegisterReceiver.getIntExtra("status", -1);
            // 2 = charging, 5 = full
            if (intExtra != -1 && (intExtra == 2 || intExtra == 5)) {
                charging = true;
            }
            int intExtra2 = intentRegisterReceiver.getIntExtra("level", -1);
            int intExtra3 = intentRegisterReceiver.getIntExtra("scale", -1);
            // A level is set only when both extras are present; for example, level 45 and scale
            // 100 give 0.45.
            if (!(intExtra2 == -1 || intExtra3 == -1)) {
                fValueOf = (float) intExtra2 / intExtra3;
            }
        }
        return new BatteryStatus(fValueOf, charging);
    }

    /**
     * Returns 1 when not charging or the level is unknown, 3 when charging at 0.99 or above, and 2
     * otherwise; charging at 0.5 gives 2.
     */
    public int getPowerState() {
        if (!this.charging || this.level == null) {
            return 1;
        }
        return this.level.floatValue() >= 0.99 ? 3 : 2;
    }
}
