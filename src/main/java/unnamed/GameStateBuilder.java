/*
 * Fills a GameState3 in place and hands it over once. Setters write the record's fields and flags
 * directly, mergeFrom combines another record, and parseFrom reads fields from a CodedInputStream
 * by protobuf tag. build checks isInitialized and then calls buildPartial, which releases the
 * record and nulls the builder's reference, so any later build fails with IllegalStateException.
 * Every stream and copy override inherited from BaseCommand routes to parseFrom or copyBuilder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class GameStateBuilder extends BaseCommand {
    /**
     * The record being filled; it becomes null once buildPartial has returned it.
     */
    private GameState3 result;

    private GameStateBuilder() {}

    static GameStateBuilder create() {
        GameStateBuilder builder = new GameStateBuilder();
        builder.result = new GameState3();
        return builder;
    }

    @Override
    public Message2 duplicate() {
        return this.copyBuilder();
    }

    @Override
    public Message2 mergeFrom(CodedInputStream input, ExtensionRegistry registry) {
        return this.parseFrom(input, registry);
    }

    public GameStateBuilder setTurn(int value) {
        this.result.hasTurn = true;
        this.result.turn = value;
        return this;
    }

    /**
     * Scalars and enums from other overwrite this builder's values, players are appended after any
     * already present, and rules are merged instead of replaced. Example: if this has 2 players
     * and other has 3, the result has 5, and the three added are the same GameState4 objects.
     */
    public GameStateBuilder mergeFrom(GameState3 other) {
        if (other != GameState3.getDefaultInstance()) {
            if (other.hasTurn()) {
                this.setTurn(other.getTurn());
            }

            if (other.hasMode()) {
                this.setMode(other.getMode());
            }

            if (other.hasPhase()) {
                this.setPhase(other.getPhase());
            }

            if (!other.players.isEmpty()) {
                // addAll on the shared empty list would throw UnsupportedOperationException, so
                // the list is replaced with an ArrayList on first use.
                if (this.result.players.isEmpty()) {
                    this.result.players = new ArrayList();
                }

                this.result.players.addAll(other.players);
            }

            if (other.hasRules()) {
                this.mergeRules(other.getRules());
            }

            if (other.hasScore()) {
                this.setScore(other.getScore());
            }
        }

        return this;
    }

    /**
     * Replaces any existing rules outright, unlike mergeRules.
     */
    public GameStateBuilder setRules(CardList value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.result.hasRules = true;
            this.result.rules = value;
            return this;
        }
    }

    public GameStateBuilder addPlayers(GameState4 value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            if(this.result.players.isEmpty()) {
                this.result.players = new ArrayList();
            }

            this.result.players.add(value);
            return this;
        }
    }

    public GameStateBuilder setMode(CallType value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.result.hasMode = true;
            this.result.mode = value;
            return this;
        }
    }

    public GameStateBuilder setPhase(GameType value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.result.hasPhase = true;
            this.result.phase = value;
            return this;
        }
    }

    @Override
    public BaseCommand copyInstance() {
        return this.copyBuilder();
    }

    @Override
    public Copyable copyWith(CodedInputStream input, ExtensionRegistry registry) {
        return this.parseFrom(input, registry);
    }

    public GameStateBuilder setScore(int value) {
        this.result.hasScore = true;
        this.result.score = value;
        return this;
    }

    /**
     * Merges field by field through a CardList builder only when rules are already set and are not
     * the default instance. Otherwise value simply becomes the rules. In both cases the flag ends
     * up true.
     */
    public GameStateBuilder mergeRules(CardList value) {
        if(this.result.hasRules() && this.result.rules != CardList.getDefaultInstance()) {
            this.result.rules = CardList.newBuilder(this.result.rules).mergeFrom(value).build();
        } else {
            this.result.rules = value;
        }

        this.result.hasRules = true;
        return this;
    }

    /**
     * Copies by merging the current record into a fresh builder, so setters on one builder do not
     * affect the other. Both player lists still hold the same GameState4 objects.
     */
    public GameStateBuilder copyBuilder() {
        return create().mergeFrom(this.result);
    }

    public GameStateBuilder parseFrom(CodedInputStream input, ExtensionRegistry registry) {
        byte reading = 1;

        // tag 0 ends the input; unknown tags go to the base builder
        while(reading != 0) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    reading = 0;
                    break;
                // A tag is the field number times 8 plus the wire type. So 8, 16, 24 and 48 are
                // varints for fields 1, 2, 3 and 6, and 34 and 42 are length-delimited fields 4
                // and 5.
                case 8:
                    this.setTurn(input.readInt32());
                    break;
                case 16:
                    // If forNumber does not map the enum number, the number is read and dropped,
                    // and mode keeps its earlier state.
                    CallType mode = CallType.forNumber(input.readEnum());
                    if(mode != null) {
                        this.setMode(mode);
                    }
                    break;
                case 24:
                    GameType phase = GameType.forNumber(input.readEnum());
                    if(phase != null) {
                        this.setPhase(phase);
                    }
                    break;
                // Each occurrence appends one player, so repeated field-4 entries keep their
                // order.
                case 34:
                    GameStateBuilder2 playerBuilder = GameState4.newBuilder();
                    input.readMessage(playerBuilder, registry);
                    this.addPlayers(playerBuilder.build());
                    break;
                case 42:
                    CardListBuilder rulesBuilder = CardList.newBuilder();
                    // Seeding the builder with the current rules makes repeated field-5
                    // occurrences merge, instead of the last one winning.
                    if(this.hasRules()) {
                        rulesBuilder.mergeFrom(this.getRules());
                    }

                    input.readMessage(rulesBuilder, registry);
                    this.setRules(rulesBuilder.build());
                    break;
                case 48:
                    this.setScore(input.readInt32());
                    break;
                default:
                    // A false result from checkFlag stops the loop as if the input had ended.
                    if(!this.checkFlag(input, registry, tag)) {
                        reading = 0;
                    }
            }
        }

        return this;
    }

    @Override
    public Object clone() {
        return this.copyBuilder();
    }

    public boolean hasRules() {
        return this.result.hasRules();
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public GameState3 build() {
        // When result is null the check is skipped and control falls to buildPartial, so a second
        // build reports IllegalStateException.
        if(this.result != null && !this.isInitialized()) {
            throw newUninitializedMessageException(this.result);
        } else {
            return this.buildPartial();
        }
    }

    public GameState3 buildPartial() {
        if(this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            // Collections.emptyList() returns the EMPTY_LIST instance. This identity check
            // therefore leaves a never-touched list alone and wraps only lists the builder
            // created.
            if(this.result.players != Collections.EMPTY_LIST) {
                this.result.players = Collections.unmodifiableList(this.result.players);
            }

            GameState3 built = this.result;
            // Dropping the reference stops later setter calls from changing the returned record;
            // those calls would hit a null result instead.
            this.result = null;
            return built;
        }
    }

    public CardList getRules() {
        return this.result.getRules();
    }
}
