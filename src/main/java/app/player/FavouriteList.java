/*
 * Holds a named favourites list with its entries and optional timestamp, update time and count
 * fields. Presence of each scalar is tracked in bitField. All changes go through static mutators
 * on the instance. The nested Builder wraps those mutators with a copy-on-write step. The items
 * list starts as a shared empty list and is swapped for a mutable one before any in-place change.
 * dynamicMethod is a single dispatch point that returns a new instance, builder, message info,
 * default instance or lazily built parser.
 */
package app.player;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FavouriteList extends ProtoBase<FavouriteList, FavouriteList.Builder> implements FavouriteListOrBuilder {

    /**
     * Created and registered once in the static block; getDefaultInstance, newBuilder and both
     * Builder constructors start from it.
     */
    private static final FavouriteList DEFAULT_INSTANCE;
    /**
     * Built on first request in dynamicMethod; volatile so a parser published by one thread is
     * seen fully by others.
     */
    private static volatile MessageParser<FavouriteList> PARSER;
    /**
     * Presence bits: 1 name, 2 timestamp, 4 updatedAt, 8 count; the has-methods test these.
     */
    private int bitField;
    private long timestamp;
    private long updatedAt;
    private int count;
    /**
     * Starts as the shared empty list; ensureItemsMutable must run before any in-place change.
     */
    private BaseDao2<FavouriteEntry> items = (BaseDao2) EmptyLists.EMPTY;
    private String name = "";

    static {
        DEFAULT_INSTANCE = new FavouriteList();
        ProtoBase.registerDefaultInstance(FavouriteList.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // method is 1-based: method 1 reads mapping[0], and method 0 throws
        // ArrayIndexOutOfBoundsException. Mapped values outside 1 to 7 throw
        // UnsupportedOperationException.
        switch (ModeSwitchMap.mapping[method - 1]) {
            case 1:
                return new FavouriteList();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FavouriteEntry.class, "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<FavouriteList> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (FavouriteList.class) {
                        // Re-read under the lock so two threads racing past the first null check
                        // still create only one parser.
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ProtoBase.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FavouriteList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasUpdatedAt() {
        return (this.bitField & 4) != 0;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final boolean hasCount() {
        return (this.bitField & 8) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final void ensureItemsMutable() {
        BaseDao2 baseDao2 = this.items;
        // A list that reports itself not mutable is replaced with mutableCopy's result, and the
        // change then goes to that list instead.
        if (!baseDao2.isMutable()) {
            this.items = mutableCopy(baseDao2);
        }
    }

    public final FavouriteEntry getItem(int index) {
        return (FavouriteEntry) this.items.get(index);
    }

    /**
     * Returns the live internal list; Builder hands out an unmodifiable view instead.
     */
    public final List<FavouriteEntry> getItemsList() {
        return this.items;
    }

    public static void addItem(FavouriteList favouriteList, FavouriteEntry favouriteEntry) {
        Objects.requireNonNull(favouriteList);
        // getClass throws NullPointerException on a null entry before the list is touched.
        favouriteEntry.getClass();
        favouriteList.ensureItemsMutable();
        favouriteList.items.add(favouriteEntry);
    }

    public static void addAllItems(FavouriteList favouriteList, Iterable iterable) {
        favouriteList.ensureItemsMutable();
        ListUtils.addAll(iterable, favouriteList.items);
    }

    public static void setName(FavouriteList favouriteList, String str) {
        Objects.requireNonNull(favouriteList);
        // A null name throws here, before bit 1 is set.
        str.getClass();
        favouriteList.bitField |= 1;
        favouriteList.name = str;
    }

    public static void setUpdatedAt(FavouriteList favouriteList, long j) {
        favouriteList.bitField |= 4;
        favouriteList.updatedAt = j;
    }

    public static void clearItems(FavouriteList favouriteList) {
        Objects.requireNonNull(favouriteList);
        // Resets to the shared empty list instead of clearing in place, so the next add makes a
        // fresh mutable list.
        favouriteList.items = (BaseDao2) EmptyLists.EMPTY;
    }

    public static void removeItem(FavouriteList favouriteList, int i) {
        favouriteList.ensureItemsMutable();
        favouriteList.items.remove(i);
    }

    public static void setItem(FavouriteList favouriteList, int i, FavouriteEntry favouriteEntry) {
        Objects.requireNonNull(favouriteList);
        favouriteEntry.getClass();
        favouriteList.ensureItemsMutable();
        favouriteList.items.set(i, favouriteEntry);
    }

    public static void setTimestamp(FavouriteList favouriteList, long j) {
        favouriteList.bitField |= 2;
        favouriteList.timestamp = j;
    }

    /**
     * Each mutator first checks isBuilt. When it is set, the mutator calls copyOnWrite and clears
     * the flag before delegating to the static mutator on instance.
     */
    public static final class Builder extends ProtoBase.BaseBuilder<FavouriteList, FavouriteList.Builder> implements FavouriteListOrBuilder {
        public Builder(ModeSwitchMap switchMap) {
            super(FavouriteList.getDefaultInstance());
        }

        public Builder() {
            super(FavouriteList.getDefaultInstance());
        }

        public final FavouriteList.Builder setItem(int index, FavouriteEntry favouriteEntry) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            FavouriteList.setItem((FavouriteList) this.instance, index, favouriteEntry);
            return this;
        }

        public final FavouriteList.Builder setTimestamp(long timestamp) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            FavouriteList.setTimestamp((FavouriteList) this.instance, timestamp);
            return this;
        }

        public final FavouriteList.Builder addItem(FavouriteEntry.Builder builder) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            // The entry builder is built first, and the resulting entry is appended.
            FavouriteList.addItem((FavouriteList) this.instance, (FavouriteEntry) ((FavouriteEntry) ((ProtoBase) builder.build())));
            return this;
        }

        public final FavouriteList.Builder setName(String name) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            FavouriteList.setName((FavouriteList) this.instance, name);
            return this;
        }

        public final FavouriteEntry getItem(int i) {
            return ((FavouriteList) this.instance).getItem(i);
        }

        public final List<FavouriteEntry> getItemsList() {
            // Read-only view so callers cannot change items without going through the
            // copy-on-write step.
            return Collections.unmodifiableList(((FavouriteList) this.instance).getItemsList());
        }

        public final int getItemsCount() {
            return ((FavouriteList) this.instance).getItemsCount();
        }

        public final FavouriteList.Builder removeItem(int index) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            FavouriteList.removeItem((FavouriteList) this.instance, index);
            return this;
        }

        public final String getName() {
            return ((FavouriteList) this.instance).getName();
        }

        public final long getTimestamp() {
            return ((FavouriteList) this.instance).getTimestamp();
        }

        public final long getUpdatedAt() {
            return ((FavouriteList) this.instance).getUpdatedAt();
        }
    }
}
