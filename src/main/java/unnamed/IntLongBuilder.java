/*
 * Builds an IntLongMessage with an optional int and an optional long, set directly, merged or read
 * from a stream. Only the int is required by build. The builder writes into the message it created
 * and releases it in buildPartial, so it builds one message.
 */
package unnamed;

public final class IntLongBuilder extends BaseCommand {
	private IntLongMessage	message;

	private IntLongBuilder() {
	}

	static IntLongBuilder create() {
		IntLongBuilder builder = new IntLongBuilder();
		builder.message = new IntLongMessage();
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

	public IntLongBuilder setIntValue(int second) {
		message.intValueSet = true;
		message.intValue = second;
		return this;
	}

	public IntLongBuilder setLongValue(long value) {
		message.longValueSet = true;
		message.longValue = value;
		return this;
	}

	/**
	 * Copies each flagged field of other and keeps this builder's values for unset ones. Merging a
	 * message that holds only the long leaves the int as it was.
	 */
	public IntLongBuilder mergeFrom(IntLongMessage other) {
		if (other == IntLongMessage.getDefaultInstance()) {
			return this;
		}
		if (other.hasIntValue()) {
			setIntValue(other.getIntValue());
		}
		if (other.hasLongValue()) {
			setLongValue(other.getLongValue());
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

	public IntLongBuilder cloneBuilder() {
		return create().mergeFrom(message);
	}

	public IntLongBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		// Tag 8 is read with readInt32 into the int, and tag 16 with readInt64 into the long. A
		// repeated tag keeps the last value, and tag 0 or a false checkFlag ends the loop.
		do {
			int tag = input.readTag();
			switch (tag) {
				case 8: {
					setIntValue(input.readInt32());
					continue;
				}
				case 16: {
					setLongValue(input.readInt64());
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
	 * Only the int flag is checked. A builder given just setLongValue fails build but passes
	 * buildPartial.
	 */
	public boolean isInitialized() {
		return message.isIntValueSet();
	}

	public IntLongMessage build() {
		// With message already null the check is skipped, so a second build ends in buildPartial's
		// IllegalStateException.
		if (message != null && !isInitialized()) {
			throw newUninitializedMessageException((MessageLite) message);
		}
		return buildPartial();
	}

	public IntLongMessage buildPartial() {
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		IntLongMessage message = this.message;
		this.message = null;
		return message;
	}

}
