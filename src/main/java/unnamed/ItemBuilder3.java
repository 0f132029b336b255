/*
 * Builds Item3 messages by setting fields on one private result, by merging another Item3, or by
 * decoding tagged fields from a CodedInputStream. Each setter also raises the field's has-flag, so
 * even a zero value is later encoded. build hands the result out once. copy and clone make an
 * independent builder by merging the current result into a fresh one.
 */
package unnamed;

public final class ItemBuilder3 extends BaseCommand {
    private Item3 result;

    private ItemBuilder3() {
    }

    static ItemBuilder3 create() {
        ItemBuilder3 builder = new ItemBuilder3();
        builder.result = new Item3();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry registry) {
        return mergeFromStream(input, registry);
    }

    public ItemBuilder3 setKind(int value) {
        result.hasKind = true;
        result.kind = value;
        return this;
    }

    public ItemBuilder3 mergeFrom(Item3 other) {
        // The shared default has no field set, so skipping it changes nothing. Only fields set in
        // other overwrite this builder's values.
        if (other != Item3.getDefaultInstance()) {
            if (other.hasKind()) {
                setKind(other.getKind());
            }
            if (other.hasWeight()) {
                setWeight(other.getWeight());
            }
            if (other.hasLevel()) {
                setLevel(other.getLevel());
            }
        }
        return this;
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry registry) {
        return mergeFromStream(input, registry);
    }

    public ItemBuilder3 setWeight(int value) {
        result.hasWeight = true;
        result.weight = value;
        return this;
    }

    public ItemBuilder3 copy() {
        return create().mergeFrom(result);
    }

    public ItemBuilder3 mergeFromStream(CodedInputStream input, ExtensionRegistry registry) {
        while (true) {
            int tag = input.readTag();
            // tag 0 marks the end of the input
            switch (tag) {
                case 0:
                    return this;
                // Each tag is field << 3 | wire type 0, so 8, 16 and 24 are fields 1, 2 and 3 as
                // varints.
                case 8:
                    setKind(input.readInt32());
                    continue;
                case 16:
                    setWeight(input.readInt32());
                    continue;
                case 24:
                    setLevel(input.readInt32());
                    continue;
            }
            // Unlisted tags go to checkFlag. A false result stops reading and returns the builder
            // as filled so far.
            if (!checkFlag(input, registry, tag)) {
                break;
            }
        }
        return this;
    }

    public ItemBuilder3 setLevel(int value) {
        result.hasLevel = true;
        result.level = value;
        return this;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public Item3 build() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Item3 returnMe = this.result;
        // Nulling result makes a second build throw and leaves later setters with nothing to write
        // to.
        this.result = null;
        return returnMe;
    }
}
