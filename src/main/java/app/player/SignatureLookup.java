/*
 * Returns the signing signatures of the named package, read through PackageManager with
 * GET_SIGNATURES. An unknown package throws NameNotFoundException.
 */
package app.player;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureLookup extends SignatureReader {
    @Override
    public Signature[] getSignatures(PackageManager packageManager, String callerPkg) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(callerPkg, PackageManager.GET_SIGNATURES).signatures;
    }
}
