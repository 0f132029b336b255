/*
 * Builds a Library by mutating one private instance: setters fill the scalar fields, addItems and
 * addEntries grow the two lists, and parseFields reads tagged fields from a CodedInputStream,
 * parsing nested messages with their own builders. mergeFrom overwrites scalars that the other
 * message has set and appends its list elements. build checks the required fields and nested
 * elements, then buildPartial makes the lists unmodifiable and hands the instance over, leaving
 * the builder unusable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class LibraryBuilder extends BaseCommand {
    private LibraryBuilder() {
    }

    /**
     * The only way to obtain a builder; each one starts from a fresh Library, never the shared
     * default instance.
     */
    static LibraryBuilder create() {
        LibraryBuilder builder = new LibraryBuilder();
        builder.result = new Library();
        return builder;
    }

    private Library result;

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
    public LibraryBuilder setTitle(String value) {
        // Rejecting null keeps the invariant that a set flag always pairs with a non-null string.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasTitle = true;
        result.title = value;
        return this;
    }

    // required int32 version = 2;
    public LibraryBuilder setVersion(int value) {
        result.hasVersion = true;
        result.version = value;
        return this;
    }

    // required int32 count = 3;
    public LibraryBuilder setCount(int value) {
        result.hasCount = true;
        result.count = value;
        return this;
    }

    // required int32 size = 4;
    public LibraryBuilder setSize(int value) {
        result.hasSize = true;
        result.size = value;
        return this;
    }

    // required string label = 5;
    public LibraryBuilder setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasLabel = true;
        result.label = value;
        return this;
    }

    // required int32 limit = 6;
    public LibraryBuilder setLimit(int value) {
        result.hasLimit = true;
        result.limit = value;
        return this;
    }

    // repeated .unnamed.Item2 items = 7;
    public LibraryBuilder addItems(Item2 value) {
        // Null elements are rejected so that serialization and isInitialized can call methods on
        // every element.
        if (value == null) {
            throw new NullPointerException();
        }
        // The initial list is the immutable shared empty list, and adding to it would throw
        // UnsupportedOperationException, so the first add swaps in a mutable ArrayList.
        if (result.items.isEmpty()) {
            result.items = new ArrayList();
        }
        result.items.add(value);
        return this;
    }

    // repeated .unnamed.Bundle2 entries = 8;
    public LibraryBuilder addEntries(Bundle2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.entries.isEmpty()) {
            result.entries = new ArrayList();
        }
        result.entries.add(value);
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

    public LibraryBuilder copy() {
        // Copies through mergeFrom: the lists are new, but they hold the same element objects as
        // the source.
        return create().mergeFrom(result);
    }

    public LibraryBuilder mergeFrom(Library other) {
        // The default instance has nothing set and empty lists, so merging it is skipped outright.
        if (other == Library.getDefaultInstance()) return this;
        if (other.hasTitle()) {
            setTitle(other.getTitle());
        }
        if (other.hasVersion()) {
            setVersion(other.getVersion());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasSize()) {
            setSize(other.getSize());
        }
        if (other.hasLabel()) {
            setLabel(other.getLabel());
        }
        if (other.hasLimit()) {
            setLimit(other.getLimit());
        }
        // Repeated fields append rather than replace: merging 2 items into a builder that already
        // holds 3 leaves 5.
        if (!other.items.isEmpty()) {
            if (result.items.isEmpty()) {
                result.items = new ArrayList();
            }
            result.items.addAll(other.items);
        }
        if (!other.entries.isEmpty()) {
            if (result.entries.isEmpty()) {
                result.entries = new ArrayList();
            }
            result.entries.addAll(other.entries);
        }
        return this;
    }

    public LibraryBuilder parseFields(CodedInputStream input,
                                      ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // Tag values follow field<<3 | wiretype: 32 is field 4 varint, 42 is field 5
            // length-delimited, 58 is field 7 and 66 is field 8, both length-delimited. Case order
            // does not matter in Java, so default catches only tags not listed.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Each unlisted tag is passed to checkFlag; a false result ends parsing with
                    // the fields read so far.
                    if (!checkFlag(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    setTitle(input.readString("UTF-8"));
                    break;
                }
                case 16: {
                    setVersion(input.readInt32());
                    break;
                }
                case 24: {
                    setCount(input.readInt32());
                    break;
                }
                case 32: {
                    setSize(input.readInt32());
                    break;
                }
                case 42: {
                    setLabel(input.readString("UTF-8"));
                    break;
                }
                case 48: {
                    setLimit(input.readInt32());
                    break;
                }
                case 58: {
                    // Each nested item is read into its own builder, then built and appended, so
                    // repeated tag 58 entries accumulate in arrival order.
                    ItemBuilder2 subBuilder = Item2.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addItems(subBuilder.build());
                    break;
                }
                case 66: {
                    BundleBuilder subBuilder = Bundle2.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addEntries(subBuilder.build());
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

    public Library build() {
        // When result is null the check is skipped so that buildPartial reports the reuse with
        // IllegalStateException.
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public Library buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Compared by identity against the shared empty list; only lists the builder created are
        // wrapped, so the built message cannot be changed through getItemsList.
        if (result.items != Collections.EMPTY_LIST) {
            result.items =
                    Collections.unmodifiableList(result.items);
        }
        if (result.entries != Collections.EMPTY_LIST) {
            result.entries =
                    Collections.unmodifiableList(result.entries);
        }
        Library returnMe = result;
        // Dropping the reference gives the caller sole ownership; any later builder call that
        // touches result dereferences null.
        result = null;
        return returnMe;
    }
}
