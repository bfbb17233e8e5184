package app.player;

import android.os.RemoteException;

/** The remote measurement service. */
public interface RemoteService {
    /**
     * Binder calls can fail, so RemoteException is declared.
     */
    void resetData(ResetDataRequest request) throws RemoteException;
}
