/*
 * Stand-in for Huawei's pay utilities (com.android.huawei.pay), part of a billing service that can't be had
 * here: the content a pay result's signature covers, its entries sorted by key as key=value joined by '&'.
 */
package com.android.huawei.pay.util;

import java.util.Map;
import java.util.TreeMap;

public class HuaweiPayUtil {

	public static String getSignData(Map params) {
		StringBuilder content = new StringBuilder();
		for (Object entry : new TreeMap(params).entrySet()) {
			Map.Entry e = (Map.Entry) entry;
			if (e.getValue() == null)
				continue;
			if (content.length() > 0)
				content.append('&');
			content.append(e.getKey()).append('=').append(e.getValue());
		}
		return content.toString();
	}
}
