/*
 * Holds a link made of an id (kept as name in the superclass), a title and a url, and lets Android
 * parcel it. The three strings are written to and read from a Parcel in the same order. Equality
 * and hashCode use all three fields.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class LinkParcelable extends AbstractLink {

	public static final android.os.Parcelable.Creator<LinkParcelable> CREATOR = new android.os.Parcelable.Creator<LinkParcelable>() {
		@Override
		public LinkParcelable createFromParcel(Parcel parcel) {
			return new LinkParcelable(parcel);
		}

		@Override
		public LinkParcelable[] newArray(int size) {
			return new LinkParcelable[size];
		}
	};
	/**
	 * The title.
	 */
	public final String title;
	/**
	 * The url.
	 */
	public final String url;

	/* Constructor: Set the stored values */
	public LinkParcelable(String id, String title, String url) {
		super(id);
		this.title = title;
		this.url   = url;
	}

	/* Constructor: Create from a parcel */
	public LinkParcelable(Parcel in) {
		// Reads name, title, url in the order writeToParcel writes them, so the two must change
		// together.
		super(in.readString());
		this.title = in.readString();
		this.url   = in.readString();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (other == null || LinkParcelable.class != other.getClass()) {
			return false;
		}

		LinkParcelable eh = (LinkParcelable) other;
		// name is dereferenced directly, so it must not be null.
		return name.equals(eh.name) && ViewConstants.equal(title, eh.title) && ViewConstants.equal(url, eh.url);
	}

	@Override
	public int hashCode() {
		// Starts from 17 * 31 = 527. A null title or url counts as 0.
		int f = 17 * 31 + name.hashCode();
		f = f * 31 + (title != null ? title.hashCode() : 0);
		f = f * 31 + (url != null ? url.hashCode() : 0);
		return f;
	}

	@Override
	public String toString() {
		// The title is left out.
		return name + ": url=" + url;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(title);
		dest.writeString(url);
	}
}
