package unnamed;

/**
 * Engine stand-in (AndEngine's IEntityMatcher): picks a child in Entity.findChild.
 */
public interface Actor {
	/**
	 * True for the child that findChild should return.
	 */
	boolean matchesObject(Object entity);
}
