/*
 * Builds an IntQuadMessage of up to four optional ints, writing into the message it created in
 * create(). Each setter raises that field's flag along with its value. mergeFrom copies only
 * fields whose flag is set in the source, so unset fields never overwrite set ones. buildPartial
 * hands the message out and clears the builder, so the builder serves one message only.
 */
package unnamed;

public final class FourIntBuilder extends BaseCommand {
	private IntQuadMessage	message;

	private FourIntBuilder() {
	}

	static FourIntBuilder create() {
		FourIntBuilder builder = new FourIntBuilder();
		builder.message = new IntQuadMessage();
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

	public FourIntBuilder setFirst(int second) {
		message.hasIntValue1 = true;
		message.intValue1 = second;
		return this;
	}

	/**
	 * The identity check skips the default instance. A flagged value of 0 is still copied and
	 * overwrites this builder's value.
	 */
	public FourIntBuilder mergeFrom(IntQuadMessage other) {
		if (other == IntQuadMessage.getDefaultInstance()) {
			return this;
		}
		if (other.hasIntValue1()) {
			setFirst(other.getIntValue1());
		}
		if (other.hasIntValue2()) {
			setSecond(other.getIntValue2());
		}
		if (other.hasIntValue3()) {
			setThird(other.getIntValue3());
		}
		if (other.hasIntValue4()) {
			setFourth(other.getIntValue4());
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

	public FourIntBuilder setSecond(int first) {
		message.hasIntValue2 = true;
		message.intValue2 = first;
		return this;
	}

	/**
	 * Copies through mergeFrom, so the clone carries exactly the flagged fields of the current
	 * message.
	 */
	public FourIntBuilder cloneBuilder() {
		return create().mergeFrom(message);
	}

	public FourIntBuilder setThird(int fourth) {
		message.hasIntValue3 = true;
		message.intValue3 = fourth;
		return this;
	}

	public FourIntBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		// Tags 8, 16, 24 and 32 go to setFirst, setSecond, setThird and setFourth in that order,
		// and a repeated tag overwrites the earlier value. Tag 0 ends the loop, and any other tag
		// ends it once checkFlag returns false.
		do {
			int tag = input.readTag();
			switch (tag) {
				case 8: {
					setFirst(input.readInt32());
					continue;
				}
				case 16: {
					setSecond(input.readInt32());
					continue;
				}
				case 24: {
					setThird(input.readInt32());
					continue;
				}
				case 32: {
					setFourth(input.readInt32());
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

	public FourIntBuilder setFourth(int third) {
		message.hasIntValue4 = true;
		message.intValue4 = third;
		return this;
	}

	/**
	 * Delegates to the message's own isInitialized, so what counts as complete is decided there.
	 */
	public boolean isInitialized() {
		return message.isInitialized();
	}

	public IntQuadMessage build() {
		// With message already null the check is skipped, so buildPartial throws
		// IllegalStateException instead of isInitialized throwing NullPointerException.
		if (message != null && !isInitialized()) {
			throw newUninitializedMessageException((MessageLite) message);
		}
		return buildPartial();
	}

	public IntQuadMessage buildPartial() {
		// No completeness check happens here. This is the path the list builders use for nested
		// entries read from a stream.
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		IntQuadMessage message = this.message;
		this.message = null;
		return message;
	}

}
