/*
 * Holds the integer IDs of the app's color resources as static final int constants, grouped by
 * screen (personal center, dialogs, rank, charge, message box, hall, login, friend search, query
 * records, settings). These values are resource IDs rather than packed color values; for example
 * black is 0x7f060017, so it must be resolved through the resources before being used as a color.
 * As compile-time constants they are inlined into every class that reads them, so an edited value
 * takes effect there only after recompiling.
 */
package com.elteria.thran;

public final class R$color {
		//个人中心tab选项中未选中项的颜色
		public static final int BgColor = 0x7f06003d;
		//个人中心tab选项中选中项的颜色
		public static final int personinfo_item_text_color = 0x7f06003e;
		public static final int personinfo_title_choose_color = 0x7f06003f;
		public static final int personinfo_title_unChoose_color = 0x7f060040;
		public static final int translucent_background = 0x7f060041;
		
		//对话框相关的颜色
		public static final int brown_dialog_buttons_text = 0x7f060042;
		public static final int pink_dialog_text = 0x7f060043;
		public static final int yellow_dialog_text = 0x7f060044;
		public static final int blue_dialog_text = 0x7f060045;
		public static final int yellow_dialog_title = 0x7f060046;
		public static final int brown_dialog_title = 0x7f060047;
		public static final int yellow_dialog_title_border = 0x7f060048;
		public static final int yellow_dialog_checkbox_title = 0x7f060049;
		public static final int blue_gender_text = 0x7f06004a;
		public static final int pink_gender_text = 0x7f06004b;
		public static final int red_dialog_text_border = 0x7f06004c;
		public static final int green_dialog_text = 0x7f06004d;
		public static final int lightbrown_dialog_text = 0x7f06004e;
		public static final int brown_dialog_title_border = 0x7f06004f;
		public static final int yellow_vip_price_text = 0x7f060050;
		public static final int darkbrown_dialog_text = 0x7f060051;
		public static final int orange_dialog_text = 0x7f060052;
		public static final int blue_dialog_border = 0x7f060053;
		public static final int yellow_multiple_color = 0x7f060054;
		public static final int orange_multiple_border = 0x7f060055;
		public static final int green_multiple_border = 0x7f060056;
		public static final int silver_rank = 0x7f060057;
		public static final int red_rank_text = 0x7f060058;
		public static final int green_rank_text = 0x7f060059;
		public static final int yellow_rank_text = 0x7f06005a;
		public static final int brown_rank_text = 0x7f06005b;
		public static final int pink_rank_text = 0x7f06005c;
		public static final int blue_over_text = 0x7f06005d;
		public static final int pink_vip_gold = 0x7f06005e;
		public static final int green_vip_silver = 0x7f06005f;
		public static final int brown_vip_copper = 0x7f060060;
		public static final int lightbrown_rank_background = 0x7f060061;
		public static final int purple_dialog_text = 0x7f060062;
		public static final int gray_over_text = 0x7f060063;
		/**
		 * 应用背景
		 */
		public static final int AppBackgroundColor = 0x7f060037;
		/**
		 * 黑色文字
		 */
		public static final int TextColorBlack = 0x7f060038;
		/**
		 * 白色文字
		 */
		public static final int TextColorWhite = 0x7f060039;
		/**
		 * 蓝色文字
		 */
		public static final int TextColorBlue = 0x7f06003a;
		/**
		 * 灰色文字
		 */
		public static final int TextColorGray = 0x7f06003b;
		/**
		 * 红色文字
		 */
		public static final int TextColorRed = 0x7f06003c;
		
		
		
		/**
		 * login_text holds the lowest ID in the class, 0x7f060000; the rank, charge, msgbox, hall
		 * and common colors declared after it continue upward one step at a time without a gap,
		 * ending with zone_name_wadou at 0x7f060036.
		 */
		public static final int login_text = 0x7f060000;
		
		/**
		 * 排行榜相关的颜色
		 */
		//排行榜项 第一列背景色
				public static final int rank_first_col_bg = 0x7f060001;
		//排行榜左侧tab选中时
		public static final int rank_info_self_text = 0x7f060002;
		//排行榜左侧tab对选中时文字设置为黑色粗体
		public static final int rank_info_text = 0x7f060003;
		//排行榜信息右侧白色 底部白底背景  
		public static final int rank_info_bg = 0x7f060004;
		//排行榜两端分隔
		public static final int rank_title_bg = 0x7f060005;
		//排行榜行分隔线
		public static final int rank_divider = 0x7f060006;
		
