/*
 * Holds an optional int count and a list of IntQuadMessage entries, written as field 1 and one
 * field-2 record per entry. EntryListBuilder fills the package-private fields directly, and the
 * encoded size is computed once and memoised.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class EntryListMessage extends GeneratedMessageLite {
	/**
	 * Built with the constructor that skips initFields, which the static block then calls after
	 * Initializer.init(). Field initialisers still give it count 0, an unset flag and the empty
	 * list.
	 */
	private static final EntryListMessage	defaultInstance	= new EntryListMessage(true);
	boolean									countSet;
	int										count		= 0;
	List									entries		= Collections.emptyList();
	/**
	 * -1 means not yet computed. A message with nothing set caches 0, which the test still treats
	 * as known.
	 */
	private int								memoizedSize	= -1;

	static {
		Initializer.init();
		defaultInstance.initFields();
	}

	EntryListMessage() {
		initFields();
	}

	private EntryListMessage(boolean noInit) {
	}

	public static EntryListMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static EntryListBuilder newBuilder() {
		return EntryListBuilder.create();
	}

	private void initFields() {
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if (hasCount()) {
			size += CodedOutputStream.computeInt32Size(1, getCount());
		}
		// Each entry adds its own field-2 message size, so two entries add two sizes.
		for (IntQuadMessage entryMessage : (List<IntQuadMessage>) getEntryList()) {
			size += CodedOutputStream.computeMessageSize(2, entryMessage);
		}
		memoizedSize = size;
		return size;
	}

	public IntQuadMessage getEntry(int index) {
		return (IntQuadMessage) entries.get(index);
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills the memoised size before any field is written.
		getSerializedSize();
		if (hasCount()) {
			output.writeInt32(1, getCount());
		}
		for (IntQuadMessage entryMessage : (List<IntQuadMessage>) getEntryList()) {
			output.writeMessage(2, entryMessage);
		}
	}

	public boolean hasCount() {
		return countSet;
	}

	public int getCount() {
		return count;
	}

	public List getEntryList() {
		return entries;
	}

	public final boolean isCountSet() {
		return countSet;
	}

}
