/*
 * Holds one optional int written as field 1 when flagged, with a cached encoded size. newBuilder
 * returns a LimitBuilder.
 */
package unnamed;

import java.io.IOException;

public final class IntValueMessage extends GeneratedMessageLite {
	/**
	 * Uses the constructor that skips initFields, which the static block calls after
	 * Initializer.init().
	 */
	private static final IntValueMessage	defaultInstance	= new IntValueMessage(true);
	boolean									valueSet;
	int										value			= 0;
	private int								memoizedSize	= -1;

	static {
		Initializer.init();
		defaultInstance.initFields();
	}

	IntValueMessage() {
		initFields();
	}

	private IntValueMessage(boolean noInit) {
	}

	public static IntValueMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static LimitBuilder newBuilder() {
		return LimitBuilder.newBuilder();
	}

	private void initFields() {
	}

	@Override
	public int getSerializedSize() {
		// -1 means not computed yet. An unset value caches 0.
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if (hasValue()) {
			size += CodedOutputStream.computeInt32Size(1, getValue());
		}
		memoizedSize = size;
		return size;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills the size cache before writing.
		getSerializedSize();
		if (hasValue()) {
			output.writeInt32(1, getValue());
		}
	}

	public boolean hasValue() {
		return valueSet;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns the same flag as hasValue.
	 */
	public final boolean isValueSet() {
		return valueSet;
	}

}
