package unnamed;

/**
 * Root of the message classes: a message writes itself through writeTo and sizes itself through
 * getSerializedSize.
 */
public abstract class AbstractMessageLite implements MessageLite
{
	/**
	 * Protected: only subclasses make messages.
	 */
	protected AbstractMessageLite()
	{
	}
}
