package app.player;

import auth.PhoneCredential;

import java.util.HashMap;
import java.util.Map;

/** The phone verifications in progress, by phone number, and how each one ends. */
public final class PhoneAuthManager {
    public static final AuthLogger logger = new AuthLogger("PhoneAuthManager", "FirebaseAuth", "");
    public final Map<String, PendingVerification> pendingVerifications = new HashMap<>();

    /** The code was not retrieved in time: each callback hears of the timeout. */
    public void timeOut(String phoneNumber) {
        // Removed before any callback runs, so a number times out at most once, and a later code
        // delivery for it finds nothing.
        PendingVerification pending = pendingVerifications.remove(phoneNumber);
        if (pending != null) {
            for (PhoneVerificationCallback callback : pending.callbacks) {
                callback.onCodeAutoRetrievalTimeOut(pending.verificationId);
            }
        }
    }

    /** Stops waiting for the SMS of this number. */
    public void stopRetrieval(String phoneNumber) {
        pendingVerifications.remove(phoneNumber);
    }

    public void removeVerification(String phoneNumber) {
        pendingVerifications.remove(phoneNumber);
    }

    /** Completes the verification with the retrieved code. */
    public static void deliverSmsCode(PhoneAuthManager manager, String phoneNumber) {
        // Removing first ends the verification, so a timeout for the same number afterwards finds
        // nothing to report.
        PendingVerification pending = manager.pendingVerifications.remove(phoneNumber);
        if (pending != null) {
            PhoneCredential credential = new PhoneCredential(pending.verificationId, pending.smsCode, null);
            for (PhoneVerificationCallback callback : pending.callbacks) {
                callback.onVerificationCompleted(credential);
            }
        }
    }
}
