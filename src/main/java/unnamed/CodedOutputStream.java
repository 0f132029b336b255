/*
 * Serializes protobuf-style fields into a fixed byte buffer, which spills into an OutputStream
 * when it fills. The static compute* methods predict how many bytes the matching write* methods
 * emit, so callers can size length prefixes before writing. Every write ends in writeRawByte or
 * writeRawBytesRange, which update the shared buffer and position. Strings become bytes in a
 * chosen charset, GBK by default, and are prefixed by their byte length. Buffered bytes reach the
 * stream only on flush or overflow, and toByteArray copies out whatever the buffer still holds.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class CodedOutputStream
{
	private final OutputStream out;
	private final byte[] buffer;
	/**
	 * Index of the next free slot in buffer, from 0 up to bufferSize; flushBuffer sets it back to
	 * 0.
	 */
	private int position;
	private final int bufferSize;
	/**
	 * Filled by the first toByteArray call that finds buffered bytes; later calls return this same
	 * array without copying again.
	 */
	public byte[] cachedBytes;
	
	
	private CodedOutputStream(OutputStream oStream, final byte[] buf)
	{
		out = oStream;
		buffer = buf;
		position = 0;
		bufferSize = buf.length;
	}
	public static CodedOutputStream newInstance(final OutputStream output)
	{
		// Uses a 16384-byte buffer.
		return newInstance(output, 16384);
		
	}
	
	public static CodedOutputStream newInstance(final OutputStream output, final int bufferSize)
	{
		return new CodedOutputStream(output, new byte[bufferSize]);
	}
	
	public static int computeBytesSize(final int fieldNumber, final ByteString value)
	{
		return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
	}
	
	public static int computeStringSize(final int fieldNumber, final String value)
	{
		return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
	}
	
	public static int computeMessageSize(final int fieldNumber, final MessageLite value)
	{
		return computeTagSize(fieldNumber) + computeMessageSizeNoTag(value);
	}
	
	public static int computeBytesSizeNoTag(final ByteString value)
	{
		// Length prefix plus payload; for example, a 200-byte value takes 2 + 200 = 202 bytes.
		return computeRawVarint32Size(value.size()) + value.size();
	}
	
	/**
	 * Sizes the string as GBK, the charset writeStringNoTag encodes with.
	 */
	public static int computeStringSizeNoTag(final String value)
	{
		return computeStringSizeNoTagWithCharset(value, "GBK");
	}
	
	public static int computeStringSizeWithCharset(final int fieldNumber, final String value, final String enCode)
	{
		return computeTagSize(fieldNumber) + computeStringSizeNoTagWithCharset(value, enCode);
	}
	
	/**
	 * Sizes the string as writeStringNoTagWithCharset writes it in {@code enCode}.
	 */
	public static int computeStringSizeNoTagWithCharset(final String value, final String enCode)
	{
		try
		{
			// Encodes once just to count the bytes, in the same way writeStringNoTagWithCharset
			// encodes, so the predicted size matches what it writes.
			final byte[] arrayOfByte = value.getBytes(enCode);
			return computeRawVarint32Size(arrayOfByte.length)
					+ (arrayOfByte.length);
		}
		catch (UnsupportedEncodingException e)
		{
			// The write path lets UnsupportedEncodingException escape as an IOException, but
			// sizing turns an unknown charset into an unchecked exception.
			throw new RuntimeException(enCode + " not supported.", e);
		}
	}
	
	public static int computeMessageSizeNoTag(final MessageLite value)
	{
		final int size = value.getSerializedSize();
		// For example, a 300-byte message takes 300 + 2 bytes, since 300 needs a two-byte varint.
		return size + computeRawVarint32Size(size);
	}
	
	private void flushBuffer() throws IOException
	{
		// Without a stream the buffer is the only storage, so running out of room throws instead
		// of writing.
		if (out == null)
			throw new CodedOutputOutOfSpaceException();
		
		out.write(buffer, 0, position);
		position = 0;
	}
	
	/**
	 * Sends any buffered bytes to the stream and flushes it; does nothing when there is no stream.
	 */
	public void flush() throws IOException
	{
		if (out != null)
		{
			flushBuffer();
			out.flush();
		}
	}
	
	public static int computeUInt64Size(final int fieldNumber,
			final long value)
	{
		return (computeTagSize(fieldNumber) + (computeUInt64SizeNoTag(value)));
	}
	
	public static int computeUInt64SizeNoTag(final long value)
	{
		return (computeRawVarint64Size(value));
	}
	
	public static int computeInt32SizeNoTag(final int value)
	{
		// Negative values are written by writeInt32NoTag as a sign-extended 64-bit varint, which
		// always takes 10 bytes.
		if (0 <= value)
			return (computeRawVarint32Size(value));
		return (10);
	}
	
	public static int computeInt32Size(final int fieldNumber, final int value)
	{
		return (computeTagSize(fieldNumber) + (computeInt32SizeNoTag(value)));
	}
	
	public static int computeInt64Size(final int fieldNumber, final long value)
	{
		return (computeTagSize(fieldNumber) + (computeInt64SizeNoTag(value)));
	}
	
	public static int computeInt64SizeNoTag(final long value)
	{
		return (computeRawVarint64Size(value));
	}
	
	public static int computeUInt32SizeNoTag(final int value)
	{
		return (computeRawVarint32Size(value));
	}
	
	public static int computeUInt32Size(final int fieldNumber, final int value)
	{
		return (computeTagSize(fieldNumber) + (computeUInt32SizeNoTag(value)));
	}
	
	public static int computeSInt32SizeNoTag(final int value)
	{
		// The value is sized as a raw varint exactly as given, so any negative argument counts as
		// 5 bytes.
		return computeRawVarint32Size(value);
	}
	
	public static int computeSInt32Size(final int fieldNumber, final int value)
	{
		return computeTagSize(fieldNumber) + computeSInt32SizeNoTag(value);
	}
	
	public static int computeRawVarint64Size(final long value)
	{
		// Each mask tests whether any bit above the next 7-bit group is set, and each further
		// group costs one byte; 16384 needs 3 bytes and any negative value needs 10.
		if (0 == (value & 0xFFFFFFFFFFFFFF80L))
			return (1);
		if (0 == (value & 0xFFFFFFFFFFFFC000L))
			return (2);
		if (0 == (value & 0xFFFFFFFFFFE00000L))
			return (3);
		if (0 == (value & 0xFFFFFFFFF0000000L))
			return (4);
		if (0 == (value & 0xFFFFFFF800000000L))
			return (5);
		if (0 == (value & 0xFFFFFC0000000000L))
			return (6);
		if (0 == (value & 0xFFFE000000000000L))
			return (7);
		if (0 == (value & 0xFF00000000000000L))
			return (8);
		if (0 == (value & 0x8000000000000000L))
			return (9);
		return (10);
	}
	
	public static int computeTagSize(final int fieldNumber)
	{
		// Sizes the tag for wire type 0, whatever type the matching write method passes.
		return computeRawVarint32Size(WireTags.makeTag(fieldNumber, 0));
	}
	
	public static int computeRawVarint32Size(final int value)
	{
		// Same 7-bit grouping as the 64-bit version; 300 takes 2 bytes, and a negative int has its
		// top bit set and so takes 5.
		if (0 == (value & 0xFFFFFF80))
			return (1);
		if (0 == (value & 0xFFFFC000))
			return (2);
		if (0 == (value & 0xFFE00000))
			return (3);
		if (0 == (value & 0xF0000000))
			return (4);
		return (5);
	}
	
	
	public void writeRawByte(final byte value) throws IOException
	{
		// Flushes only when the buffer is completely full, so position never passes bufferSize.
		if (position == bufferSize)
			flushBuffer();
		
		buffer[position++] = value;
	}
	
	
	
	public void writeInt32NoTag(final int value) throws IOException
	{
		// Negative values are sign-extended to 64 bits, giving the 10-byte form that
		// computeInt32SizeNoTag predicts.
		if (0 <= value)
			writeRawVarint32(value);
		else
			writeRawVarint64(value);
	}
	
	public void writeInt32(final int fieldNumber, final int value)
			throws IOException
	{
		writeTag(fieldNumber, 0);
		writeInt32NoTag(value);
	}
	
	public void writeInt64(final int fieldNumber, final long value)
			throws IOException
	{
		writeTag(fieldNumber, 0);
		writeInt64NoTag(value);
	}
	
	public void writeBytes(final int fieldNumber, final ByteString value)
			throws IOException
	{
		writeTag(fieldNumber, 2);
		writeBytesNoTag(value);
	}
	
	public void writeString(final int fieldNumber, final String value)
			throws IOException
	{
		writeTag(fieldNumber, 2);
		writeStringNoTag(value);
	}
	
	public void writeStringWithCharset(final int fieldNumber, final String value, final String enCode)
			throws IOException
	{
		writeTag(fieldNumber, 2);
		writeStringNoTagWithCharset(value, enCode);
	}
	
	public void writeMessage(final int fieldNumber, final MessageLite var)
			throws IOException
	{
		writeTag(fieldNumber, 2);
		writeMessageNoTag(var);
	}
	
	
	public void writeInt64NoTag(final long value) throws IOException
	{
		writeRawVarint64(value);
	}
	
	public void writeBytesNoTag(final ByteString value) throws IOException
	{
		// The prefix is taken from the copied array, so it matches the bytes written.
		final byte[] bytes = value.toByteArray();
		writeRawVarint32(bytes.length);
		writeRawBytes(bytes);
	}
	
	public void writeStringNoTag(final String value) throws IOException
	{
		// GBK here must stay in step with computeStringSizeNoTag, or precomputed message sizes go
		// wrong.
		final byte[] arrayOfByte = value.getBytes("GBK");
		writeRawVarint32(arrayOfByte.length);
		writeRawBytes(arrayOfByte);
	}
	
	public void writeStringNoTagWithCharset(final String value, final String enCode)
			throws IOException
	{
		final byte[] arrayOfByte = value.getBytes(enCode);
		writeRawVarint32(arrayOfByte.length);
		writeRawBytes(arrayOfByte);
	}
	
	public void writeMessageNoTag(final MessageLite var) throws IOException
	{
		// The prefix comes from getSerializedSize, so it must equal what writeTo actually emits or
		// the framing breaks.
		writeRawVarint32(var.getSerializedSize());
		var.writeTo(this);
	}
	
	
	
	public void writeRawBytes(final byte[] value) throws IOException
	{
		writeRawBytesRange(value, 0, value.length);
	}
	
	public void writeRawBytesRange(final byte[] value, int offset, int length)
			throws IOException
	{
		// Fast path: the whole range fits in the free space.
		if (bufferSize - position >= length)
		{
			System.arraycopy(value, offset, buffer, position, length);
			position += length;
		}
		else
		{
			// Otherwise the buffer is filled to its end and flushed, and the rest is either
			// buffered or, if it is larger than a whole buffer, written straight to the stream.
			// For example, with 16384 bytes, position 16000 and length 1000, 384 bytes fill the
			// buffer, it flushes, and the other 616 start the empty buffer, leaving position at
			// 616.
			final int writeCount = bufferSize - position;
			System.arraycopy(value, offset, buffer, position, writeCount);
			
			offset += writeCount;
			length -= writeCount;
			position = bufferSize;
			flushBuffer();
			
			if (length <= bufferSize)
			{
				System.arraycopy(value, offset, buffer, 0, length);
				position = length;
			}
			else
			{
				// Reached only after flushBuffer succeeded, so out is non-null here.
				out.write(value, offset, length);
			}
		}
	}
	
	public byte[] toByteArray()
	{
		byte arrayOfByte[];
		// With nothing buffered it returns cachedBytes as it stands, which is null until an
		// earlier call has cached something.
		if (position == 0)
		{
			arrayOfByte = cachedBytes;
		}
		else
		{
			if (cachedBytes == null)
			{
				cachedBytes = new byte[position];
				
				System.arraycopy(buffer, 0, cachedBytes, 0, position);
			}
			
			arrayOfByte = cachedBytes;
		}
		return arrayOfByte;
	}
	
	public static int computeEnumSize(final int fieldNumber, final int value)
	{
		return computeTagSize(fieldNumber) + computeEnumSizeNoTag(value);
	}
	
	public static int computeEnumSizeNoTag(final int value)
	{
		return computeRawVarint32Size(value);
	}
	
	public void writeEnumNoTag(final int enumId) throws IOException
	{
		writeRawVarint32(enumId);
	}
	
	public void writeEnum(final int fieldNumber, final int enumId)
			throws IOException
	{
		writeTag(fieldNumber, 0);
		writeEnumNoTag(enumId);
	}
	
	public void writeUInt64(final int fieldNumber, final long value)
			throws IOException
	{
		writeTag(fieldNumber, 0);
		writeUInt64NoTag(value);
	}
	
	public void writeUInt64NoTag(final long value) throws IOException
	{
		writeRawVarint64(value);
	}
	
	public void writeUInt32NoTag(final int value) throws IOException
	{
		writeRawVarint32(value);
	}
	
	public void writeUInt32(int fieldNumber, int value) throws IOException
	{
		this.writeTag(fieldNumber, 0);
		this.writeUInt32NoTag(value);
	}
	
	public void writeRawVarint64(long value) throws IOException
	{
		while (true)
		{
			// Emits the low 7 bits with the continuation bit 0x80 set until at most 7 bits remain;
			// >>> shifts in zeros, so a negative value ends after 10 bytes. For example, 300 is
			// written as 0xAC then 0x02.
			if (0 == (value & 0xFFFFFFFFFFFFFF80L))
			{
				writeRawByteInt((int) value);
				return;
			}
			
			writeRawByteInt((int) value & 0x7F | 0x80);
			value = value >>> 7;
		}
	}
	
	public void writeRawByteInt(final int value) throws IOException
	{
		writeRawByte((byte) value);
	}
	
	public void writeTag(final int fieldNumber, final int wireType)
			throws IOException
	{
		writeRawVarint32(WireTags.makeTag(fieldNumber, wireType));
	}
	
	public void writeRawVarint32(int value) throws IOException
	{
		while (true)
		{
			// The unsigned shift makes a negative int end after 5 bytes.
			if (0 == (value & 0xFFFFFF80))
			{
				writeRawByteInt(value);
				return;
			}
			
			writeRawByteInt(value & 0x7F | 0x80);
			value = value >>> 7;
		}
	}
	
}
