/*
 * Click handler for a rating dialog. Under the HAXPlayerFlavor store flavor it opens the app's
 * page in the Play Store app and stops there. Otherwise, or when no such activity can be found, it
 * starts a download of FeatureFlags.updateUrl through SplashActivity and dismisses the dialog.
 */
package app.player;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrevan.player.rebrands.connection.SplashActivity;

import java.util.Objects;

public final class RateClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final HostActivity host;

    @Override
    public final void onClick(final View view) {
        final HostActivity host = this.host;
        // With no host the click does nothing and the dialog stays open.
        if (host != null) {
            final Dialog dialog = this.dialog;
            // The host must be a RateActivity, or the cast throws ClassCastException.
            final RateActivity rateActivity = (RateActivity) host;
            Objects.requireNonNull(rateActivity);
            if ("HAXPlayerFlavor".equals(Constants.storeFlavor)) {
                try {
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + rateActivity.activity.getPackageName()));
                    intent.setPackage("com.android.vending");
                    rateActivity.activity.startActivity(intent);
                    // Returning here skips dismiss, so on the store path the dialog stays open.
                    return;
                } catch (ActivityNotFoundException ex) {
                    // no store app available, fall back to the direct download
                }
            }
            SplashActivity.startDownload(rateActivity.activity, FeatureFlags.updateUrl);
            dialog.dismiss();
        }
    }

    public RateClickListener(final HostActivity host, final Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
