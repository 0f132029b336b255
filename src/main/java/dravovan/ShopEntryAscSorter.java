/*
 * Orders Map.Entry<String, Integer> objects by ascending value through the raw compare, which
 * casts both arguments. For example, values 3 and 5 give 3 - 5 = -2, so 3 sorts first; a null
 * value fails when unboxed.
 */
package dravovan;

import com.og.unite.shop.bean.OGSDKShopData;

import java.util.Comparator;
import java.util.Map;

public class ShopEntryAscSorter implements Comparator{

	final OGSDKShopData shopData;
	
	public ShopEntryAscSorter(OGSDKShopData _shopData)
	{
		shopData = _shopData;
	}
	
	public int compareEntries(Map.Entry<String, Integer> a,
			Map.Entry<String, Integer> b) {
		return (Integer) a.getValue() - (Integer) b.getValue();
	}

	@Override
	public int compare(Object a, Object b) {
		return compareEntries((Map.Entry<String, Integer>) a,
				(Map.Entry<String, Integer>) b);
	}

}
