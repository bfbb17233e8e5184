package app.player;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteLookup extends IInterface {

    int getApiVersion() throws RemoteException;

    CallerContext obtainHandle(CallerContext caller, String packageName, int param) throws RemoteException;

    int isAllowed(CallerContext caller, String packageName, boolean setting) throws RemoteException;

    CallerContext obtainHandleLegacy(CallerContext caller, String packageName, int param) throws RemoteException;

    int isAllowedLegacy(CallerContext caller, String packageName, boolean setting) throws RemoteException;

}
