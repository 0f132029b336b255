/*
 * Maps each string resource name the app uses to a fixed int id, which callers pass wherever an
 * Android string resource id is expected instead of writing the text inline. There are no methods
 * and no mutable state, only static final int fields set from constant expressions. Java treats
 * such fields as compile-time constants: it copies their values into every class that reads them,
 * and allows them as switch case labels. Because of that copying, an edited value takes effect
 * only in callers that are recompiled. Every value shares the upper half 0x7f05, so only the low
 * half tells entries apart. Each value must match its entry in the app's packaged resource table;
 * otherwise a lookup returns a different string or finds nothing.
 */
package com.elteria.thran;

/** string资源索引类
 * 
 *
 */
public final class R$string {
    /**
     * Declaration order carries no meaning. APP_INFO_ERROR_HINT is 0x7f050022, while
     * ERROR_DIALOG_TITLE, declared two lines below, is 0x7f050020. Fields can be reordered freely,
     * but a value must not be edited unless the resource table changes with it.
     */
    public static final int APP_INFO_ERROR_HINT = 0x7f050022;
    public static final int ENTER_CHARGE_CENTER_WAITING_HINT = 0x7f050023;
    public static final int ERROR_DIALOG_TITLE = 0x7f050020;
    public static final int GET_DATA_TIMROUT_HINT = 0x7f050026;
    public static final int GET_DATA_WAITING_HINT = 0x7f050025;
    public static final int GRID_UNABLE_HINT = 0x7f050024;
    public static final int HELP_ACTIVITY_TITLE = 0x7f05002f;
    /**
     * The INPUT_ hints do not form one unbroken run. They go from 0x7f050027 up to
     * INPUT_WRONG_PASSWORD_LENTH_ERROR_HINT at 0x7f05002c, then SUBMIT_FAILED, HELP_ACTIVITY_TITLE
     * and others take 0x7f05002d to 0x7f050031, and the rest resume at 0x7f050032. So each hint
     * must be referenced by its own name rather than as an offset from another.
     */
    public static final int INPUT_NULL_AMOUNT_HINT = 0x7f050029;
    public static final int INPUT_NULL_CARD_ERROR_HINT = 0x7f05002a;
    public static final int INPUT_NULL_CONFIRM_INFO_ERROR_HINT = 0x7f050037;
    public static final int INPUT_NULL_ERROR_HINT = 0x7f050027;
    public static final int INPUT_WRONG_AREA_LENTH_ERROR_HINT = 0x7f050035;
    public static final int INPUT_WRONG_BANKCARD_LENTH_ERROR_HINT = 0x7f050032;
    public static final int INPUT_WRONG_CARD_LENTH_ERROR_HINT = 0x7f05002b;
    public static final int INPUT_WRONG_ID_LENTH_ERROR_HINT = 0x7f050034;
    public static final int INPUT_WRONG_LENTH_ERROR_HINT = 0x7f050028;
    public static final int INPUT_WRONG_NAME_LENTH_ERROR_HINT = 0x7f050033;
    public static final int INPUT_WRONG_PASSWORD_LENTH_ERROR_HINT = 0x7f05002c;
    public static final int INPUT_WRONG_PHONE_LENTH_ERROR_HINT = 0x7f050036;
    public static final int QUERY_HISTORY_NULL = 0x7f050030;
    public static final int QUERY_POPUP_TITLE = 0x7f050021;
    public static final int SUBMIT_FAILED = 0x7f05002d;
    public static final int SUBMIT_SUCCESS = 0x7f05002e;
    public static final int TEXT_INFO_NULL_ERROR = 0x7f050031;
    /**
     * The fourteen UM entries fill every value from 0x7f05017d (UMBreak_Network) to 0x7f05018a
     * (UMUpdateCheck) with no gap, and they are the highest ids in the class.
     */
    public static final int UMAppUpdate = 0x7f050185;
    public static final int UMBreak_Network = 0x7f05017d;
    public static final int UMDialog_InstallAPK = 0x7f050189;
    public static final int UMGprsCondition = 0x7f050183;
    public static final int UMIgnore = 0x7f050187;
    public static final int UMNewVersion = 0x7f05017f;
    public static final int UMNotNow = 0x7f050186;
    public static final int UMTargetSize = 0x7f050182;
    public static final int UMToast_IsUpdating = 0x7f050188;
    public static final int UMUpdateCheck = 0x7f05018a;
    public static final int UMUpdateContent = 0x7f050180;
    public static final int UMUpdateNow = 0x7f050184;
    public static final int UMUpdateSize = 0x7f050181;
    public static final int UMUpdateTitle = 0x7f05017e;
    public static final int about_us = 0x7f05014d;
    public static final int accountimit = 0x7f0500df;
    public static final int app_name = 0x7f05015f;
    public static final int bind_to_phone_number = 0x7f0500a5;
    /**
     * By value the blood types run A, B, AB, O, other from 0x7f0500b0, so blood_a plus an index 0
     * to 4 gives each one. For example, blood_o is 0x7f0500b0 + 3 = 0x7f0500b3.
     */
    public static final int blood_a = 0x7f0500b0;
    public static final int blood_ab = 0x7f0500b2;
    public static final int blood_b = 0x7f0500b1;
    public static final int blood_o = 0x7f0500b3;
    public static final int blood_other = 0x7f0500b4;
    public static final int broadcast_goto_shop = 0x7f05015e;
    public static final int cancel = 0x7f050002;
    /**
     * The charge_ entries are spread over unrelated ranges. charge_alarm is 0x7f050051, the footer
     * labels sit near 0x7f05008a, and charge_wait_tip is 0x7f05009b, so no one base value covers
     * the group.
     */
    public static final int charge_alarm = 0x7f050051;
    public static final int charge_alipay_tips = 0x7f05009a;
    public static final int charge_fail = 0x7f050096;
    /**
     * By value the footer labels run release (0x7f05008a), pull (0x7f05008b), refreshing
     * (0x7f05008c), which differs from the order they are declared in here.
     */
    public static final int charge_footer_pull_label = 0x7f05008b;
    public static final int charge_footer_refreshing_label = 0x7f05008c;
    public static final int charge_footer_release_label = 0x7f05008a;
    public static final int charge_jinbi_btn = 0x7f050098;
    /**
     * The four jinbi tips (0x7f050091 to 0x7f050094) follow directly after the four jindou tips
     * (0x7f05008d to 0x7f050090), giving one run of eight. For example, charge_jinbi_tips2 is
     * 0x7f050091 + 2 = 0x7f050093.
     */
    public static final int charge_jinbi_tips = 0x7f050091;
    public static final int charge_jinbi_tips1 = 0x7f050092;
    public static final int charge_jinbi_tips2 = 0x7f050093;
    public static final int charge_jinbi_tips3 = 0x7f050094;
    public static final int charge_jindou_btn = 0x7f050097;
    public static final int charge_jindou_tips = 0x7f05008d;
    public static final int charge_jindou_tips1 = 0x7f05008e;
    public static final int charge_jindou_tips2 = 0x7f05008f;
    public static final int charge_jindou_tips3 = 0x7f050090;
    public static final int charge_success = 0x7f050095;
    public static final int charge_tip_confirm = 0x7f050089;
    public static final int charge_wait_tip = 0x7f05009b;
    /**
     * Sorting by name puts names 10 to 12 right after name1, but the values rise in numeric order
     * from 0x7f05013a. name N is therefore 0x7f05013a + (N - 1); for example name10 is 0x7f05013a
     * + 9 = 0x7f050143. The run starts right after chat_message12 at 0x7f050139.
     */
    public static final int chat_animation_name1 = 0x7f05013a;
    public static final int chat_animation_name10 = 0x7f050143;
    public static final int chat_animation_name11 = 0x7f050144;
    public static final int chat_animation_name12 = 0x7f050145;
    public static final int chat_animation_name2 = 0x7f05013b;
    public static final int chat_animation_name3 = 0x7f05013c;
    public static final int chat_animation_name4 = 0x7f05013d;
    public static final int chat_animation_name5 = 0x7f05013e;
    public static final int chat_animation_name6 = 0x7f05013f;
    public static final int chat_animation_name7 = 0x7f050140;
    public static final int chat_animation_name8 = 0x7f050141;
    public static final int chat_animation_name9 = 0x7f050142;
    /**
     * The five checkin day entries take one id per day count. A count n from 1 to 5 maps to
     * 0x7f050111 + n, so checkin_threeday is 0x7f050114. The two member button ids follow at
     * 0x7f050117 and 0x7f050118.
     */
    public static final int checkin_fiveday = 0x7f050116;
    public static final int checkin_fourday = 0x7f050115;
    public static final int checkin_member_btn = 0x7f050117;
    public static final int checkin_member_btn1 = 0x7f050118;
    public static final int checkin_oneday = 0x7f050112;
    public static final int checkin_threeday = 0x7f050114;
    public static final int checkin_twoday = 0x7f050113;
    /**
     * confirm_title holds 0x7f050000, the lowest id here. ensure, cancel and processing follow it
     * at 0x7f050001 to 0x7f050003.
     */
    public static final int confirm_title = 0x7f050000;
    /**
     * By value the constellations run from aries at 0x7f0500c2 through pisces at 0x7f0500cd in the
     * usual zodiac order, with unknown at 0x7f0500ce. An index i counted from aries gives
     * 0x7f0500c2 + i; for example leo at i = 4 is 0x7f0500c6.
     */
    public static final int constellation_aquarius = 0x7f0500cc;
    public static final int constellation_aries = 0x7f0500c2;
    public static final int constellation_cancer = 0x7f0500c5;
    public static final int constellation_capricornus = 0x7f0500cb;
    public static final int constellation_gemini = 0x7f0500c4;
    public static final int constellation_leo = 0x7f0500c6;
    public static final int constellation_libra = 0x7f0500c8;
    public static final int constellation_pisces = 0x7f0500cd;
    public static final int constellation_sagittarius = 0x7f0500ca;
    public static final int constellation_scorpio = 0x7f0500c9;
    public static final int constellation_taurus = 0x7f0500c3;
    public static final int constellation_unknown = 0x7f0500ce;
    public static final int constellation_virgo = 0x7f0500c7;
    public static final int customService = 0x7f050039;
    /**
     * By value these three run day, week, month at 0x7f050007, 0x7f050008 and 0x7f050009. They are
     * separate from the gameplayerinfo year, month and day entries further down.
     */
    public static final int day = 0x7f050007;
    public static final int disclaimer = 0x7f05014e;
    public static final int ensure = 0x7f050001;
    public static final int force_update = 0x7f05014f;
    public static final int force_update_tip = 0x7f050150;
    /**
     * The game_data entries span 0x7f05003a to 0x7f050040 in the value order lastround, start,
     * end, task_info, times, base, local_time, not in the order they are declared.
     */
    public static final int game_data_base = 0x7f05003f;
    public static final int game_data_local_time = 0x7f050040;
    public static final int game_data_task_info = 0x7f05003d;
    public static final int game_data_task_info_end = 0x7f05003c;
    public static final int game_data_task_info_lastround = 0x7f05003a;
    public static final int game_data_task_info_start = 0x7f05003b;
    public static final int game_data_times = 0x7f05003e;
    public static final int game_enter_loading_tip = 0x7f05004c;
    public static final int game_exitgame_confirm = 0x7f0500d1;
    public static final int game_exitgame_confirmAI = 0x7f0500d0;
    public static final int game_introduce = 0x7f05014c;
    public static final int game_over_chip = 0x7f05004f;
    public static final int game_over_normal = 0x7f05004e;
    public static final int game_over_seat = 0x7f050050;
    /**
     * Each of the four props takes three consecutive ids, for name, price and desc in that order:
     * cardmemory 0x7f050056 to 0x7f050058, review 0x7f050059 to 0x7f05005b, nochat 0x7f05005c to
     * 0x7f05005e, clear 0x7f05005f to 0x7f050061. So for any prop, price is name + 1 and desc is
     * name + 2.
     */
    public static final int game_prop_buy_card_memory_success = 0x7f050069;
    public static final int game_prop_cardmemory_desc = 0x7f050058;
    public static final int game_prop_cardmemory_name = 0x7f050056;
    public static final int game_prop_cardmemory_price = 0x7f050057;
    public static final int game_prop_cardmemory_tip = 0x7f05006c;
    public static final int game_prop_clear_desc = 0x7f050061;
    public static final int game_prop_clear_name = 0x7f05005f;
    public static final int game_prop_clear_price = 0x7f050060;
    public static final int game_prop_error_nochoice_tip = 0x7f050064;
    public static final int game_prop_error_nomoney_tip = 0x7f050066;
    public static final int game_prop_error_nomoney_tip_title = 0x7f050065;
    public static final int game_prop_faild_tip = 0x7f05006a;
    public static final int game_prop_faild_tip_no_money = 0x7f050068;
    public static final int game_prop_head_tip = 0x7f05006b;
    public static final int game_prop_huikan_tip = 0x7f05006d;
    public static final int game_prop_jifen_tip = 0x7f05006f;
    public static final int game_prop_jinyan_tip = 0x7f05006e;
    public static final int game_prop_laba_tip = 0x7f050070;
    public static final int game_prop_name_color = 0x7f050054;
    public static final int game_prop_name_day = 0x7f050053;
    public static final int game_prop_name_unit = 0x7f050052;
    public static final int game_prop_next = 0x7f05004b;
    public static final int game_prop_nochat_desc = 0x7f05005e;
    public static final int game_prop_nochat_name = 0x7f05005c;
    public static final int game_prop_nochat_price = 0x7f05005d;
    public static final int game_prop_nochat_tip = 0x7f050063;
    public static final int game_prop_prev = 0x7f05004a;
    public static final int game_prop_review_desc = 0x7f05005b;
    public static final int game_prop_review_name = 0x7f050059;
    public static final int game_prop_review_price = 0x7f05005a;
    public static final int game_prop_success_tip_clear = 0x7f050067;
    public static final int game_prop_times = 0x7f050055;
    public static final int game_prop_title = 0x7f050062;
    /**
     * By value the result labels run coin, score, task, consum from 0x7f050046 to 0x7f050049.
     */
    public static final int game_result_coin = 0x7f050046;
    public static final int game_result_consum = 0x7f050049;
    public static final int game_result_score = 0x7f050047;
    public static final int game_result_task = 0x7f050048;
    public static final int game_tip_error_card_type = 0x7f050041;
    public static final int game_tip_should_be_pass = 0x7f050042;
    public static final int game_wait_tip_self = 0x7f05004d;
    public static final int gameplayerinfo_account_security = 0x7f0500f2;
    public static final int gameplayerinfo_achievement = 0x7f0500e2;
    public static final int gameplayerinfo_achievemented = 0x7f0500e4;
    public static final int gameplayerinfo_allachievement = 0x7f0500e5;
    public static final int gameplayerinfo_allachievement_num = 0x7f0500e6;
    public static final int gameplayerinfo_basedata = 0x7f0500e3;
    public static final int gameplayerinfo_change_head = 0x7f0500e0;
    public static final int gameplayerinfo_change_password = 0x7f0500f3;
    public static final int gameplayerinfo_document = 0x7f0500e1;
    public static final int gameplayerinfo_integral = 0x7f050101;
    public static final int gameplayerinfo_member = 0x7f0500eb;
    public static final int gameplayerinfo_myaccount = 0x7f0500e9;
    public static final int gameplayerinfo_mygoldbean = 0x7f0500ed;
    public static final int gameplayerinfo_mygoldmoney = 0x7f0500ec;
    public static final int gameplayerinfo_mynike = 0x7f0500ea;
    public static final int gameplayerinfo_mystate = 0x7f0500ee;
    public static final int gameplayerinfo_network_access = 0x7f0500f1;
    public static final int gameplayerinfo_registration_time = 0x7f0500ef;
    /**
     * The three gc_recharge_type_ entries run card, card_free, then the third at 0x7f050004 to
     * 0x7f050006, just below day at 0x7f050007.
     */
    public static final int gc_recharge_type_alipay = 0x7f050006;
    public static final int gc_recharge_type_card = 0x7f050004;
    public static final int gc_recharge_type_card_free = 0x7f050005;
    public static final int hall_admittance = 0x7f05010b;
    public static final int hall_admittance1 = 0x7f05010c;
    public static final int hall_back_tip = 0x7f05012a;
    public static final int hall_back_tip_already_play = 0x7f05012b;
    public static final int hall_classes = 0x7f050110;
    public static final int hall_happy = 0x7f05010e;
    public static final int hall_laizi = 0x7f05010f;
    public static final int hall_numpeople = 0x7f05010d;
    public static final int hall_phonebinding_info = 0x7f050156;
    public static final int hall_phonebinding_price = 0x7f050159;
    public static final int hall_phonebinding_price_default = 0x7f050158;
    public static final int hall_phonebinding_uninfo = 0x7f050157;
    public static final int hall_risingpouring = 0x7f05010a;
    public static final int hallquickgame_version = 0x7f0500dd;
    public static final int hint_btn_quit = 0x7f05011c;
    public static final int hint_btn_setting = 0x7f05011b;
    public static final int hint_message = 0x7f05011a;
    public static final int hint_top_message = 0x7f050119;
    public static final int hit_btn_continue = 0x7f05011d;
    /**
     * By value the horoscope animals follow the traditional twelve-year cycle from rat at
     * 0x7f0500b5 to boar at 0x7f0500c0, with unknown at 0x7f0500c1. An index i from rat gives
     * 0x7f0500b5 + i; for example horse at i = 6 is 0x7f0500bb.
     */
    public static final int horoscope_boar = 0x7f0500c0;
    public static final int horoscope_cock = 0x7f0500be;
    public static final int horoscope_dog = 0x7f0500bf;
    public static final int horoscope_dragon = 0x7f0500b9;
    public static final int horoscope_hare = 0x7f0500b8;
    public static final int horoscope_horse = 0x7f0500bb;
    public static final int horoscope_monkey = 0x7f0500bd;
    public static final int horoscope_ox = 0x7f0500b6;
    public static final int horoscope_rat = 0x7f0500b5;
    public static final int horoscope_sheep = 0x7f0500bc;
    public static final int horoscope_snake = 0x7f0500ba;
    public static final int horoscope_tiger = 0x7f0500b7;
    public static final int horoscope_unknown = 0x7f0500c1;
    public static final int joker = 0x7f050088;
    public static final int latestnews_bottom_btn_message = 0x7f05011f;
    public static final int latestnews_top_message = 0x7f05011e;
    public static final int loading = 0x7f050038;
    public static final int login_field = 0x7f050111;
    public static final int login_maintain_check = 0x7f050149;
    public static final int login_maintain_check_error = 0x7f05014a;
    public static final int mainmenu_exit_game_msg = 0x7f050072;
    public static final int month = 0x7f050009;
    public static final int network_err_msg = 0x7f0500ac;
    public static final int network_err_title = 0x7f0500ab;
    public static final int network_nonet_msg = 0x7f0500ad;
    public static final int newcomer_about = 0x7f05014b;
    public static final int newhelp_rule = 0x7f050126;
    public static final int newhelp_rule_classes = 0x7f050127;
    public static final int newhelp_rule_happy = 0x7f050128;
    public static final int newhelp_rule_laizi = 0x7f050129;
    public static final int newhelp_title_aboutourgame = 0x7f050124;
    public static final int newhelp_title_disclaimer = 0x7f050125;
    public static final int newhelp_title_gameintroduce = 0x7f050122;
    public static final int newhelp_title_help = 0x7f050121;
    public static final int newhelp_title_newcower = 0x7f050123;
    public static final int notice_charge_password = 0x7f050085;
    public static final int notice_fisrt_charge = 0x7f050080;
    public static final int notice_fisrt_charge_btn_change_account = 0x7f050084;
    public static final int notice_fisrt_charge_btn_exit = 0x7f050083;
    public static final int notice_fisrt_charge_btn_gomodify = 0x7f050086;
    public static final int notice_fisrt_charge_btn_modify = 0x7f050082;
    public static final int notice_fisrt_charge_btn_nomodify = 0x7f050087;
    public static final int notice_fisrt_charge_exit = 0x7f050081;
    public static final int passwordimit = 0x7f0500de;
    /**
     * male is 0x7f0500ae and female is 0x7f0500af, so these two sit directly before blood_a at
     * 0x7f0500b0.
     */
    public static final int person_female = 0x7f0500af;
    public static final int person_male = 0x7f0500ae;
    public static final int processing = 0x7f050003;
    public static final int quit_statics_info = 0x7f05012c;
    public static final int quit_statics_info_no_tomorrow = 0x7f05012d;
    /**
     * By value the rank entries go ranking, nick_name, user_id, region, data, your_cash,
     * your_rank, your_rank_out, loading, faild, from 0x7f050076 to 0x7f05007f with no gap.
     */
    public static final int rank_data = 0x7f05007a;
    public static final int rank_data_faild = 0x7f05007f;
    public static final int rank_data_loading = 0x7f05007e;
    public static final int rank_nick_name = 0x7f050077;
    public static final int rank_ranking = 0x7f050076;
    public static final int rank_region = 0x7f050079;
    public static final int rank_user_id = 0x7f050078;
    public static final int rank_your_cash = 0x7f05007b;
    public static final int rank_your_rank = 0x7f05007c;
    public static final int rank_your_rank_out = 0x7f05007d;
    public static final int reset_bottom_btn_message = 0x7f050120;
    public static final int result_current_beans = 0x7f050146;
    public static final int result_current_points = 0x7f050148;
    public static final int result_total_coins = 0x7f050147;
    public static final int room_enterroom_err = 0x7f0500cf;
    public static final int room_tip_beanok = 0x7f0500da;
    public static final int room_tip_chargefailure = 0x7f0500dc;
    public static final int room_tip_coinok = 0x7f0500d8;
    public static final int room_tip_coinokgame = 0x7f0500d9;
    public static final int room_tip_comeback = 0x7f0500d7;
    public static final int room_tip_gotoadvbigger = 0x7f0500d4;
    public static final int room_tip_gotoadvsmaller = 0x7f0500d5;
    public static final int room_tip_gotobigger = 0x7f0500d3;
    public static final int room_tip_gotonewfish = 0x7f0500d2;
    public static final int room_tip_memberok = 0x7f0500db;
    public static final int room_tip_samekick = 0x7f0500d6;
    public static final int shop_cardmemory_restdays = 0x7f050071;
    public static final int shop_common_price = 0x7f05009f;
    public static final int shop_help_content = 0x7f0500a6;
    public static final int shop_purchase = 0x7f0500a1;
    public static final int shop_purchase_delay_prompt = 0x7f0500a3;
    public static final int shop_purchase_sucess = 0x7f0500a2;
    public static final int shop_refresh_loading = 0x7f0500a9;
    public static final int shop_refresh_more = 0x7f0500a8;
    public static final int shop_refresh_pull = 0x7f0500a7;
    public static final int shop_tab_a = 0x7f05009c;
    public static final int shop_tab_b = 0x7f05009d;
    public static final int shop_tab_c = 0x7f05009e;
    public static final int shop_vip_price = 0x7f0500a0;
    public static final int statistics_game_time_unit = 0x7f050075;
    public static final int system_task_complete = 0x7f05015d;
    public static final int system_task_intruduce_award = 0x7f05015c;
    public static final int system_task_intruduce_no_vip = 0x7f05015a;
    public static final int system_task_intruduce_vip = 0x7f05015b;
    /**
     * The fifteen umeng_common_ entries fill 0x7f050160 to 0x7f05016e, and the fourteen umeng_fb_
     * entries go on from 0x7f05016f to 0x7f05017c. Together they join without a gap onto the UM
     * run at 0x7f05017d.
     */
    public static final int umeng_common_action_cancel = 0x7f050164;
    public static final int umeng_common_action_continue = 0x7f050163;
    public static final int umeng_common_action_info_exist = 0x7f050160;
    public static final int umeng_common_action_pause = 0x7f050162;
    public static final int umeng_common_download_failed = 0x7f05016a;
    public static final int umeng_common_download_finish = 0x7f05016b;
    public static final int umeng_common_download_notification_prefix = 0x7f050165;
    public static final int umeng_common_icon = 0x7f05016e;
    public static final int umeng_common_info_interrupt = 0x7f050161;
    public static final int umeng_common_network_break_alert = 0x7f050169;
    public static final int umeng_common_patch_finish = 0x7f05016c;
    public static final int umeng_common_pause_notification_prefix = 0x7f050166;
    public static final int umeng_common_silent_download_finish = 0x7f05016d;
    public static final int umeng_common_start_download_notification = 0x7f050167;
    public static final int umeng_common_start_patch_notification = 0x7f050168;
    public static final int umeng_fb_back = 0x7f050171;
    public static final int umeng_fb_contact_info = 0x7f050174;
    public static final int umeng_fb_contact_info_hint = 0x7f05016f;
    public static final int umeng_fb_contact_title = 0x7f050173;
    public static final int umeng_fb_contact_update_at = 0x7f050170;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f05017c;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f05017b;
    public static final int umeng_fb_notification_ticker_text = 0x7f05017a;
    public static final int umeng_fb_powered_by = 0x7f050179;
    public static final int umeng_fb_reply_content_default = 0x7f050177;
    public static final int umeng_fb_reply_content_hint = 0x7f050175;
    public static final int umeng_fb_reply_date_default = 0x7f050178;
    public static final int umeng_fb_send = 0x7f050176;
    public static final int umeng_fb_title = 0x7f050172;
    public static final int update_award = 0x7f050151;
    public static final int update_award_tips = 0x7f050154;
    public static final int update_failed = 0x7f050152;
    public static final int update_success = 0x7f050153;
    public static final int vip_descripte = 0x7f0500aa;
    public static final int wait_continue = 0x7f050099;
    public static final int week = 0x7f050008;

