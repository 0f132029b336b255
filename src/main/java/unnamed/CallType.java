/*
 * Lists the three call types, each with an index equal to its wire number.
 */
package unnamed;

public enum CallType {
    CALL_TYPE_SCORE(0, 0),
    CALL_TYPE_CALL_GRAB(1, 1),
    CALL_TYPE_CALL_ONLY(2, 2);

    private static EnumValueMap internalValueMap = new CallTypeValueMap();
    private final int index;
    private final int number;

    CallType(int index, int number) {
        this.index = index;
        this.number = number;
    }

    /**
     * Numbers 0 to 2 map to constants; any other value, such as 3 or -1, yields null.
     */
    public static CallType forNumber(int value) {
        switch (value) {
            default:
                return null;
            case 0:
                return CALL_TYPE_SCORE;
            case 1:
                return CALL_TYPE_CALL_GRAB;
            case 2:
                return CALL_TYPE_CALL_ONLY;
        }
    }

    public final int getNumber() {
        return number;
    }
}
