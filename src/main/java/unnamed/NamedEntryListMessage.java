/*
 * Holds an optional name as field 1 and a list of IntQuadMessage entries, each written as its own
 * field-2 record in list order. NamedEntryListBuilder fills the package-private fields, and the
 * encoded size is computed once and cached.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class NamedEntryListMessage extends GeneratedMessageLite {
	/**
	 * Uses the constructor that skips initFields, which the static block calls after
	 * Initializer.init(). It keeps an unset name and the shared empty list.
	 */
	private static final NamedEntryListMessage	defaultInstance	= new NamedEntryListMessage(true);
	boolean										nameSet;
	String										name		= "";
	List										entries		= Collections.emptyList();
	/**
	 * -1 means not yet computed. A message with no name and no entries caches 0.
	 */
	private int									memoizedSize	= -1;

	static {
		Initializer.init();
		defaultInstance.initFields();
	}

	NamedEntryListMessage() {
		initFields();
	}

	private NamedEntryListMessage(boolean noInit) {
	}

	public static NamedEntryListMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static NamedEntryListBuilder newBuilder() {
		return NamedEntryListBuilder.create();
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
		if (hasName()) {
			// String size covers the tag, the length prefix and the GBK bytes.
			size += CodedOutputStream.computeStringSize(1, getName());
		}
		// Each entry adds its own field-2 message size, so three entries add three sizes.
		for (IntQuadMessage entry : (List<IntQuadMessage>) getEntryList()) {
			size += CodedOutputStream.computeMessageSize(2, entry);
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
		for (IntQuadMessage entry : (List<IntQuadMessage>) getEntryList()) {
			output.writeMessage(2, entry);
		}
	}

	public boolean hasName() {
		return nameSet;
	}

	public String getName() {
		return name;
	}

	public List getEntryList() {
		return entries;
	}

	public final boolean isNameSet() {
		return nameSet;
	}

}
