/*
 * Callbacks from a MoveAction: onUpdate after each frame that moves its target, onMoveEnd when the
 * target is snapped onto its goal.
 */
package unnamed;

public interface MoveActionCallback {

	void onUpdate();

	void onMoveEnd(MoveAction animation);
}
