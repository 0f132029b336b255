package unnamed;

/**
 * Tag arithmetic of the wire format: a tag is the field number shifted left by three bits, with
 * the wire type in the low three bits.
 */
public final class WireTags
{
	public static final int WIRETYPE_VARINT = 0;
	public static final int WIRETYPE_FIXED64 = 1;
	public static final int WIRETYPE_LENGTH_DELIMITED = 2;
	public static final int WIRETYPE_START_GROUP = 3;
	public static final int WIRETYPE_END_GROUP = 4;
	public static final int WIRETYPE_FIXED32 = 5;
	
	private WireTags()
	{
	}
	
	/**
	 * Example: field 3 with wire type 2 gives 3 << 3 | 2 = 26.
	 */
	public static int makeTag(final int fieldNumber, final int wireType)
	{
		return (fieldNumber << 3) | wireType;
	}
	
	public static int getTagWireType(final int tag)
	{
		return tag & 7;
	}
	
	public static int getTagFieldNumber(final int tag)
	{
		// >>> shifts without sign, so tag 74 gives field 9 and wire type 2.
		return tag >>> 3;
	}
}
