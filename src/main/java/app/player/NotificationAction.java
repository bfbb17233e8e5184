/*
 * Holds a notification action: its intent, title, icon and options such as remote inputs, extras
 * and generated-reply support. The constructor takes an icon resource id and sets defaults:
 * enabled, replies allowed, no remote inputs, semantic action 0, not contextual and no user
 * interface shown. getIcon creates the IconCompat later from iconResId when it is missing.
 */
package app.player;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

public class NotificationAction {

    public PendingIntent actionIntent;
    public CharSequence title;
    public IconCompat icon;
    @Deprecated
    public int iconResId;
    public boolean enabled;

    public final RemoteInput[] dataOnlyRemoteInputs;
    public final Bundle extras;
    public final boolean contextual;
    public boolean showsUserInterface;
    public final int semanticAction;
    public boolean allowGeneratedReplies;
    public final RemoteInput[] remoteInputs;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        // An icon id of 0 means the action has no icon.
        IconCompat iconCompat = icon == 0 ? null : IconCompat.createWithResource(null, "", icon);
        Bundle extras = new Bundle();
        this.enabled = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            // An unknown type is resolved from the platform icon on API 23+; 2 marks a resource icon.
            if (iconCompat.getType() == 2) {
                iconResId = iconCompat.getResId();
            }
        }
        // The title is stored after it passes through TextSanitizer.sanitize.
        this.title = TextSanitizer.sanitize(title);
        this.actionIntent = intent;
        this.extras = extras;
        this.remoteInputs = null;
        this.dataOnlyRemoteInputs = null;
        this.allowGeneratedReplies = true;
        this.semanticAction = 0;
        this.enabled = true;
        this.contextual = false;
        this.showsUserInterface = false;
    }

    public IconCompat getIcon() {
        // The icon built here is stored in the field, so later calls return the same object.
        if (icon == null && iconResId != 0) {
            icon = IconCompat.createWithResource(null, "", iconResId);
        }
        return icon;
    }
}