    /**
     * The twenty-two STRING_HINT and STRING_PAY entries below fill every value from 0x7f05000a to
     * 0x7f05001f. They are declared in a different order from their values.
     */
    public static final int STRING_HINT_NO_NETWORK_ERROR = 0x7f050010;
    public static final int STRING_HINT_NO_SIM_ERROR = 0x7f050011;
    public static final int STRING_HINT_NO_MEM_ERROR = 0x7f050012;
    public static final int STRING_HINT_IS_PAYING_ERROR = 0x7f050013;
    public static final int STRING_HINT_GET_CHANNEL = 0x7f050014;
    public static final int STRING_HINT_NETWORK_ERROR = 0x7f050015;
    public static final int STRING_HINT_CHANNEL_INFO_ERROR = 0x7f050017;
    public static final int STRING_HINT_FORCE_DOWNLOAD_ERROR = 0x7f050018;
    public static final int STRING_HINT_FIRST_CONFIRM = 0x7f050019;
    public static final int STRING_HINT_SENDING_SMS = 0x7f05001a;
    public static final int STRING_HINT_SYN_DATA = 0x7f05001b;
    public static final int STRING_HINT_SET_MOBILE_DATA_FAILED = 0x7f05001c;
    public static final int STRING_HINT_SIMULATE_PAY_TIP = 0x7f05001d;
    public static final int STRING_HINT_SUCCESS = 0x7f05001e;
    public static final int STRING_HINT_FAILED = 0x7f05001f;
    /**
     * STRING_HINT_CONFIRM is the lowest of this group at 0x7f05000a, although it is declared well
     * after the error hints.
     */
    public static final int STRING_HINT_CONFIRM = 0x7f05000a;
    public static final int STRING_HINT_CANCEL = 0x7f05000b;
    public static final int STRING_HINT_EXIT = 0x7f05000c;
    public static final int STRING_PAY_FAILED = 0x7f05000d;
    public static final int STRING_HINT_ORDER_INFO_ERROR_CODE = 0x7f05000e;
    public static final int STRING_HINT_ORDER_INFO_LEGAL_ERROR = 0x7f05000f;
    /**
     * SERVER_RET_ERROR is declared last, but its value 0x7f050016 places it between NETWORK_ERROR
     * at 0x7f050015 and CHANNEL_INFO_ERROR at 0x7f050017.
     */
    public static final int STRING_HINT_SERVER_RET_ERROR = 0x7f050016;

