/*
 * Stand-in for the Alipay client helpers (com.lorlarel.alipay), glue to the Alipay billing client that
 * can't be had here: the setting the code writes.
 */
package com.lorlarel.alipay;

public class PartnerConfig {
	public static String ALIPAY_PLUGIN_NAME = "";
}
