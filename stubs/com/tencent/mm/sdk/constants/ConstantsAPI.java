/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), a billing service that can't be had here: the command type the code compares.
 */
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
	int COMMAND_PAY_BY_WX = 5;
}
