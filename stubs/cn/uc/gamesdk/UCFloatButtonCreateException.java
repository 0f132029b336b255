/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be had here: thrown when the floating button can't be made.
 */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
	public UCFloatButtonCreateException(String message) {
		super(message);
	}
}
