/*
 * Stand-in for vivo's account SDK (com.vivo.account.base), a sign-in service that can't be had here: only the members the code calls. It keeps the registered
 * listeners; nobody signs in, so none is called.
 */
package com.vivo.account.base.accounts;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class VivoAccountManager {
	private static VivoAccountManager instance;
	private final List<OnVivoAccountChangedListener> listeners = new ArrayList<OnVivoAccountChangedListener>();

	public static synchronized VivoAccountManager getInstance(Context context) {
		if (instance == null)
			instance = new VivoAccountManager();
		return instance;
	}

	public synchronized void registeListener(OnVivoAccountChangedListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public synchronized void unRegistListener(OnVivoAccountChangedListener listener) {
		listeners.remove(listener);
	}
}
