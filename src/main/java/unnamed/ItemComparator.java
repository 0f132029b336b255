/*
 * Sorts ItemInfo objects by ascending sort order; compareOrder returns the difference, so orders 3
 * and 7 give -4 and 3 goes first.
 */
package unnamed;

import java.util.Comparator;

class ItemComparator implements Comparator {
  final BagView owner;
  
  ItemComparator(BagView ownerIn) {
    owner = ownerIn;
  }
  
  public int compareOrder(ItemInfo left, ItemInfo right) {
    return (left.getSortOrder() - right.getSortOrder());
  }

  @Override
  public int compare(Object leftObj, Object rightObj) {
    return compareOrder((ItemInfo)leftObj, (ItemInfo)rightObj);
  }
}
