package app.player;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the Binder client proxies: holds the remote binder and its interface descriptor.
 */
public class RemoteProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel that already carries the interface token. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // Written first, so the remote side can check the descriptor before it reads any
        // arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request under the code, recycles it and returns the reply, its exception read. */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException e) {
            // The caller never gets the reply on failure, so it is recycled here.
            reply.recycle();
            throw e;
        } finally {
            // data is recycled in every case, so callers must not use it after this call.
            data.recycle();
        }
        // On success the caller owns the reply and must recycle it.
        return reply;
    }

    /** Sends a request whose reply holds nothing but its exception; a failure to send is thrown unchecked. */
    public final void transactNoReply(int code, Parcel data) {
        try {
            transact(code, data).recycle();
        } catch (RemoteException e) {
            // Turns the checked RemoteException into an unchecked exception and keeps it as the
            // cause.
            throw new IllegalStateException(e);
        }
    }
}
