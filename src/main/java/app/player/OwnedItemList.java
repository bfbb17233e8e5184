/*
 * Item base bound to one ItemCollection; each created item is that collection's OwnedItem for the
 * given index.
 */
package app.player;

public class OwnedItemList extends ItemCollection.ItemBase {
    public final ItemCollection owner;

    @Override
    public Object createItem(int i) {
        return owner.new OwnedItem(i);
    }

    public OwnedItemList(ItemCollection itemCollection) {
        itemCollection.super(null);
        owner = itemCollection;
    }
}
