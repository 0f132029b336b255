/*
 * Builds one PlayerStats by setting its six fields and their flags, by merging another record, or
 * by reading protobuf tags from a stream in parseFrom. build refuses a record that lacks wins,
 * losses, draws or rating. buildPartial releases the record and clears the builder's reference,
 * after which build fails with IllegalStateException. Every stream and copy override from
 * BaseCommand routes to parseFrom or copyBuilder.
 */
package unnamed;

public final class PlayerStatsBuilder extends BaseCommand {
    /**
     * The record under construction; it becomes null once buildPartial has returned it.
     */
    private PlayerStats result;

    private PlayerStatsBuilder() {}

    static PlayerStatsBuilder create() {
        PlayerStatsBuilder builder = new PlayerStatsBuilder();
        builder.result = new PlayerStats();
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

    public PlayerStatsBuilder setWins(int value) {
        this.result.hasWins = true;
        this.result.wins = value;
        return this;
    }

    /**
     * Each field set in other overwrites this builder's value, and unset fields leave the current
     * value. Example: if this has wins 5 and rank 2 and other has only wins 7, the result is wins
     * 7 and rank 2.
     */
    public PlayerStatsBuilder mergeFrom(PlayerStats other) {
        if(other != PlayerStats.getDefaultInstance()) {
            if(other.hasWins()) {
                this.setWins(other.getWins());
            }

            if(other.hasLosses()) {
                this.setLosses(other.getLosses());
            }

            if(other.hasDraws()) {
                this.setDraws(other.getDraws());
            }

            if(other.hasRating()) {
                this.setRating(other.getRating());
            }

            if(other.hasGameType()) {
                this.setGameType(other.getGameType());
            }

            if(other.hasRank()) {
                this.setRank(other.getRank());
            }
        }

        return this;
    }

    /**
     * Null is refused before the flag changes, so a failed call leaves gameType as it was.
     */
    public PlayerStatsBuilder setGameType(GameType value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.result.hasGameType = true;
            this.result.gameType = value;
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

    public PlayerStatsBuilder setLosses(int value) {
        this.result.hasLosses = true;
        this.result.losses = value;
        return this;
    }

    /**
     * Copies by merging the current record into a fresh builder, so setters on the copy leave this
     * one unchanged.
     */
    public PlayerStatsBuilder copyBuilder() {
        return create().mergeFrom(this.result);
    }

    public PlayerStatsBuilder parseFrom(CodedInputStream input, ExtensionRegistry registry) {
        byte reading = 1;

        // tag 0 ends the input; unknown tags go to the base builder
        while(reading != 0) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    reading = 0;
                    break;
                // Tags 8, 16, 24, 32, 40 and 48 are fields 1 to 6 with wire type 0 (varint), each
                // being the field number times 8 plus the wire type.
                case 8:
                    this.setWins(input.readInt32());
                    break;
                case 16:
                    this.setLosses(input.readInt32());
                    break;
                case 24:
                    this.setDraws(input.readInt32());
                    break;
                case 32:
                    this.setRating(input.readInt32());
                    break;
                case 40:
                    // If forNumber does not map the enum number, the number is consumed and
                    // dropped, so gameType keeps its earlier value and flag.
                    GameType gameType = GameType.forNumber(input.readEnum());
                    if(gameType != null) {
                        this.setGameType(gameType);
                    }
                    break;
                case 48:
                    this.setRank(input.readInt32());
                    break;
                default:
                    // A false result from checkFlag ends parsing as though the input had ended.
                    if(!this.checkFlag(input, registry, tag)) {
                        reading = 0;
                    }
            }
        }

        return this;
    }

    public PlayerStatsBuilder setDraws(int value) {
        this.result.hasDraws = true;
        this.result.draws = value;
        return this;
    }

    public PlayerStatsBuilder setRating(int value) {
        this.result.hasRating = true;
        this.result.rating = value;
        return this;
    }

    @Override
    public Object clone() {
        return this.copyBuilder();
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public PlayerStatsBuilder setRank(int value) {
        this.result.hasRank = true;
        this.result.rank = value;
        return this;
    }

    public PlayerStats build() {
        // A null result bypasses the check, so buildPartial reports the second build.
        if(this.result != null && !this.isInitialized()) {
            throw newUninitializedMessageException(this.result);
        } else {
            return this.buildPartial();
        }
    }

    public PlayerStats buildPartial() {
        if(this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            PlayerStats built = this.result;
            // Nulling the reference prevents later setters from reaching the returned record.
            this.result = null;
            return built;
        }
    }
}
