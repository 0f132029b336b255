/*
 * Holds a name and six numeric fields, each with a separate presence flag, so a value of 0 or an
 * empty name can still count as set. getSerializedSize and writeTo walk the same seven fields in
 * the same order, numbering them 1 to 7 and skipping any unflagged one. The size is computed once
 * and kept in memoizedSize, and ManyFieldsBuilder fills the package-private fields before handing
 * the object out.
 */
package unnamed;

import java.io.IOException;

public final class ManyFieldsMessage extends GeneratedMessageLite {
	/**
	 * Uses the constructor that skips initFields, which the static block calls after
	 * Initializer.init(). All its flags stay unset.
	 */
	private static final ManyFieldsMessage	defaultInstance	= new ManyFieldsMessage(true);
	boolean									nameSet;
	boolean									secondIntSet;
	boolean									thirdIntSet;
	boolean									fourthIntSet;
	boolean									fifthIntSet;
	boolean									sixthIntSet;
	boolean									seventhLongSet;
	/**
	 * Unset values default to the empty string and zeros. The flags, not these values, decide what
	 * is sized and written.
	 */
	String									name			= "";
	int										secondInt		= 0;
	int										thirdInt		= 0;
	int										fourthInt		= 0;
	int										fifthInt		= 0;
	int										sixthInt		= 0;
	long									seventhLong		= 0L;
	private int								memoizedSize	= -1;

	static {
		Initializer.init();
		defaultInstance.initFields();
	}

	ManyFieldsMessage() {
		initFields();
	}

	private ManyFieldsMessage(boolean noInit) {
	}

	public static ManyFieldsMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static ManyFieldsBuilder newBuilder() {
		return ManyFieldsBuilder.create();
	}

	private void initFields() {
	}

	@Override
	public int getSerializedSize() {
		// -1 means not computed. Once a size is cached, later changes to the package-private
		// fields are not reflected in it.
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if (hasName()) {
			size += CodedOutputStream.computeStringSize(1, getName());
		}
		if (hasSecondInt()) {
			size += CodedOutputStream.computeInt32Size(2, getSecondInt());
		}
		if (hasThirdInt()) {
			size += CodedOutputStream.computeInt32Size(3, getThirdInt());
		}
		if (hasFourthInt()) {
			size += CodedOutputStream.computeInt32Size(4, getFourthInt());
		}
		if (hasFifthInt()) {
			size += CodedOutputStream.computeInt32Size(5, getFifthInt());
		}
		if (hasSixthInt()) {
			size += CodedOutputStream.computeInt32Size(6, getSixthInt());
		}
		if (hasSeventhLong()) {
			size += CodedOutputStream.computeInt64Size(7, getSeventhLong());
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
		if (hasSecondInt()) {
			output.writeInt32(2, getSecondInt());
		}
		if (hasThirdInt()) {
			output.writeInt32(3, getThirdInt());
		}
		if (hasFourthInt()) {
			output.writeInt32(4, getFourthInt());
		}
		if (hasFifthInt()) {
			output.writeInt32(5, getFifthInt());
		}
		if (hasSixthInt()) {
			output.writeInt32(6, getSixthInt());
		}
		if (hasSeventhLong()) {
			output.writeUInt64(7, getSeventhLong());
		}
	}

	public boolean hasName() {
		return nameSet;
	}

	public String getName() {
		return name;
	}

	public boolean hasSecondInt() {
		return secondIntSet;
	}

	public int getSecondInt() {
		return secondInt;
	}

	public boolean hasThirdInt() {
		return thirdIntSet;
	}

	public int getThirdInt() {
		return thirdInt;
	}

	public boolean hasFourthInt() {
		return fourthIntSet;
	}

	public int getFourthInt() {
		return fourthInt;
	}

	public boolean hasFifthInt() {
		return fifthIntSet;
	}

	public int getFifthInt() {
		return fifthInt;
	}

	public boolean hasSixthInt() {
		return sixthIntSet;
	}

	public int getSixthInt() {
		return sixthInt;
	}

	public boolean hasSeventhLong() {
		return seventhLongSet;
	}

	public long getSeventhLong() {
		return seventhLong;
	}

	/**
	 * Returns the same flag as hasName, and it is the one the builder's required-field check
	 * reads.
	 */
	public final boolean isNameSet() {
		return nameSet;
	}

}
