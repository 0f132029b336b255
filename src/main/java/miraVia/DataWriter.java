package miraVia;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

/**
 * Packs the agent's records in MessagePack form: integers, strings, string maps and Packables.
 */
public class DataWriter {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Byte count that write(int) emits for the same value.
	 */
	public static int sizeOf(int value) {
		return sizeOf((long) value);
	}

	public static int sizeOf(long value) {
		// One byte for -32..127. Anything else in int range takes 5 bytes (tag plus 4), and the
		// rest take 9: 200 gives 5.
		if (value >= -32 && value <= 127) {
			return 1;
		}
		return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? 5 : 9;
	}

	public static int sizeOf(String value) {
		if (value == null) {
			return 1;
		}
		int n = utf8(value).length;
		// Header plus UTF-8 bytes: "abc" is 1 + 3 = 4, and a 300-byte text is 3 + 300 = 303.
		return n + (n < 32 ? 1 : n < 256 ? 2 : n < 65536 ? 3 : 5);
	}

	public static int sizeOf(Map map) {
		if (map == null) {
			return 1;
		}
		// Map header: 1 byte below 16 entries, else tag plus 4. Keys and values are counted as
		// their String.valueOf text.
		int num = map.size() < 16 ? 1 : 5;
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			num += sizeOf(String.valueOf(e.getKey())) + sizeOf(String.valueOf(e.getValue()));
		}
		return num;
	}

	public void write(int value) {
		write((long) value);
	}

	public void write(long value) {
		// Negative fixint: the low 8 bits of -1 are written as 0xff.
		if (value >= -32 && value <= 127) {
			out.write((int) value);
		} else if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
			out.write(0xd2);
			writeBytes(value, 4);
		} else {
			out.write(0xd3);
			writeBytes(value, 8);
		}
	}

	public void write(String value) {
		if (value == null) {
			out.write(0xc0);
			return;
		}
		byte[] b = utf8(value);
		if (b.length < 32) {
			// Short texts carry their length in the tag itself: 5 bytes gives 0xa5.
			out.write(0xa0 | b.length);
		} else if (b.length < 256) {
			out.write(0xd9);
			writeBytes(b.length, 1);
		} else if (b.length < 65536) {
			out.write(0xda);
			writeBytes(b.length, 2);
		} else {
			out.write(0xdb);
			writeBytes(b.length, 4);
		}
		out.write(b, 0, b.length);
	}

	public void write(Map map) {
		if (map == null) {
			out.write(0xc0);
			return;
		}
		if (map.size() < 16) {
			out.write(0x80 | map.size());
		} else {
			out.write(0xdf);
			writeBytes(map.size(), 4);
		}
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			// Keys and values go out as text, and a null becomes the string "null", so this must
			// match sizeOf(Map).
			write(String.valueOf(e.getKey()));
			write(String.valueOf(e.getValue()));
		}
	}

	public void write(Packable packable) {
		packable.writeTo(this);
	}

	/**
	 * Big-endian, low count bytes only: 300 with count 2 writes 0x01 0x2c.
	 */
	private void writeBytes(long value, int count) {
		for (int i = count - 1; i >= 0; i--) {
			out.write((int) (value >>> (8 * i)) & 0xff);
		}
	}

	private static byte[] utf8(String s) {
		try {
			return s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
