/*
 * Immutable byte sequence with value semantics: both factories copy the caller's array,
 * toByteArray hands out a fresh copy, and equals and hashCode compare contents, so two instances
 * built from equal bytes are interchangeable.
 */
package unnamed;

public final class ByteString {

	public static final ByteString EMPTY = new ByteString(new byte[0]);
	
	public static ByteString of(byte[] data) {
		return copyOf(data, 0, data.length);
	}
	
	/**
	 * An offset or length outside original makes System.arraycopy throw, and a negative length
	 * already fails at the array allocation.
	 */
	public static ByteString copyOf(byte[] original, int offset, int length) {
		byte[] data = new byte[length];
		System.arraycopy(original, offset, data, 0, length);
		return new ByteString(data);
	}
	
	private final byte[] data;
	/**
	 * Lazily computed hash, where 0 means not yet computed; volatile so a value written by one
	 * thread is seen by others, and a race only recomputes the same number.
	 */
	private volatile int hash = 0;
	
	private ByteString(byte[] data) {
		this.data = data;
	}
	
	public int size() {
		return data.length;
	}
	
	public byte[] toByteArray() {
		final int length = data.length;
		byte[] ret = new byte[length];
		System.arraycopy(data, 0, ret, 0, length);
		return ret;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof ByteString) {
			final ByteString anotherString = (ByteString)obj;
			
			final int length = data.length;
			if (length == anotherString.data.length) {
				final byte[] data1 = data;
				final byte[] data2 = anotherString.data;
				for (int i = 0; i < length; ++i) {
					if (data1[i] != data2[i]) {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		int h = hash;
		if (h == 0) {
			final byte[] data = this.data;
			final int length = this.data.length;
			
			// Seeded with the length, then folded with signed bytes; for {1, 2}: h = 2, then
			// 2*31+1 = 63, then 63*31+2 = 1955.
			h = length;
			for (int i = 0; i < length; ++i) {
				h = h * 31 + data[i];
			}
			
			// A real result of 0 becomes 1 so it is not mistaken for the uncomputed marker and
			// recomputed on every call.
			if (h == 0) {
				h = 1;
			}
			hash = h;
		}
		return h;
	}
}
