/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be had here: thrown when a listener is missing.
 */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException() {
		super("callback listener is null");
	}
}
