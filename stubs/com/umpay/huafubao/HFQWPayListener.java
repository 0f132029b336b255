/*
 * Stand-in for Umpay's phone-bill pay SDK (com.umpay.huafubao), a billing service that can't be had here:
 * the listener the code implements.
 */
package com.umpay.huafubao;

public interface HFQWPayListener {
	void onResult(boolean paid);
}
