/*
 * Parcelable wrapper for a list of UserInfo, written as field 1 inside a header block and read
 * back by CREATOR.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoList extends AbstractSafeParcelable {

  public static final Parcelable.Creator<UserInfoList> CREATOR = new ItemListCreator();

  public final List<UserInfo> items;

  public UserInfoList(List<UserInfo> userInfos) {
    // A null argument becomes an empty list, so writeToParcel never sees a null items.
    this.items = userInfos == null ? new ArrayList<>() : userInfos;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int start = ParcelReader.beginHeader(out,
        20293);
    ParcelReader.writeTypedList(out, 1, items, false);
    ParcelReader.finishHeader(out, start);
  }

}
