/*
 * Receives move and release touches from a sprite, with event and down coordinates.
 */
package unnamed;

public interface TouchCallback
{
	public void onTouch(boolean targetDown, float targetX, float targetY, float actionDownX, float actionDownY);
}
