/*
 * Stand-in for Oppo's game centre SDK (com.nearme.gamecenter), a sign-in and billing service that can't be
 * had here: a fixed-price payment.
 */
package com.nearme.gamecenter.open.api;

public class FixedPayInfo {
	private final String order;
	private String callbackUrl;
	private final int amount;
	private String productDesc;
	private String productName;
	private int goodsCount;

	public FixedPayInfo(String order, String callbackUrl, int amount) {
		this.order = order;
		this.callbackUrl = callbackUrl;
		this.amount = amount;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}
}
