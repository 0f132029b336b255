/*
 * Lists trust states, each with an index equal to its wire number, from UN_TRUST at 0 to
 * AUTO_TRUST_BREAK at 4.
 */
package unnamed;

public enum TrustLevel {
    UN_TRUST(0, 0),
    MANUAL_TRUST_BY_PLAYER(1, 1),
    AUTO_TRUST_BY_CLINT(2, 2),
    AUTO_TRUST_TIMEOUT(3, 3),
    AUTO_TRUST_BREAK(4, 4);

    private static EnumValueMap internalValueMap = new TrustLevelValueMap();
    private final int index;
    private final int number;

    TrustLevel(int index, int number) {
        this.index = index;
        this.number = number;
    }

    /**
     * Numbers 0 to 4 map to constants; anything else returns null, and TrustInfoBuilder drops a
     * trust value read from a stream when that happens.
     */
    public static TrustLevel forNumber(int value) {
        switch (value) {
            default:
                return null;
            case 0:
                return UN_TRUST;
            case 1:
                return MANUAL_TRUST_BY_PLAYER;
            case 2:
                return AUTO_TRUST_BY_CLINT;
            case 3:
                return AUTO_TRUST_TIMEOUT;
            case 4:
                return AUTO_TRUST_BREAK;
        }
    }

    public final int getNumber() {
        return number;
    }
}
