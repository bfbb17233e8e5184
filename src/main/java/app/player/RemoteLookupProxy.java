/*
 * Client side of a binder interface. Each method packs its arguments into a parcel, sends it
 * through the base class with a fixed transaction code, and reads one result from the reply.
 * Arguments go in as wrapper, string, then int, with booleans written as 1 or 0, and this order
 * must match what the remote side reads. The five methods use codes 2 to 6, one each, and every
 * reply parcel is recycled once its result has been read.
 */
package app.player;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteLookupProxy extends RemoteProxyBase implements IRemoteLookup {

    @Override
    public final int isAllowed(IObjectWrapper wrapper, String host, boolean value)
            throws RemoteException {
        Parcel nested = obtainParcel();
        ParcelUtils.writeInterface(nested, wrapper);
        nested.writeString(host);
        nested.writeInt( value ? 1 : 0);
        // From here nested holds the reply rather than the request, and the int result is the
        // first value read from it.
        nested = transact(5, nested);
        int result = nested.readInt();
        nested.recycle();
        return result;
    }

    @Override
    public final int isAllowedLegacy(IObjectWrapper wrapper, String host, boolean value)
            throws RemoteException {
        Parcel nested = obtainParcel();
        ParcelUtils.writeInterface(nested, wrapper);
        nested.writeString(host);
        nested.writeInt( value ? 1 : 0);
        // Same payload as isAllowed, but sent with code 3 instead of 5.
        nested = transact(3, nested);
        int result = nested.readInt();
        nested.recycle();
        return result;
    }

    public RemoteLookupProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final IObjectWrapper obtainHandle(IObjectWrapper wrapper, String host, int value)
            throws RemoteException {
        Parcel nested = obtainParcel();
        ParcelUtils.writeInterface(nested, wrapper);
        nested.writeString(host);
        nested.writeInt(value);
        nested = transact(2, nested);
        // The remote returns a binder, and it is wrapped back into an IObjectWrapper here.
        IObjectWrapper value2 = IObjectWrapper.Stub.asInterface(nested.readStrongBinder());
        nested.recycle();
        return value2;
    }

    @Override
    public final IObjectWrapper obtainHandleLegacy(IObjectWrapper wrapper, String host, int value)
            throws RemoteException {
        Parcel nested = obtainParcel();
        ParcelUtils.writeInterface(nested, wrapper);
        nested.writeString(host);
        nested.writeInt(value);
        // Same layout as obtainHandle, but sent with code 4 instead of 2.
        nested = transact(4, nested);
        IObjectWrapper value2 = IObjectWrapper.Stub.asInterface(nested.readStrongBinder());
        nested.recycle();
        return value2;
    }

    @Override
    public final int getApiVersion() throws RemoteException {
        Parcel nested = obtainParcel();
        // No arguments are written before sending code 6; the reply carries only the int result.
        nested = transact(6, nested);
        int result = nested.readInt();
        nested.recycle();
        return result;
    }
}
