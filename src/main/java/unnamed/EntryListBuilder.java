/*
 * Builds an EntryListMessage by writing straight into the message that create() pairs with the
 * builder. Setters, mergeFrom and mergeFromStream all fill that one object, and build or
 * buildPartial hand it out and clear the builder's reference, so each builder yields one message.
 * After that, any setter finds a null message and throws NullPointerException. Entries start as
 * the shared empty list, become an ArrayList on the first add and are wrapped read-only at build
 * time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class EntryListBuilder extends BaseCommand {
	private EntryListMessage	message;

	private EntryListBuilder() {
	}

	static EntryListBuilder create() {
		EntryListBuilder builder = new EntryListBuilder();
		builder.message = new EntryListMessage();
		return builder;
	}

	@Override
	public Message2 duplicate() {
		return cloneBuilder();
	}

	@Override
	public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	public EntryListBuilder setCount(int count) {
		message.countSet = true;
		message.count = count;
		return this;
	}

	public EntryListBuilder addEntry(IntQuadMessage entryList) {
		if (entryList == null) {
			throw new NullPointerException();
		}
		// The shared Collections.emptyList() cannot be added to, so it is swapped for an ArrayList
		// before the first add. A null entry throws before the list is touched.
		if (message.entries.isEmpty()) {
			message.entries = new ArrayList();
		}
		message.entries.add(entryList);
		return this;
	}

	public EntryListBuilder mergeFrom(EntryListMessage other) {
		// Merging the default instance is skipped by identity, since it carries no set count and
		// no entries. A set count overwrites this builder's count. Entries are appended after any
		// already present, so merging the same message twice doubles them.
		if (other == EntryListMessage.getDefaultInstance()) {
			return this;
		}

		if (other.hasCount()) {
			setCount(other.getCount());
		}

		if (!other.entries.isEmpty()) {
			if (message.entries.isEmpty()) {
				message.entries = new ArrayList();
			}
			message.entries.addAll(other.entries);
		}
		return this;
	}

	@Override
	public BaseCommand copyInstance() {
		return cloneBuilder();
	}

	@Override
	public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	public EntryListBuilder cloneBuilder() {
		return create().mergeFrom(message);
	}

	public EntryListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		// Reads tags until tag 0, or until checkFlag returns false for an unknown tag. Tag 8 fills
		// the count that writeTo emits as field 1, and a repeat keeps the last value. Tag 18
		// decodes one nested entry into a fresh FourIntBuilder and appends it through
		// buildPartial, so an entry's own required fields are not checked.
		do {
			int tag = input.readTag();
			switch (tag) {
				case 8: {
					setCount(input.readInt32());
					continue;
				}
				case 18: {
					// nested entry message
					FourIntBuilder entryListSubBuilder = IntQuadMessage.newBuilder();
					input.readMessage(entryListSubBuilder, extensionRegistry);
					addEntry(entryListSubBuilder.buildPartial());
					continue;
				}
				case 0: {
					return this;
				}
				default: {
					// unknown field: stop when it cannot be handled
					if (!checkFlag(input, extensionRegistry, tag)) {
						return this;
					}
					continue;
				}
			}
		} while (true);
	}

	@Override
	public Object clone() {
		return cloneBuilder();
	}

	public boolean isInitialized() {
		return message.isCountSet();
	}

	public EntryListMessage build() {
		// When message is already null the count check is skipped, so a second build reaches
		// buildPartial's IllegalStateException.
		if (message != null && !isInitialized()) {
			throw newUninitializedMessageException((MessageLite) message);
		}
		return buildPartial();
	}

	public EntryListMessage buildPartial() {
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		// A list still identical to the shared empty list is left alone. A list built by addEntry
		// or mergeFrom is wrapped read-only, so adding through getEntryList afterwards throws.
		if (message.entries != Collections.emptyList()) {
			message.entries = Collections.unmodifiableList(message.entries);
		}
		EntryListMessage message = this.message;
		this.message = null;
		return message;
	}

}
