/*
 * Receives the buttonId of a button whose press-and-release click completed.
 */
package unnamed;

public interface StateListener {
	void onStateChanged(int buttonId);
}
