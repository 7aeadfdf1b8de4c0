/*
 * Namespace for the Item row type; it cannot be instantiated.
 */
package unnamed;

/**
 * A list of items that a SortComparator orders.
 */
public final class ItemList {

    private ItemList() {
    }

    public static class Item extends ListItem {
        public Item(String text) {
            super(text);
        }
    }
}
