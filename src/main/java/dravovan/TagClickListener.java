/*
 * Tab click handler that switches the shop grid to the tab's product list, rebuilding the adapter
 * and grid layout and marking only the clicked tab as selected.
 */
package dravovan;

import android.view.View;
import android.widget.Button;

import com.og.unite.shop.bean.OGSDKShopData;

import java.util.ArrayList;

class TagClickListener implements View.OnClickListener {
    final ShopPanel shop;
    private final float scale;
    private final ArrayList buttons;

    TagClickListener(ShopPanel shop, float density, ArrayList buttonList) {
        this.shop = shop;
        this.scale = density;
        this.buttons = buttonList;
    }

    @Override
    public void onClick(View v) {
        shop.adapter = new GoodsAdapter(shop, shop.context);
        shop.goodsGrid.setAdapter(shop.adapter);
        // The view id is the tab index set in ShopPanel.addTabs, used here to index shop.tags.
        shop.selectedTag = v.getId();
        shop.columnCount = OGSDKShopData.getInstance().getShopList((String) shop.tags.get(v.getId())).size();
        shop.goodsList = OGSDKShopData.getInstance().getShopList((String) shop.tags.get(v.getId()));
        // Uses the density captured when the tabs were built.
        shop.layoutGrid(scale);
        shop.adapter.notifyDataSetChanged();

        // Exactly one button, the clicked one, ends up selected.
        for (int i = 0; i < buttons.size(); i++) {
            if (i == v.getId()) {
                ((Button) buttons.get(i)).setSelected(true);
            } else {
                ((Button) buttons.get(i)).setSelected(false);
            }
        }
    }
}