		//充值界面的颜色
		public static final int charge_text_color = 0x7f060007;
		public static final int charge_textimport_color = 0x7f060008;
		public static final int charge_btntext_color = 0x7f060009;
		public static final int common_bg = 0x7f06000a;
		public static final int strokefont_color = 0x7f06000b;
		//消息框的颜色
		public static final int msgbox_btnfont_color = 0x7f06000c;
		public static final int msgbox_title_color = 0x7f06000d;
		public static final int msgbox_text_color = 0x7f06000e;
		//大厅界面的颜色
		public static final int hall_top_bg = 0x7f06000f;
		public static final int hall_middle_bg = 0x7f060010;
		public static final int hall_bottom_bg = 0x7f060011;
		public static final int yellow_rank_selected = 0x7f060012;
		public static final int yellow_rank_word = 0x7f060013;
		public static final int vip_special_color = 0x7f060014;
		public static final int bag_blue_text = 0x7f060015;
		//常用颜色
		public static final int transparent = 0x7f060016;
		public static final int black = 0x7f060017;
		public static final int white = 0x7f060018;
		public static final int title = 0x7f060019;
		public static final int transparentBlue = 0x7f06001a;
		public static final int brown = 0x7f06001b;
		public static final int blue = 0x7f06001c;
		public static final int orange = 0x7f06001d;
		public static final int gray = 0x7f06001e;
		public static final int red = 0x7f06001f;
		public static final int yellow = 0x7f060020;
		public static final int green = 0x7f060021;
		public static final int deep_brown = 0x7f060022;
		public static final int wait_match_bg = 0x7f060023;
		public static final int wadou_txt = 0x7f060024;
		public static final int gold = 0x7f060025;
		public static final int silver = 0x7f060026;
		public static final int copper = 0x7f060027;
		public static final int gold_gameover = 0x7f060028;
		public static final int silver_gameover = 0x7f060029;
		public static final int copper_gameover = 0x7f06002a;
		public static final int lookback_txt = 0x7f06002b;
		public static final int deep_yellow = 0x7f06002c;
		public static final int user_name_vip_gold = 0x7f06002d;
		public static final int user_name_vip_Ag = 0x7f06002e;
		public static final int user_name_vip_Cu = 0x7f06002f;
		public static final int lord_name_red = 0x7f060030;
		public static final int lord_name_purple = 0x7f060031;
		public static final int lord_name_blue = 0x7f060032;
		public static final int lord_name_green = 0x7f060033;
		public static final int game_people = 0x7f060034;
		public static final int zone_name_wabi = 0x7f060035;
		public static final int zone_name_wadou = 0x7f060036;
		
		/**
		 * These two take 0x7f060068 and 0x7f060069, above the hfb colors declared after them at
		 * 0x7f060064 to 0x7f060067.
		 */
		public static final int transparent_background = 0x7f060068;
		public static final int dialog_transparent_background = 0x7f060069;
		//充值页面相关的颜色 
		public static final int hfb_black = 0x7f060064;
		public static final int hfb_gray = 0x7f060065;
		public static final int hfb_red = 0x7f060066;	
		public static final int hfb_green = 0x7f060067;
		//好友查询相关的颜色
		public static final int input_title = 0x7f06006a;
		public static final int input_hint = 0x7f06006b;
		/**好友查询输入框提示信息*/
		public static final int input_edit_hint = 0x7f06006c;
		/**好友查询输入框*/
		public static final int input_edit_content = 0x7f06006d;
		
		//登录界面输入框图标
		public static final int user_hint= 0x7f06006e;
		
		//登录界面按钮字体色
		public static final int tab_font = 0x7f06006f;
		
		//查询记录相关的颜色
		/**查询记录奇数行色*/
		public static final int query_list_odd_bg = 0x7f060071;
		/**查询记录偶数行色*/
		public static final int query_list_even_bg = 0x7f060070;
		/**
		 * The four query_list_item IDs are consecutive, 0x7f060072 to 0x7f060075, so
		 * query_list_item_1 plus n minus 1 gives item n for n from 1 to 4; for example item 3 is
		 * 0x7f060074.
		 */
		public static final int query_list_item_1 = 0x7f060072;
		public static final int query_list_item_2 = 0x7f060073;
		public static final int query_list_item_3 = 0x7f060074;
		public static final int query_list_item_4 = 0x7f060075;
		
		//来自设置的颜色 后退键
		public static final int back_button_normal = 0x7f060076;
		public static final int back_button_shadow_normal = 0x7f060077;
		public static final int back_button_focus = 0x7f060078;
		public static final int back_button_shadow_focus = 0x7f060079;
		
		/**
		 * 发现页面透明渐变色
		 */
		public static final int thran_sdk_transparent = 0x7f06007a;
		
		/**
		 * 反馈页面
		 */
		public static final int umeng_fb_color_btn_pressed = 0x7f06007b;
		/**
		 * This is the highest ID in the class; the 125 color IDs fill 0x7f060000 through
		 * 0x7f06007c with no gap and no repeat, so a new color that reuses any of them would make
		 * two names resolve to the same resource.
		 */
		public static final int umeng_fb_color_btn_normal = 0x7f06007c;
}
