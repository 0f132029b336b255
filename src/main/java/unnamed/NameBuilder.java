/*
 * Builds a NameMessage whose single string name is required, set directly, copied by mergeFrom or
 * read from tag 10 of a stream. The builder writes into its own message until buildPartial gives
 * that message away and clears the reference.
 */
package unnamed;

public final class NameBuilder extends BaseCommand {
	private NameMessage	message;

	private NameBuilder() {
	}

	static NameBuilder create() {
		NameBuilder builder = new NameBuilder();
		builder.message = new NameMessage();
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

	public NameBuilder setName(String name) {
		// Null throws before the flag is raised. An empty string is accepted and counts as set.
		if (name == null) {
			throw new NullPointerException();
		}
		message.nameSet = true;
		message.name = name;
		return this;
	}

	public NameBuilder mergeFrom(NameMessage other) {
		// Merging the default instance is skipped by identity. Otherwise a flagged name replaces
		// this builder's name.
		if (other == NameMessage.getDefaultInstance()) {
			return this;
		}
		if (other.hasName()) {
			setName(other.getName());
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

	public NameBuilder cloneBuilder() {
		return create().mergeFrom(message);
	}

	public NameBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		// A repeated tag 10 keeps the last string. Tag 0, or a false checkFlag for an unknown tag,
		// ends the loop.
		do {
			int tag = input.readTag();
			switch (tag) {
				case 10: {
					setName(input.readString());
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
		return message.isNameSet();
	}

	public NameMessage build() {
		// Throws when no name was set. When message is already null the check is skipped, so
		// buildPartial reports the second build instead.
		if (message != null && !isInitialized()) {
			throw newUninitializedMessageException((MessageLite) message);
		}
		return buildPartial();
	}

	public NameMessage buildPartial() {
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		NameMessage message = this.message;
		this.message = null;
		return message;
	}

}
