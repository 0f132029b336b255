/*
 * Holds an optional string name, written as field 1 when its flag is set, and caches the encoded
 * size after the first computation.
 */
package unnamed;

import java.io.IOException;

public final class NameMessage extends GeneratedMessageLite {
	/**
	 * Uses the constructor that skips initFields, which the static block calls after
	 * Initializer.init(). Its name flag stays unset.
	 */
	private static final NameMessage	defaultInstance	= new NameMessage(true);
	boolean								nameSet;
	String								name			= "";
	private int							memoizedSize	= -1;

	static {
		Initializer.init();
		defaultInstance.initFields();
	}

	NameMessage() {
		initFields();
	}

	private NameMessage(boolean noInit) {
	}

	public static NameMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static NameBuilder newBuilder() {
		return NameBuilder.create();
	}

	private void initFields() {
	}

	@Override
	public int getSerializedSize() {
		// -1 marks no cached size. A message with no name caches 0.
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if (hasName()) {
			// Size covers the tag, the length varint and the GBK bytes of the name.
			size += CodedOutputStream.computeStringSize(1, getName());
		}
		memoizedSize = size;
		return size;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills the size cache before writing.
		getSerializedSize();
		if (hasName()) {
			output.writeString(1, getName());
		}
	}

	public boolean hasName() {
		return nameSet;
	}

	public String getName() {
		return name;
	}

	public final boolean isNameSet() {
		return nameSet;
	}

}
