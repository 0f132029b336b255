/*
 * Plain data holder: numeric fields default to -1 or 0, strings to empty, and both lists start
 * empty rather than null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ProductInfo {
   public int kind = -1;
   public int state = -1;
   public String title = "";
   public int minLevel = -1;
   public int maxLevel = -1;
   public String desc = "";
   public int slotCount = 0;
   public int limit = 0;
   public String icon = "";
   public List items = new ArrayList();
   public List records = new ArrayList();
}
