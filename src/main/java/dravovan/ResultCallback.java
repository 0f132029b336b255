/*
 * Single-method callback that hands a completed operation's string result to its implementer.
 */
package dravovan;

public interface ResultCallback{
	public void onComplete(String switchString);
}
