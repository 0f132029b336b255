/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be had here: the setting values the code names.
 */
package cn.uc.gamesdk;

public enum UCOrientation {
	LANDSCAPE
}
