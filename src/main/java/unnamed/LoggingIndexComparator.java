/*
 * Gives the same ascending-index order as IndexComparator, but logs each item's name, in-use flag
 * and index on every comparison.
 */
package unnamed;

import java.util.Comparator;

final class LoggingIndexComparator implements Comparator<ItemInfo> {

	public int compareByIndexLogged(ItemInfo ccinfo1, ItemInfo ccinfo2) {
		DebugLog.log((new StringBuilder()).append("s1: ").append(ccinfo1.getName()).append(" isUse = ").append(ccinfo1.isInUse()).append(" idx=").append(ccinfo1.getIndex()).toString());
		DebugLog.log((new StringBuilder()).append("s2: ").append(ccinfo2.getName()).append(" isUse = ").append(ccinfo2.isInUse()).append(" idx=").append(ccinfo2.getIndex()).toString());
		// The sign of the subtraction decides the order: index 2 against 5 returns -3.
		return ccinfo1.getIndex() - ccinfo2.getIndex();
	}

	@Override
	public int compare(ItemInfo ccinfo1, ItemInfo ccinfo2) {
		return compareByIndexLogged(ccinfo1, ccinfo2);
	}

}
