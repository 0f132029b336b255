/*
 * Stand-in for Lenovo's pay SDK (com.lenovo.paysdk), a billing service that can't be had here: a pay
 * request's parameters.
 */
package com.lenovo.paysdk;

import java.util.HashMap;
import java.util.Map;

public class PayRequest {
	private final Map<String, Object> params = new HashMap<String, Object>();

	public void addParam(String key, Object value) {
		params.put(key, value);
	}
}
