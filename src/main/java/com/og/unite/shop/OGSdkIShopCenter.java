package com.og.unite.shop;

import com.og.unite.shop.bean.OGSDKShopData;

/** What the caller of a shop list request hands in. */
public interface OGSdkIShopCenter {
	/**
	 * Called with the parsed shop list, not raw JSON.
	 */
	void onGetShopListResult(OGSDKShopData data);
}
