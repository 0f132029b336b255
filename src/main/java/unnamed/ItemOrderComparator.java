/*
 * Orders ItemInfo by ascending sort weight: the difference is negative when a's weight is lower,
 * so for weights 5 and 2 item b sorts first.
 */
package unnamed;

import java.util.Comparator;

/** Comparator of ItemInfo by sort weight. */
class ItemOrderComparator implements Comparator {
    final BagView host;

    ItemOrderComparator(BagView host) {
        this.host = host;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((ItemInfo) o1, (ItemInfo) o2);
    }

    public int compareItems(ItemInfo a, ItemInfo b) {
        return a.getSortWeight() - b.getSortWeight();
    }
}
