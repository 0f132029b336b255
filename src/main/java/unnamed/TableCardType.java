/*
 * Lists the three table card types, each with an index equal to its wire number.
 */
package unnamed;

public enum TableCardType {
    TABLE_CARD_TYPE_NORMAL(0, 0),
    TABLE_CARD_TYPE_PASS(1, 1),
    TABLE_CARD_TYPE_NULL(2, 2);

    private static EnumValueMap internalValueMap = new TableCardTypeValueMap();
    private final int index;
    private final int number;

    TableCardType(int index, int number) {
        this.index = index;
        this.number = number;
    }

    /**
     * Numbers 0 to 2 map to constants; any other value, such as 3, returns null.
     */
    public static TableCardType forNumber(int value) {
        switch (value) {
            default:
                return null;
            case 0:
                return TABLE_CARD_TYPE_NORMAL;
            case 1:
                return TABLE_CARD_TYPE_PASS;
            case 2:
                return TABLE_CARD_TYPE_NULL;
        }
    }

    public final int getNumber() {
        return number;
    }
}
