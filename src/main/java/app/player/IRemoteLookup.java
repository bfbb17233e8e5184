/*
 * Binder interface that exposes a version number plus current and legacy calls taking a caller
 * wrapper and package name, returning a wrapped handle or an int.
 */
package app.player;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IRemoteLookup extends IInterface {

    int getApiVersion() throws RemoteException;

    IObjectWrapper obtainHandle(IObjectWrapper caller, String packageName, int param) throws RemoteException;

    int isAllowed(IObjectWrapper caller, String packageName, boolean setting) throws RemoteException;

    IObjectWrapper obtainHandleLegacy(IObjectWrapper caller, String packageName, int param) throws RemoteException;

    int isAllowedLegacy(IObjectWrapper caller, String packageName, boolean setting) throws RemoteException;

}
