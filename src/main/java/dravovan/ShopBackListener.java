/*
 * Back-button handler for the shop overlay: for menu types 1 to 3 it removes the last child of
 * mTopLayout, if there is one, and steps the menu type back; other types are left untouched.
 */
package dravovan;

import android.view.View;

import com.og.unite.shop.OGSDKShopCenter;

class ShopBackListener implements View.OnClickListener {
    final ShopPanel shop;

    ShopBackListener(ShopPanel shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        if (OGSDKShopCenter.getInstance().menu_type == 1
                || OGSDKShopCenter.getInstance().menu_type == 2
                || OGSDKShopCenter.getInstance().menu_type == 3) {
            int childCount = OGSDKShopCenter.getInstance().mTopLayout.getChildCount();
            if (childCount != 0) {
                OGSDKShopCenter.getInstance().mTopLayout.removeViewAt(childCount - 1);
            }
            // Type 3 steps back to 2, while types 1 and 2 return to 0.
            if (OGSDKShopCenter.getInstance().menu_type == 3) {
                OGSDKShopCenter.getInstance().menu_type = 2;
            } else {
                OGSDKShopCenter.getInstance().menu_type = 0;
            }
        }
    }
}
