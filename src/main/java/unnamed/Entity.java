package unnamed;

import java.util.ArrayList;

/**
 * Engine stand-in (AndEngine's Entity): a node of the scene tree with a position, scale, rotation,
 * colour, visibility, ordered children and update handlers. The table's layers are plain Entities.
 */
public class Entity implements CardGroup {
	private Entity parent;
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private final ArrayList<TickHandler> updateHandlers = new ArrayList<TickHandler>();
	private boolean visible = true;
	private float x;
	private float y;
	private float scale = 1;
	protected float scaleCenterX;
	protected float scaleCenterY;
	private float rotation;
	private float red = 1;
	private float green = 1;
	private float blue = 1;

	public Entity() {
	}

	public Entity(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	/** The point, in local units, that scaling and rotation keep in place. */
	public void setScaleCenter(float x, float y) {
		scaleCenterX = x;
		scaleCenterY = y;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setColor(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public Entity getParent() {
		return parent;
	}

	public boolean hasParent() {
		return parent != null;
	}

	public void setParent(CardGroup parent) {
		// Only this field changes; the parent's child list is untouched, and attachChild will then
		// refuse this entity. A CardGroup that is not an Entity throws ClassCastException.
		this.parent = (Entity) parent;
	}

	public void attachChild(Entity child) {
		attachChildAt(child, children.size());
	}

	/** A child that still has a parent must be detached from it first. */
	public void attachChildAt(Entity child, int index) {
		// Refused before any change, so a failed attach leaves both trees as they were.
		if (child.parent != null) {
			throw new IllegalStateException("entity already has a parent");
		}
		// The index must be 0..size. Later children draw on top.
		children.add(index, child);
		child.parent = this;
	}

	public boolean detachChild(Entity child) {
		boolean removed = children.remove(child);
		if (removed) {
			// The parent is cleared only when the entity really was a child.
			child.parent = null;
		}
		return removed;
	}

	public Entity findChild(Actor matcher) {
		for (Entity child : children) {
			if (matcher.matchesObject(child)) {
				return child;
			}
		}
		return null;
	}

	public Entity getChild(int index) {
		return children.get(index);
	}

	public int getChildCount() {
		return children.size();
	}

	/** -1 when it is not a child. */
	public int getChildIndex(Entity child) {
		return children.indexOf(child);
	}

	/** Moves a child to the index; an index past the end puts it last (drawn on top). */
	public void setChildIndex(Entity child, int index) {
		if (children.remove(child)) {
			// Removal shrinks the list first. With three children, moving one to index 5 places it
			// at min(5, 2) = 2, the last slot.
			children.add(Math.min(index, children.size()), child);
		}
	}

	public void registerUpdateHandler(TickHandler handler) {
		updateHandlers.add(handler);
	}

	public boolean unregisterUpdateHandler(TickHandler handler) {
		return updateHandlers.remove(handler);
	}

	/** One frame: this entity's update handlers, then its children's frames, hidden ones too. */
	public void onFrame(float seconds) {
		// Iterates a copy, so a handler may register or unregister handlers during its tick. Added
		// ones first run next frame.
		for (TickHandler handler : updateHandlers.toArray(new TickHandler[0])) {
			handler.onTick(seconds);
		}
		// Copied for the same reason: children may attach or detach others mid-frame.
		for (Entity child : children.toArray(new Entity[0])) {
			child.onFrame(seconds);
		}
	}

	/** Maps local points to scene points: scale and rotation about the scale centre, then position, then the parents. */
	public Transformation getTransform() {
		Transformation transform = new Transformation();
		// With scale 2 about centre (10,10) and x = y = 0, local (10,10) stays at (10,10), while
		// (0,0) goes to (-10,-10).
		transform.translate(-scaleCenterX, -scaleCenterY);
		transform.scale(scale, scale);
		transform.rotate(rotation);
		transform.translate(scaleCenterX + x, scaleCenterY + y);
		if (parent != null) {
			transform.concat(parent.getTransform());
		}
		return transform;
	}

	/** The text rendering: one line per visible sprite, children in drawing order. */
	public void render(StringBuilder out) {
		// A hidden entity hides its whole subtree.
		if (!visible) {
			return;
		}
		// A plain Entity writes nothing itself; only its descendants do.
		for (Entity child : children) {
			child.render(out);
		}
	}
}
