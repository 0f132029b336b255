/*
 * Orders Map.Entry<String, Integer> objects by descending value through the raw compare, which
 * casts both arguments. For example, values 7 and 8 give 8 - 7 = 1, so 8 sorts first; a null value
 * fails when unboxed.
 */
package dravovan;

import com.og.unite.shop.bean.OGSDKShopData;

import java.util.Comparator;
import java.util.Map;

public class ShopEntryDescSorterF implements Comparator{
	final OGSDKShopData shopData;
	public ShopEntryDescSorterF(OGSDKShopData _shopData)
	{
		shopData = _shopData;
	}
	
	public int compareEntries(Map.Entry<String, Integer> a,
			Map.Entry<String, Integer> b) {
		return (Integer) b.getValue() - (Integer) a.getValue();
	}

	@Override
	public int compare(Object a, Object b) {
		return compareEntries((Map.Entry<String, Integer>) a,
				(Map.Entry<String, Integer>) b);
	}
	
}
