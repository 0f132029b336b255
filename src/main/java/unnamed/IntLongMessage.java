/*
 * Holds an optional int as field 1 and an optional long as field 2, each with its own presence
 * flag, and caches its encoded size. IntLongBuilder writes the package-private fields and checks
 * the required int through isIntValueSet.
 */
package unnamed;

import java.io.IOException;

public final class IntLongMessage extends GeneratedMessageLite {
	/**
	 * Uses the constructor that skips initFields. The static block calls it after
	 * Initializer.init(), and field initialisers leave both flags unset and both values 0.
	 */
	private static final IntLongMessage	defaultInstance	= new IntLongMessage(true);
	boolean								intValueSet;
	int									intValue		= 0;
	boolean								longValueSet;
	long								longValue		= 0;
	private int							memoizedSize	= -1;

	static {
		Initializer.init();
		defaultInstance.initFields();
	}

	IntLongMessage() {
		initFields();
	}

	private IntLongMessage(boolean noInit) {
	}

	public static IntLongMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static IntLongBuilder newBuilder() {
		return IntLongBuilder.create();
	}

	private void initFields() {
	}

	@Override
	public int getSerializedSize() {
		// -1 means the size is not yet computed. With neither field flagged, 0 is cached.
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if (hasIntValue()) {
			size += CodedOutputStream.computeInt32Size(1, getIntValue());
		}
		if (hasLongValue()) {
			size += CodedOutputStream.computeInt64Size(2, getLongValue());
		}
		memoizedSize = size;
		return size;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills the size cache first. Fields are then written in field-number order, int before
		// long, each only when flagged.
		getSerializedSize();
		if (hasIntValue()) {
			output.writeInt32(1, getIntValue());
		}
		if (hasLongValue()) {
			output.writeUInt64(2, getLongValue());
		}
	}

	public boolean hasIntValue() {
		return intValueSet;
	}

	public int getIntValue() {
		return intValue;
	}

	public boolean hasLongValue() {
		return longValueSet;
	}

	public long getLongValue() {
		return longValue;
	}

	/**
	 * Returns the same flag as hasIntValue, and it is the one the builder's required-field check
	 * reads.
	 */
	public final boolean isIntValueSet() {
		return intValueSet;
	}

}
