/*
 * Builds a Shelf by mutating one private instance: setters fill the five scalars, addItems and
 * addEntries grow the Range and Measurement lists, and parseFields reads tagged fields from a
 * CodedInputStream, parsing nested messages with their own builders. mergeFrom overwrites the
 * scalars the other message has set and appends its list elements. build validates the message,
 * and buildPartial makes the lists unmodifiable and hands the instance over, after which the
 * builder holds null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ShelfBuilder extends BaseCommand {
    private ShelfBuilder() {
    }

    /**
     * Builders come only from here, since the constructor is private; each one starts from a fresh
     * Shelf, never the default instance.
     */
    static ShelfBuilder create() {
        ShelfBuilder builder = new ShelfBuilder();
        builder.result = new Shelf();
        return builder;
    }

    private Shelf result;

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
    public ShelfBuilder setTitle(String value) {
        // Rejecting null keeps the invariant that a set flag always pairs with a non-null string.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasTitle = true;
        result.title = value;
        return this;
    }

    // required int32 version = 2;
    public ShelfBuilder setVersion(int value) {
        result.hasVersion = true;
        result.version = value;
        return this;
    }

    // required int32 count = 3;
    public ShelfBuilder setCount(int value) {
        result.hasCount = true;
        result.count = value;
        return this;
    }

    // required string label = 4;
    public ShelfBuilder setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasLabel = true;
        result.label = value;
        return this;
    }

    // required int32 limit = 5;
    public ShelfBuilder setLimit(int value) {
        result.hasLimit = true;
        result.limit = value;
        return this;
    }

    // repeated .unnamed.Range items = 6;
    public ShelfBuilder addItems(Range value) {
        // Null elements are rejected so that serialization and isInitialized can call methods on
        // every element.
        if (value == null) {
            throw new NullPointerException();
        }
        // The initial list is the shared immutable empty list, so the first add replaces it with a
        // mutable ArrayList to avoid UnsupportedOperationException.
        if (result.items.isEmpty()) {
            result.items = new ArrayList();
        }
        result.items.add(value);
        return this;
    }

    // repeated .unnamed.Measurement entries = 7;
    public ShelfBuilder addEntries(Measurement value) {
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

    public ShelfBuilder copy() {
        // The copied lists are new ArrayLists, but they hold the same Range and Measurement
        // objects as the source.
        return create().mergeFrom(result);
    }

    public ShelfBuilder mergeFrom(Shelf other) {
        // The default instance has nothing set and empty lists, so merging it is skipped.
        if (other == Shelf.getDefaultInstance()) return this;
        if (other.hasTitle()) {
            setTitle(other.getTitle());
        }
        if (other.hasVersion()) {
            setVersion(other.getVersion());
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
        // Repeated fields append: merging a Shelf with 2 ranges into a builder that holds 1 leaves
        // 3, in that order.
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

    public ShelfBuilder parseFields(CodedInputStream input,
                                    ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            // Tags are field<<3 | wiretype: 34 is field 4 length-delimited, 40 is field 5 varint,
            // 50 is field 6 and 58 is field 7, both length-delimited. default matches only tags
            // not listed, whatever its position in the switch.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Each unlisted tag goes to checkFlag; a false result stops parsing and keeps
                    // what was read so far.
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
                case 34: {
                    setLabel(input.readString("UTF-8"));
                    break;
                }
                case 40: {
                    setLimit(input.readInt32());
                    break;
                }
                case 50: {
                    // Each Range is parsed into its own builder and built before being appended,
                    // so repeated tag 50 records accumulate in arrival order.
                    RangeBuilder subBuilder = Range.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addItems(subBuilder.build());
                    break;
                }
                case 58: {
                    MeasurementBuilder subBuilder = Measurement.newBuilder();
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

    public Shelf build() {
        // When result is already null the check is skipped so that buildPartial reports the reuse
        // with IllegalStateException.
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    public Shelf buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Identity comparison with the shared empty list: only lists the builder created are
        // wrapped, which keeps the built Shelf's lists read-only.
        if (result.items != Collections.EMPTY_LIST) {
            result.items =
                    Collections.unmodifiableList(result.items);
        }
        if (result.entries != Collections.EMPTY_LIST) {
            result.entries =
                    Collections.unmodifiableList(result.entries);
        }
        Shelf returnMe = result;
        // After this the builder no longer refers to the message; later setter or add calls would
        // dereference null.
        result = null;
        return returnMe;
    }
}
