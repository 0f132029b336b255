package unnamed;

/**
 * Engine stand-in (AndEngine's IEntity): what an update handler such as MoveAction moves. Entity
 * is its one implementation.
 */
public interface CardGroup {
	float getX();

	float getY();

	/**
	 * Sets both coordinates in one call; there are no separate X and Y setters.
	 */
	void setPosition(float x, float y);

	float getRotation();

	void setRotation(float rotation);
}
