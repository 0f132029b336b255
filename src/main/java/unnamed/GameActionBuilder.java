/*
 * Builds a GameAction by writing into a private instance, through setters, by merging another
 * GameAction, or by parsing a CodedInputStream. build refuses a message missing any of its four
 * fields. Like buildPartial, it then hands over the instance and nulls it, so a builder yields one
 * message. Enum numbers read from the stream are mapped with CallLordResult.forNumber, and numbers
 * it cannot map leave kind as it was.
 */
package unnamed;

public final class GameActionBuilder extends BaseCommand {

    private GameActionBuilder() {}

    /**
     * Owned by the builder until buildPartial returns it; null afterwards.
     */
    private GameAction result;

    static GameActionBuilder create() {
        final GameActionBuilder builder = new GameActionBuilder();
        builder.result = new GameAction();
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
    public GameActionBuilder copy() {
        return create().mergeFrom(result);
    }

    /**
     * Fields flagged in other overwrite this builder's and unflagged ones are kept; the shared
     * default instance is skipped by identity.
     */
    public GameActionBuilder mergeFrom(final GameAction other) {
        if (other == GameAction.getDefaultInstance()) return this;
        if (other.hasCode()) {
            setCode(other.getCode());
        }
        if (other.hasKind()) {
            setKind(other.getKind());
        }
        if (other.hasScore()) {
            setScore(other.getScore());
        }
        if (other.hasTurns()) {
            setTurns(other.getTurns());
        }
        return this;
    }

    /**
     * Skips the required-field check; a second call throws IllegalStateException.
     */
    public GameAction buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        final GameAction returnMe = result;
        result = null;
        return returnMe;
    }

    /**
     * Example: with code, kind and score set but not turns, isInitialized is false, so the
     * exception is thrown before result is released.
     */
    public GameAction build() {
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
     * Tags are the field number times eight plus wire type 0, so 8, 16, 24 and 32 are fields 1 to
     * 4 as varints. A 0 tag ends parsing. Other tags go to checkFlag, and parsing stops when it
     * returns false.
     */
    public GameActionBuilder mergeFromStream(final CodedInputStream input,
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
                    setCode(input.readInt32());
                    continue;
                }
                case 16: {
                    // unknown enum numbers are skipped
                    final CallLordResult value = CallLordResult.forNumber(input.readEnum());
                    // When forNumber yields null, hasKind and kind keep their previous values.
                    if (value != null) {
                        setKind(value);
                    }
                    continue;
                }
                case 24: {
                    setScore(input.readInt32());
                    continue;
                }
                case 32: {
                    setTurns(input.readInt32());
                    continue;
                }
            }
        }
    }

    public GameActionBuilder setCode(final int newV) {
        result.hasCode = true;
        result.code = newV;
        return this;
    }

    /**
     * Rejects null with NullPointerException so hasKind is never paired with a null kind.
     */
    public GameActionBuilder setKind(final CallLordResult newV) {
        if (newV == null) {
            throw new NullPointerException();
        }
        result.hasKind = true;
        result.kind = newV;
        return this;
    }

    public GameActionBuilder setScore(final int newV) {
        result.hasScore = true;
        result.score = newV;
        return this;
    }

    public GameActionBuilder setTurns(final int newV) {
        result.hasTurns = true;
        result.turns = newV;
        return this;
    }

}
