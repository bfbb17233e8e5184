/*
 * Wraps a user object for parceling, together with a cover image and the user's multi-factor data.
 * The one-argument constructor derives the cover from the provider list, while the three-argument
 * constructor takes all three values as given. writeToParcel writes the three fields as
 * parcelables with ids 1 to 3 inside one header block.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public final class ParcelablePlaybackInfo implements SafeParcelable {

  public static final Parcelable.Creator<ParcelablePlaybackInfo> CREATOR = new ParcelCreator();

  public FirebaseUserImpl metadata;

  public CoverImage cover;

  public CredentialParser mediaStream;

  public ParcelablePlaybackInfo(FirebaseUserImpl user) {
    this.metadata = user;
    List<MultiFactorInfo> providers = user.providerData;
    this.cover = null;

    // The loop does not stop at a match, so the last provider with non-empty rawUserInfo supplies
    // the cover; with none, the fallback below uses only isNewUser.
    for (int i = 0; i < providers.size(); i++) {
      if (!TextUtils.isEmpty(providers.get(i).rawUserInfo)) {
        this.cover = new CoverImage(providers.get(i).providerId, providers.get(i).rawUserInfo, user.isNewUser);
      }
    }

    if (this.cover == null) {
      this.cover = new CoverImage(user.isNewUser);
    }

    this.mediaStream = user.multiFactor;
  }

  public ParcelablePlaybackInfo(
      FirebaseUserImpl metadata, CoverImage cover, CredentialParser mediaStream) {
    this.metadata = metadata;
    this.cover = cover;
    this.mediaStream = mediaStream;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelReader.beginHeader(parcel, 20293);
    ParcelReader.writeParcelable(parcel, 1, this.metadata, flags, false);
    ParcelReader.writeParcelable(parcel, 2, this.cover, flags, false);
    ParcelReader.writeParcelable(parcel, 3, this.mediaStream, flags, false);
    // finishHeader takes the value beginHeader returned, so every field write must sit between the
    // two calls.
    ParcelReader.finishHeader(parcel, header);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