    /**
     * The twelve chat messages take consecutive values, so message N is 0x7f05012e + (N - 1); for
     * example chat_message5 is 0x7f050132. The run ends just below chat_animation_name1 at
     * 0x7f05013a.
     */
    public static final int chat_message1 = 0x7f05012e;
    public static final int chat_message2 = 0x7f05012f;
    public static final int chat_message3 = 0x7f050130;
    public static final int chat_message4 = 0x7f050131;
    public static final int chat_message5 = 0x7f050132;
    public static final int chat_message6 = 0x7f050133;
    public static final int chat_message7 = 0x7f050134;
    public static final int chat_message8 = 0x7f050135;
    public static final int chat_message9 = 0x7f050136;
    public static final int chat_message10 = 0x7f050137;
    public static final int chat_message11 = 0x7f050138;
    public static final int chat_message12 = 0x7f050139;

    /**
     * game_playerinfo_coin at 0x7f050043 lies between game_tip_should_be_pass at 0x7f050042 and
     * game_taskbox_info at 0x7f050044.
     */
    public static final int game_playerinfo_coin = 0x7f050043;

    /**
     * The two taskbox entries are 0x7f050044 and 0x7f050045, just before game_result_coin at
     * 0x7f050046. The two gameplayerinfo data labels that follow are 0x7f0500e7 and 0x7f0500e8.
     */
    public static final int game_taskbox_info = 0x7f050044;
    public static final int game_taskbox_info1 = 0x7f050045;
    public static final int gameplayerinfo_socialdata = 0x7f0500e7;
    public static final int gameplayerinfo_gamedata = 0x7f0500e8;

