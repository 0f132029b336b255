/*
 * Builds a NamedEntryListMessage of a required name and a list of IntQuadMessage entries. As with
 * the other builders, create() pairs it with a fresh message, setters and merges write into that
 * message, and buildPartial hands it out and drops the reference. Entries start as the shared
 * empty list, become an ArrayList on the first add and are wrapped read-only at build time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class NamedEntryListBuilder extends BaseCommand {
	private NamedEntryListMessage	message;

	private NamedEntryListBuilder() {
	}

	static NamedEntryListBuilder create() {
		NamedEntryListBuilder builder = new NamedEntryListBuilder();
		builder.message = new NamedEntryListMessage();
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

	public NamedEntryListBuilder setName(String name) {
		if (name == null) {
			throw new NullPointerException();
		}
		message.nameSet = true;
		message.name = name;
		return this;
	}

	public NamedEntryListBuilder addEntry(IntQuadMessage entry) {
		// A null entry throws before the list is touched. The shared immutable empty list is then
		// replaced with an ArrayList before the first add.
		if (entry == null) {
			throw new NullPointerException();
		}
		if (message.entries.isEmpty()) {
			message.entries = new ArrayList();
		}
		message.entries.add(entry);
		return this;
	}

	public NamedEntryListBuilder mergeFrom(NamedEntryListMessage other) {
		// Merging the default instance is skipped by identity. A flagged name overwrites this one,
		// while entries are appended in order after existing ones. The IntQuadMessage objects
		// themselves are shared between the two lists, not copied.
		if (other == NamedEntryListMessage.getDefaultInstance()) {
			return this;
		}

		if (other.hasName()) {
			setName(other.getName());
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

	public NamedEntryListBuilder cloneBuilder() {
		return create().mergeFrom(message);
	}

	public NamedEntryListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		// Tag 10 reads the name. Tag 18 decodes one nested entry through a fresh FourIntBuilder
		// and adds it with buildPartial, so an entry's own required fields go unchecked. Tag 0, or
		// a false checkFlag, ends the loop.
		do {
			int tag = input.readTag();
			switch (tag) {
				case 10: {
					setName(input.readString());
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

	/**
	 * Only the name is required. An empty entry list is allowed.
	 */
	public boolean isInitialized() {
		return message.isNameSet();
	}

	public NamedEntryListMessage build() {
		if (message != null && !isInitialized()) {
			throw newUninitializedMessageException((MessageLite) message);
		}
		return buildPartial();
	}

	public NamedEntryListMessage buildPartial() {
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		// A list still identical to the shared empty list is kept. Any other list is wrapped
		// read-only before the message leaves the builder.
		if (message.entries != Collections.emptyList()) {
			message.entries = Collections.unmodifiableList(message.entries);
		}
		NamedEntryListMessage message = this.message;
		this.message = null;
		return message;
	}

}
