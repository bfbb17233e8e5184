package app.player;

import android.os.Parcel;

import auth.PhoneCredential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A key request: the one MediaDrmApi.getKeyRequest gives, and a phone sign-in (credential (1), tenant id (2)). */
public final class KeyRequest extends AbstractSafeParcelable {
    public final PhoneCredential credential;
    public final String tenantId;

    public KeyRequest(PhoneCredential credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        // Field ids 1 and 2 are the wire layout; a reader must use the same ids.
        ParcelReader.writeParcelable(parcel, 1, credential, flags, false);
        // The credential and tenant id are written under fields 1 and 2.
        ParcelReader.writeString(parcel, 2, tenantId, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
