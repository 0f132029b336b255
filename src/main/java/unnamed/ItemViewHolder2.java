/*
 * Holds one grid cell's root view and looks up its title, icon and price children by id. Each
 * child is found on the first getter call and cached in a field, so later calls skip findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder2
{
  private View rootView;
  private TextView titleView;
  private ImageView iconView;
  private TextView priceView;
  
  public ItemViewHolder2(View rootView)
  {
    this.rootView = rootView;
  }
  
  public TextView getTitleView()
  {
    // The lookup happens only while the field is null; a found view is reused for the life of this
    // holder.
    if (this.titleView == null) {
      this.titleView = ((TextView)this.rootView.findViewById(2131298247));
    }
    return this.titleView;
  }
  
  public ImageView getIconView()
  {
    if (this.iconView == null) {
      this.iconView = ((ImageView)this.rootView.findViewById(2131298245));
    }
    return this.iconView;
  }
  
  public TextView getPriceView()
  {
    if (this.priceView == null) {
      this.priceView = ((TextView)this.rootView.findViewById(2131298251));
    }
    return this.priceView;
  }
}
