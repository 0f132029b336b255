/*
 * Builds Bundle3 messages by mutating one private result, in three ways: through setters, by
 * merging another Bundle3, or by decoding tagged fields from a CodedInputStream. Each decoded item
 * record becomes an Item3 through ItemBuilder3 and is appended with addItems. build hands the
 * result out once and wraps the item list as unmodifiable. copy and clone make an independent
 * builder by merging the current result into a fresh one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class BundleBuilder2 extends BaseCommand {
    private Bundle3 result;

    private BundleBuilder2() {
    }

    static BundleBuilder2 create() {
        BundleBuilder2 builder = new BundleBuilder2();
        builder.result = new Bundle3();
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

    public BundleBuilder2 setCount(int value) {
        result.hasCount = true;
        result.count = value;
        return this;
    }

    public BundleBuilder2 mergeFrom(Bundle3 other) {
        // The shared default has no field set, so skipping it changes nothing. Set scalars
        // overwrite and items are appended, so merging [a] into [b] gives [b, a].
        if (other != Bundle3.getDefaultInstance()) {
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasLimit()) {
                setLimit(other.getLimit());
            }
            if (!other.items.isEmpty()) {
                // The initial list is the immutable shared empty list, so it is replaced before
                // adding. This also gives a copy its own list, while the Item3 objects stay
                // shared.
                if (result.items.isEmpty()) {
                    result.items = new ArrayList();
                }
                result.items.addAll(other.items);
            }
        }
        return this;
    }

    public BundleBuilder2 addItems(Item3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.items.isEmpty()) {
            result.items = new ArrayList();
        }
        result.items.add(value);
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

    public BundleBuilder2 setLimit(int value) {
        result.hasLimit = true;
        result.limit = value;
        return this;
    }

    public BundleBuilder2 copy() {
        return create().mergeFrom(result);
    }

    public BundleBuilder2 mergeFromStream(CodedInputStream input, ExtensionRegistry registry) {
        while (true) {
            int tag = input.readTag();
            // tag 0 marks the end of the input
            switch (tag) {
                case 0:
                    return this;
                // Tags are field << 3 | wire type: 8 and 16 are fields 1 and 2 as varints, and 26
                // is field 3 length-delimited.
                case 8:
                    setCount(input.readInt32());
                    continue;
                case 16:
                    setLimit(input.readInt32());
                    continue;
                case 26:
                    ItemBuilder3 builder = Item3.newBuilder();
                    input.readMessage(builder, registry);
                    addItems(builder.build());
                    continue;
            }
            // Any other tag goes to checkFlag. A false result ends the loop with whatever was read
            // so far.
            if (!checkFlag(input, registry, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public Bundle3 build() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Identity check against the shared empty list, which is already immutable and needs no
        // wrapper.
        if (this.result.items != Collections.EMPTY_LIST) {
            this.result.items = Collections.unmodifiableList(this.result.items);
        }
        Bundle3 returnMe = this.result;
        // Clearing result makes a second build throw and leaves later setters with a null to write
        // to.
        this.result = null;
        return returnMe;
    }
}
