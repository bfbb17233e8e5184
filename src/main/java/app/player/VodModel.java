/*
 * Parcelable data holder for one VodModel entry: identifiers, stream and category text, five
 * flags, a default category index and a resume position stored as a double. Its Parcel constructor
 * and writeToParcel share one field sequence, which differs from SeriesModel's, so the two methods
 * here must always be edited together.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public class VodModel extends FavouriteItem implements Parcelable {
    /**
     * Typed creator that Android uses to rebuild instances from a Parcel; createFromParcel calls
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<VodModel> CREATOR = new Parcelable.Creator<VodModel>() {
        @Override
        public VodModel createFromParcel(Parcel parcel) {
            return new VodModel(parcel);
        }

        @Override
        public VodModel[] newArray(int i) {
            return new VodModel[i];
        }
    };
    public String added;
    public String categoryId;
    public String categoryName;
    public long connectionId;
    public long defaultCategoryIndex;
    public String rating;
    public String ratingSecondary;
    public String customSid;
    public String streamType;
    public String containerExtension;
    public String streamIcon;
    public String directSource;
    public long uid;
    public String streamId;
    public long num;
    public String name;
    public boolean parentalControl = false;
    public boolean favourite = false;
    public boolean hidden = false;
    public boolean recentlyAdded = false;
    public boolean continuePlaying = false;
    public double resumeAtPercentage;



    public VodModel() {
    }

    /**
     * The order must mirror writeToParcel exactly: uid and connectionId, the strings from
     * categoryId through directSource with num among them, five flag bytes, defaultCategoryIndex,
     * then resumeAtPercentage read as a double.
     */
    public VodModel(Parcel parcel) {
        this.uid = parcel.readLong();
        this.connectionId = parcel.readLong();
        this.categoryId = parcel.readString();
        this.categoryName = parcel.readString();
        this.num = parcel.readLong();
        this.name = parcel.readString();
        this.streamType = parcel.readString();
        this.streamId = parcel.readString();
        this.streamIcon = parcel.readString();
        this.rating = parcel.readString();
        this.ratingSecondary = parcel.readString();
        this.added = parcel.readString();
        this.customSid = parcel.readString();
        this.containerExtension = parcel.readString();
        this.directSource = parcel.readString();
        // Any nonzero byte decodes as true.
        this.parentalControl = parcel.readByte() != 0;
        this.favourite = parcel.readByte() != 0;
        this.hidden = parcel.readByte() != 0;
        this.recentlyAdded = parcel.readByte() != 0;
        this.continuePlaying = parcel.readByte() != 0;
        this.defaultCategoryIndex = parcel.readLong();
        this.resumeAtPercentage = parcel.readDouble();
    }

    /**
     * Stores the Float string form, so "6" becomes "6.0". Null or non-numeric text is caught and
     * leaves rating at its previous value, which is null on a fresh object.
     */
    public void setRating(String val) {
        try {
            rating = String.valueOf(Float.parseFloat(val));
        } catch (Exception ignored) {}
    }

    /**
     * Same rule for ratingSecondary: unparsable input is ignored.
     */
    public void setRatingSecondary(String val) {
        try {
            ratingSecondary = String.valueOf(Float.parseFloat(val));
        } catch (Exception ignored) {}
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        return "VodModel{uid=" + this.uid + ", connection_id=" + this.connectionId + ", category_id='" + this.categoryId + '\'' + ", category_name='" + this.categoryName + '\'' + ", num=" + this.num + ", name='" + this.name + '\'' + ", stream_type='" + this.streamType + '\'' + ", stream_id='" + this.streamId + '\'' + ", stream_icon='" + this.streamIcon + '\'' + ", rating=" + this.rating + "" + this.ratingSecondary + ", added='" + this.added + '\'' + ", custom_sid='" + this.customSid + '\'' + ", container_extension='" + this.containerExtension + '\'' + ", direct_source='" + this.directSource + '\'' + ", parental_control=" + this.parentalControl + ", favourite=" + this.favourite + ", hidden=" + this.hidden + ", recently_added=" + this.recentlyAdded + ", continue_playing=" + this.continuePlaying + ", default_category_index=" + this.defaultCategoryIndex + ", resume_at_percentage=" + this.resumeAtPercentage + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.uid);
        parcel.writeLong(this.connectionId);
        parcel.writeString(this.categoryId);
        parcel.writeString(this.categoryName);
        parcel.writeLong(this.num);
        parcel.writeString(this.name);
        parcel.writeString(this.streamType);
        parcel.writeString(this.streamId);
        parcel.writeString(this.streamIcon);
        parcel.writeString(this.rating);
        parcel.writeString(this.ratingSecondary);
        parcel.writeString(this.added);
        parcel.writeString(this.customSid);
        parcel.writeString(this.containerExtension);
        parcel.writeString(this.directSource);
        // Flags are written as byte 1 or 0.
        parcel.writeByte(this.parentalControl ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.favourite ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.recentlyAdded ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.continuePlaying ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.defaultCategoryIndex);
        // resumeAtPercentage goes last as a double, so the constructor must read it last, with
        // readDouble.
        parcel.writeDouble(this.resumeAtPercentage);
    }

}
