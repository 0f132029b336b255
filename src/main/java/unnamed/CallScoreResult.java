/*
 * Lists call-score outcomes, each pairing an index with a wire number. Scores 0 to 3 use matching
 * numbers, and CALL_SCORE_NO_CHANCE uses 255.
 */
package unnamed;

public enum CallScoreResult {
    CALL_SCORE_0(0, 0),
    CALL_SCORE_1(1, 1),
    CALL_SCORE_2(2, 2),
    CALL_SCORE_3(3, 3),
    CALL_SCORE_NO_CHANCE(4, 255);

    private static EnumValueMap internalValueMap = new CallScoreValueMap();
    private final int index;
    private final int number;

    CallScoreResult(int index, int number) {
        this.index = index;
        this.number = number;
    }

    /**
     * Matches numbers only. forNumber(4) returns null even though CALL_SCORE_NO_CHANCE has index
     * 4, and forNumber(255) returns that constant.
     */
    public static CallScoreResult forNumber(int value) {
        switch (value) {
            default:
                return null;
            case 0:
                return CALL_SCORE_0;
            case 1:
                return CALL_SCORE_1;
            case 2:
                return CALL_SCORE_2;
            case 3:
                return CALL_SCORE_3;
            case 255:
                return CALL_SCORE_NO_CHANCE;
        }
    }

    public final int getNumber() {
        return number;
    }
}
