/*
 * Plain holder of per-tab paging and view state for the bag screen; ShopLoadMoreTask reads page,
 * adapter and gridView from BagView's tabs array, indexed by request type.
 */
package unnamed;

import android.widget.Button;
import android.widget.GridView;

import com.elteria.widget.CustomLinearLayout;

import java.util.List;

public class ItemTabState {
  public int page = 0;
  public int pageCount = 0;
  public int totalCount = 0;
  
  public GridView gridView = null;
  public int selectedPosition = 0;
  public ItemGridAdapter adapter = null;
  public Button prevButton = null;
  
  public int offset = 0;
  public CustomLinearLayout pageBar = null;
  public int type = 0;
  public List items = null;
  public int index = 0;
  public int viewId = 0;
  public int footerId = 0;
}
