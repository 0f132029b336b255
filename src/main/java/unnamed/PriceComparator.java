/*
 * Sorts pay-method records for the grid by comparing their counts as ints. It returns only -1, 0
 * or 1 and never subtracts, so large counts cannot overflow the result.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders by ascending count. Equal counts compare as equal.
 */
class PriceComparator implements Comparator {
	final RechargePage page;

	PriceComparator(RechargePage page) {
		this.page = page;
	}

	@Override
	public int compare(Object first, Object second) {
		return compareByPrice((PayRecord) first, (PayRecord) second);
	}

	public int compareByPrice(PayRecord b1, PayRecord b2) {
		if (b1.getCount() > b2.getCount()) {
			return 1;
		}
		if (b1.getCount() < b2.getCount()) {
			return -1;
		}
		return 0;
	}

}
