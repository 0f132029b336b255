/*
 * Holds one optional int, written as field 1 only when its flag is set, and caches the encoded
 * size after the first computation.
 */
package unnamed;

import java.io.IOException;

public final class IntFlagMessage extends GeneratedMessageLite {
	private static final IntFlagMessage	defaultInstance	= new IntFlagMessage(true);
	boolean								valueSet;
	int									value			= 0;
	private int							memoizedSize	= -1;

	static {
		Initializer.init();
		defaultInstance.initFields();
	}

	IntFlagMessage() {
		initFields();
	}

	private IntFlagMessage(boolean noInit) {
	}

	public static IntFlagMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static IntFlagBuilder newBuilder() {
		return IntFlagBuilder.create();
	}

	private void initFields() {
	}

	/**
	 * No field is required, so every instance counts as complete, including one with no value set.
	 */
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public int getSerializedSize() {
		// -1 marks no cached size. An unset value caches 0.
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

}
