/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be had here: the callback the code implements.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
