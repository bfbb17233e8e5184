package app.player;

import android.os.RemoteException;
import android.util.Log;

import auth.PhoneCredential;

import com.google.android.gms.common.api.Status;

/** Passes the steps of a phone verification and auth failures on to the service callbacks. */
public class PhoneVerificationCallback {
    public final AuthCallbacks callback;
    public final AuthLogger logger;

    public PhoneVerificationCallback(AuthCallbacks callback, AuthLogger logger) {
        this.callback = callback;
        this.logger = logger;
    }

    public void onCodeSent(String verificationId) {
        // A RemoteException from the service callback is logged, not thrown, so the caller goes on
        // as if the call had been made.
        try {
            callback.onCodeSent(verificationId);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending send code"), e);
        }
    }

    public void onVerificationCompleted(PhoneCredential credential) {
        try {
            callback.onVerificationCompleted(credential);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending verification completed"), e);
        }
    }

    public void onCodeAutoRetrievalTimeOut(String verificationId) {
        try {
            callback.onCodeAutoRetrievalTimeOut(verificationId);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending auto retrieval timeout"), e);
        }
    }

    /**
     * Verification failures and statuses both end in callback.onFailure.
     */
    public void onVerificationFailed(Status status) {
        onFailure(status);
    }

    public void onFailure(Status status) {
        try {
            callback.onFailure(status);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending failure result"), e);
        }
    }

    /**
     * Any status reaches callback.onFailure, whatever its code.
     */
    public void onStatus(Status status) {
        onFailure(status);
    }
}
