/*
 * Builds and shows the shop overlay: show inflates the panel, loads the mall tags and one tab's
 * product list, then wires a GoodsAdapter grid, a row of tab buttons and a back button before
 * adding the panel to the shop center's top layout. The helper methods draw the parts of each
 * product cell and are called from GoodsAdapter. The singleton's fields context, tags, goodsList,
 * columnCount and selectedTag are read by the adapter and listeners and rewritten by
 * TagClickListener, so show must run before any of them is used.
 */
package dravovan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;

import java.util.ArrayList;

public class ShopPanel {
    /**
     * instance
     */
    public static ShopPanel instance;
    /**
     * Tab titles from OGSDKShopData.getMallTag; tab button ids and selectedTag are indexes into
     * this list.
     */
    ArrayList tags;

    /**
     * context
     */
    public Context context;
    /**
     * Root of the inflated panel; show adds it as the last child of mTopLayout.
     */
    public View view;

    private LinearLayout titleLayout;
    private Button backButton;
    /**
     * Grid showing the current tab's products in a single row, as set up by layoutGrid.
     */
    GridView goodsGrid;
    GoodsAdapter adapter;

    /**
     * Number of grid columns and of adapter items; show and TagClickListener replace the default 6
     * with the size of goodsList.
     */
    int columnCount = 6;
    /**
     * Index into tags of the selected tab, updated only by TagClickListener and read by
     * BuyClickListener to look up the pay type.
     */
    int selectedTag = 0;
    /**
     * Products of the current tab, cast to ShopProduct when read.
     */
    ArrayList goodsList;

    /**
     * 获取实例
     */
    public static ShopPanel getInstance() {
        // Lazily creates one shared panel; nothing resets it, so field values from an earlier show
        // carry over.
        if (instance == null) {
            instance = new ShopPanel();
        }
        return instance;
    }

