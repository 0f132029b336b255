/*
 * Lists the two game types, each with an index equal to its wire number.
 */
package unnamed;

public enum GameType {
    GAME_TYPE_NORMAL(0, 0),
    GAME_TYPE_LAIZI(1, 1);

    private static EnumValueMap internalValueMap = new GameTypeValueMap();
    private final int index;
    private final int number;

    GameType(int index, int number) {
        this.index = index;
        this.number = number;
    }

    /**
     * Only 0 and 1 are recognised; every other number returns null.
     */
    public static GameType forNumber(int value) {
        switch (value) {
            default:
                return null;
            case 0:
                return GAME_TYPE_NORMAL;
            case 1:
                return GAME_TYPE_LAIZI;
        }
    }

    public final int getNumber() {
        return number;
    }
}
