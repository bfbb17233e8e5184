/*
 * Decides which copy of a module to load. It compares the local version from zza with the remote
 * version from zzb and stores both versions and the choice in the returned result.
 */
package app.player;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

// Picks the local version unless the remote one is newer; nothing when neither exists
public final class DynamiteModuleSelector implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String column, DynamiteModule.VersionPolicy.IVersions loader)
            throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = loader.zza(context, column);
        if (result.localVersion != 0) {
            // zzb gets false when a local version exists and true when the local version is 0.
            result.remoteVersion = loader.zzb(context, column, false);
        } else {
            result.remoteVersion = loader.zzb(context, column, true);
        }

        if (result.localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0;
        } else  {
            // Ties go to -1. For example, local 3 and remote 3 give -1, while local 0 and remote 2
            // give 1.
            if (result.localVersion >= result.remoteVersion) {
               result.selection = -1;
            } else {
                result.selection = 1;
            }
        }

        return result;
    }
}
