/*
 * Immutable, parcelable metadata for one HLS track group: a group id, a name and a list of
 * VariantInfo. Each VariantInfo carries two bitrates and four group ids. Each type's Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, or the data shifts.
 * equals and hashCode compare values and allow null strings. Byte and format conversion go to
 * MetadataCodec.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadataEntry
implements ParseResult.TrackMetadata {
    /**
     * Parcelable needs this static CREATOR to rebuild entries, calling the Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<HlsTrackMetadataEntry> CREATOR = new Parcelable.Creator(){

        public final HlsTrackMetadataEntry createFromParcel(Parcel parcel) {
            return new HlsTrackMetadataEntry(parcel);
        }

        public final HlsTrackMetadataEntry[] newArray(int n) {
            return new HlsTrackMetadataEntry[n];
        }
    };
    /**
     * groupId and name may be null; equals, hashCode and toString all allow for that.
     */
    public final String groupId;
    public final String name;
    public final List<VariantInfo> variantInfos;

    /**
     * The read order is groupId, name, a count, then that many variants, matching writeToParcel. A
     * count of 0 gives an empty list.
     */
    public HlsTrackMetadataEntry(Parcel parcel) {
        int n = 0;
        this.groupId = parcel.readString();
        this.name = parcel.readString();
        int n2 = parcel.readInt();
        ArrayList arrayList = new ArrayList(n2);
        while (n < n2) {
            // VariantInfo's class loader lets readParcelable find its CREATOR from the class name
            // stored in the parcel.
            arrayList.add(parcel.readParcelable(HlsTrackMetadataEntry.VariantInfo.class.getClassLoader()));
            ++n;
        }
        // Wrapping the list as unmodifiable keeps the entry immutable once built.
        this.variantInfos = Collections.unmodifiableList((List)arrayList);
    }

    public HlsTrackMetadataEntry(String string, String string2, List<VariantInfo> object) {
        this.groupId = string;
        this.name = string2;
        // The list is copied before wrapping, so later changes to the caller's list do not show
        // through. A null list throws in the ArrayList constructor.
        this.variantInfos = Collections.unmodifiableList((List)new ArrayList(object));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // An exact class match is used rather than instanceof, so only another
            // HlsTrackMetadataEntry can be equal.
            if (HlsTrackMetadataEntry.class == object.getClass()) {
                object = (HlsTrackMetadataEntry)object;
                // TextUtils.equals counts two nulls as equal, matching the null-as-0 hashing
                // below.
                if (TextUtils.equals((CharSequence)this.groupId, (CharSequence)((HlsTrackMetadataEntry)object).groupId) && TextUtils.equals((CharSequence)this.name, (CharSequence)((HlsTrackMetadataEntry)object).name) && this.variantInfos.equals(((HlsTrackMetadataEntry)object).variantInfos)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String string = this.groupId;
        int n = 0;
        // Null strings hash as 0. For example, groupId "a" (97), name null and an empty list (1)
        // give (97*31+0)*31+1 = 93218.
        int n2 = string != null ? string.hashCode() : 0;
        string = this.name;
        if (string != null) {
            n = string.hashCode();
        }
        return (n2 * 31 + n) * 31 + this.variantInfos.hashCode();
    }

    @Override
    public final byte[] toByteArray() {
        return MetadataCodec.encode(this);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringHelper.newBuilder("HlsTrackMetadataEntry");
        // With a null groupId, only the class name is returned. Otherwise " [" plus the groupId
        // and ", " is built, and StringHelper.finish adds the name and the closing "]".
        Object object = this.groupId != null ? StringHelper.finish(StringHelper.newBuilder(" [").append(this.groupId).append(", "), this.name, "]") : "";
        return stringBuilder.append((String)object).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.groupId);
        parcel.writeString(this.name);
        // The flags parameter is overwritten with the list size, so the caller's flags are ignored
        // and each variant is written with flags 0.
        n = this.variantInfos.size();
        parcel.writeInt(n);
        int n2 = 0;
        while (n2 < n) {
            // writeParcelable stores the class name ahead of the data, which readParcelable in the
            // constructor needs.
            parcel.writeParcelable((Parcelable)this.variantInfos.get(n2), 0);
            ++n2;
        }
    }

    @Override
    public final TrackFormat toMetadataFormat() {
        return MetadataCodec.format(this);
    }

    /**
     * One variant stream's bitrates and the ids of the video, audio, subtitle and caption groups
     * it refers to, each of which may be null.
     */
    public static final class VariantInfo
    implements Parcelable {
        public static final Parcelable.Creator<VariantInfo> CREATOR;
        public final int averageBitrate;
        public final int bitrate;
        public final String captionGroupId;
        public final String audioGroupId;
        public final String subtitleGroupId;
        public final String videoGroupId;

        static {
            CREATOR = new Parcelable.Creator(){

                public final VariantInfo createFromParcel(Parcel parcel) {
                    return new VariantInfo(parcel);
                }

                public final VariantInfo[] newArray(int n) {
                    return new VariantInfo[n];
                }
            };
        }

        /**
         * The arguments run bitrate, average bitrate, then video, audio, subtitle and caption
         * group ids, which is not the field declaration order.
         */
        public VariantInfo(int n, int n2, String string, String string2, String string3, String string4) {
            this.bitrate = n;
            this.averageBitrate = n2;
            this.videoGroupId = string;
            this.audioGroupId = string2;
            this.subtitleGroupId = string3;
            this.captionGroupId = string4;
        }

        /**
         * Reads in the same order writeToParcel writes: the two ints, then the four strings.
         */
        public VariantInfo(Parcel parcel) {
            this.bitrate = parcel.readInt();
            this.averageBitrate = parcel.readInt();
            this.videoGroupId = parcel.readString();
            this.audioGroupId = parcel.readString();
            this.subtitleGroupId = parcel.readString();
            this.captionGroupId = parcel.readString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null) {
                if (VariantInfo.class == object.getClass()) {
                    object = (VariantInfo)object;
                    // All six fields must match. Group ids use TextUtils.equals, so nulls match
                    // each other.
                    if (this.bitrate != ((VariantInfo)object).bitrate || this.averageBitrate != ((VariantInfo)object).averageBitrate || !TextUtils.equals((CharSequence)this.videoGroupId, (CharSequence)((VariantInfo)object).videoGroupId) || !TextUtils.equals((CharSequence)this.audioGroupId, (CharSequence)((VariantInfo)object).audioGroupId) || !TextUtils.equals((CharSequence)this.subtitleGroupId, (CharSequence)((VariantInfo)object).subtitleGroupId) || !TextUtils.equals((CharSequence)this.captionGroupId, (CharSequence)((VariantInfo)object).captionGroupId)) return false;
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int n = this.bitrate;
            int n2 = this.averageBitrate;
            String string = this.videoGroupId;
            int n3 = 0;
            int n4 = string != null ? string.hashCode() : 0;
            string = this.audioGroupId;
            int n5 = string != null ? string.hashCode() : 0;
            string = this.subtitleGroupId;
            int n6 = string != null ? string.hashCode() : 0;
            string = this.captionGroupId;
            if (string != null) {
                n3 = string.hashCode();
            }
            // Folds the fields in the order bitrate, average, video, audio, subtitle, caption. For
            // example, bitrate 1 with everything else 0 or null gives 31^5 = 28629151.
            return ((((n * 31 + n2) * 31 + n4) * 31 + n5) * 31 + n6) * 31 + n3;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int n) {
            parcel.writeInt(this.bitrate);
            parcel.writeInt(this.averageBitrate);
            parcel.writeString(this.videoGroupId);
            parcel.writeString(this.audioGroupId);
            parcel.writeString(this.subtitleGroupId);
            parcel.writeString(this.captionGroupId);
        }

    }

}
