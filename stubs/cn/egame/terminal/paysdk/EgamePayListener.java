/*
 * Stand-in for China Telecom's game billing SDK (cn.egame.terminal.paysdk), a billing service that can't be
 * had here: the listener the code implements.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map params);

	void payFailed(Map params, int errorCode);

	void payCancel(Map params);
}
