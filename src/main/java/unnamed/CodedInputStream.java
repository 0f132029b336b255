package unnamed;

import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Reader for the varint/length-delimited wire format that CodedOutputStream writes, over a byte
 * array. Strings are GBK unless a charset is named. The parse loops declare no exceptions, so a
 * malformed input (truncated body, bad tag or length) is thrown as an UncheckedIOException whose
 * cause is the InvalidProtocolBufferException that describes it.
 */
public final class CodedInputStream
{
	private final byte[] buffer;
	private int position;
	/**
	 * Absolute index one past the last byte that may be read: the end of the data, or of the
	 * innermost pushed limit.
	 */
	private int currentLimit;
	private int lastTag;
	
	private CodedInputStream(final byte[] buf, final int off, final int len)
	{
		buffer = buf;
		position = off;
		// currentLimit is absolute, not a length: a stream over bytes 5..14 has position 5 and
		// currentLimit 15.
		currentLimit = off + len;
	}
	
	public static CodedInputStream newInstance(final byte[] buf)
	{
		return newInstance(buf, 0, buf.length);
	}
	
	public static CodedInputStream newInstance(final byte[] buf, final int off, final int len)
	{
		return new CodedInputStream(buf, off, len);
	}
	
	private static UncheckedIOException malformed(final InvalidProtocolBufferException e)
	{
		return new UncheckedIOException(e.getMessage(), e);
	}
	
	/**
	 * Returns 0 at the end of the input or of the current limit; the parse loops stop on it.
	 */
	public int readTag()
	{
		if (position == currentLimit)
		{
			lastTag = 0;
			return 0;
		}
		lastTag = readRawVarint32();
		// Field number 0 is never valid on the wire, so a tag that decodes to it is malformed
		// rather than a second way to say "end".
		if (WireTags.getTagFieldNumber(lastTag) == 0)
			throw malformed(InvalidProtocolBufferException.invalidTag());
		return lastTag;
	}
	
	/**
	 * After a message has been read, the last tag must be 0 (end of input) or, inside a group,
	 * its end-group tag.
	 */
	public void checkLastTagWas(final int value) throws InvalidProtocolBufferException
	{
		if (lastTag != value)
			throw InvalidProtocolBufferException.invalidEndTag();
	}
	
	/**
	 * Skips the field whose tag was just read; returns false on an end-group tag, which ends the
	 * enclosing loop.
	 */
	public boolean skipField(final int tag)
	{
		switch (WireTags.getTagWireType(tag))
		{
		case WireTags.WIRETYPE_VARINT:
			readRawVarint64();
			return true;
		case WireTags.WIRETYPE_FIXED64:
			skipRawBytes(8);
			return true;
		case WireTags.WIRETYPE_LENGTH_DELIMITED:
			skipRawBytes(readRawVarint32());
			return true;
		case WireTags.WIRETYPE_START_GROUP:
			skipMessage();
			// A group must close with the end-group tag of its own field number. For field 3,
			// START_GROUP is 27 (3<<3|3) and the closer must be 28 (3<<3|4).
			if (lastTag != WireTags.makeTag(WireTags.getTagFieldNumber(tag), WireTags.WIRETYPE_END_GROUP))
				throw malformed(InvalidProtocolBufferException.invalidEndTag());
			return true;
		case WireTags.WIRETYPE_END_GROUP:
			return false;
		case WireTags.WIRETYPE_FIXED32:
			skipRawBytes(4);
			return true;
		default:
			throw malformed(InvalidProtocolBufferException.invalidWireType());
		}
	}
	
	private void skipMessage()
	{
		while (true)
		{
			final int tag = readTag();
			// Stops at end of input or at an end-group tag, and leaves lastTag for the caller to
			// check.
			if (tag == 0 || !skipField(tag))
				return;
		}
	}
	
	public int readInt32()
	{
		return readRawVarint32();
	}
	
	public long readInt64()
	{
		return readRawVarint64();
	}
	
	public long readUInt64()
	{
		return readRawVarint64();
	}
	
	public int readEnum()
	{
		return readRawVarint32();
	}
	
	/**
	 * Decodes GBK, the charset writeStringNoTag encodes with.
	 */
	public String readString()
	{
		return readString("GBK");
	}
	
	public String readString(final String charset)
	{
		final int size = readRawVarint32();
		checkAvailable(size);
		try
		{
			final String result = new String(buffer, position, size, charset);
			// Position moves only after decoding succeeds.
			position += size;
			return result;
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(charset + " not supported.", e);
		}
	}
	
	public ByteString readBytes()
	{
		final int size = readRawVarint32();
		checkAvailable(size);
		final ByteString result = ByteString.copyOf(buffer, position, size);
		position += size;
		return result;
	}
	
	/**
	 * Reads a length-prefixed message into {@code builder}; its parse loop sees the end of input
	 * at the end of the embedded message.
	 */
	public void readMessage(final Copyable builder, final ExtensionRegistry extensionRegistry)
	{
		final int oldLimit = pushLimit(readRawVarint32());
		builder.copyWith(this, extensionRegistry);
		// The embedded message must run exactly to its limit. A loop that returned on an end-group
		// tag leaves lastTag non-zero.
		if (lastTag != 0)
			throw malformed(InvalidProtocolBufferException.invalidEndTag());
		popLimit(oldLimit);
	}
	
	/**
	 * Values of up to ten bytes are accepted (negative int32 values are written sign-extended);
	 * the bits above 32 are dropped.
	 */
	public int readRawVarint32()
	{
		return (int) readRawVarint64();
	}
	
	public long readRawVarint64()
	{
		long result = 0;
		// Shifts 0, 7, ..., 63 allow ten bytes; an eleventh continuation bit is malformed. For
		// example, AC 02 gives 0x2C | 2<<7 = 300.
		for (int shift = 0; shift < 64; shift += 7)
		{
			final byte b = readRawByte();
			// The cast to long comes before the shift, so shifts of 32 and more keep their bits.
			result |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				return result;
		}
		throw malformed(InvalidProtocolBufferException.malformedVarint());
	}
	
	public byte readRawByte()
	{
		if (position == currentLimit)
			throw malformed(InvalidProtocolBufferException.truncatedMessage());
		return buffer[position++];
	}
	
	private void skipRawBytes(final int size)
	{
		checkAvailable(size);
		position += size;
	}
	
	private void checkAvailable(final int size)
	{
		if (size < 0)
			throw malformed(InvalidProtocolBufferException.negativeSize());
		// This compares against the bytes remaining rather than position + size, which could
		// overflow int for a huge size.
		if (size > currentLimit - position)
			throw malformed(InvalidProtocolBufferException.truncatedMessage());
	}
	
	/**
	 * Narrows reading to the next {@code byteLimit} bytes; returns the old limit for popLimit.
	 */
	public int pushLimit(final int byteLimit)
	{
		checkAvailable(byteLimit);
		final int oldLimit = currentLimit;
		// byteLimit was checked against the current limit, so a pushed limit never reaches past
		// the outer one.
		currentLimit = position + byteLimit;
		return oldLimit;
	}
	
	public void popLimit(final int oldLimit)
	{
		currentLimit = oldLimit;
	}
	
	public int getBytesUntilLimit()
	{
		return currentLimit - position;
	}
}
