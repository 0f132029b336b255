package unnamed;

/**
 * Plain holder of four edge values plus padding, with no checks on ordering.
 */
public class Bounds {
    public int left;
    public int right;
    public int top;
    public int bottom;
    public int padding;
}
