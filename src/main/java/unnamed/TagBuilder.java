/*
 * Builds a Tag2 by mutating one private instance: setters fill title, count, label and limit,
 * addTags grows the string list, and parseFields reads tagged fields from a CodedInputStream.
 * mergeFrom overwrites the scalars the other message has set and appends its tags. build checks
 * the four required fields, and buildPartial makes the tag list unmodifiable and hands the
 * instance over, after which the builder holds null and cannot be reused.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class TagBuilder extends BaseCommand {
    private TagBuilder() {
    }

    /**
     * The constructor is private, so builders come only from here, each with a fresh Tag2 rather
     * than the shared default instance.
     */
    static TagBuilder create() {
        TagBuilder builder = new TagBuilder();
        builder.result = new Tag2();
        return builder;
    }

    private Tag2 result;

    @Override
    public Message2 duplicate() {
        return copy();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream input,
                              ExtensionRegistry extensionRegistry) {
        return parseFields(input, extensionRegistry);
    }

    // required string title = 1;
    public TagBuilder setTitle(String value) {
        // Rejecting null keeps the invariant that a set flag always pairs with a non-null string.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasTitle = true;
        result.title = value;
        return this;
    }

    // repeated string tags = 2;
    public TagBuilder addTags(String value) {
        // Null strings are rejected so that sizing and writing never meet a null element.
        if (value == null) {
            throw new NullPointerException();
        }
        // The initial list is the shared immutable empty list, so the first add swaps in a mutable
        // ArrayList; duplicate strings are kept as separate elements.
        if (result.tags.isEmpty()) {
            result.tags = new ArrayList();
        }
        result.tags.add(value);
        return this;
    }

    // required int32 count = 3;
    public TagBuilder setCount(int value) {
        result.hasCount = true;
        result.count = value;
        return this;
    }

    // required string label = 4;
    public TagBuilder setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasLabel = true;
        result.label = value;
        return this;
    }

    // required int32 limit = 5;
    public TagBuilder setLimit(int value) {
        result.hasLimit = true;
        result.limit = value;
        return this;
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(CodedInputStream input,
                              ExtensionRegistry extensionRegistry) {
        return parseFields(input, extensionRegistry);
    }

    public TagBuilder copy() {
        // Copies through mergeFrom, so unset scalars stay unset and the tags land in a new list in
        // the same order.
        return create().mergeFrom(result);
    }

    public TagBuilder mergeFrom(Tag2 other) {
        // The default instance has nothing set and no tags, so merging it is skipped.
        if (other == Tag2.getDefaultInstance()) return this;
        if (other.hasTitle()) {
            setTitle(other.getTitle());
        }
        // Tags append rather than replace: merging ["a"] into a builder holding ["b"] gives ["b",
        // "a"].
        if (!other.tags.isEmpty()) {
            if (result.tags.isEmpty()) {
                result.tags = new ArrayList();
            }
            result.tags.addAll(other.tags);
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasLabel()) {
            setLabel(other.getLabel());
        }
        if (other.hasLimit()) {
            setLimit(other.getLimit());
        }
        return this;
    }

    public TagBuilder parseFields(CodedInputStream input,
                                  ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // Tags are field<<3 | wiretype: 18 is field 2 length-delimited, 24 is field 3 varint,
            // 34 is field 4 length-delimited and 40 is field 5 varint. default matches only values
            // not listed, whatever its position.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Each unlisted tag goes to checkFlag; a false result stops parsing with the
                    // fields read so far.
                    if (!checkFlag(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    setTitle(input.readString("UTF-8"));
                    break;
                }
                case 18: {
                    // Each tag 18 record adds one string, so repeated records accumulate in
                    // arrival order.
                    addTags(input.readString("UTF-8"));
                    break;
                }
                case 24: {
                    setCount(input.readInt32());
                    break;
                }
                case 34: {
                    setLabel(input.readString("UTF-8"));
                    break;
                }
                case 40: {
                    setLimit(input.readInt32());
                    break;
                }
            }
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    public boolean isInitialized() {
        return result.isInitialized();
    }

    public Tag2 build() {
        // When result is null the check is skipped so that buildPartial reports the reuse with
        // IllegalStateException.
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public Tag2 buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Only a list the builder created is wrapped, found by identity against the shared empty
        // list, so the built message's tags cannot be changed through getTagsList.
        if (result.tags != Collections.EMPTY_LIST) {
            result.tags =
                    Collections.unmodifiableList(result.tags);
        }
        Tag2 returnMe = result;
        // Dropping the reference hands sole ownership to the caller; a later setter or addTags
        // call would dereference null.
        result = null;
        return returnMe;
    }
}
