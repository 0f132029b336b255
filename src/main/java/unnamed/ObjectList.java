package unnamed;

import java.util.ArrayList;

/**
 * Engine stand-in (AndEngine's SmartList): a list with a starting capacity.
 */
public class ObjectList extends ArrayList {
	/**
	 * capacity only sizes the backing array; the list starts empty.
	 */
	public ObjectList(int capacity) {
		super(capacity);
	}
}
