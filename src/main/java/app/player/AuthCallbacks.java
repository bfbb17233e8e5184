package app.player;

import android.os.IInterface;
import android.os.RemoteException;

import auth.PhoneCredential;

import com.google.android.gms.common.api.Status;

/** The auth service's callbacks to the app (a binder interface): failures and phone verification steps. */
public interface AuthCallbacks extends IInterface {
    /**
     * Failures come either as a bare Status or as a FailureResult. Any call may throw
     * RemoteException when the other process has gone.
     */
    void onFailure(Status status) throws RemoteException;

    void onFailure(FailureResult result) throws RemoteException;

    void onCodeSent(String verificationId) throws RemoteException;

    void onVerificationCompleted(PhoneCredential credential) throws RemoteException;

    void onCodeAutoRetrievalTimeOut(String verificationId) throws RemoteException;
}
