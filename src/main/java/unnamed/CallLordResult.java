/*
 * Lists call-lord outcomes, each pairing an index with a wire number. The two can differ:
 * CALL_LORD_NULL carries -1 and CALL_LORD_NO_CHANCE carries 255.
 */
package unnamed;

public enum CallLordResult {
    CALL_LORD_NULL(0, -1),
    CALL_LORD_PASS(1, 0),
    CALL_LORD_TRUE(2, 1),
    CALL_LORD_NO_CHANCE(3, 255);

    private static EnumValueMap internalValueMap = new CallLordValueMap();
    private final int index;
    private final int number;

    CallLordResult(int index, int number) {
        this.index = index;
        this.number = number;
    }

    /**
     * Looks up by number, not index. forNumber(255) gives CALL_LORD_NO_CHANCE and forNumber(-1)
     * gives CALL_LORD_NULL. forNumber(2) gives null, because CALL_LORD_TRUE's number is 1.
     */
    public static CallLordResult forNumber(int value) {
        switch (value) {
            default:
                return null;
            case -1:
                return CALL_LORD_NULL;
            case 0:
                return CALL_LORD_PASS;
            case 1:
                return CALL_LORD_TRUE;
            case 255:
                return CALL_LORD_NO_CHANCE;
        }
    }

    public final int getNumber() {
        return number;
    }
}
