/*
 * Stand-in for vivo's account SDK (com.vivo.account.base), a sign-in service that can't be had here: the listener the code implements.
 */
package com.vivo.account.base.accounts;

public interface OnVivoAccountChangedListener {
	void onAccountLogin(String name, String openId, String authToken);

	void onAccountRemove(boolean removeAll);
}
