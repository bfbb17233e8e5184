/*
 * Client-side Binder proxy for the remote interface named in the constructor. Each request method
 * obtains a parcel, writes its request parcelable, then the callback as a binder, and passes the
 * parcel to transactNoReply with a transaction code of its own. Nothing is read back from a reply,
 * so results can only return through the callback binder. The caller supplies the request and
 * callback; the proxy keeps no state of its own beyond what RemoteProxyBase holds.
 */
package app.player;

import android.os.IBinder;
import android.os.Parcel;

public final class FirebaseAuthServiceProxy extends RemoteProxyBase implements FirebaseAuthService {
    public FirebaseAuthServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface; it must match the one the service side
        // expects.
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override
    public final void requestBlock(BlockRequest blockRequest, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        // The order of writes is the wire layout: the request comes first, then the callback
        // binder, and the service reads them back in that order.
        ParcelHelper.writeParcelable(obtainParcel, blockRequest);
        // A null callback is written as a null binder; a non-null one must also be an IBinder, or
        // the cast throws ClassCastException.
        obtainParcel.writeStrongBinder(resultCallback == null ? null : (IBinder) resultCallback);
        // The code picks the remote method; each of the ten methods uses a different code, so
        // changing one breaks the match with the service.
        transactNoReply(128, obtainParcel);
    }

    @Override
    public final void requestStatus(StatusRequest statusRequest, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, statusRequest);
        obtainParcel.writeStrongBinder(resultCallback == null ? null : (IBinder) resultCallback);
        // Same layout as requestBlock, under code 112.
        transactNoReply(112, obtainParcel);
    }

    @Override
    public final void requestExchange(ExchangeRequest exchangeRequest, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, exchangeRequest);
        obtainParcel.writeStrongBinder(resultCallback == null ? null : (IBinder) resultCallback);
        transactNoReply(108, obtainParcel);
    }

    @Override
    public final void requestInit(InitRequest initRequest, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, initRequest);
        obtainParcel.writeStrongBinder(resultCallback == null ? null : (IBinder) resultCallback);
        transactNoReply(103, obtainParcel);
    }

    @Override
    public final void requestKey(KeyRequest keyRequest, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, keyRequest);
        obtainParcel.writeStrongBinder(resultCallback == null ? null : (IBinder) resultCallback);
        transactNoReply(123, obtainParcel);
    }

    @Override
    public final void requestOpen(OpenRequest openRequest, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, openRequest);
        obtainParcel.writeStrongBinder(resultCallback == null ? null : (IBinder) resultCallback);
        transactNoReply(124, obtainParcel);
    }

    @Override
    public final void requestSync(SyncRequest syncRequest, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, syncRequest);
        obtainParcel.writeStrongBinder(resultCallback == null ? null : (IBinder) resultCallback);
        transactNoReply(101, obtainParcel);
    }

    @Override
    public final void requestToken(TokenRequest tokenRequest, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, tokenRequest);
        obtainParcel.writeStrongBinder(resultCallback == null ? null : (IBinder) resultCallback);
        transactNoReply(111, obtainParcel);
    }

    @Override
    public final void requestYield(YieldRequest yieldRequest, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, yieldRequest);
        obtainParcel.writeStrongBinder(resultCallback == null ? null : (IBinder) resultCallback);
        // Same layout again; only the request type and the code 107 differ.
        transactNoReply(107, obtainParcel);
    }

    @Override
    public final void requestZone(ZoneRequest zoneRequest, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, zoneRequest);
        obtainParcel.writeStrongBinder(resultCallback == null ? null : (IBinder) resultCallback);
        transactNoReply(129, obtainParcel);
    }
}
