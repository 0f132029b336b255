package unnamed;

/**
 * Thrown by build() when a required field of the message is not set.
 */
public class UninitializedMessageException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	
	public UninitializedMessageException(final MessageLite message)
	{
		// Only the class's simple name is reported, not which fields are missing.
		super("Message was missing required fields: " + message.getClass().getSimpleName());
	}
}
