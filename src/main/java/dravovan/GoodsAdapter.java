/*
 * Grid adapter for the shop panel: it reports the panel's columnCount as its item count and builds
 * each product cell from the panel's goodsList, handing the drawing of labels, prices, icons and
 * the buy button to ShopPanel helpers. Each cell's buy area gets a BuyClickListener holding that
 * cell's position.
 */
package dravovan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.og.unite.shop.bean.OGSDKShopData;

class GoodsAdapter extends BaseAdapter {
    final ShopPanel shop;
    private Context context;

    public GoodsAdapter(ShopPanel shop, Context context) {
        super();
        this.shop = shop;
        this.context = context;
    }

    @Override
    public int getCount() {
        // columnCount is set by ShopPanel and TagClickListener to the size of goodsList, so each
        // product yields one cell.
        return shop.columnCount;
    }

    @Override
    public Object getItem(int i) {
        // Items are identified by position alone; callers look up the product in shop.goodsList.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        GoodsViewHolder holder;
        // Product data is bound only when a new view is inflated; a reused convertView is returned
        // as it is, with its holder read back from the tag.
        if (convertView == null) {
            LayoutInflater li = LayoutInflater.from(context);
            view = li.inflate(ResourceFinder.getInstance(shop.context).getLayoutId("thransdk_goods"), null);
            holder = new GoodsViewHolder();
            holder.backLayout = (LinearLayout) view.findViewById(ResourceFinder.getInstance(shop.context).getViewId("goodsback"));
            holder.title = (TextView) view.findViewById(ResourceFinder.getInstance(shop.context).getViewId("goodstitle"));
            holder.title.setTextColor(Color.WHITE);
            holder.title.setText(((ShopProduct) shop.goodsList.get(position)).getProductName());
            holder.label = (ImageView) view.findViewById(ResourceFinder.getInstance(shop.context).getViewId("goodslabel"));
            shop.setGoodsLabel(holder.label, shop.goodsList, position);
            holder.title.getPaint().setFakeBoldText(true);
            holder.addLayout = (LinearLayout) view.findViewById(ResourceFinder.getInstance(shop.context).getViewId("goodsadd"));
            // If the product has special-pay add-ons, the first one is shown in the add area.
            if (OGSDKShopData.getInstance().getPidSpePayAdd(((ShopProduct) shop.goodsList.get(position)).getProductId()).size() > 0) {
                shop.addPriceView(holder.addLayout, (ShopProduct) OGSDKShopData.getInstance().getPidSpePayAdd(((ShopProduct) shop.goodsList.get(position)).getProductId()).get(0));
            } else {
                // 4 is View.INVISIBLE, so the empty add area still keeps its space in the cell.
                holder.addLayout.setVisibility(4);
            }
            holder.imageLayout = (RelativeLayout) view.findViewById(ResourceFinder.getInstance(shop.context).getViewId("goodsimg"));
            shop.addGoodsIcon(holder.imageLayout, shop.goodsList, position);
            holder.desc = (LinearLayout) view.findViewById(ResourceFinder.getInstance(shop.context).getViewId("goodsdes"));
            shop.addText(holder.desc, ((ShopProduct) shop.goodsList.get(position)).getProductDesc());
            holder.addDesc = (LinearLayout) view.findViewById(ResourceFinder.getInstance(shop.context).getViewId("goodsadddes"));
            // Extra description next to the add icon, at text size 15; an empty description leaves
            // both the image and the text blank.
            shop.addIconText(holder.addDesc, ResourceFinder.getInstance(shop.context).getDrawableId("thransdk_goods_addicon"), ((ShopProduct) shop.goodsList.get(position)).getPdExPreDesc(), 15);
            holder.buyLayout = (LinearLayout) view.findViewById(ResourceFinder.getInstance(shop.context).getViewId("goodsbuy"));
            // The listener keeps this cell's position and resolves the product only when clicked.
            shop.addBuyButton(holder.buyLayout, (ShopProduct) shop.goodsList.get(position),new BuyClickListener(this, position));
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GoodsViewHolder) view.getTag();
        }
        return view;
    }


}
