/*
 * Stand-in for Huawei's pay plug-in (com.android.huawei.pay), a billing service that can't be had here:
 * the result handler the code implements.
 */
package com.android.huawei.pay.plugin;

import java.util.Map;

public interface IPayHandler {
	void onFinish(Map payResp);
}
