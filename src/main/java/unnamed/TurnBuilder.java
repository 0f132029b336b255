/*
 * Builds a Turn through setters, by merging another Turn, or by parsing a CodedInputStream. build
 * refuses a Turn missing any of player, round, outcome or score. build and buildPartial then
 * release the instance and null result, so a builder yields one message. Outcome numbers that
 * CallScoreResult.forNumber cannot map are dropped.
 */
package unnamed;

public final class TurnBuilder extends BaseCommand {

    private TurnBuilder() {}

    private Turn result;

    static TurnBuilder create() {
        final TurnBuilder builder = new TurnBuilder();
        builder.result = new Turn();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return copy();
    }

    public boolean isInitialized() {
        return result.isInitialized();
    }

    /**
     * Reads result, so it must run before build.
     */
    public TurnBuilder copy() {
        return create().mergeFrom(result);
    }

    /**
     * Fields flagged in other overwrite this builder's and the others stay; the default instance
     * is skipped by identity.
     */
    public TurnBuilder mergeFrom(final Turn other) {
        if (other == Turn.getDefaultInstance()) return this;
        if (other.hasPlayer()) {
            setPlayer(other.getPlayer());
        }
        if (other.hasRound()) {
            setRound(other.getRound());
        }
        if (other.hasOutcome()) {
            setOutcome(other.getOutcome());
        }
        if (other.hasScore()) {
            setScore(other.getScore());
        }
        return this;
    }

    /**
     * No required-field check; a second call throws IllegalStateException.
     */
    public Turn buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        final Turn returnMe = result;
        result = null;
        return returnMe;
    }

    /**
     * Example: with player, round and score set but not outcome, isInitialized is false, so the
     * exception is thrown and result is kept.
     */
    public Turn build() {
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
     * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints (the field number times eight plus wire
     * type 0). A repeated tag overwrites the earlier value. A 0 tag ends parsing; other tags go to
     * checkFlag, which stops parsing when it returns false.
     */
    public TurnBuilder mergeFromStream(final CodedInputStream input,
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
                    setPlayer(input.readInt32());
                    continue;
                }
                case 16: {
                    setRound(input.readInt32());
                    continue;
                }
                case 24: {
                    // unknown enum numbers are skipped
                    final CallScoreResult value = CallScoreResult.forNumber(input.readEnum());
                    // A null from forNumber leaves hasOutcome and outcome unchanged.
                    if (value != null) {
                        setOutcome(value);
                    }
                    continue;
                }
                case 32: {
                    setScore(input.readInt32());
                    continue;
                }
            }
        }
    }

    public TurnBuilder setPlayer(final int newV) {
        result.hasPlayer = true;
        result.player = newV;
        return this;
    }

    public TurnBuilder setRound(final int newV) {
        result.hasRound = true;
        result.round = newV;
        return this;
    }

    /**
     * Rejects null so hasOutcome is never paired with a null outcome.
     */
    public TurnBuilder setOutcome(final CallScoreResult newV) {
        if (newV == null) {
            throw new NullPointerException();
        }
        result.hasOutcome = true;
        result.outcome = newV;
        return this;
    }

    public TurnBuilder setScore(final int newV) {
        result.hasScore = true;
        result.score = newV;
        return this;
    }

}
