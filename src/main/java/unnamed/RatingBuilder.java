/*
 * Builds a Rating through setRating, by merging another Rating, or by parsing a CodedInputStream
 * in which tag 8 (field 1, a varint) carries the value. build rejects a Rating without a rating.
 * build and buildPartial hand the instance over and null it, so a builder yields one message.
 */
package unnamed;

public final class RatingBuilder extends BaseCommand {

    private RatingBuilder() {}

    private Rating result;

    static RatingBuilder create() {
        final RatingBuilder builder = new RatingBuilder();
        builder.result = new Rating();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    public boolean isInitialized() {
        return result.isInitialized();
    }

    public RatingBuilder copy() {
        return create().mergeFrom(result);
    }

    /**
     * A rating set in other overwrites this one; the shared default instance is skipped by
     * identity.
     */
    public RatingBuilder mergeFrom(final Rating other) {
        if (other == Rating.getDefaultInstance()) return this;
        if (other.hasRating()) {
            setRating(other.getRating());
        }
        return this;
    }

    /**
     * Skips the required-field check; a second call throws IllegalStateException.
     */
    public Rating buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        final Rating returnMe = result;
        result = null;
        return returnMe;
    }

    /**
     * If result is already null, the check is skipped and buildPartial throws
     * IllegalStateException.
     */
    public Rating build() {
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
     * A 0 tag ends parsing, and a later tag 8 overwrites an earlier one. Any other tag goes to
     * checkFlag, and parsing stops when it returns false.
     */
    public RatingBuilder mergeFromStream(final CodedInputStream input,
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
                case 8: {
                    setRating(input.readInt32());
                    continue;
                }
            }
        }
    }

    /**
     * Needs result to be non-null, so it cannot run after build.
     */
    public RatingBuilder setRating(final int newV) {
        result.hasRating = true;
        result.rating = newV;
        return this;
    }

}