    /**
     * These profile labels use 0x7f0500f0 and 0x7f0500f4 to 0x7f050106. The gaps are held by
     * entries declared in the first list: network_access, account_security and change_password
     * take 0x7f0500f1 to 0x7f0500f3, and integral takes 0x7f050101. In this run birthday, year,
     * month and day are consecutive at 0x7f0500f7 to 0x7f0500fa.
     */
    public static final int gameplayerinfo_last_time = 0x7f0500f0;
    public static final int gameplayerinfo_name = 0x7f0500f4;
    public static final int gameplayerinfo_sex = 0x7f0500f5;
    public static final int gameplayerinfo_blood_type = 0x7f0500f6;
    public static final int gameplayerinfo_birthday = 0x7f0500f7;
    public static final int gameplayerinfo_year = 0x7f0500f8;
    public static final int gameplayerinfo_month = 0x7f0500f9;
    public static final int gameplayerinfo_day = 0x7f0500fa;
    public static final int gameplayerinfo_age = 0x7f0500fb;
    public static final int gameplayerinfo_zodiac = 0x7f0500fc;
    public static final int gameplayerinfo_constellation = 0x7f0500fd;
    public static final int gameplayerinfo_hobby = 0x7f0500fe;
    public static final int gameplayerinfo_mood = 0x7f0500ff;
    public static final int gameplayerinfo_introduce = 0x7f050100;
    public static final int gameplayerinfo_arp = 0x7f050103;
    public static final int gameplayerinfo_designation = 0x7f050104;
    public static final int gameplayerinfo_sucnum = 0x7f050105;
    public static final int gameplayerinfo_sucrate = 0x7f050106;
    public static final int gameplayerinfo_allnumber = 0x7f050102;

    /**
     * These three continue straight after gameplayerinfo_sucrate at 0x7f050106, taking 0x7f050107
     * to 0x7f050109.
     */
    public static final int gameplayerinfo_MM = 0x7f050107;
    public static final int gameplayerinfo_GG = 0x7f050108;
    public static final int gameplayerinfo_save_btn = 0x7f050109;

    /**
     * These two take 0x7f050073 and 0x7f050074, between mainmenu_exit_game_msg at 0x7f050072 and
     * statistics_game_time_unit at 0x7f050075.
     */
    public static final int game_free_coin_title = 0x7f050073;
    public static final int game_free_coin_tip = 0x7f050074;

    /**
     * common_loading_data at 0x7f0500a4 sits between shop_purchase_delay_prompt at 0x7f0500a3 and
     * bind_to_phone_number at 0x7f0500a5.
     */
    public static final int common_loading_data = 0x7f0500a4;

    /**
     * hall_plugin_faild at 0x7f050155 lies between update_award_tips at 0x7f050154 and
     * hall_phonebinding_info at 0x7f050156.
     */
    public static final int hall_plugin_faild = 0x7f050155;
}
