/*
 * Lists grab-lord outcomes, each pairing an index with a wire number. The numbers are 0 to 2 and
 * 255, for GRAB_LORD_NO_CHANCE.
 */
package unnamed;

public enum GrabLordResult {
    GRAB_LORD_NO_QUA(0, 0),
    GRAB_LORD_PASS(1, 1),
    GRAB_LORD_TRUE(2, 2),
    GRAB_LORD_NO_CHANCE(3, 255);

    private static EnumValueMap internalValueMap = new GrabLordValueMap();
    private final int index;
    private final int number;

    GrabLordResult(int index, int number) {
        this.index = index;
        this.number = number;
    }

    /**
     * Looks up by number, not index. forNumber(3) returns null even though GRAB_LORD_NO_CHANCE has
     * index 3, and forNumber(255) returns that constant.
     */
    public static GrabLordResult forNumber(int value) {
        switch (value) {
            default:
                return null;
            case 0:
                return GRAB_LORD_NO_QUA;
            case 1:
                return GRAB_LORD_PASS;
            case 2:
                return GRAB_LORD_TRUE;
            case 255:
                return GRAB_LORD_NO_CHANCE;
        }
    }

    public final int getNumber() {
        return number;
    }
}
