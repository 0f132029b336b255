/*
 * Plain data holder for one shop entry built from a server item-list record. Every field except
 * icon is set once in the constructor and only read afterwards.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class ShopItem
{
  private String imageUrl;
  private String name;
  private int price;
  private String itemId;
  private String itemType;
  private int validValue;
  private int sortIndex;
  /**
   * Icon is not a constructor argument; it stays null until setIcon is called, and getIcon returns
   * whatever was last set.
   */
  private Drawable icon;
  
  public ShopItem(String imageUrl, String name, int price, String itemId, String itemType, int validValue, int sortIndex)
  {
    this.imageUrl = imageUrl;
    this.name = name;
    this.price = price;
    this.itemId = itemId;
    this.itemType = itemType;
    this.validValue = validValue;
    this.sortIndex = sortIndex;
  }
  
  public int getSortIndex()
  {
    return this.sortIndex;
  }
  
  public void setIcon(Drawable icon)
  {
    this.icon = icon;
  }
  
  public String getImageUrl()
  {
    return this.imageUrl;
  }
  
  public String getItemId()
  {
    return this.itemId;
  }
  
  public int getPrice()
  {
    return this.price;
  }
  
  public String getItemType()
  {
    return this.itemType;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public int getValidValue()
  {
    return this.validValue;
  }
  
  public Drawable getIcon()
  {
    return this.icon;
  }
}
