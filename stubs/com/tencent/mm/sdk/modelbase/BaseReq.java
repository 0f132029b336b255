/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), a billing service that can't be had here: a request to the WeChat app.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public abstract int getType();
}
