/*
 * Holds a named asset's width and height, defaulting to an empty name and zero size.
 */
package unnamed;

public class AssetInfo {
   public String name = "";
   public int width = 0;
   public int height = 0;
}
