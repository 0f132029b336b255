/*
 * Builds a payment dialog inside the shared top layout held by OGSDKShopCenter and fills it with
 * product data for one of several purchase flows. The constructor inflates a layout chosen by type
 * and adds it to mTopLayout. The caller then calls the show method whose view ids exist in that
 * layout; it sets texts, colored spans and icons and attaches click listeners that are given this
 * dialog and the product. Payment goes through startPay to OGSdkPayCenter, and showPaySuccess,
 * showPayFailed or showRechargeConfirm rewrite the same pay_* views for later states. Shared state
 * is menu_type and mTopLayout on the OGSDKShopCenter singleton, which the constructor and dismiss
 * change as a pair, plus the listener field set by the quick, gift, hole and member show methods.
 */
package dravovan;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.main.OGSdkThran;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.OGSdkShopListenner;
import com.og.unite.shop.bean.OGSDKShopData;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayDialog {

    /**
     * Used to inflate layouts, resolve resource ids through ResourceFinder and create every child
     * view this class adds, so all of them are bound to this Activity.
     */
    Activity activity;
    Button cancelButton;
    GridView payTypeGrid;
    /**
     * Payment-type entries that addPayButtons casts to ShopProduct by index. Only
     * showPayTypeDialog assigns it, so addPayButtons needs that call first.
     */
    ArrayList payTypes;
    ShopProduct goods;
    /**
     * Replaced on each call of showQuickDialog, showGiftDialog, showHoleDialog and
     * showMemberDialog. showPayTypeDialog and the success, failure and confirm views leave it
     * unchanged.
     */
    public OGSdkShopListenner listener;
    private PayTypeAdapter payTypeAdapter;
    PayTypeViewHolder payTypeHelper;
    /**
     * Equals payTypes.size() after showPayTypeDialog and stays 0 until then.
     */
    int payTypeCount = 0;
    /**
     * Changed only through setSelectedIndex; nothing else in this class writes it.
     */
    public int selectedIndex = 0;
    /**
     * Root of the inflated layout. It stays null for type 4, and every show method looks up its
     * views under it.
     */
    View dialogView = null;
    boolean fallbackShown = false;

    /**
     * JSON with the same keys showMemberDialog reads from a product's custom data: memberTitle and
     * memberDes arrays of name/color objects, memberContent entries made of numbered contentNameN
     * / contentColorN pairs, and the three size values.
     */
    String memberConfigJson ="{" +
                "\"memberTitle\": [{" +
                        "\"titleName\": \"有效期限\"," +
                         "\"titleColor\": 0xff532c01" +
                            "},{" +
                                "\"titleName\": \"20天\"," +
                                "\"titleColor\": 0xffca3d1f" +
                            "}]," +
                "\"memberTitleSize\": 18," +
                "\"memberDes\": [{" +
                        "\"desName\": \"购买后立即生效，共享有一下特权\"," +
                         "\"desColor\": 0xff532c01" +
                        "}]," +
                "\"memberDesSize\": 15," +
                "\"memberContent\": [{" +
                "\"contentName0\": \"赠送\"," +
                "\"contentColor0\": 0xff532c01," +
                "\"contentName1\": \"20万\"," +
                "\"contentColor1\": 0xffca3d1f," +
                "\"contentName2\": \"金币\"," +
                "\"contentColor2\": 0xff532c01" +
                 "},{" +
                 "\"contentName0\": \"1.5倍\"," +
                "\"contentColor0\": 0xffca3d1f," +
                   "\"contentName1\": \"的签到奖励\"," +
                 "\"contentColor1\": 0xff532c01" +
                 "}]," +
                "\"memberContentSize\": 15" +
                "}";




    /**
     * type picks the layout: 0 "thransdk_paytypedialog", 1 "thransdk_quickdialog", 2 and 5 the
     * same "thransdk_quickdialog_hole", 3 "thransdk_quickdialog_pay", 6
     * "thransdk_quickdialog_payfall" and 7 "thransdk_quickdialog_member". Type 4 returns before
     * inflating anything. Callers pass one of these codes.
     */
    public PayDialog(Activity activity, int type){
        this.activity = activity;
        // Opening a dialog while menu_type is 2 raises it to 3. dismiss turns 3 back into 2, so
        // the state below this dialog returns when it closes.
        if(OGSDKShopCenter.getInstance().menu_type == 2) {
            OGSDKShopCenter.getInstance().menu_type = 3;
        }
        // the layout to inflate depends on the dialog type
        if(type == 0){
            dialogView = this.activity.getLayoutInflater().inflate(
                    ResourceFinder.getInstance(activity).getLayoutId("thransdk_paytypedialog"), null);
        }else if(type == 1){
            dialogView = this.activity.getLayoutInflater().inflate(
                    ResourceFinder.getInstance(activity).getLayoutId("thransdk_quickdialog"), null);
        }else if(type == 2){
            dialogView = this.activity.getLayoutInflater().inflate(
                    ResourceFinder.getInstance(activity).getLayoutId("thransdk_quickdialog_hole"), null);
        }else if(type == 5){
            dialogView = this.activity.getLayoutInflater().inflate(
                    ResourceFinder.getInstance(activity).getLayoutId("thransdk_quickdialog_hole"), null);
        }else if(type == 3){
            dialogView = this.activity.getLayoutInflater().inflate(
                    ResourceFinder.getInstance(activity).getLayoutId("thransdk_quickdialog_pay"), null);
        }else if(type == 6){
            dialogView = this.activity.getLayoutInflater().inflate(
                    ResourceFinder.getInstance(activity).getLayoutId("thransdk_quickdialog_payfall"), null);
        }else if(type == 7){
            dialogView = this.activity.getLayoutInflater().inflate(
                    ResourceFinder.getInstance(activity).getLayoutId("thransdk_quickdialog_member"), null);
        }else if(type == 4){
            // Returning here skips the cancel button and the attach step. This object then has no
            // view, so none of the show methods that read dialogView apply to it.
            return;
        }
        // FILL_PARENT in both directions makes the dialog root cover the whole top layout.
        RelativeLayout.LayoutParams partParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // These checks only write a log entry. Construction goes on and uses both values below
        // either way.
        if(OGSDKShopCenter.getInstance().mTopLayout == null){
            OGSdkPub.writeFileLog(4,"  mTopLayout --------------------------------> ");
        }
        if(dialogView == null){
            OGSdkPub.writeFileLog(4,"  view --------------------------------> ");
        }
        // Each inflated layout needs a view with the id "cancle". Its CancelClickListener is given
        // this dialog.
        cancelButton = (Button) dialogView.findViewById(ResourceFinder.getInstance(activity).getViewId("cancle"));

        cancelButton.setOnClickListener(new CancelClickListener(this));
        OGSdkPub.writeFileLog(4,"  roleName --------------------------------> "+ OGSdkUser.getInstance().getRolename());
        // Adds the dialog as the newest child of mTopLayout. dismiss removes the last child, so it
        // removes this view only while nothing was added on top of it.
        OGSDKShopCenter.getInstance().mTopLayout.addView(dialogView, partParam);
    }



    public int getSelectedIndex()
    {
        return this.selectedIndex;
    }

    /**
     * Sets fake bold on the view's Paint and returns the same view so calls can be chained, as in
     * makeBold(v).setText(...). Calling it again on a view only sets the same flag again.
     */
    public TextView makeBold(TextView v)
    {
        v.getPaint().setFakeBoldText(true);
        return v;
    }



    public void setSelectedIndex(int index)
    {
        this.selectedIndex = index;
    }


    /**
     * Adds an icon button to rl for the payment entry at index, chosen by comparing the entry's
     * sdk package key with localized string resources, and sets the promotion badge on tag. Each
     * button's id is index, so one shared listener can tell entries apart through View.getId().
     * payTypes must already be set by showPayTypeDialog, and an index outside its size throws
     * IndexOutOfBoundsException.
     */
    public void addPayButtons(LinearLayout rl, ImageView tag, int index, View.OnClickListener listener)
    {
        if (((ShopProduct)this.payTypes.get(index)).getSdkPackageKey().equals(this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_alipay_pay")))) {

                // Only the "thransdk_alipay_pay" key sets the user's loading flag, before its
                // button is built.
                OGSdkUser.getInstance().setLoading(true);
            IconTextView btn = new IconTextView(this.activity, ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_dialog_alipay"), this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_alipay_str")));
            // The button id is the list position, not a resource id.
            btn.setId(index);
            btn.setOnClickListener(listener);
            rl.addView(btn);

        } else if (((ShopProduct)this.payTypes.get(index)).getSdkPackageKey().equals(this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_sms_pay")))) {
            IconTextView btn = new IconTextView(this.activity, ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_dialog_sms"), this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_sms_str")));
            btn.setId(index);
            btn.setOnClickListener(listener);
            rl.addView(btn);
        } else if (((ShopProduct)this.payTypes.get(index)).getSdkPackageKey().equals(this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_wx_pay")))) {
            IconTextView btn = new IconTextView(this.activity, ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_dialog_wx"), this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_wx_str")));
            btn.setId(index);
            btn.setOnClickListener(listener);
            rl.addView(btn);
        }else if (((ShopProduct)this.payTypes.get(index)).getSdkPackageKey().equals(this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_xiaomi_pay")))) {
            // The "thransdk_xiaomi_pay" key shows the "thransdk_dialog_wx" icon with the
            // "thransdk_xiaomi_str" label.
            IconTextView btn = new IconTextView(this.activity, ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_dialog_wx"), this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_xiaomi_str")));
            btn.setId(index);
            btn.setOnClickListener(listener);
            rl.addView(btn);
        }
        // This check is separate from the key chain above. An entry whose group title equals the
        // "thransdk_sms_str" text gets an sms button as well, so an entry matching both checks
        // adds two buttons with the same id.
        if(((ShopProduct)this.payTypes.get(index)).getSdkPackageGroupTitle().equals(this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_sms_str")))){
            IconTextView btn = new IconTextView(this.activity, ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_dialog_sms"), this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_sms_str")));
            btn.setId(index);
            btn.setOnClickListener(listener);
            rl.addView(btn);
        }

        // EXTRA shows the "thransdk_goods_add" badge and PREFERENTIAL shows
        // "thransdk_goods_recom". Any other tag code leaves tag's background as it was.
        if(((ShopProduct)this.payTypes.get(index)).getSdkPackageTag() == PromotionType.EXTRA.getCode()){
            tag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_add"));
        }else
        if(((ShopProduct)this.payTypes.get(index)).getSdkPackageTag() == PromotionType.PREFERENTIAL.getCode()){
            tag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_recom"));
        }
    }

    /**
     * Starts payment for the product through OGSdkPayCenter using its sdk package id, the current
     * role name and the product id. The MallPayResultListener is given both this dialog and the
     * product.
     */
    public void startPay(ShopProduct product)
    {
        // The empty string, "250" and true are the same for every product paid through here.
        OGSdkPayCenter.getInstance().pay(this.activity, product.getSdkPackageId(),
                OGSdkUser.getInstance().getRolename(), product.getProductId(), "",
                "250", true, new MallPayResultListener(this,product));
    }


    /**
     * Fills the quick-buy layout with price, name and description. It also builds a colored prompt
     * from the balance num and the required amount quality, sets the item icon for type and adds
     * an optional extra-gift row, the buy button and a "more" link when several payment types
     * exist.
     */
    public void showQuickDialog(ShopProduct product, int type, int num, int quality, OGSdkShopListenner listenner){
        this.listener = listenner;
        LinearLayout rlAddDes = (LinearLayout)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("quick_adddes"));
        TextView goodsPrice = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("quick_title"));
        TextView goodsDes = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("quick_goodsdes"));
        TextView goodsName = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("quick_goodsname"));
        TextView pro = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("quick_pro"));
        Button get = (Button)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("quick_get"));
        TextView dialogTitle = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("dialog_title"));
        makeBold(goodsPrice).setTextColor(0xff5c2e00);
        goodsPrice.setText(" ￥ "+product.getPrice());
        makeBold(goodsDes).setText(product.getProductDesc());
        goodsName.setText(product.getProductName());
        // Each segment gets its own span because SPAN_EXCLUSIVE_EXCLUSIVE spans do not grow over
        // text appended later. Offsets are running sums of segment lengths. With num 1200 and
        // quality 5000 the spans are [0,7) brown, [7,11) red, [11,22) brown, [22,26) red and
        // [26,35) brown, then red over the product name from 35.
        SpannableStringBuilder style=new SpannableStringBuilder("您的金币余额为");
        style.setSpan(new ForegroundColorSpan(0xff5c2e00),0,"您的金币余额为".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(""+num);
        style.setSpan(new ForegroundColorSpan(0xffd75531),"您的金币余额为".length(),"您的金币余额为".length()+(""+num).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append("，进入本房间至少还需要");
        style.setSpan(new ForegroundColorSpan(0xff5c2e00),"您的金币余额为".length()+(""+num).length(),"您的金币余额为".length()+(""+num).length()+"，进入本房间至少还需要".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(""+quality);
        style.setSpan(new ForegroundColorSpan(0xffd75531),"您的金币余额为".length()+(""+num).length()+"，进入本房间至少还需要".length(),"您的金币余额为".length()+(""+num).length()+"，进入本房间至少还需要".length()+(""+quality).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append("，系统为您推荐购买");
        style.setSpan(new ForegroundColorSpan(0xff5c2e00),"您的金币余额为".length()+(""+num).length()+"，进入本房间至少还需要".length()+(""+quality).length(),"您的金币余额为".length()+(""+num).length()+"，进入本房间至少还需要".length()+(""+quality).length()+"，系统为您推荐购买".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(product.getProductName());
        style.setSpan(new ForegroundColorSpan(0xffd75531),"您的金币余额为".length()+(""+num).length()+"，进入本房间至少还需要".length()+(""+quality).length()+"，系统为您推荐购买".length(),"您的金币余额为".length()+(""+num).length()+"，进入本房间至少还需要".length()+(""+quality).length()+"，系统为您推荐购买".length()+product.getProductName().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This closing sentence gets no span and keeps the TextView's default color.
        style.append("返回不扣费，确认进行充值操作？");
        makeBold(pro).setText(style);
        makeBold(dialogTitle).setTextColor(0xff5c2e00);
        makeBold(dialogTitle).setTextSize(18);
        // setText with a resource id loads that string resource. The repeated makeBold calls on
        // dialogTitle only set the same flag again.
        makeBold(dialogTitle).setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_dialog_title"));
        ImageView tag = (ImageView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("quick_tagimg"));
        // type picks the item icon. Codes outside GOLD, DIAMOND, MEMEBER and BAG keep the layout's
        // default background.
        if(type == ItemType.GOLD.getCode()){
            tag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_gold"));
        }else if(type == ItemType.DIAMOND.getCode()){
            tag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_diamond"));
        }else if(type == ItemType.MEMEBER.getCode()){
            tag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_dialog_member"));
        }else if(type == ItemType.BAG.getCode()){
            tag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_bag"));
        }


        // Both views are added to rlAddDes even when the extra description is empty; they are then
        // blank, with no size or margin set here.
        ImageView addPic = new ImageView(this.activity);
        TextView addTv = new TextView(this.activity);

        makeBold(addTv).setTextColor(0xff5c2e00);
        if(!product.getPdExPreDesc().equals("")) {
            LinearLayout.LayoutParams lpp2;
            // Icon size depends on screenHeight: 1000 or more gives 55x45, 540 or less gives
            // 35x25, and anything else gives 45x35. A height of 720 takes the middle case.
            if (OGSdkThran.getInstance().screenHeight >= 1000){
                lpp2 = new LinearLayout.LayoutParams(
                        55,45);
            }else  if(OGSdkThran.getInstance().screenHeight <= 540){
                lpp2 = new LinearLayout.LayoutParams(
                        35,25);
            }
            else {
                lpp2 = new LinearLayout.LayoutParams(
                        45,35);

            }

            addPic.setLayoutParams(lpp2);
            // setMargins changes the same params object already given to addPic, so the top margin
            // still applies when the layout is measured.
            lpp2.setMargins(0, 5, 0, 0);
            addPic.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_addicon"));

            LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            addTv.setLayoutParams(lpp);
            lpp.setMargins(10, 0, 0, 0);
            makeBold(addTv).setText(product.getPdExPreDesc());
        }
        // addView appends, so each call on the same dialog adds another icon/text pair to
        // rlAddDes.
        rlAddDes.addView(addPic);
        rlAddDes.addView(addTv);

        // MallPayClickListener is given this dialog, the product and the type code.
        get.setOnClickListener(new MallPayClickListener(this,product,type));

        LinearLayout more = (LinearLayout)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("quick_more"));
        // The list from getQuickMore for this product id and type goes through getPayTypeMerge.
        // The "more" link is added only when that result has two or more entries, and with one or
        // none the container stays empty.
        ArrayList buyList = OGSDKShopData.getInstance().getQuickMore(product.getProductId(),
                type);
        ArrayList paytypes = OGSDKShopData.getInstance().getPayTypeMerge(buyList);
        if(paytypes.size()>1){
            UnderlineTextView moreTv = new UnderlineTextView(this.activity, this.activity.getString(
                    ResourceFinder.getInstance(this.activity).getStringId("thransdk_more")));
            moreTv.setTextSize(15);
            moreTv.setTextColor(0xffc59a6d);
            // QuickPayTypeClickListener is given the merged list along with this dialog and the
            // product.
            moreTv.setOnClickListener(new QuickPayTypeClickListener(this, product, paytypes));
            more.addView(moreTv);
        }

    }


    /**
     * Fills the gift layout's title and tip text and binds pay_get to GiftPayClickListener with
     * this dialog and the product.
     */
    public void showGiftDialog(ShopProduct product, OGSdkShopListenner listenner){
        this.listener =listenner;
        TextView dialogTitle = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_title"));
        dialogTitle.getPaint().setFakeBoldText(true);
        dialogTitle.setTextColor(0xff5c2e00);
        dialogTitle.setTextSize(18);
        dialogTitle.setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_dialog_title"));
        TextView pro = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_pro"));
        // The tip comes from the "quickcharge_tip" key of the product's custom JSON. An empty
        // custom string skips parsing, and a parse error or missing key is logged and leaves the
        // layout's own text in place.
        if(!product.getProductCustom().equals("")){
            try {
                String res = new JSONObject(product.getProductCustom()).getString("quickcharge_tip");

                OGSdkPub.writeFileLog(1," gift ===="+res);
                pro.setText(res);
                pro.setTextSize(15);

            } catch (Exception e) {
                OGSdkPub.writeFileLog(1," gift Data err ===");
                e.printStackTrace();
            }
        }

        Button get = (Button)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_get"));
        get.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_quick_get"));
        get.setOnClickListener(new GiftPayClickListener(this,product));
    }

    /**
     * Sets up the payment-type chooser. It stores datas and product, attaches a new PayTypeAdapter
     * to the "paytypelist" grid and fills price, name, description, title, icon and the extra-gift
     * row. When fal is true it adds a notice row under "dialog_payfall". Unlike the quick, gift,
     * hole and member show methods it leaves listener unchanged.
     */
    public void showPayTypeDialog(ShopProduct product, ArrayList datas, boolean fal){
        LinearLayout rlAddDes = (LinearLayout)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("paytype_adddes"));
        TextView goodsPrice = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("paytype_title"));
        TextView goodsName = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("paytype_goodsname"));
        TextView goodsDes = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("paytype_goodsdes"));

        // payTypeCount, payTypes and goods are assigned before the adapter is created with this
        // dialog and attached to the grid.
        this.payTypeCount = datas.size();
        this.payTypes = datas;
        this.goods = product;
        this.payTypeGrid = ((GridView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("paytypelist")));
        this.payTypeAdapter = new PayTypeAdapter(this,this.activity);
        this.payTypeGrid.setAdapter(this.payTypeAdapter);
        this.payTypeHelper = new PayTypeViewHolder();
        makeBold(goodsPrice).setTextColor(0xff5c2e00);
        makeBold(goodsPrice).setText(" ￥ "+product.getPrice());
        goodsName.setText(product.getProductName());
        makeBold(goodsDes).setText(product.getProductDesc());

        TextView dialogTitle = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("dialog_paytitle"));
        makeBold(dialogTitle).setTextColor(0xff5c2e00);
        makeBold(dialogTitle).setTextSize(18);
        makeBold(dialogTitle).setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_pay_center"));
        ImageView tag = (ImageView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("paytype_tagimg"));
        // The icon here comes from the product's own charge type, not from a parameter. Unmatched
        // codes keep the default background.
        if(product.getChargeType() == ItemType.GOLD.getCode()){
            tag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_gold"));
        }else if(product.getChargeType() == ItemType.DIAMOND.getCode()){
            tag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_diamond"));
        }else if(product.getChargeType() == ItemType.MEMEBER.getCode()){
            tag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_dialog_member"));
        }else if(product.getChargeType() == ItemType.BAG.getCode()){
            tag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_bag"));
        }
        ImageView addPic = new ImageView(this.activity);
        TextView addTv = new TextView(this.activity);

        addTv.setTextColor(0xff5c2e00);
        if(!product.getPdExPreDesc().equals("")) {
            LinearLayout.LayoutParams lpp2;
            if (OGSdkThran.getInstance().screenHeight >= 1000){
                lpp2 = new LinearLayout.LayoutParams(
                        55,45);
            }else  if(OGSdkThran.getInstance().screenHeight <= 540){
                lpp2 = new LinearLayout.LayoutParams(
                        35,25);
            }
            else {
                lpp2 = new LinearLayout.LayoutParams(
                        45,35);

            }

            addPic.setLayoutParams(lpp2);
            lpp2.setMargins(0, 5, 0, 0);
            addPic.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_addicon"));

            LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            addTv.setLayoutParams(lpp);
            lpp.setMargins(10, 0, 0, 0);
            makeBold(addTv).setText(product.getPdExPreDesc());
        }
        // Sets the text again outside the branch, so an empty description leaves addTv with empty
        // text.
        addTv.setText( product.getPdExPreDesc());
        rlAddDes.addView(addPic);
        rlAddDes.addView(addTv);


        // The notice row holds the "thransdk_dialog_fallshow" icon and the "thransdk_paytype_fall"
        // text at size 12.
        if(fal){
            LinearLayout fall = (LinearLayout)this.dialogView.findViewById(
                    ResourceFinder.getInstance(this.activity).getViewId("dialog_payfall"));
            ImageView fallPic = new ImageView(this.activity);
            TextView fallTv = new TextView(this.activity);

            makeBold(fallTv).setTextColor(0xff552801);
            fallTv.setTextSize(12);
            makeBold(fallTv).setText(
                    this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_paytype_fall")));
            fallPic.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId(
                    "thransdk_dialog_fallshow"));
            fall.addView(fallPic);
            fall.addView(makeBold(fallTv));
        }


    }

    /**
     * Fills the hole layout inflated for types 2 and 5. type picks the heading text and icon, the
     * buy button gets QuickHolePayClickListener with giftP and product, and the "more" link uses
     * QuickPayTypeRetryClickListener.
     */
    public void showHoleDialog(ShopProduct product, ShopProduct giftP, int type, OGSdkShopListenner listenner){
        this.listener = listenner;

        LinearLayout rlAddDes = (LinearLayout)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("hole_adddes"));
        TextView goodsPrice = (TextView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("hole_title"));
        TextView goodsDes = (TextView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("hole_goodsdes"));
        TextView goodsName = (TextView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("hole_goodsname"));
        Button get = (Button)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("hole_get"));

        TextView getName = (TextView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("hole_name"));
        ImageView getTag = (ImageView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("hole_tagimg"));
        makeBold(getName).setTextColor(0xff5c2e00);
        makeBold(getName).setTextSize(18);
        // Each type code sets a "thransdk_get_*" heading string and the matching icon. Any other
        // code leaves both as inflated.
        if(type == ItemType.GOLD.getCode()){
            getName.setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_get_gold"));
            getTag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_gold"));
        }else if(type == ItemType.DIAMOND.getCode()){
            getName.setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_get_diamond"));
            getTag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_diamond"));
        }else if(type == ItemType.MEMEBER.getCode()){
            getName.setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_get_member"));
            getTag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_dialog_member"));
        }else if(type == ItemType.BAG.getCode()){
            getName.setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_get_bag"));
            getTag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_bag"));
        }

        makeBold(goodsPrice).setTextColor(0xff5c2e00);
        makeBold(goodsPrice).setText(" ￥ "+product.getPrice());
        makeBold(goodsDes).setText(product.getProductDesc());
        goodsName.setText(product.getProductName());
        ImageView addPic = new ImageView(this.activity);
        TextView addTv = new TextView(this.activity);

        addTv.setTextColor(0xff5c2e00);
        // The same screen-height sizing as in showQuickDialog: 55x45 at 1000 or more, 35x25 at 540
        // or less, 45x35 otherwise.
        if(!product.getPdExPreDesc().equals("")) {
            LinearLayout.LayoutParams lpp2;
            if (OGSdkThran.getInstance().screenHeight >= 1000){
                lpp2 = new LinearLayout.LayoutParams(
                        55,45);
            }else  if(OGSdkThran.getInstance().screenHeight <= 540){
                lpp2 = new LinearLayout.LayoutParams(
                        35,25);
            }
            else {
                lpp2 = new LinearLayout.LayoutParams(
                        45,35);

            }

            addPic.setLayoutParams(lpp2);
            lpp2.setMargins(0, 5, 0, 0);
            addPic.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_goods_addicon"));

            LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            addTv.setLayoutParams(lpp);
            lpp.setMargins(10, 0, 0, 0);
            makeBold(addTv).setText(product.getPdExPreDesc());
        }
        rlAddDes.addView(addPic);
        rlAddDes.addView(addTv);



        // The listener takes giftP before product, the reverse of this method's parameter order.
        get.setOnClickListener(new QuickHolePayClickListener( this,
                giftP,product, type));
        LinearLayout more = (LinearLayout)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("hole_more"));
        ArrayList buyList = OGSDKShopData.getInstance().getQuickMore(product.getProductId(),
                type);
        ArrayList paytypes = OGSDKShopData.getInstance().getPayTypeMerge(buyList);
        // Logs the product id, charge type and merged payment-type count that decide whether the
        // "more" link appears.
        OGSdkPub.writeFileLog(4, "quickPay   pid == "+product.getProductId() +
                "  chargeType ==  "+ type +" size == "+ paytypes.size());
        if(paytypes.size()>1){
            UnderlineTextView moreTv = new UnderlineTextView(this.activity, this.activity.getString(
                    ResourceFinder.getInstance(this.activity).getStringId("thransdk_more")));
            moreTv.setTextSize(15);
            moreTv.setTextColor(0xffc59a6d);
            moreTv.setOnClickListener(new QuickPayTypeRetryClickListener(this, product,
                    paytypes));
            more.addView(moreTv);
        }

    }


    /**
     * Fills the member layout. Title, description and benefit rows come from the product's custom
     * JSON, the buy button gets MemberPayClickListener with giftP and product, and the "more" link
     * uses MemberPayTypeClickListener.
     */
    public void showMemberDialog(ShopProduct product, ShopProduct giftP, OGSdkShopListenner listenner){
        this.listener = listenner;
        TextView goodsPrice = (TextView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("member_title"));
        TextView goodsName = (TextView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("member_goodsname"));
        Button get = (Button)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("member_get"));


        TextView getName = (TextView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("member_name"));
        ImageView getTag = (ImageView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("member_tagimg"));
        makeBold(getName).setTextColor(0xff5c2e00);
        makeBold(getName).setTextSize(18);
        // The member heading and icon are fixed here, whatever the product's charge type.
        getName.setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_get_member"));
        getTag.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_dialog_member"));


        makeBold(goodsPrice).setTextColor(0xff5c2e00);
        makeBold(goodsPrice).setText(" ￥ "+product.getPrice());
        goodsName.setText(product.getProductName());
        TextView dTitle = (TextView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("member_dtitle"));
        TextView des = (TextView)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("member_des"));
        LinearLayout content = (LinearLayout)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("member_content"));
        // Any exception while parsing or building the rows stops the remaining title, description
        // and content work and is logged. The method then goes on to bind the buy button.
        try {

            OGSdkPub.writeFileLog(4, " mall.getProductCustom()------------------"+product.getProductCustom());
            String jsonStr = product.getProductCustom();
            // Text before the first '{' is dropped, so "xx{...}" parses as "{...}". With no '{' at
            // all, indexOf gives -1 and substring throws, which the catch logs.
            int start = jsonStr.indexOf("{");
            OGSdkPub.writeFileLog(4, " start------------------"+start);
            String productCustom = jsonStr.substring(start);
            OGSdkPub.writeFileLog(4, " productCustom------------------"+productCustom);

                JSONObject memberData = new JSONObject(productCustom);
                // The three sizes are required: JSONObject.getInt throws when a key is missing or
                // not a number. contentSize is applied to each benefit row's TextView.
                int titleSize = memberData.getInt("memberTitleSize");
                int desSize = memberData.getInt("memberDesSize");
                int contentSize = memberData.getInt("memberContentSize");
                dTitle.setTextSize(titleSize);
                des.setTextSize(desSize);
                JSONArray title = memberData.getJSONArray("memberTitle");
                JSONArray titlee = memberData.getJSONArray("memberDes");
                JSONArray conte = memberData.getJSONArray("memberContent");
                    int len = 0,lend = 0;
                    SpannableStringBuilder spa_title = new SpannableStringBuilder("");
                    SpannableStringBuilder spa_des = new SpannableStringBuilder("");
                    for (int i=0;i<title.length();i++) {
                        spa_title.append(title.getJSONObject(i).getString("titleName"));
                        OGSdkPub.writeFileLog(4, " memberTitle------------------" +
                                "len = " + len + " i = " + i
                                + " length ="+ (title.getJSONObject(i).getString("titleName").length() + len)
                                +" spa_title == "+spa_title.toString());
                        spa_title.setSpan(new ForegroundColorSpan(title.getJSONObject(i).getInt("titleColor")),
                                 len,
                                len + title.getJSONObject(i).getString("titleName").length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        len +=title.getJSONObject(i).getString("titleName").length()-1;

                    }
                OGSdkPub.writeFileLog(4, " member------------------"+spa_title);
                dTitle.setText(spa_title);

                    for (int i=0;i<titlee.length();i++) {
                        spa_des.append(titlee.getJSONObject(i).getString("desName"));

                        OGSdkPub.writeFileLog(4, " memberDes------------------" +
                                "len = " + lend + " i = " + i
                                + " length ="+ (titlee.getJSONObject(i).getString("desName").length())
                                );
                        spa_des.setSpan(new ForegroundColorSpan(titlee.getJSONObject(i).getInt("desColor")),
                                lend,
                                lend + titlee.getJSONObject(i).getString("desName").length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        lend +=titlee.getJSONObject(i).getString("desName").length()-1;
                    }
                    OGSdkPub.writeFileLog(4, " member------------------"+spa_des);
                    des.setText(spa_des);

                    // Each memberContent entry becomes its own horizontal row holding a heart icon
                    // and one TextView. len restarts at 0 because every row uses a new builder.
                    for (int i=0;i<conte.length();i++) {
                        len = 0;
                        OGSdkPub.writeFileLog(4, " json length------------------"+conte.getJSONObject(i).length());
                        SpannableStringBuilder spa_content = new SpannableStringBuilder("");
                        LinearLayout layout = new LinearLayout(this.activity);
                        layout.setOrientation(LinearLayout.HORIZONTAL);
                        layout.setGravity(Gravity.LEFT|Gravity.CENTER); //水平方向添加
                        ImageView pic = new ImageView(this.activity);
                        pic.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_member_heart"));
                        TextView tv1 = new TextView(this.activity);
                        tv1.setTextSize(contentSize);
                        // each entry holds contentNameN / contentColorN pairs
                        for (int j=0;j<conte.getJSONObject(i).length()/2;j++) {
                            spa_content.append(conte.getJSONObject(i).getString("contentName"+j));
                            OGSdkPub.writeFileLog(4, " member------------------" +
                                    "len = " + len + " j = " + j
                                    + " length ="+ (conte.getJSONObject(i).getString("contentName"+j).length() + len) + " name = " +
                                    conte.getJSONObject(i).getString("contentName"+j));
                            spa_content.setSpan(new ForegroundColorSpan(conte.getJSONObject(i).getInt("contentColor"+j)),
                                    len,
                                    len + conte.getJSONObject(i).getString("contentName"+j).length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // len advances by the full name length. For the first sample entry in
                            // memberConfigJson the spans are [0,2), [2,5) and [5,7) over 赠送, 20万
                            // and 金币.
                            len +=conte.getJSONObject(i).getString("contentName"+j).length();

                        }


                        tv1.setText(spa_content);
                        layout.addView(pic);
                        layout.addView(tv1);
                        // Rows are appended to member_content in array order.
                        content.addView(layout);
                    }

            } catch (Exception e) {
                OGSdkPub.writeFileLog(4, " member Data err ===");
                e.printStackTrace();
            }


        // Bound outside the try, so the buy button is set even when the custom data fails to
        // parse.
        get.setOnClickListener(new MemberPayClickListener(this,
                giftP,product));
        LinearLayout more = (LinearLayout)this.dialogView.findViewById(
                ResourceFinder.getInstance(this.activity).getViewId("member_more"));
        // Always uses the MEMEBER code to look up alternatives, unlike showHoleDialog, which uses
        // its type parameter.
        ArrayList buyList = OGSDKShopData.getInstance().getQuickMore(product.getProductId(),
                ItemType.MEMEBER.getCode());
        ArrayList paytypes = OGSDKShopData.getInstance().getPayTypeMerge(buyList);
        OGSdkPub.writeFileLog(4, "quickPay   pid == "+product.getProductId() +
                "  chargeType ==  "+ ItemType.MEMEBER.getCode() +" size == "+ paytypes.size());
        if(paytypes.size()>1){
            UnderlineTextView moreTv = new UnderlineTextView(this.activity, this.activity.getString(
                    ResourceFinder.getInstance(this.activity).getStringId("thransdk_more")));
            moreTv.setTextSize(15);
            moreTv.setTextColor(0xffc59a6d);
            moreTv.setOnClickListener(new MemberPayTypeClickListener(this, product,
                    paytypes));
            more.addView(moreTv);
        }

    }


    /**
     * Acts only when menu_type is 1, 2 or 3, and for any other value nothing is removed. It
     * removes mTopLayout's last child, then turns 3 into 2 and 1 or 2 into 0. A dialog opened
     * while menu_type was 2 raised it to 3, so closing it returns 2; one opened at 1 leaves 0.
     */
    public void dismiss()
    {
        if ((OGSDKShopCenter.getInstance().menu_type == 1)||(OGSDKShopCenter.getInstance().menu_type == 2)||
                (OGSDKShopCenter.getInstance().menu_type == 3)) {
            OGSdkPub.writeFileLog(4, "member -------------- >"+OGSDKShopCenter.getInstance().menu_type);
            int num = OGSDKShopCenter.getInstance().mTopLayout.getChildCount();
            // With 0 children there is no view to remove.
            if(num!=0)
                OGSDKShopCenter.getInstance().mTopLayout.removeViewAt(num - 1);
            if(OGSDKShopCenter.getInstance().menu_type == 3) {
                OGSDKShopCenter.getInstance().menu_type = 2;
            }else {
                OGSDKShopCenter.getInstance().menu_type = 0;
            }
        }
    }



    /**
     * Turns the pay layout into a failure notice with the "thransdk_pay_fal" text, the
     * "thransdk_quick_sure" button image and a FallPayClickListener carrying type. It reads
     * pay_pro, pay_get and pay_title, so the inflated layout must contain those ids. A View keeps
     * one click listener, so this replaces the button's earlier one.
     */
    public void showPayFailed(int type){
        TextView pro = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_pro"));
        pro.setText(this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_pay_fal")));

        Button get = (Button)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_get"));
        get.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_quick_sure"));

        TextView dialogTitle = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_title"));
        dialogTitle.getPaint().setFakeBoldText(true);
        dialogTitle.setTextColor(0xff5c2e00);
        dialogTitle.setTextSize(18);
        dialogTitle.setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_dialog_title"));
        get.setOnClickListener(new FallPayClickListener(this, type));
    }

    /**
     * Builds the confirmation prompt from the charge count, second menu name, cleaned extra
     * description and price, then binds pay_get to ShopPayClickListener. coinNum, coinType, tvNum1
     * and tvPrice are never added to a layout; they only hold strings for the builder.
     */
    public void showRechargeConfirm(ShopProduct product){
        TextView tvMessage = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_pro"));
        TextView coinNum = new TextView(activity);
        TextView coinType = new TextView(activity);
        TextView tvNum1 = new TextView(activity);
        TextView tvPrice = new TextView(activity);

        coinNum.setText(""+product.getChargeNum());
        coinType.setText(product.getSecondMenu());
        // The pattern removes all whitespace, since "\\s*" alone already matches any run of it.
        // "10 万\t金币" becomes "10万金币", and an empty description gives an empty add.
        String patter  = "\\s*|\t|\r|\n";
        Pattern p = Pattern.compile(patter);
        String add = "";
        Matcher m = p.matcher(product.getPdExPreDesc());
        add = m.replaceAll("");
        // With no extra description this clause is blank; otherwise it reads "，并加赠" followed by
        // the cleaned text.
        tvNum1.setText(product.getPdExPreDesc().equals("") ? "" : ("，并加赠"+add));
        tvPrice.setText(""+product.getPrice());

        // The prefix is 14 characters, which is the 15-1 in the offsets below. With chargeNum
        // 200000 and secondMenu "金币" the count text is 8 characters and its red span is [14,22).
        SpannableStringBuilder spa=new SpannableStringBuilder("您正在请求购买幸运礼包，内含");
        spa.setSpan(new ForegroundColorSpan(0xff5c2e00),0,"您正在请求购买幸运礼包，内含".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spa.append(""+coinNum.getText()+coinType.getText());
        spa.setSpan(new ForegroundColorSpan(0xffd75531),"您正在请求购买幸运礼包，内含".length(),
                (String.valueOf(product.getChargeNum())+product.getSecondMenu()).length()+15-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spa.append(tvNum1.getText());
        // With an extra description, the "，并加赠" label gets the brown span right after the count,
        // e.g. [22,26). The next span runs from there to the builder's length at that moment,
        // which covers the cleaned gift text.
        spa.setSpan(new ForegroundColorSpan(0xff5c2e00),
                (String.valueOf(product.getChargeNum())+product.getSecondMenu()).length()+15-1,
                (String.valueOf(product.getChargeNum())+product.getSecondMenu()).length()+15-1 + (product.getPdExPreDesc().equals("") ? 0 : "，并加赠".length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spa.setSpan(new ForegroundColorSpan(0xffd75531),
                (String.valueOf(product.getChargeNum())+product.getSecondMenu()).length()+15-1+ (product.getPdExPreDesc().equals("") ? 0 : "，并加赠".length()),
                spa.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spa.append("，价格");
        spa.append(tvPrice.getText()+"元。");
        spa.setSpan(new ForegroundColorSpan(0xffd75531),
                (String.valueOf(product.getChargeNum())+product.getSecondMenu()).length()+15-1+"，并加赠".length()+tvNum1.getText().length()-1,
                spa.length()-1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The newline puts the confirmation question on its own line, and this last text gets no
        // span.
        spa.append("\n确定进行充值，返回不扣费，确定充值？");
        tvMessage.setText(spa);

        Button get = (Button)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_get"));
        get.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_quick_get"));

        TextView dialogTitle = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_title"));
        dialogTitle.getPaint().setFakeBoldText(true);
        dialogTitle.setTextColor(0xff5c2e00);
        dialogTitle.setTextSize(18);
        dialogTitle.setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_dialog_title"));
        get.setOnClickListener(new ShopPayClickListener(this,product));
    }


    /**
     * Turns the pay layout into a success notice with the "thransdk_pay_suc" text and the
     * "thransdk_quick_sure" button image. It binds ShopDialogClickListener with this dialog and
     * uses the same pay_* views as showPayFailed.
     */
    public void showPaySuccess(){
        TextView pro = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_pro"));
        pro.setText(this.activity.getString(ResourceFinder.getInstance(this.activity).getStringId("thransdk_pay_suc")));
        Button get = (Button)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_get"));
        get.setBackgroundResource(ResourceFinder.getInstance(this.activity).getDrawableId("thransdk_quick_sure"));

        TextView dialogTitle = (TextView)this.dialogView.findViewById(ResourceFinder.getInstance(this.activity).getViewId("pay_title"));
        dialogTitle.getPaint().setFakeBoldText(true);
        dialogTitle.setTextColor(0xff5c2e00);
        dialogTitle.setTextSize(18);
        dialogTitle.setText(ResourceFinder.getInstance(this.activity).getStringId("thransdk_dialog_title"));
        get.setOnClickListener(new ShopDialogClickListener(this));
    }


}
