/*
 * Key made of up to three classes for hash-based lookups; first and second must be non-null before
 * equals or hashCode is used, while third may be null.
 */
package app.player;

public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiClassKey() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison means a subclass instance never equals a MultiClassKey.
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) o;
        if (!this.first.equals(multiClassKey.first) || !this.second.equals(multiClassKey.second) || !ObjectUtils2.equal(this.third, multiClassKey.third)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes (first*31 + second)*31 + third over the class hashes, with a null third adding
        // 0, which keeps it consistent with equals.
        int i = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class<?> cls = this.third;
        return i + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The third class is left out of this text.
        StringBuilder builder = StringHelper.newBuilder("MultiClassKey{first=");
        builder.append(this.first);
        builder.append(", second=");
        builder.append(this.second);
        builder.append('}');
        return builder.toString();
    }
}
