/*
 * Orders ItemInfo by ascending getIndex using subtraction: indexes 3 and 7 give -4, so 3 comes
 * first.
 */
package unnamed;

import java.util.Comparator;

final class IndexComparator implements Comparator<ItemInfo> {

	public int compareByIndex(ItemInfo cinfo1, ItemInfo cinfo2) {
		return cinfo1.getIndex() - cinfo2.getIndex();
	}

	@Override
	public int compare(ItemInfo cinfo1, ItemInfo cinfo2) {
		return compareByIndex(cinfo1, cinfo2);
	}

}
