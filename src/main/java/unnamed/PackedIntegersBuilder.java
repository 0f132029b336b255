/*
 * Builds a PackedIntegers by appending ints to its values and deltas lists. Ints come from
 * addValue and addDelta, from another message, or from a CodedInputStream that may hold either
 * list in packed or unpacked form. The message starts with immutable empty lists, so each add path
 * swaps in a fresh ArrayList before the first append. buildPartial wraps every list other than the
 * shared empty list in an unmodifiable view, then releases the message and nulls result, so a
 * builder yields one message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class PackedIntegersBuilder extends BaseCommand {

    private PackedIntegersBuilder() {}

    private PackedIntegers result;

    static PackedIntegersBuilder create() {
        final PackedIntegersBuilder builder = new PackedIntegersBuilder();
        builder.result = new PackedIntegers();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    public boolean isInitialized() {
        return result.isInitialized();
    }

    public PackedIntegersBuilder copy() {
        return create().mergeFrom(result);
    }

    /**
     * Repeated fields are concatenated, not replaced: merging [3] into a builder holding [1, 2]
     * gives [1, 2, 3]. The shared default instance is skipped by identity.
     */
    public PackedIntegersBuilder mergeFrom(final PackedIntegers other) {
        if (other == PackedIntegers.getDefaultInstance()) return this;
        if (!other.values.isEmpty()) {
            // An empty list may be the immutable Collections.emptyList(), so it is swapped for an
            // ArrayList before addAll.
            if (result.values.isEmpty()) {
                result.values = new ArrayList();
            }
            result.values.addAll(other.values);
        }
        if (!other.deltas.isEmpty()) {
            if (result.deltas.isEmpty()) {
                result.deltas = new ArrayList();
            }
            result.deltas.addAll(other.deltas);
        }
        return this;
    }

    /**
     * A second call throws IllegalStateException.
     */
    public PackedIntegers buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Wrapping stops callers from changing the built message through getValuesList or
        // getDeltasList; the shared empty list is left as is.
        if (result.values != Collections.EMPTY_LIST) {
            result.values =
                    Collections.unmodifiableList(result.values);
        }
        if (result.deltas != Collections.EMPTY_LIST) {
            result.deltas =
                    Collections.unmodifiableList(result.deltas);
        }
        final PackedIntegers returnMe = result;
        result = null;
        return returnMe;
    }

    /**
     * With no required fields the check never throws, so build behaves like buildPartial.
     */
    public PackedIntegers build() {
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    @Override
    public BaseCommand copyInstance() {
        return copy();
    }

    @Override
    public Copyable copyWith(final CodedInputStream input,
                             final ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public Message2 mergeFrom(final CodedInputStream input,
                             final ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Both encodings are accepted for each list. Tags 10 and 18 are fields 1 and 2 with wire type
     * 2, a length-prefixed run of varints. Tags 8 and 16 are the same fields as single varints.
     * Both forms append to the same list, so mixed input is concatenated in stream order.
     */
    public PackedIntegersBuilder mergeFromStream(final CodedInputStream input,
            final ExtensionRegistry extensionRegistry) {

        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    if (!checkFlag(input, extensionRegistry, tag)) return this;
                    continue;
                }
                case 10: {
                    // packed form: a length-delimited run of varints
                    {
                        // Example: a length of 3 followed by the bytes 01 AC 02 yields values 1
                        // and 300. pushLimit caps reading at byteSize bytes, the loop drains them,
                        // and popLimit restores the previous limit for the fields that follow.
                        final int byteSize = input.readRawVarint32();
                        final int limit = input.pushLimit(byteSize);
                        while (0 < input.getBytesUntilLimit()) {
                            addValue(
                                    input.readInt32());
                        }
                        input.popLimit(limit);
                    }
                    continue;
                }
                case 8: {
                    addValue(input.readInt32());
                    continue;
                }
                case 18: {
                    {
                        final int byteSize = input.readRawVarint32();
                        final int limit = input.pushLimit(byteSize);
                        while (0 < input.getBytesUntilLimit()) {
                            addDelta(
                                    input.readInt32());
                        }
                        input.popLimit(limit);
                    }
                    continue;
                }
                case 16: {
                    addDelta(input.readInt32());
                    continue;
                }
            }
        }
    }

    /**
     * The first add replaces the empty list with a mutable ArrayList, and later adds reuse it.
     * This needs result to be non-null, so it must be called before build.
     */
    public PackedIntegersBuilder addValue(int value) {
        if (result.values.isEmpty()) {
            result.values = new ArrayList<Integer>();

        }
        result.values.add(value);
        return this;
    }

    public PackedIntegersBuilder addDelta(int value) {
        if (result.deltas.isEmpty()) {
            result.deltas = new ArrayList<Integer>();

        }
        result.deltas.add(value);
        return this;
    }

}
