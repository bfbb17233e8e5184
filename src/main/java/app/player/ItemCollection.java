package app.player;

/**
 * Both nested classes are inner, so each instance is tied to an ItemCollection.
 */
public class ItemCollection {
    /**
     * Makes the items of its collection.
     */
    public abstract class ItemBase {
        public final Object source;

        public ItemBase(Object source) {
            this.source = source;
        }

        /**
         * Makes the item at index i.
         */
        public abstract Object createItem(int i);
    }

    public class OwnedItem {
        public final int index;

        public OwnedItem(int index) {
            this.index = index;
        }
    }
}
