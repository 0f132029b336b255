/*
 * Holds left, top, right and bottom insets as ints, all starting at zero.
 */
package unnamed;

public class Margins {
   public int left = 0;
   public int top = 0;
   public int right = 0;
   public int bottom = 0;
}
