/*
 * Builds the prop purchase panel, redraws it for the selected option, and decides whether a
 * purchase can go ahead at once or needs a charge first. show() inflates the panel into the bottom
 * bar once and wires the rows, check boxes, close button and confirm button to listener classes,
 * which post messages to the UI handler. updateItem() redraws the row highlight, texts, price and
 * confirm state, and stores the choice in itemId. When the confirm button is released, charge()
 * reads itemId and the check boxes, then either queues a purchase event or opens quick charge.
 * sendUmengEvent() reports the ok and close actions.
 */
package unnamed;

import com.elteria.thran.R;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class PropDialog {
    /**
     * Selected option, 1 to 4. Only updateItem() assigns it, and charge() and sendUmengEvent()
     * read it. It stays 0 until the first updateItem() call, and show() makes that call with 4
     * when it builds the panel.
     */
    protected int itemId;

    /**
     * show() resets this to false, and charge() sets it to true when it falls through to quick
     * charge. It is sent as "chargeTip" with each analytics event.
     */
    private boolean chargeTip;

    /**
     * Option prices. smallPrice is for option 2, mediumPrice is charged per ticked box for option
     * 1, largePrice is for option 3 and maxPrice is for option 4. They are public static and not
     * final, so other code may change them.
     */
    public static int smallPrice = 50;
    public static int mediumPrice = 200;
    public static int largePrice = 2000;
    public static int maxPrice = 8000;
    
    public void show()
    {
        // Each show() starts a fresh analytics context, so a quick-charge flag left by the last
        // purchase attempt is not reported again.
        chargeTip = false;
        // Without entries, the room is flagged as waiting and a wait dialog with a 3000L timeout
        // is shown; DialogDismissListener clears the flag when it expires. The panel is still
        // built below either way.
        if(!AppUtil.hasEntries()){
            GameRoom.getInstance().waitingForData=true;
            AppUtil.showDialogOnUi(OGWorld.instance, true, OGWorld.instance.getString(2131034238),
            3000L, new DialogDismissListener(this));
        }

        // The panel is built only when the BUTTON_PROP lookup returns -1. Repeated show() calls
        // therefore neither add a second copy nor register the listeners again.
        if (AppUtil.indexOfChildInRelativeLayout(R.id.BUTTON_PROP) == -1)
        {
            LayoutInflater factory = LayoutInflater.from(OGWorld.instance.appContext);
            // Inflating into bottomBar attaches the new views, so the findViewById calls below can
            // find them.
            factory.inflate(2130903091, OGWorld.instance.bottomBar);

            RelativeLayout item1 = (RelativeLayout) OGWorld.instance.findViewById(R.id.PROP_ITEM_1);
            item1.setOnClickListener(new OptionOneClickListener(this));
            RelativeLayout item2 = (RelativeLayout) OGWorld.instance.findViewById(R.id.PROP_ITEM_2);
            item2.setOnClickListener(new OptionTwoClickListener(this));
            RelativeLayout item3 = (RelativeLayout) OGWorld.instance.findViewById(R.id.PROP_ITEM_3);
            item3.setOnClickListener(new OptionThreeClickListener(this));
            RelativeLayout item4 = (RelativeLayout) OGWorld.instance.findViewById(R.id.PROP_ITEM_4);
            item4.setOnClickListener(new OptionFourClickListener(this));

            RelativeLayout child1 = (RelativeLayout) OGWorld.instance.findViewById(R.id.CARD_NOTE_CHILD);
            RelativeLayout child2 = (RelativeLayout) OGWorld.instance.findViewById(R.id.HORN_A_NOTE_CHILD);
            RelativeLayout child3 = (RelativeLayout) OGWorld.instance.findViewById(R.id.HORN_B_NOTE_CHILD);
            RelativeLayout child4 = (RelativeLayout) OGWorld.instance.findViewById(R.id.HORN_C_NOTE_CHILD);
            RelativeLayout child5 = (RelativeLayout) OGWorld.instance.findViewById(R.id.HORNBOX_NOTE_CHILD);
            RelativeLayout child6 = (RelativeLayout) OGWorld.instance.findViewById(R.id.SELECT_PANEL);
            TextView title = (TextView) OGWorld.instance.findViewById(R.id.TXT_SHOW_PROP);

            TextView code = (TextView) OGWorld.instance.findViewById(R.id.PROP_NUM);
            TextView note = (TextView) OGWorld.instance.findViewById(R.id.PROP_INFO);
            CheckBox chatBox = (CheckBox) OGWorld.instance.findViewById(R.id.CHAT_CHECKBOX);
            CheckBox propBox = (CheckBox) OGWorld.instance.findViewById(R.id.PROP_CHECKBOX);

            // Both check boxes post the same message as row 1, whatever state they change to.
            chatBox.setOnCheckedChangeListener(new ChatBoxCheckListener(this));
            propBox.setOnCheckedChangeListener(new PropBoxCheckListener(this));

            ImageButton closeButton = (ImageButton) OGWorld.instance.findViewById(R.id.CLOSE_PROP);
            closeButton.setOnClickListener(new CloseClickListener2(this));

            Button btn_getProps = (Button) OGWorld.instance.findViewById(R.id.GET_PROPS);
            // A touch listener rather than a click listener, so the button can swap backgrounds on
            // press and release. It also receives both check boxes so it can validate option 1.
            btn_getProps.setOnTouchListener(new ConfirmTouchListener(this,btn_getProps,chatBox,propBox));

            // The panel opens with option 4 selected, which also sets itemId to 4.
            updateItem(4);

            // adjustLayout is applied to these views only when OGWorld.scaled is set.
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(closeButton);

                AppUtil.adjustLayout(btn_getProps);

                AppUtil.adjustLayout(item2);
                AppUtil.adjustLayout(item1);
                AppUtil.adjustLayout(item3);

                AppUtil.adjustLayout(child1);
                AppUtil.adjustLayout(child2);
                AppUtil.adjustLayout(child3);
                AppUtil.adjustLayout(child4);
                AppUtil.adjustLayout(child5);
                AppUtil.adjustLayout(child6);

                AppUtil.adjustLayout(title);
                AppUtil.adjustLayout(code);
                AppUtil.adjustLayout(note);
            }
        }

    }


    /**
     * Redraws the panel for option id 1 to 4, and id 0 redraws the current itemId. All four rows
     * are first reset to the same background, and only the chosen row then gets the other one. The
     * title, price line, note, check-box visibility and confirm button are then set for that
     * option. Any other id, or 0 while itemId is still 0, leaves every row reset and the confirm
     * button enabled, and changes neither the texts nor itemId.
     */
    public void updateItem(int id)
    {
        // 0 表示刷新当前选中的道具
        if (id == 0)
            id = itemId;

        OGLogger.writeLog1("[updateItem].id=" + id,false);

        // data stays null without entries, so each title then leaves out the held count.
        boolean hasData = AppUtil.hasEntries();
        ItemInfo data = null;

        RelativeLayout item1 = (RelativeLayout) OGWorld.instance.findViewById(R.id.PROP_ITEM_1);
        RelativeLayout item2 = (RelativeLayout) OGWorld.instance.findViewById(R.id.PROP_ITEM_2);
        RelativeLayout item3 = (RelativeLayout) OGWorld.instance.findViewById(R.id.PROP_ITEM_3);
        RelativeLayout item4 = (RelativeLayout) OGWorld.instance.findViewById(R.id.PROP_ITEM_4);
        item4.setBackgroundResource(2130837803);
        item1.setBackgroundResource(2130837803);
        item2.setBackgroundResource(2130837803);
        item3.setBackgroundResource(2130837803);

        CheckBox chatBox = (CheckBox) OGWorld.instance.findViewById(R.id.CHAT_CHECKBOX);
        CheckBox propBox = (CheckBox) OGWorld.instance.findViewById(R.id.PROP_CHECKBOX);

        TextView title = (TextView) OGWorld.instance.findViewById(R.id.TXT_SHOW_PROP);
        TextView code = (TextView) OGWorld.instance.findViewById(R.id.PROP_NUM);
        TextView note = (TextView) OGWorld.instance.findViewById(R.id.PROP_INFO);

        Button btn_getProps = (Button) OGWorld.instance.findViewById(R.id.GET_PROPS);
        // Re-enabled on every call, so a disable from an earlier option does not carry over. Only
        // options 2 and 3 may disable it again below.
        btn_getProps.setEnabled(true);

        if (hasData)
            data = GameData.findCardById(id);

        DebugLog.log("[updateItem].data="+data);

        // Option 2 shows smallPrice and hides the check boxes. Its confirm button is disabled when
        // the room reports no cards left.
        if (2 == id)
        {
            itemId = 2;
            item2.setBackgroundResource(2130837804);

            if (data != null)
            {
                // The title joins resource strings and appends the held count from data, then
                // passes the result through formatMetaHtml.
                title.setText(AppUtil.formatMetaHtml(
                        OGWorld.instance.getString(2131034196) + OGWorld.instance.getString(2131034201) 
                        + OGWorld.instance.getString(2131034197) + data.getCount()));
            }
            else
            {
                title.setText(AppUtil.formatMetaHtml(OGWorld.instance.getString(2131034196) + OGWorld.instance.getString(2131034201)));
            }

            // The price line is formatted from a resource label and the price as text, here
            // smallPrice (50 by default).
            code.setText(AppUtil.formatArgs(new String[]{
                    OGWorld.instance.getString(2131034202), String.valueOf(smallPrice)}));
            
            note.setText(OGWorld.instance.getString(2131034203));

            chatBox.setVisibility(View.GONE);
            propBox.setVisibility(View.GONE);

            if (!GameRoom.getInstance().hasCardsLeft()) {
                btn_getProps.setEnabled(false);
                btn_getProps.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837776));
            }
            else
                btn_getProps.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837778));
        }
        else if (1 == id) {
            // The displayed option 1 price is mediumPrice per ticked box. With default prices, no
            // box ticked gives 0, one box gives 200 and both give 400.
            itemId = 1;

            item1.setBackgroundResource(2130837804);

            if (data != null) {
                title.setText(AppUtil.formatMetaHtml(
                        OGWorld.instance.getString(2131034196) + OGWorld.instance.getString(2131034204) +
                                OGWorld.instance.getString(2131034197) + data.getCount()));
            }
            else {
                title.setText(AppUtil.formatMetaHtml(
                        OGWorld.instance.getString(2131034196) + OGWorld.instance.getString(2131034204)));
            }
            int price = 0;

            if (chatBox.isChecked())
                price = price + mediumPrice;

            if (propBox.isChecked())
                price = price + mediumPrice;

            code.setText(AppUtil.formatArgs(
                    new String[]{OGWorld.instance.getString(2131034205), String.valueOf(price)}));

            note.setText(OGWorld.instance.getString(2131034206));
            // Option 1 is the only option that shows the check boxes; every other branch hides
            // them.
            chatBox.setVisibility(View.VISIBLE);
            propBox.setVisibility(View.VISIBLE);
            btn_getProps.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837778));
        }
        else if (3 == id) {
            // Option 3 shows largePrice. Its confirm button is disabled while the self player's
            // cooldown is 0 or more, so only a negative value leaves it usable.
            itemId = 3;
            item3.setBackgroundResource(2130837804);

            if (data != null)
            {
                title.setText(AppUtil.formatMetaHtml(
                        OGWorld.instance.getString(2131034196)+OGWorld.instance.getString(2131034207) +
                                OGWorld.instance.getString(2131034197) + data.getCount()));
            }
            else
            {
                // Without data, only the option string is set as the title, with no formatMetaHtml
                // call.
                title.setText(OGWorld.instance.getString(2131034207));
            }

            code.setText(AppUtil.formatArgs(
                    new String[]{OGWorld.instance.getString(2131034208), String.valueOf(largePrice)}));

            note.setText(OGWorld.instance.getString(2131034209));
            chatBox.setVisibility(View.GONE);
            propBox.setVisibility(View.GONE);
            if (GameRoom.getInstance().getSelfPlayer().getCooldown() >= 0L) {
                btn_getProps.setEnabled(false);
                btn_getProps.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837776));
            }
        }
        else if (4 == id) {
            // Option 4 shows maxPrice, and its title appends one more resource string after the
            // held count.
            itemId = 4;
            item4.setBackgroundResource(2130837804);
            if (data != null) {
                title.setText(AppUtil.formatMetaHtml(
                        OGWorld.instance.getString(2131034196) + OGWorld.instance.getString(2131034198) +
                                OGWorld.instance.getString(2131034197) + data.getCount()+OGWorld.instance.getString(2131034195)));
            }
            else
            {
                title.setText(AppUtil.formatMetaHtml(
                        OGWorld.instance.getString(2131034196) + OGWorld.instance.getString(2131034198)));
            }

            code.setText(AppUtil.formatArgs(
                    new String[]{OGWorld.instance.getString(2131034199), String.valueOf(maxPrice)}));

            note.setText(OGWorld.instance.getString(2131034200));
            chatBox.setVisibility(View.GONE);
            propBox.setVisibility(View.GONE);
            btn_getProps.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837778));
        }
    }

    /**
     * Works out what the selected option costs right now, then queues the purchase or opens quick
     * charge. ConfirmTouchListener calls it on release. price is the option's cost, count is how
     * many are held, and limit is the count below which the price is due. firstCost is price when
     * count < limit and 0 otherwise, and it is compared with current, which comes from
     * GameData.getLastSyncTime().
     */
    final void charge()
    {
        int price = 0;
        int count = 0;
        // 持有数量低于此值时需要付费
        int limit = 1;

        long current = GameData.getLastSyncTime();
        int eId = -1;
        Bundle bundle = null;

        // Without entries, or with no record for itemId, count stays 0, so the price is always
        // due.
        if (AppUtil.hasEntries()) {
            ItemInfo data = GameData.findCardById(itemId);

            if (data != null)
                count = data.getCount();
        }

        CheckBox chatBox = (CheckBox) OGWorld.instance.findViewById(R.id.CHAT_CHECKBOX);
        CheckBox propBox = (CheckBox) OGWorld.instance.findViewById(R.id.PROP_CHECKBOX);

        switch (itemId) {
            case 1:
            {
                // 个位为聊天框勾选，十位为道具框勾选
                int flag = (chatBox.isChecked() ? 1 : 0) + (propBox.isChecked() ? 10 : 0);
                // flag is 0, 1, 10 or 11. Only 11, both boxes ticked, doubles the price to 400 and
                // raises limit to 2 with default prices; any other value charges one mediumPrice
                // of 200.
                price = flag == 11 ? mediumPrice * 2 : mediumPrice;
                limit = flag == 11 ? 2 : 1;

                // The flag travels with the purchase event in a Bundle under the key "chat". Other
                // options send no bundle.
                bundle = new Bundle();
                bundle.putInt("chat", flag);
                eId = 16711702;
                break;
            }

            case 2:
                price = smallPrice;
                eId = 16711701;
                break;

            case 3:
                price = largePrice;
                eId = 16711703;
                break;

            case 4:
                price = maxPrice;
                // Setting limit to count + 1 makes count < limit hold for every count below
                // Integer.MAX_VALUE, so option 4 is charged maxPrice however many are held.
                limit = count + 1;
                eId = 16711722;
                break;

            // Any other itemId leaves price at 0 and eId at -1. firstCost is then 0, so an event
            // with id -1 is queued whenever current is 0 or more.
            default:
                break;
        }

        DebugLog.log("[costProp].cost=" + price+"/"+current);


        int firstCost = 0;//要呈现的消费金额

        // Options 2 and 3 keep limit 1, so they cost nothing once one is held. For example, count
        // 1 with limit 1 gives firstCost 0, while option 1 with both boxes ticked and count 1
        // against limit 2 still costs 400.
        if(count < limit)
            firstCost = price;

        // The comparison is inclusive, so an exact balance goes through, and a free purchase goes
        // through whenever current is 0 or more.
        if (firstCost <= current)// 账户余额够 直接发送购买事件
        {
            OGEvent v = new OGEvent(eId);
            if (bundle != null) {
                v.setBundleValue(bundle);
            }

            // The event is added to the shared EventQueue first. Message 8, the same code the
            // close button sends, is posted next, and then the "ok" analytics action is sent.
            EventQueue.getInstance().addEvent(v);
            Message msg = new Message();
            msg.what = 8;
            OGWorld.instance.uiHandler.sendMessage(msg);

            sendUmengEvent("ok");
        }
        else
        {
            // 充值
            chargeTip = true;
            // Passes current, firstCost and last level 2 to quick charge. That call returns at
            // once if a charge dialog is already shown. No analytics event is sent on this path,
            // but chargeTip now reads true for the next one.
            QuickChargeModule.startQuickCharge(current, firstCost, 2);
        }
    }

    /**
     * Sends a UMENG_PROP analytics event. It carries the user name, itemId, bean value, held count
     * when known, chargeTip and the button label. Any exception, such as one from a null
     * userProfile, is logged and dropped, so the calling click handler still completes.
     */
    void sendUmengEvent(String button)
    {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", GameData.userProfile.name);
            map.put("id",String.valueOf(itemId));
            map.put("bean",String.valueOf(GameData.userProfile.bean));

            // cardList is checked before findCardById, and without it "itemCount" is left out of
            // the map.
            if (GameData.cardList != null) {
                ItemInfo data = GameData.findCardById(itemId);

                if (data != null) {
                    map.put("itemCount" , String.valueOf(data.getCount()));
                }
            }

            map.put("chargeTip", String.valueOf(this.chargeTip));

            map.put("operate", String.valueOf(button));
            OGLogger.writeLog1("[sendUmengEvent].btn="+button, false);
            MobclickAgent.onEvent(OGWorld.instance, "UMENG_PROP", map);
        } catch (Exception e) {
            OGLogger.writeLog1("[sendUmengEvent].err="+e.toString(), false);
        }
    }
}
