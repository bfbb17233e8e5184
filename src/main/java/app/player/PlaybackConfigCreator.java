/*
 * Rebuilds a ParcelableUserState from a Parcel by reading tagged fields until the object's end
 * position, leaving null or false for any field that never appears. Each field header's low 16
 * bits choose which of thirteen string slots or three boolean slots gets the value, while
 * ParcelReader does the reading, skipping and end check.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaybackConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The value readHeader returns is used as the end position that bounds the loop below, and it
    // is later handed to finishObject.
    int startPos = ParcelReader.readHeader(parcel);
    String field2 = null;
    String field3 = null;
    String field4 = null;
    String field5 = null;
    String field6 = null;
    String field7 = null;
    String field8 = null;
    String field9 = null;
    String field12 = null;
    String field13 = null;
    String field14 = null;
    String field15 = null;
    String field17 = null;
    boolean field10 = false;
    boolean field11 = false;
    boolean field16 = false;

    while (parcel.dataPosition() < startPos) {
      int field = parcel.readInt();
      // Only the low 16 bits pick the case: a header of 0x00030005 masks to 5 and fills field5,
      // while the full header is still passed to the reader.
      switch (65535 & field) {
        case 2:
          field2 = ParcelReader.readString(parcel, field);
          break;
        case 3:
          field3 = ParcelReader.readString(parcel, field);
          break;
        case 4:
          field4 = ParcelReader.readString(parcel, field);
          break;
        case 5:
          field5 = ParcelReader.readString(parcel, field);
          break;
        case 6:
          field6 = ParcelReader.readString(parcel, field);
          break;
        case 7:
          field7 = ParcelReader.readString(parcel, field);
          break;
        case 8:
          field8 = ParcelReader.readString(parcel, field);
          break;
        case 9:
          field9 = ParcelReader.readString(parcel, field);
          break;
        case 10:
          field10 = ParcelReader.readBoolean(parcel, field);
          break;
        case 11:
          field11 = ParcelReader.readBoolean(parcel, field);
          break;
        case 12:
          field12 = ParcelReader.readString(parcel, field);
          break;
        case 13:
          field13 = ParcelReader.readString(parcel, field);
          break;
        case 14:
          field14 = ParcelReader.readString(parcel, field);
          break;
        case 15:
          field15 = ParcelReader.readString(parcel, field);
          break;
        case 16:
          field16 = ParcelReader.readBoolean(parcel, field);
          break;
        case 17:
          field17 = ParcelReader.readString(parcel, field);
          break;
        // Ids with no case go to skipUnknownField, so the loop can move past them.
        default:
          ParcelReader.skipUnknownField(parcel, field);
      }
    }
    ParcelReader.finishObject(parcel, startPos);
    // Arguments are positional, field2 through field17 in id order.
    return new ParcelableUserState(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableUserState[size];
  }
}
