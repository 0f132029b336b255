package unnamed;

import java.util.ArrayList;

/**
 * Engine stand-in (AndEngine's Scene): the root of the tree that the engine updates and renders,
 * with the touch areas that receive touches.
 */
public class GameScene extends Entity {
	private final ArrayList<Sprite> touchAreas = new ArrayList<Sprite>();

	public void addTouchArea(Sprite area) {
		touchAreas.add(area);
	}

	/**
	 * False when the area was never added.
	 */
	public boolean removeTouchArea(Sprite area) {
		return touchAreas.remove(area);
	}

	public ArrayList<Sprite> getTouchAreas() {
		return touchAreas;
	}

	/**
	 * Offers the touch to the visible touch areas under it, the last added first, until one uses
	 * it up. Each gets the touch measured from its placed origin.
	 */
	public boolean onSceneTouchEvent(TouchEvent event) {
		// Walks backwards, so the area added last is offered the touch first.
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Sprite area = touchAreas.get(i);
			if (area.isVisible() && area.contains(event.getX(), event.getY())) {
				// Maps (0, 0) through the area's transform to get its placed origin in scene
				// coordinates. With the origin at (100, 50), a touch at (120, 60) reaches the area
				// as (20, 10).
				float[] origin = {0, 0};
				area.getTransform().mapPoints(origin);
				if (area.onTouchEvent(event, event.getX() - origin[0], event.getY() - origin[1])) {
					return true;
				}
			}
		}
		return false;
	}
}
