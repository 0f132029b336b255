package unnamed;

import java.util.Comparator;

/**
 * Orders by ascending count. Equal counts return -1 both ways, which breaks the comparator
 * contract, so the order of ties is undefined.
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
		return -1;
	}

}
