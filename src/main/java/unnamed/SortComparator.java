/*
 * Comparator type for ordering ItemList.Item values, with no methods of its own.
 */
package unnamed;

import java.util.Comparator;

public interface SortComparator extends Comparator<ItemList.Item> {}
