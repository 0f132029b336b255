/*
 * Caches the five text views of one grid cell, stored as the cell's tag by
 * CoinGridAdapter.getView.
 */
package unnamed;

import android.widget.TextView;

class GridItemHolder {

	TextView   levelView;

	final CoinGridAdapter owner;

	TextView   countView;

	TextView   coinView;

	TextView   timeView;

	TextView   amountView;

	GridItemHolder(CoinGridAdapter coingridadapter)
	{
		owner = coingridadapter;
	}
}
