package unnamed;

import java.util.Comparator;

/** Orders the shop's grids by the items' sort index. */
class ItemOrderComparator2 implements Comparator<ShopItem> {
	final ShopView host;

	ItemOrderComparator2(ShopView host) {
		this.host = host;
	}

	@Override
	public int compare(ShopItem a, ShopItem b) {
		// Ascending order: the item with the smaller sort index comes first.
		return a.getSortIndex() - b.getSortIndex();
	}
}
