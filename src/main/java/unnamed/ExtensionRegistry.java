package unnamed;

/**
 * Passed through every parse loop; the messages here declare no extensions, so the one registry
 * is always empty.
 */
public final class ExtensionRegistry
{
	/**
	 * The private constructor keeps this the only instance.
	 */
	private static final ExtensionRegistry EMPTY = new ExtensionRegistry();
	
	private ExtensionRegistry()
	{
	}
	
	public static ExtensionRegistry getEmptyRegistry()
	{
		return EMPTY;
	}
}
