package unnamed;

import java.io.IOException;

/**
 * The input is not a well-formed message: it ends inside a field, or a tag or length is
 * invalid.
 */
public class InvalidProtocolBufferException extends IOException
{
	/**
	 * Fixed because IOException is Serializable.
	 */
	private static final long serialVersionUID = 1L;
	
	public InvalidProtocolBufferException(final String description)
	{
		super(description);
	}
	
	/**
	 * The factories are package-private, so only code in this package creates these exceptions.
	 */
	static InvalidProtocolBufferException truncatedMessage()
	{
		return new InvalidProtocolBufferException(
				"While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
	}
	
	static InvalidProtocolBufferException negativeSize()
	{
		return new InvalidProtocolBufferException(
				"CodedInputStream encountered an embedded string or message which claimed to have negative size.");
	}
	
	static InvalidProtocolBufferException malformedVarint()
	{
		return new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
	}
	
	/**
	 * Tag zero is an error here. The builders' mergeFrom, however, takes a tag of 0 from readTag
	 * as the end of input.
	 */
	static InvalidProtocolBufferException invalidTag()
	{
		return new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
	}
	
	static InvalidProtocolBufferException invalidEndTag()
	{
		return new InvalidProtocolBufferException(
				"Protocol message end-group tag did not match expected tag.");
	}
	
	static InvalidProtocolBufferException invalidWireType()
	{
		return new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
	}
}
