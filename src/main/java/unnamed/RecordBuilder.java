/*
 * Assembles one Record. create() gives a builder over a fresh, empty Record, and setters and
 * merges write into it. build() hands the message over and drops the reference, so a second build
 * throws. Field 1 is a nested PackedValues, which is merged rather than replaced when it is
 * already set. This holds both when merging another Record and when reading encoded bytes.
 */
package unnamed;

public final class RecordBuilder extends BaseCommand {
    private Record result;
    private RecordBuilder() {}
    static RecordBuilder create() {
        RecordBuilder builder = new RecordBuilder();
        builder.result = new Record();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public Record build() {
        // isInitialized is called only while result is non-null. With a null result, the call
        // reaches buildPartial, which raises the "already built" error.
        if (this.result != null && !isInitialized()) {
            throw newUninitializedMessageException((MessageLite) result);
        }
        return buildPartial();
    }

    public Record buildPartial() {
    	if (this.result == null) {
    		throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Record returnMe = this.result;
        this.result = null;
        return returnMe;
    }
    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    public RecordBuilder copy() {
        return create().mergeFrom(result);
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public RecordBuilder mergeFrom(Record other) {
        // Merging the default instance would change nothing, so it is skipped by identity.
        if (other != Record.getDefaultInstance()) {
            if (other.hasValue()) {
                // The nested value goes through mergeValue rather than being replaced, so fields
                // already set inside it survive.
                mergeValue(other.getValue());
            }
            if (other.hasName()) {
                setName(other.getName());
            }
    }
    return this;
}
    public RecordBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        // Each tag is (field number << 3) | wire type; 0 marks the end of input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                return this;
                default:
                if (!checkFlag(input, extensionRegistry, tag)) {
                    return this;
                }
                continue;
                // Field 1, length-delimited (1 << 3 | 2). If a value is already present, it seeds
                // the sub-builder, so a second occurrence of field 1 merges into the first instead
                // of replacing it.
                case 10:
                {
                    PackedValuesBuilder subBuilder = PackedValues.newBuilder();
                    if (hasValue()) {
                        subBuilder.mergeFrom(getValue());
                    }
                    // readMessage parses the nested bytes into subBuilder, and the built result is
                    // then stored through setValue.
                    input.readMessage(subBuilder, extensionRegistry);
                    setValue(subBuilder.build());
                    break;
                }
                // Field 2, length-delimited (2 << 3 | 2 = 18). This is the last case, so the code
                // leaves the switch and reads the next tag.
                case 18:
                setName(input.readString());
            }
        }
    }

    public boolean hasValue() {
        return this.result.hasValue();
    }
    public PackedValues getValue() {
        return this.result.getValue();
    }
    public RecordBuilder setValue(PackedValues value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasValue = true;
        this.result.value = value;
        return this;
    }
    public RecordBuilder mergeValue(PackedValues other) {
        // Merges into the current value only when one is set and it isn't the shared default;
        // otherwise other is stored as it is. Example: with no value yet, mergeValue(v) just
        // stores v.
        if (this.result.hasValue() && this.result.value != PackedValues.getDefaultInstance()) {
            this.result.value = PackedValues.toBuilder(this.result.value).mergeFrom(other).build();
        } else {
            this.result.value = other;
        }
        // Marks the field as set even when other is the default instance.
        this.result.hasValue = true;
        return this;
    }
    public RecordBuilder setName(String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        this.result.hasName = true;
        this.result.name = name;
        return this;
    }
}
