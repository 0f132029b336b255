/*
 * Holds one grid item's root view and looks up each child view by id on first request, caching it
 * so later calls skip the search.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemViewHolder {

  /**
   * All lookups search under this root, so the holder must be built with the inflated item view
   * that contains these ids.
   */
  private View root;
  
  private ImageView iconImage;
  private ImageView itemImage;
  private Button confirmButton;
  
  private TextView titleText;
  private TextView descText;
  private TextView priceText;
  
  private RelativeLayout container;
  
  public ItemViewHolder(View root) {
    this.root = root;
  }
  
  /**
   * Each getter keeps the first non-null result of findViewById. A null result is not cached, so
   * the next call searches again.
   */
  public Button getConfirmButton() {
    if (confirmButton == null) {
      confirmButton = (Button) root.findViewById(R.id.bag_item_ok_button); 
    }
    return confirmButton;
  }
  
  public TextView getTitleText() {
    if (titleText == null) {
      titleText = (TextView) root.findViewById(R.id.bag_item_title_text); 
    }
    return titleText;
  }
  
  public TextView getPriceText() {
    if (priceText == null) {
      priceText = (TextView) root.findViewById(R.id.bag_item_price_text);
    }
    return priceText;
  }
  
  public ImageView getIconImage() {
    if (iconImage == null) {
      iconImage = (ImageView) root.findViewById(R.id.bag_item_icon); 
    }
    return iconImage;
  }
  
  public ImageView getItemImage() {
    if (itemImage == null) {
      itemImage = (ImageView) root.findViewById(R.id.bag_item_image);
    }
    return itemImage;
  }
  
  public TextView getDescText() {
    if (descText == null) {
      descText = (TextView) root.findViewById(R.id.bag_item_desc_text); 
    }
    return descText;
  }
  
  public RelativeLayout getContainer() {
    if (container == null) {
      container = (RelativeLayout) root.findViewById(R.id.bag_item_container);
    }
    return container;
  }

}
