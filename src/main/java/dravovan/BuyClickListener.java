/*
 * Click handler for a product's buy area: it records the chosen product and its merged pay options
 * in the shop center, then opens either the special-pay shop or the common shop.
 */
package dravovan;

import android.app.Activity;
import android.view.View;

import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;

class BuyClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    private final int position;

    BuyClickListener(GoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Looks up the pay type of the currently selected tab, passes it with the product id to
        // getPayTypeMall and merges the result; the tab and product list are read at click time,
        // not when the cell was bound.
        OGSDKShopCenter.getInstance().save_mallList = OGSDKShopData.getInstance().getPayTypeMerge(OGSDKShopData.getInstance().getPayTypeMall(((ShopProduct) adapter.shop.goodsList.get(position)).getProductId(), OGSDKShopData.getInstance().getPayType((String) adapter.shop.tags.get(adapter.shop.selectedTag))));
        OGSDKShopCenter.getInstance().save_mall = (ShopProduct) adapter.shop.goodsList.get(position);
        // A product with any special-pay entries goes to showSpeShop; otherwise showComShop gets
        // the merged list.
        if (OGSDKShopData.getInstance().getPidSpePay(((ShopProduct) adapter.shop.goodsList.get(position)).getProductId()).size() > 0) {
            OGSDKShopCenter.getInstance().showSpeShop((Activity) adapter.shop.context, OGSDKShopData.getInstance().getPidSpePay(((ShopProduct) adapter.shop.goodsList.get(position)).getProductId()), 0);
        } else {
            OGSDKShopCenter.getInstance().showComShop((Activity) adapter.shop.context, (ShopProduct) adapter.shop.goodsList.get(position), OGSDKShopCenter.getInstance().save_mallList, 0);
        }
    }
}
