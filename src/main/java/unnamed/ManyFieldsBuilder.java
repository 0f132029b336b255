/*
 * Builds a ManyFieldsMessage with a required string name, five optional ints and an optional long,
 * writing every setter straight into the message created in create(). mergeFrom copies only
 * flagged fields, mergeFromStream decodes them by tag, and build refuses a message without a name.
 * After buildPartial releases the message, setters throw NullPointerException and another build
 * throws IllegalStateException.
 */
package unnamed;

public final class ManyFieldsBuilder extends BaseCommand {
	private ManyFieldsMessage	message;

	private ManyFieldsBuilder() {
	}

	static ManyFieldsBuilder create() {
		ManyFieldsBuilder builder = new ManyFieldsBuilder();
		builder.message = new ManyFieldsMessage();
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

	public ManyFieldsBuilder setName(String name) {
		// Null is rejected before the flag is raised, so a failed call leaves the message
		// unchanged. An empty string is accepted and marks the name as set.
		if (name == null) {
			throw new NullPointerException();
		}
		message.nameSet = true;
		message.name = name;
		return this;
	}

	public ManyFieldsBuilder setSecondInt(int secondInt) {
		message.secondIntSet = true;
		message.secondInt = secondInt;
		return this;
	}

	public ManyFieldsBuilder setSeventhLong(long seventhLong) {
		message.seventhLongSet = true;
		message.seventhLong = seventhLong;
		return this;
	}

	public ManyFieldsBuilder mergeFrom(ManyFieldsMessage other) {
		// Fields are copied in field order, each only when other flags it. A flagged 0 or empty
		// name still overwrites this builder's value.
		if (other == ManyFieldsMessage.getDefaultInstance()) {
			return this;
		}
		if (other.hasName()) {
			setName(other.getName());
		}
		if (other.hasSecondInt()) {
			setSecondInt(other.getSecondInt());
		}
		if (other.hasThirdInt()) {
			setThirdInt(other.getThirdInt());
		}
		if (other.hasFourthInt()) {
			setFourthInt(other.getFourthInt());
		}
		if (other.hasFifthInt()) {
			setFifthInt(other.getFifthInt());
		}
		if (other.hasSixthInt()) {
			setSixthInt(other.getSixthInt());
		}
		if (other.hasSeventhLong()) {
			setSeventhLong(other.getSeventhLong());
		}
		return this;
	}

	public ManyFieldsBuilder setThirdInt(int thirdInt) {
		message.thirdIntSet = true;
		message.thirdInt = thirdInt;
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

	public ManyFieldsBuilder cloneBuilder() {
		return create().mergeFrom(message);
	}

	public ManyFieldsBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		// Tag 10 reads the name, and tags 16 to 48 in steps of 8 feed the second to sixth ints;
		// for example, tag 32 calls setFourthInt. Tag 56 reads the long with readInt64. A later
		// repeat of a tag overwrites the earlier value, and tag 0 or a false checkFlag ends the
		// loop.
		do {
			int tag = input.readTag();
			switch (tag) {
				case 10: {
					setName(input.readString());
					continue;
				}
				case 16: {
					setSecondInt(input.readInt32());
					continue;
				}
				case 24: {
					setThirdInt(input.readInt32());
					continue;
				}
				case 32: {
					setFourthInt(input.readInt32());
					continue;
				}
				case 40: {
					setFifthInt(input.readInt32());
					continue;
				}
				case 48: {
					setSixthInt(input.readInt32());
					continue;
				}
				case 56: {
					setSeventhLong(input.readInt64());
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

	public ManyFieldsBuilder setFourthInt(int fourthInt) {
		message.fourthIntSet = true;
		message.fourthInt = fourthInt;
		return this;
	}

	@Override
	public Object clone() {
		return cloneBuilder();
	}

	public ManyFieldsBuilder setFifthInt(int fifthInt) {
		message.fifthIntSet = true;
		message.fifthInt = fifthInt;
		return this;
	}

	/**
	 * Only the name is required. The ints and the long may stay unset.
	 */
	public boolean isInitialized() {
		return message.isNameSet();
	}

	public ManyFieldsMessage build() {
		// The null test lets a second build skip the name check and reach buildPartial's
		// IllegalStateException.
		if (message != null && !isInitialized()) {
			throw newUninitializedMessageException((MessageLite) message);
		}
		return buildPartial();
	}

	public ManyFieldsBuilder setSixthInt(int sixthInt) {
		message.sixthIntSet = true;
		message.sixthInt = sixthInt;
		return this;
	}

	public ManyFieldsMessage buildPartial() {
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		ManyFieldsMessage message = this.message;
		this.message = null;
		return message;
	}

}
