/*
 * Holds five int values (wins, losses, draws, rating, rank) and a GameType, each with a presence
 * flag. The set ones are sized and written as protobuf fields 1 to 6 in order. getSerializedSize
 * computes the byte count once and caches it, and writeTo fills that cache before writing.
 * isInitialized checks only the first four ints, so gameType and rank are optional.
 * PlayerStatsBuilder supplies the values by writing the fields directly.
 */
package unnamed;

import java.io.IOException;

public final class PlayerStats extends GeneratedMessageLite {
    private static final PlayerStats DEFAULT_INSTANCE = new PlayerStats(true);
    boolean hasWins;
    boolean hasLosses;
    boolean hasDraws;
    boolean hasRating;
    boolean hasGameType;
    /**
     * Defaults to GAME_TYPE_NORMAL through initFields, but is not written until hasGameType is
     * set.
     */
    GameType gameType;
    boolean hasRank;
    int wins = 0;
    int losses = 0;
    int draws = 0;
    int rating = 0;
    int rank = 0;
    // -1 until the serialized size has been computed
    private int memoizedSerializedSize = -1;

    static {
        ProtoInit.init();
        DEFAULT_INSTANCE.initFields();
    }

    private PlayerStats(boolean noInit) {
    }

    PlayerStats() {
        this.initFields();
    }

    public static PlayerStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static PlayerStatsBuilder newBuilder() {
        return PlayerStatsBuilder.create();
    }
    /**
     * Only the enum needs a default here; the ints keep the values from their initializers.
     */
    private void initFields() {
        this.gameType = GameType.GAME_TYPE_NORMAL;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            // Example: wins 3, losses 1, draws 0 and rating 1500, with no type or rank, give 2 + 2
            // + 2 + 3 = 9 bytes, since 1500 needs two varint bytes.
            if (this.hasWins()) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.getWins());
            }

            if (this.hasLosses()) {
                size += CodedOutputStream.computeInt32Size(2, this.getLosses());
            }

            if (this.hasDraws()) {
                size += CodedOutputStream.computeInt32Size(3, this.getDraws());
            }

            if (this.hasRating()) {
                size += CodedOutputStream.computeInt32Size(4, this.getRating());
            }

            // The enum is sized by its number, the same way an int32 would be.
            if (this.hasGameType()) {
                size += CodedOutputStream.computeEnumSize(5, this.getGameType().getNumber());
            }

            if (this.hasRank()) {
                size += CodedOutputStream.computeInt32Size(6, this.getRank());
            }

            this.memoizedSerializedSize = size;
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the cache; the result is unused.
        this.getSerializedSize();
        if (this.hasWins()) {
            output.writeInt32(1, this.getWins());
        }

        if (this.hasLosses()) {
            output.writeInt32(2, this.getLosses());
        }

        if (this.hasDraws()) {
            output.writeInt32(3, this.getDraws());
        }

        if (this.hasRating()) {
            output.writeInt32(4, this.getRating());
        }

        if (this.hasGameType()) {
            output.writeEnum(5, this.getGameType().getNumber());
        }

        if (this.hasRank()) {
            output.writeInt32(6, this.getRank());
        }

    }

    public boolean hasWins() {
        return this.hasWins;
    }

    public int getWins() {
        return this.wins;
    }

    public boolean hasLosses() {
        return this.hasLosses;
    }

    public int getLosses() {
        return this.losses;
    }

    public boolean hasDraws() {
        return this.hasDraws;
    }

    public int getDraws() {
        return this.draws;
    }

    public boolean hasRating() {
        return this.hasRating;
    }

    public int getRating() {
        return this.rating;
    }

    public boolean hasGameType() {
        return this.hasGameType;
    }

    public GameType getGameType() {
        return this.gameType;
    }

    public boolean hasRank() {
        return this.hasRank;
    }

    public int getRank() {
        return this.rank;
    }

    public final boolean isInitialized() {
        // Zero counts pass as long as their flags are set.
        return this.hasWins && this.hasLosses && this.hasDraws && this.hasRating;
    }
}
