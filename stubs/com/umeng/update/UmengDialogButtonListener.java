/*
 * Stand-in for the Umeng update SDK (com.umeng), an analytics service that can't be had here: the dialog listener the code implements.
 */
package com.umeng.update;

public interface UmengDialogButtonListener {
	void onClick(int choice);
}
