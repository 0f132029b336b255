/*
 * Orders pay records by ascending count for the product grid. Equal counts return 0, and
 * Collections.sort is stable, so tied records keep their list order.
 */
package unnamed;

import java.util.Comparator;

class ItemPriceComparator implements Comparator {
	final RechargePage page;
	
	ItemPriceComparator(RechargePage page)
	{
		this.page=page;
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
