/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), a billing service that can't be had here: an answer from the WeChat app.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
	}

	public abstract int getType();
}
