/*
 * Holds the integer identifiers of the app's layout resources, one constant per layout, which
 * Android code passes to calls such as setContentView or LayoutInflater.inflate to pick a layout.
 * The class has no methods and no mutable state; every field is a static final int initialised
 * with a literal, so it is a compile-time constant that Java inlines at each use site.
 */
package com.elteria.thran;

/**
 * Every identifier here begins with 0x7f03, following Android's package-type-entry layout of a
 * resource ID: the top byte 0x7f marks the app's own package and the next byte 0x03 the resource
 * type, so all of these constants belong to one resource type.
 */
public final class R$layout {
    /**
     * The low 16 bits hold the entry index, which starts at zero with this first field and rises
     * by one per field, with the fields listed in alphabetical order of their names.
     */
    public static final int accument_item = 0x7f030000;
    public static final int alipay_h5_main = 0x7f030001;
    public static final int animation = 0x7f030002;
    public static final int announcement = 0x7f030003;
    public static final int app_download_notification = 0x7f030004;
    public static final int bag = 0x7f030005;
    public static final int bag_charge_item = 0x7f030006;
    public static final int bag_charge_item_buy_success = 0x7f030007;
    public static final int bag_item = 0x7f030008;
    public static final int bottommenu = 0x7f030009;
    public static final int broadcast = 0x7f03000a;
    public static final int broadcast_item = 0x7f03000b;
    public static final int broadcast_message = 0x7f03000c;
    public static final int changepassword = 0x7f03000d;
    public static final int charge = 0x7f03000e;
    public static final int charge_footer = 0x7f03000f;
    public static final int charge_item = 0x7f030010;
    public static final int chargedetail = 0x7f030011;
    public static final int chat = 0x7f030012;
    public static final int chat_face = 0x7f030013;
    public static final int chat_history = 0x7f030014;
    public static final int chat_message = 0x7f030015;
    public static final int chatinfo = 0x7f030016;
    public static final int checkin = 0x7f030017;
    public static final int fudai = 0x7f030018;
    public static final int fullscreen_loading_indicator = 0x7f030019;
    public static final int gameinfopalyer_item = 0x7f03001a;
    public static final int gameplayerinfo = 0x7f03001b;
    public static final int gameplayerinfopopbox = 0x7f03001c;
    public static final int getui_notification = 0x7f03001d;
    public static final int hall = 0x7f03001e;
    public static final int hall_room_item = 0x7f03001f;
    public static final int hallphonebinding = 0x7f030020;
    public static final int hallquickstart = 0x7f030021;
    public static final int hallresetpassword = 0x7f030022;
    public static final int head = 0x7f030023;
    public static final int hfb_billing = 0x7f030024;
    public static final int hint = 0x7f030025;
    public static final int increment_popup_dialog = 0x7f030026;
    public static final int latestnews = 0x7f030027;
    public static final int loading = 0x7f030028;
    public static final int logger_log = 0x7f030029;
    /**
     * Worked example: 0x7f03002a splits into package 0x7f, type 0x03 and entry 0x2a, which is 42,
     * so login is the 43rd layout counting from accument_item at index 0.
     */
    public static final int login = 0x7f03002a;
    public static final int login_item = 0x7f03002b;
    public static final int main = 0x7f03002c;
    public static final int main_sm_sky_pay = 0x7f03002d;
    public static final int msgbox = 0x7f03002e;
    public static final int newhelp = 0x7f03002f;
    public static final int notification = 0x7f030030;
    public static final int notification_inc = 0x7f030031;
    public static final int playerinfo = 0x7f030032;
    public static final int prop = 0x7f030033;
    public static final int quickcharge = 0x7f030034;
    public static final int quickgamehint = 0x7f030035;
    public static final int rank = 0x7f030036;
    public static final int rank_row = 0x7f030037;
    public static final int result = 0x7f030038;
    public static final int rule = 0x7f030039;
    public static final int seekbar_setting = 0x7f03003a;
    public static final int setup = 0x7f03003b;
    public static final int shop = 0x7f03003c;
    public static final int shop_charge_item = 0x7f03003d;
    public static final int shop_charge_item_buy_success = 0x7f03003e;
    public static final int shop_footer = 0x7f03003f;
    public static final int shop_item = 0x7f030040;
    public static final int splash = 0x7f030041;
    public static final int system_task_item = 0x7f030042;
    public static final int task = 0x7f030043;
    public static final int task_item = 0x7f030044;
    public static final int taskbox = 0x7f030045;
    public static final int template_small = 0x7f030046;
    public static final int thran_charge_list = 0x7f030047;
    public static final int thran_dialog_web = 0x7f030048;
    public static final int umeng_common_download_notification = 0x7f030049;
    public static final int umeng_fb_activity_contact = 0x7f03004a;
    public static final int umeng_fb_activity_conversation = 0x7f03004b;
    public static final int umeng_fb_list_header = 0x7f03004c;
    public static final int umeng_fb_list_item = 0x7f03004d;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f03004e;
    public static final int umeng_update_dialog = 0x7f03004f;
    public static final int update = 0x7f030050;
    /**
     * This final entry has index 0x51, or 81, so the class defines 82 layouts; code should use
     * these fields by name rather than copying their hex values, since each value only reflects
     * the field's position in this sequence.
     */
    public static final int vip = 0x7f030051;
}
