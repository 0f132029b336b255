/*
 * Fills one Bundle2 through setters, stream parsing or merging from another Bundle2, then hands
 * that same object out from build. After build the result reference is null, so every setter,
 * merge or copy on the spent builder throws NullPointerException. build itself throws
 * IllegalStateException if called a second time. The overridden copy and parse hooks all route to
 * copy or the stream mergeFrom.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class BundleBuilder extends BaseCommand {

    private BundleBuilder() {
    }

    /**
     * This is the message under construction; it is mutated in place and becomes null once build
     * has returned it.
     */
    private Bundle2 result;

    static BundleBuilder newBuilder() {
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.result = new Bundle2();
        return bundleBuilder;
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
     * Rejects null before touching the flag, so a failed call leaves the field unchanged.
     */
    public BundleBuilder setName(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasName = true;
        this.result.name = str;
        return this;
    }

    public BundleBuilder setLabel(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasLabel = true;
        this.result.label = str;
        return this;
    }

    public BundleBuilder setKind(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.result.hasKind = true;
        this.result.kind = str;
        return this;
    }

    public BundleBuilder setCount(int i) {
        this.result.hasCount = true;
        this.result.count = i;
        return this;
    }

    /**
     * The first added item replaces the immutable empty list with an ArrayList. Later calls append
     * to it, and duplicates are kept.
     */
    public BundleBuilder addItems(PacketMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        Bundle2 bundle2 = this.result;
        if (bundle2.items.isEmpty()) {
            bundle2.items = new ArrayList<PacketMessage>();
        }
        bundle2.items.add(value);
        return this;
    }

    /**
     * Each tag combines a field number with a wire type as (field << 3) | type. For example, 10 is
     * field 1 length-delimited, 32 is field 4 varint, and 42 is field 5 length-delimited. A tag of
     * 0 returns, and so does any unmatched tag for which checkFlag returns false.
     */
    public BundleBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    setName(input.readString("UTF-8"));
                    continue;
                }

                case 18: {
                    setLabel(input.readString("UTF-8"));
                    continue;
                }

                case 26: {
                    setKind(input.readString("UTF-8"));
                    continue;
                }

                case 32: {
                    setCount(input.readInt32());
                    continue;
                }

                case 42: {
                    // Each field 5 entry is parsed into a fresh PacketMessage and appended. It is
                    // never merged into an earlier item.
                    PacketMessageBuilder subBuilder = PacketMessage.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addItems(subBuilder.build());
                    continue;
                }
                default: {
                    if (!checkFlag(input, extensionRegistry, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    public BundleBuilder mergeFrom(Bundle2 other) {
        BundleBuilder bundleBuilder = this;
        // An identity check, so a separate but empty Bundle2 still runs the loop below,
        // harmlessly.
        if (other == Bundle2.getDefaultInstance()) {
            return bundleBuilder;
        }
        if (other.hasName()) {
            bundleBuilder.setName(other.getName());
        }
        if (other.hasLabel()) {
            bundleBuilder.setLabel(other.getLabel());
        }
        if (other.hasKind()) {
            bundleBuilder.setKind(other.getKind());
        }
        if (other.hasCount()) {
            bundleBuilder.setCount(other.getCount());
        }
        // Items are appended after the existing ones rather than replacing them. The PacketMessage
        // objects are shared references, not copies.
        if (!other.items.isEmpty()) {
            Bundle2 bundle2 = bundleBuilder.result;
            if (bundle2.items.isEmpty()) {
                bundle2.items = new ArrayList<PacketMessage>();
            }
            bundle2.items.addAll(other.items);
        }
        return bundleBuilder;
    }

    public Bundle2 build() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The list is the EMPTY_LIST that Collections.emptyList returns until an item is added, so
        // only a real ArrayList gets wrapped unmodifiable.
        if (this.result.items != Collections.EMPTY_LIST) {
            this.result.items = Collections.unmodifiableList(this.result.items);
        }
        Bundle2 bundle2 = this.result;
        this.result = null;
        return bundle2;
    }

    /**
     * Replays the current fields into a fresh builder. The list is rebuilt, but the item objects
     * themselves are shared.
     */
    public BundleBuilder copy() {
        return newBuilder().mergeFrom(this.result);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
