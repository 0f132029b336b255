/*
 * Maps each named style resource to the integer ID that Android APIs taking a style resource
 * accept, such as theme or text appearance setters. The class holds only public static final int
 * constants and no behavior, so code reads the values directly by field name.
 */
package com.elteria.thran;

/**
 * Every field is a compile-time constant, so code that uses one has the number inlined where it is
 * referenced; a changed value here only reaches that code once it is recompiled as well.
 */
public final class R$style {
    /**
     * Values are not ordered by field name, so no ID may be computed from another; look each one
     * up by its own field.
     */
    public static final int AppBaseTheme = 2131230762;
    public static final int AppTheme = 2131230763;
    public static final int CustomCheckboxTheme = 2131230737;
    public static final int PopupAnimation = 2131230724;
    public static final int alarm_font = 2131230727;
    public static final int anti_addiction_font = 2131230764;
    public static final int back_button_normal = 2131230726;
    public static final int chat_page_font = 2131230761;
    public static final int dialog = 2131230725;
    public static final int hfb_app_title_style = 2131230720;
    public static final int hfb_txt_style = 2131230721;
    public static final int loading_joke_font = 2131230744;
    public static final int loading_tip_font = 2131230743;
    public static final int log_font = 2131230765;
    public static final int msgbox_button_cancle_font = 2131230741;
    public static final int msgbox_button_font = 2131230739;
    public static final int msgbox_button_right_font = 2131230740;
    public static final int msgbox_button_yellow_font = 2131230742;
    public static final int msgbox_title_font = 2131230735;
    public static final int mytheme = 2131230722;
    public static final int page_button_font = 2131230736;
    public static final int playerinfo_font = 2131230746;
    public static final int playerinfo_honor_font = 2131230747;
    public static final int playerinfo_title_font = 2131230745;
    public static final int prop_btn_font = 2131230760;
    public static final int prop_chk_font = 2131230759;
    public static final int prop_font = 2131230758;
    public static final int prop_title = 2131230757;
    public static final int result_coin_consum_font = 2131230754;
    public static final int result_game_info_font = 2131230755;
    public static final int result_nick = 2131230748;
    public static final int result_other_bean_font = 2131230753;
    public static final int result_self_bean_font = 2131230751;
    public static final int result_self_coin_font = 2131230749;
    public static final int result_self_coin_value_font = 2131230750;
    public static final int result_task_font = 2131230752;
    public static final int seekbar_size = 2131230738;
    public static final int task_font = 2131230734;
    public static final int task_font_1 = 2131230728;
    public static final int task_font_2 = 2131230729;
    public static final int task_font_3 = 2131230730;
    public static final int task_font_4 = 2131230731;
    public static final int task_font_5 = 2131230732;
    public static final int task_font_6 = 2131230733;
    public static final int taskbox_font = 2131230756;
    public static final int thran_sdk_dialog_choosepay = 2131230767;
    public static final int thran_sdk_dialog_fullscreen = 2131230766;
    /**
     * transparent is a style ID like the rest, not a color value; passing it where a color int is
     * expected would not give a transparent color.
     */
    public static final int transparent = 2131230723;
}
