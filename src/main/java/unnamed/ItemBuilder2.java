/*
 * Fills an Item2 by setters, by stream parsing or by merging another Item2, then releases it from
 * build. build checks only that it has not already been called, so it does not require every field
 * to be present. After build the result is null and any further call on the builder fails.
 */
package unnamed;

public final class ItemBuilder2 extends BaseCommand {

    private ItemBuilder2() {
    }

    private Item2 result;

    static ItemBuilder2 newBuilder() {
        ItemBuilder2 itemBuilder2 = new ItemBuilder2();
        itemBuilder2.result = new Item2();
        return itemBuilder2;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    /**
     * Takes any int, including negatives and zero, and marks the field as set.
     */
    public ItemBuilder2 setCode(int i) {
        this.result.hasCode = true;
        this.result.code = i;
        return this;
    }

    public ItemBuilder2 setLabel(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasLabel = true;
        this.result.label = str;
        return this;
    }

    public ItemBuilder2 setNote(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasNote = true;
        this.result.note = str;
        return this;
    }

    /**
     * Tags are (field << 3) | type. So 8 is field 1 as a varint, and 18 and 26 are fields 2 and 3
     * length-delimited. Later occurrences of a field overwrite earlier ones, a zero tag ends
     * parsing, and so does an unmatched tag when checkFlag returns false.
     */
    public ItemBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    setCode(input.readInt32());
                    continue;
                }

                case 18: {
                    setLabel(input.readString("UTF-8"));
                    continue;
                }

                case 26: {
                    setNote(input.readString("UTF-8"));
                    continue;
                }
                default: {
                    if (!checkFlag(input, extensionRegistry, (tag))) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    public ItemBuilder2 mergeFrom(Item2 other) {
        ItemBuilder2 itemBuilder2 = this;
        // Identity comparison with the default instance short-circuits the merge. Otherwise only
        // fields whose flags are set overwrite this builder's.
        if (other == Item2.getDefaultInstance()) {
            return itemBuilder2;
        }
        if (other.hasCode()) {
            itemBuilder2.setCode(other.getCode());
        }
        if (other.hasLabel()) {
            itemBuilder2.setLabel(other.getLabel());
        }
        if (other.hasNote()) {
            itemBuilder2.setNote(other.getNote());
        }
        return itemBuilder2;
    }

    /**
     * Hands out the same mutable Item2 and drops the reference, so later setter calls throw
     * NullPointerException instead of changing the built item.
     */
    public Item2 build() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Item2 item2 = this.result;
        this.result = null;
        return item2;
    }

    /**
     * Copies field by field into a new builder. It needs a result, so call it before build.
     */
    public ItemBuilder2 copy() {
        return newBuilder().mergeFrom(this.result);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
