/*
 * Callback that the pay dialogs use to report an integer shop result.
 */
package com.og.unite.shop;

public interface OGSdkShopListenner {
	public void resultShopData(int result);
}
