/*
 * Stand-in for the Umeng update SDK (com.umeng), an analytics service that can't be had here: the listener the code implements.
 */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int status, UpdateResponse response);
}
