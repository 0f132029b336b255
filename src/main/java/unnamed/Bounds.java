package unnamed;

/**
 * Plain holder of four edge values plus padding, with no checks on ordering. As an achievement
 * entry: padding is the games played, left the game type, top the multiple, right the wins and
 * bottom the wins in a row.
 */
public class Bounds {
    public int left;
    public int right;
    public int top;
    public int bottom;
    public int padding;
}
