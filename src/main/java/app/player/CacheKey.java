/*
 * Value key built from an owner, a Duration and an index; equals and hashCode both use all three
 * fields and treat a null owner or key as equal only to null.
 */
package app.player;

import org.joda.time.Duration;

public class CacheKey {


	public CacheKey(BaseZoneInfo owner, Duration key, int index) {
		this.owner = owner;
		this.key = key;
		this.index = index;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if(obj == null)
			return false;

		if (!(obj instanceof CacheKey)) {
			return false;
		}

		CacheKey other = (CacheKey) obj;

		if(this.key == null){
			if(other.key != null)
				return false;
		} else if(!this.key.equals(other.key)){
			return false;
		}
		if(this.index != other.index)
			return false;
		if(this.owner == null){
			if(other.owner != null)
				return false;
		} else if(!this.owner.equals(other.owner))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Fields mix in the order key, index, owner: for a null key and owner with index 2 the
		// result is (31·31 + 2)·31 = 29853.
		result = 31 * result + (key == null ? 0 : key.hashCode());
		result = 31 * result + index;
		result = 31 * result + (owner == null ? 0 : owner.hashCode());
		return result;
	}

	public final BaseZoneInfo owner;
	public final Duration key;
	public final int index;

}
