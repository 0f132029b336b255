/*
 * Builds an IntFlagMessage with one optional int, set directly or read from tag 8 of a stream. The
 * builder writes into the message it owns until buildPartial hands that message out and clears its
 * reference. Clones go through mergeFrom, so only a set value is copied.
 */
package unnamed;

public final class IntFlagBuilder extends BaseCommand {
	private IntFlagMessage	message;

	private IntFlagBuilder() {
	}

	static IntFlagBuilder create() {
		IntFlagBuilder builder = new IntFlagBuilder();
		builder.message = new IntFlagMessage();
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

	public IntFlagBuilder setValue(int second) {
		message.valueSet = true;
		message.value = second;
		return this;
	}

	public IntFlagBuilder mergeFrom(IntFlagMessage other) {
		// The default instance carries no set value, so merging it is skipped by identity. Any
		// other message's value is copied only when its flag is set.
		if (other == IntFlagMessage.getDefaultInstance()) {
			return this;
		}
		if (other.hasValue()) {
			setValue(other.getValue());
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

	public IntFlagBuilder cloneBuilder() {
		return create().mergeFrom(message);
	}

	public IntFlagBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		// A repeated tag 8 keeps the last value. The loop stops on tag 0, or when checkFlag
		// returns false for an unknown tag.
		do {
			int tag = input.readTag();
			switch (tag) {
				case 8: {
					setValue(input.readInt32());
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
	 * IntFlagMessage.isInitialized returns true for every instance. So build fails only when
	 * called a second time, through buildPartial's IllegalStateException.
	 */
	public boolean isInitialized() {
		return message.isInitialized();
	}

	public IntFlagMessage build() {
		if (message != null && !isInitialized()) {
			throw newUninitializedMessageException((MessageLite) message);
		}
		return buildPartial();
	}

	public IntFlagMessage buildPartial() {
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		IntFlagMessage message = this.message;
		this.message = null;
		return message;
	}

}