    /* layout
    *
    */
    public void layoutGrid(float density) {
        // The grid width leaves room for one extra column: with 4 products and density 2, width is
        // 130*5*2 = 1300 px and each column is 260 px.
        int width = (int) (130 * (columnCount + 1) * density);
        int colWidth = (int) (130 * density);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.FILL_PARENT);
        // Top padding depends on screen height: 60 at 1000 and above, 5 at 480 and below, 40
        // otherwise.
        if (OGSdkThran.getInstance().screenHeight >= 1000) {
            goodsGrid.setPadding(15, 60, 0, 10);
        } else if (OGSdkThran.getInstance().screenHeight <= 480) {
            goodsGrid.setPadding(15, 5, 0, 0);
        } else {
            goodsGrid.setPadding(15, 40, 0, 10);
        }
        goodsGrid.setLayoutParams(linearParams);
        goodsGrid.setColumnWidth(colWidth);
        goodsGrid.setHorizontalSpacing(20);
        goodsGrid.setStretchMode(GridView.NO_STRETCH);
        // With as many columns as products, every product sits in one row of the grid.
        goodsGrid.setNumColumns(columnCount);
    }

    /**
     * 显示商城面板
     */
    public void show(Context con, int tag) {
        // The context is kept for the adapter and all helper methods, so it must be set before any
        // of them runs.
        context = con;
        // -1 is MATCH_PARENT, so the panel fills mTopLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        //获取视图,加载视图
        LayoutInflater infater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = infater.inflate(ResourceFinder.getInstance(context).getLayoutId("thransdk_shop"), null);
        ViewGroup.LayoutParams laParams = new ViewGroup.LayoutParams(-1, -1);
        view.setLayoutParams(laParams);
        titleLayout = (LinearLayout) view.findViewById(ResourceFinder.getInstance(context).getViewId("titleLayout"));
        tags = OGSDKShopData.getInstance().getMallTag();
        for (int i = 0; i < tags.size(); i++) {
            OGSdkPub.writeFileLog(4, "title_list ----------------> " + tags.get(i));
        }
        backButton = (Button) view.findViewById(ResourceFinder.getInstance(context).getViewId("back"));
        goodsGrid = (GridView) view.findViewById(ResourceFinder.getInstance(context).getViewId("goodslist"));

        OGSdkPub.writeFileLog(4, "screenHeight ----------------> " + OGSdkThran.getInstance().screenHeight);
        // The grid, tabs and touch listener are set up only when there is at least one tag; the
        // back button and the panel itself are added either way.
        if (tags != null && tags.size() > 0) {
            // Tag 0 shows the gold list and any other value the diamond list; columnCount and
            // goodsList come from the same getShopList lookup, so the adapter count matches the
            // list.
            if (tag == 0) {
                columnCount = OGSDKShopData.getInstance().getShopList(context.getString(ResourceFinder.getInstance(context).getStringId("thransdk_gold"))).size();
                goodsList = OGSDKShopData.getInstance().getShopList(context.getString(ResourceFinder.getInstance(context).getStringId("thransdk_gold")));
            } else {
                columnCount = OGSDKShopData.getInstance().getShopList(context.getString(ResourceFinder.getInstance(context).getStringId("thransdk_diamond"))).size();
                goodsList = OGSDKShopData.getInstance().getShopList(context.getString(ResourceFinder.getInstance(context).getStringId("thransdk_diamond")));
            }
            //初始化商品列表
            adapter = new GoodsAdapter(this, context);

            // goodsList and context are both in place before the adapter is created and attached.
            goodsGrid.setAdapter(adapter);
            // tag also picks which tab button is highlighted, so it must be a valid index into
            // tags.
            addTabs(tags, OGSdkThran.getInstance().density, OGSdkThran.getInstance().screenHeight, tag);
            layoutGrid(OGSdkThran.getInstance().density);
            goodsGrid.setOnTouchListener(new GridTouchListener(this));
        }
        backButton.setOnClickListener(new ShopBackListener(this));
        // The panel goes on top of whatever mTopLayout already holds, as the child
        // ShopBackListener later removes.
        OGSDKShopCenter.getInstance().mTopLayout.addView(view, layoutParams);
    }

    /**
     * 界面设置商品标签
     *
     * @param imgLabel
     * @param mall
     * @param position
     */
    public void setGoodsLabel(ImageView imgLabel, ArrayList mall, int position) {
        // Empty lists are skipped; otherwise position must be within the list.
        if (mall.size() > 0) {
            // HOT, Preferential and Act all use the hot label image, Recommend uses the recommend
            // label, and any other tag code leaves the background unchanged.
            if (((ShopProduct) mall.get(position)).getProductTag() == ProductBadge.HOT
                    .getCode()) {
                imgLabel.setBackgroundResource(ResourceFinder.getInstance(context)
                        .getDrawableId("thransdk_goods_hotlb"));
            } else if (((ShopProduct) mall.get(position)).getProductTag() == ProductBadge.Preferential
                    .getCode()) {
                imgLabel.setBackgroundResource(ResourceFinder.getInstance(context)
                        .getDrawableId("thransdk_goods_hotlb"));
            } else if (((ShopProduct) mall.get(position)).getProductTag() == ProductBadge.Act
                    .getCode()) {
                imgLabel.setBackgroundResource(ResourceFinder.getInstance(context)
                        .getDrawableId("thransdk_goods_hotlb"));
            } else if (((ShopProduct) mall.get(position)).getProductTag() == ProductBadge.Recommend
                    .getCode()) {
                imgLabel.setBackgroundResource(ResourceFinder.getInstance(context)
                        .getDrawableId("thransdk_goods_recomlb"));
            }
        }
    }

    /**
     * 布局加图标加文字
     */
    public void addIconText(LinearLayout linearout, int icon, String str,
                            int buttonHight) {
        ImageView imageView = new ImageView(context);
        TextView textView = new TextView(context);
        // With an empty string the image and text views are still added, but with no icon and no
        // text.
        if (!str.equals("")) {
            imageView.setBackgroundResource(icon);
            textView.setTextColor(Color.WHITE);
            textView.setText(str);
        }
        // buttonHight is used as the text size in scaled pixels.
        textView.setTextSize(buttonHight);
        linearout.addView(imageView);
        // Index 1 puts the text right after the layout's first child, which is this image only
        // when the layout started empty.
        linearout.addView(textView, 1);
    }

    /* 布局文字
    *
    */
    public void addText(LinearLayout linearout, String str) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(str);
        linearout.addView(textView);
    }

    /* 布局手机推荐面价格和图标
       *
       */
    public void addPriceView(LinearLayout linearout, ShopProduct mall) {
        TextView textView = new TextView(context);
        ImageView imageView = new ImageView(context);
        textView.getPaint().setFakeBoldText(true);
        // The add-on description is drawn bold at text size 10 in an opaque ARGB colour.
        textView.setTextColor(0xfffbf834);
        textView.setTextSize(10);
        textView.setText(mall.getPtExPreDesc());
        // The icon follows the add-on's SDK package key: alipay, SMS and wx each have their own
        // image, the um key reuses the SMS image, and any other key leaves the icon empty.
        if (mall.getSdkPackageKey().equals(
                context.getString(ResourceFinder.getInstance(context)
                        .getStringId("thransdk_alipay_pay")))) {
            imageView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId(
                    "thransdk_goods_add_alipay"));
        } else if (mall.getSdkPackageKey().equals(
                context.getString(ResourceFinder.getInstance(context)
                        .getStringId("thransdk_sms_pay")))) {
            imageView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId(
                    "thransdk_goods_add_sms"));
        } else if (mall.getSdkPackageKey().equals(
                context.getString(ResourceFinder.getInstance(context)
                        .getStringId("thransdk_wx_pay")))) {
            imageView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId(
                    "thransdk_goods_add_wx"));
        } else if (mall.getSdkPackageKey().equals(
                context.getString(ResourceFinder.getInstance(context)
                        .getStringId("thransdk_um_pay")))) {
            imageView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId(
                    "thransdk_goods_add_sms"));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        textView.setLayoutParams(params);
        // The margin is set on the same params object the text view already holds, giving a 5 px
        // gap after the icon.
        params.setMargins(5, 0, 0, 0);
        LinearLayout.LayoutParams imageparams;
        // The icon is 20x20 px when screenHeight is 320 or less and 25x25 px otherwise.
        if (OGSdkThran.getInstance().screenHeight <= 320) {
            imageparams = new LinearLayout.LayoutParams(20, 20);
        } else {
            imageparams = new LinearLayout.LayoutParams(25, 25);
        }
        imageView.setLayoutParams(imageparams);
        linearout.addView(imageView);
        linearout.addView(textView);
    }

    /* 布局商品价格，提供单独购买
       *
       */
    public void addBuyButton(LinearLayout linearout, ShopProduct mall,
                             View.OnClickListener listener) {
        TextView textView = new TextView(context);
        ImageView imgView = new ImageView(context);
        OGSdkPub.writeFileLog(
                4,
                "button   linearout-------width ==----- "
                        + linearout.getLayoutParams().width + " height === "
                        + linearout.getLayoutParams().height);
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(0xff7d3e0b);
        textView.setTextSize(17);
        // The price is shown as the yuan sign followed by getPrice, with no formatting.
        textView.setText("￥" + mall.getPrice());
        // The icon reflects the product's first special-pay entry, mapped as in addPriceView with
        // um reusing the SMS image; a product without special-pay entries gets the generic buy
        // icon.
        if (OGSDKShopData.getInstance().getPidSpePay(mall.getProductId())
                .size() > 0) {
            if (((ShopProduct) OGSDKShopData.getInstance().getPidSpePay(mall
                    .getProductId()).get(0)).getSdkPackageKey().equals(
                    context.getString(ResourceFinder.getInstance(context)
                            .getStringId("thransdk_alipay_pay")))) {
                imgView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId(
                        "thransdk_goods_add_alipay"));
            } else if (((ShopProduct) OGSDKShopData.getInstance().getPidSpePay(mall
                    .getProductId()).get(0)).getSdkPackageKey().equals(
                    context.getString(ResourceFinder.getInstance(context)
                            .getStringId("thransdk_sms_pay")))) {
                imgView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId(
                        "thransdk_goods_add_sms"));
            } else if (((ShopProduct) OGSDKShopData.getInstance().getPidSpePay(mall
                    .getProductId()).get(0)).getSdkPackageKey().equals(
                    context.getString(ResourceFinder.getInstance(context)
                            .getStringId("thransdk_wx_pay")))) {
                imgView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId(
                        "thransdk_goods_add_wx"));
            } else if (((ShopProduct) OGSDKShopData.getInstance().getPidSpePay(mall
                    .getProductId()).get(0)).getSdkPackageKey().equals(
                    context.getString(ResourceFinder.getInstance(context)
                            .getStringId("thransdk_um_pay")))) {
                imgView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId(
                        "thransdk_goods_add_sms"));
            }
        } else {
            imgView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId(
                    "thransdk_goods_add_buy"));
        }
        linearout.addView(imgView);
        linearout.addView(textView);
        // The listener is set on the whole layout, so a tap anywhere in the buy area triggers it.
        linearout.setOnClickListener(listener);
    }

    /**
     * 商品的图标
     */
    public void addGoodsIcon(RelativeLayout relativeLayout, ArrayList malllist,
                             int position) {
        ImageView imgView = new ImageView(context);
        // Nothing is added for an empty list.
        if (malllist.size() > 0) {
            // The image is chosen from the first product's SDK package image URL, not from
            // position, so all cells built from one list show the same category icon: gold,
            // diamond or member.
            if (((ShopProduct) malllist.get(0)).getSdkPackageImgUrl()
                    .equals(context
                            .getString(ResourceFinder.getInstance(context)
                                    .getStringId("thransdk_gold")))) {// 虚拟币商品
                // 购物中心大图片
                imgView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId(
                        "thransdk_goods_gold"));
            } else if (((ShopProduct) malllist.get(0))
                    .getSdkPackageImgUrl()
                    .equals(context
                            .getString(ResourceFinder.getInstance(context)
                                    .getStringId("thransdk_diamond")))) {
                // 购物中心大图片
                imgView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId("thransdk_goods_diamond"));
            } else if (((ShopProduct) malllist.get(0)).getSdkPackageImgUrl()
                    .equals(context
                            .getString(ResourceFinder.getInstance(context)
                                    .getStringId("thransdk_member")))) {// 会员商品
                // 购物中心大图片
                imgView.setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId("thransdk_dialog_member"));
            }
            // The image is added even when no category matched, leaving it without a background.
            relativeLayout.addView(imgView);
        }
    }

    /**
     * add tabs
     */
    public void addTabs(ArrayList titleList, float density, int screenHeight, int type) {
        // One button is created per title before any is configured, so the button at index type
        // can be selected first.
        ArrayList<Button> buttonList = new ArrayList<Button>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        for (int index = 0; index < titleList.size(); index++) {
            buttonList.add(new Button(context));
        }
        // type must be a valid index into titleList, or get throws.
        buttonList.get(type).setSelected(true);
        for (int index = 0; index < titleList.size(); index++) {
            // All buttons share one params object, so every width and margin written below applies
            // to all tabs at once.
            buttonList.get(index).setLayoutParams((ViewGroup.LayoutParams) params);

            // Gold and diamond tabs get their own button images; a member tab or any other title
            // keeps the default button background.
            if (titleList.get(index).equals(context.getString(ResourceFinder.getInstance(context).getStringId("thransdk_gold")))) {
                buttonList.get(index).setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId("thransdk_bt_gold"));
            } else if (titleList.get(index).equals(context.getString(ResourceFinder.getInstance(context).getStringId("thransdk_diamond")))) {
                buttonList.get(index).setBackgroundResource(ResourceFinder.getInstance(context).getDrawableId("thransdk_bt_diamond"));
            } else if (titleList.get(index).equals(context.getString(ResourceFinder.getInstance(context).getStringId("thransdk_member")))) {
            }
            OGSdkPub.writeFileLog(4, "tag   SDK------------ "
                    + OGSdkThran.getInstance().screenHeight);
            // Width by screen height: 306 at 1000 and above, 120 up to 320, 156 up to 540, and 200
            // otherwise.
            if (OGSdkThran.getInstance().screenHeight >= 1000) {
                buttonList.get(index).getLayoutParams().width = (int) (68 * 1.5 * 3);
            } else if (OGSdkThran.getInstance().screenHeight <= 320) {
                buttonList.get(index).getLayoutParams().width = 40 * 3;
            } else if (OGSdkThran.getInstance().screenHeight <= 540) {
                buttonList.get(index).getLayoutParams().width = 52 * 3;
            } else {
                buttonList.get(index).getLayoutParams().width = 200;
            }
            // The id equals the index into tags, which TagClickListener reads back to pick the
            // tab.
            buttonList.get(index).setId(index);
            // With one child already in titleLayout, the first tab goes to index 1 and the next to
            // index 2; from three children on, tabs are appended at the end.
            if (titleLayout.getChildCount() == 1) {
                params.setMargins(0, 0, 0, 0);
                buttonList.get(index).setLayoutParams(params);
                titleLayout.addView(buttonList.get(index), 1);
            } else if (titleLayout.getChildCount() == 2) {
                params.setMargins(0, 0, 0, 0);
                buttonList.get(index).setLayoutParams(params);
                titleLayout.addView(buttonList.get(index), 2);
            } else {
                buttonList.get(index).setLayoutParams(params);
                titleLayout.addView(buttonList.get(index));
            }
            // Every tab gets its own listener, but all share this button list so a click can clear
            // the other tabs' selection.
            buttonList.get(index).setOnClickListener(
                    new TagClickListener(this, density, buttonList));
        }
    }

}
