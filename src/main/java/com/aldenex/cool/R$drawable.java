/*
 * Holds one int constant for each drawable resource the app ships, so code can name a drawable
 * through a field instead of a bare number and pass that value to Android resource calls or view
 * setters that take a drawable ID. Nothing here runs: the class is final, its one constructor is
 * private, and every member is a static final int with a constant initializer, so the Java
 * compiler copies each value into every class that reads it. All values share the upper half
 * 0x7f08, and down the listing they rise strictly with the alphabetical order of the field names,
 * from 0x7f080007 to 0x7f0806d6.
 */
package com.aldenex.cool;

/**
 * Callers read the fields statically and never need an instance; for example R$drawable.ad yields
 * 0x7f08005a, which can be handed straight to any API expecting a drawable resource ID.
 */
public final class R$drawable {

    /**
     * The first field holds the smallest value in the class, 0x7f080007, so an int below
     * 0x7f080007 never matches any field here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

    /**
     * Every value is positive and nonzero, because each starts with 0x7f08 in its upper half, so
     * code that uses 0 as a "no drawable" marker can never confuse that marker with one of these
     * entries.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080008;

    public static final int abc_btn_borderless_material = 0x7f080009;

    public static final int abc_btn_check_material = 0x7f08000a;

    public static final int abc_btn_check_material_anim = 0x7f08000b;

    /**
     * The numeric suffixes 000 and 015 belong only to the names; the values are 0x7f08000c and
     * 0x7f08000d, one apart, so a suffix says nothing about the number stored.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

    public static final int abc_btn_colored_material = 0x7f08000e;

    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

    public static final int abc_btn_radio_material = 0x7f080010;

    public static final int abc_btn_radio_material_anim = 0x7f080011;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

    public static final int abc_cab_background_internal_bg = 0x7f080016;

    public static final int abc_cab_background_top_material = 0x7f080017;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

    public static final int abc_control_background_material = 0x7f080019;

    public static final int abc_dialog_material_background = 0x7f08001a;

    public static final int abc_edit_text_material = 0x7f08001b;

    public static final int abc_ic_ab_back_material = 0x7f08001c;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

    public static final int abc_ic_clear_material = 0x7f08001e;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

    public static final int abc_ic_go_search_api_material = 0x7f080020;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

    public static final int abc_ic_menu_overflow_material = 0x7f080023;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

    public static final int abc_ic_search_api_material = 0x7f080027;

    public static final int abc_ic_voice_search_api_material = 0x7f080028;

    public static final int abc_item_background_holo_dark = 0x7f080029;

    public static final int abc_item_background_holo_light = 0x7f08002a;

    public static final int abc_list_divider_material = 0x7f08002b;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

    public static final int abc_list_focused_holo = 0x7f08002d;

    public static final int abc_list_longpressed_holo = 0x7f08002e;

    public static final int abc_list_pressed_holo_dark = 0x7f08002f;

    public static final int abc_list_pressed_holo_light = 0x7f080030;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

    public static final int abc_list_selector_holo_dark = 0x7f080035;

    public static final int abc_list_selector_holo_light = 0x7f080036;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

    public static final int abc_popup_background_mtrl_mult = 0x7f080038;

    public static final int abc_ratingbar_indicator_material = 0x7f080039;

    public static final int abc_ratingbar_material = 0x7f08003a;

    public static final int abc_ratingbar_small_material = 0x7f08003b;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

    public static final int abc_seekbar_thumb_material = 0x7f080041;

    public static final int abc_seekbar_tick_mark_material = 0x7f080042;

    public static final int abc_seekbar_track_material = 0x7f080043;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

    public static final int abc_spinner_textfield_background_material = 0x7f080045;

    /**
     * The values jump from 0x7f080045 on the field above to 0x7f080048 here, a step of 3, so the
     * IDs are not a dense run; never reach one drawable by adding an offset to another field, and
     * never size an array by subtracting two IDs.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

    public static final int abc_tab_indicator_material = 0x7f08004a;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

    public static final int abc_text_cursor_material = 0x7f08004c;

    /**
     * Another gap: abc_text_cursor_material holds 0x7f08004c and this field holds 0x7f080050, a
     * step of 4, so even names that sort next to each other need not have adjacent values.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

    public static final int abc_textfield_search_material = 0x7f080054;

    public static final int abc_vector_test = 0x7f080055;

    /**
     * Past the abc_ names the steps keep varying: 0x7f080055 above, 0x7f080058 here, then
     * 0x7f08005a for ad, so the distance between two values tells nothing about how the drawables
     * relate.
     */
    public static final int activity_starter = 0x7f080058;

    /**
     * Because this is a constant variable, a class that reads R$drawable.ad has 0x7f08005a written
     * into its own compiled code; a changed value here reaches such a reader only when that reader
     * is compiled again.
     */
    public static final int ad = 0x7f08005a;

    public static final int ads_bg_lib2 = 0x7f08005d;

    /**
     * The hide and show entries sit at adjacent values 0x7f080067 and 0x7f080068, but code that
     * picks one by a flag should name both fields rather than add 1, since adjacency is only an
     * outcome of alphabetical order.
     */
    public static final int avd_hide_password = 0x7f080067;

    public static final int avd_show_password = 0x7f080068;

    public static final int base_kl_transparent = 0x7f08006b;

    /**
     * The four btn_checkbox_ fields hold the consecutive values 0x7f0800ca through 0x7f0800cd,
     * while the btn_radio_ fields start at 0x7f0800d0, leaving a step of 3 between the two groups.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800ca;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800cb;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cc;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800cd;

    public static final int btn_radio_off_mtrl = 0x7f0800d0;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d1;

    public static final int btn_radio_on_mtrl = 0x7f0800d2;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d3;

    public static final int close_circle = 0x7f0800f8;

    public static final int design_fab_background = 0x7f08016a;

    public static final int design_ic_visibility = 0x7f08016b;

    public static final int design_ic_visibility_off = 0x7f08016c;

    public static final int design_password_eye = 0x7f08016d;

    public static final int design_snackbar_background = 0x7f08016e;

    /**
     * From design_snackbar_background at 0x7f08016e to this field at 0x7f0801f0 the value jumps by
     * 0x82, which is 130, the widest step so far.
     */
    public static final int ic_boost_color = 0x7f0801f0;

    public static final int ic_checkbox_checked = 0x7f0801f5;

    public static final int ic_checkbox_unchecked = 0x7f0801f6;

    /**
     * Being constant, these fields can serve as case labels in a switch over a drawable ID, and
     * since the values rise strictly, no two labels taken from this class can collide.
     */
    public static final int ic_clean_app = 0x7f0801f9;

    public static final int ic_close = 0x7f0801fb;

    public static final int ic_close_50 = 0x7f0801fc;

    public static final int ic_launcher_foreground = 0x7f08020d;

    public static final int ic_mtrl_checked_circle = 0x7f080219;

    public static final int ic_mtrl_chip_checked_black = 0x7f08021a;

    public static final int ic_mtrl_chip_checked_circle = 0x7f08021b;

    public static final int ic_mtrl_chip_close_circle = 0x7f08021c;

    public static final int ic_right_arrow = 0x7f080226;

    public static final int ic_scene_app = 0x7f080227;

    public static final int ic_scene_battery = 0x7f080228;

    public static final int ic_scene_junk = 0x7f080229;

    public static final int ic_scene_network = 0x7f08022a;

    public static final int ic_scene_privacy = 0x7f08022b;

    public static final int ic_transparent = 0x7f080234;

    public static final int ic_transparent2 = 0x7f080235;

    public static final int ic_wallpaper_opt = 0x7f080241;

    public static final int intro_guide = 0x7f08031b;

    public static final int intro_guide_l = 0x7f08031c;

    public static final int material_ic_calendar_black_24dp = 0x7f0804d0;

    public static final int material_ic_clear_black_24dp = 0x7f0804d1;

    public static final int material_ic_edit_black_24dp = 0x7f0804d2;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804d3;

    /**
     * The left arrow holds 0x7f0804d3 and the right arrow 0x7f0804d6, three apart, so a direction
     * flag cannot be turned into an ID by adding 0 or 1 to the left one.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804d6;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0804d7;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0804d8;

    public static final int mtrl_dialog_background = 0x7f0804f6;

    public static final int mtrl_dropdown_arrow = 0x7f0804f7;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0804f8;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0804f9;

    public static final int mtrl_ic_cancel = 0x7f0804fa;

    public static final int mtrl_ic_error = 0x7f0804fb;

    public static final int mtrl_popupmenu_background = 0x7f0804fd;

    public static final int mtrl_popupmenu_background_dark = 0x7f0804fe;

    public static final int mtrl_tabs_default_indicator = 0x7f0804ff;

    public static final int navigation_empty_icon = 0x7f080508;

    /**
     * The eleven notification_ fields, from here through notification_tile_bg, fill 0x7f08050f to
     * 0x7f080519 with no gap: 0x519 minus 0x50f is 0xa, which is 10 steps for 11 values.
     */
    public static final int notification_action_background = 0x7f08050f;

    public static final int notification_bg = 0x7f080510;

    public static final int notification_bg_low = 0x7f080511;

    public static final int notification_bg_low_normal = 0x7f080512;

    public static final int notification_bg_low_pressed = 0x7f080513;

    public static final int notification_bg_normal = 0x7f080514;

    public static final int notification_bg_normal_pressed = 0x7f080515;

    public static final int notification_icon_background = 0x7f080516;

    public static final int notification_template_icon_bg = 0x7f080517;

    public static final int notification_template_icon_low_bg = 0x7f080518;

    public static final int notification_tile_bg = 0x7f080519;

    public static final int notify_panel_notification_icon_bg = 0x7f08051a;

    /**
     * The qmui_ fields from here through qmui_tips_point form the longest unbroken run: 54 fields
     * from 0x7f080525 to 0x7f08055a, where 0x55a minus 0x525 is 0x35, which is 53 steps of exactly
     * 1.
     */
    public static final int qmui_dialog_bg = 0x7f080525;

    public static final int qmui_divider = 0x7f080526;

    public static final int qmui_divider_bottom_bitmap = 0x7f080527;

    public static final int qmui_divider_top_bitmap = 0x7f080528;

    public static final int qmui_edittext_bg_border_bottom = 0x7f080529;

    public static final int qmui_icon_checkbox_checked = 0x7f08052a;

    public static final int qmui_icon_checkbox_normal = 0x7f08052b;

    public static final int qmui_icon_checkmark = 0x7f08052c;

    public static final int qmui_icon_chevron = 0x7f08052d;

    public static final int qmui_icon_notify_done = 0x7f08052e;

    public static final int qmui_icon_notify_error = 0x7f08052f;

    public static final int qmui_icon_notify_info = 0x7f080530;

    public static final int qmui_icon_scroll_bar = 0x7f080531;

    public static final int qmui_icon_switch_checked = 0x7f080532;

    public static final int qmui_icon_switch_normal = 0x7f080533;

    public static final int qmui_icon_tip_new = 0x7f080534;

    public static final int qmui_icon_topbar_back = 0x7f080535;

    public static final int qmui_list_item_bg_with_border_bottom = 0x7f080536;

    public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7f080537;

    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7f080538;

    /**
     * A pressed variant is not always one more than its plain form: bottom_inset_left is
     * 0x7f080538 and its pressed form 0x7f080539, but bottom_inset is 0x7f080537 while
     * bottom_inset_pressed is 0x7f08053a, so map each state to its own named field.
     */
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7f080539;

    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7f08053a;

    public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7f08053b;

    public static final int qmui_list_item_bg_with_border_top = 0x7f08053c;

    public static final int qmui_list_item_bg_with_border_top_inset = 0x7f08053d;

    public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7f08053e;

    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7f08053f;

    public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7f080540;

    public static final int qmui_list_item_bg_with_border_top_pressed = 0x7f080541;

    public static final int qmui_list_item_bg_with_double_border = 0x7f080542;

    public static final int qmui_list_item_bg_with_double_border_pressed = 0x7f080543;

    public static final int qmui_popup_arrow_down = 0x7f080544;

    public static final int qmui_popup_arrow_up = 0x7f080545;

    public static final int qmui_popup_bg = 0x7f080546;

    /**
     * The qmui_s_ names sort after qmui_popup_bg and before qmui_sign_count_view_bg, because the
     * underscore character sorts before lowercase letters, which explains their place and values
     * in the run.
     */
    public static final int qmui_s_checkbox = 0x7f080547;

    public static final int qmui_s_dialog_check_mark = 0x7f080548;

    public static final int qmui_s_icon_switch = 0x7f080549;

    public static final int qmui_s_list_item_bg_with_border_bottom = 0x7f08054a;

    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7f08054b;

    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7f08054c;

    public static final int qmui_s_list_item_bg_with_border_double = 0x7f08054d;

    public static final int qmui_s_list_item_bg_with_border_none = 0x7f08054e;

    public static final int qmui_s_list_item_bg_with_border_top = 0x7f08054f;

    public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7f080550;

    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7f080551;

    public static final int qmui_s_switch_thumb = 0x7f080552;

    public static final int qmui_s_switch_track = 0x7f080553;

    public static final int qmui_sign_count_view_bg = 0x7f080554;

    public static final int qmui_switch_thumb = 0x7f080555;

    public static final int qmui_switch_thumb_checked = 0x7f080556;

    public static final int qmui_switch_track = 0x7f080557;

    public static final int qmui_switch_track_checked = 0x7f080558;

    public static final int qmui_tip_dialog_bg = 0x7f080559;

    public static final int qmui_tips_point = 0x7f08055a;

    /**
     * The se_ fields fill 0x7f0805eb to 0x7f0805f1; the plain, normal and pressed forms of each
     * icon are consecutive here, yet code should still name each one explicitly.
     */
    public static final int se_bg_corner7_rect = 0x7f0805eb;

    public static final int se_ic_call_again = 0x7f0805ec;

    public static final int se_ic_call_again_normal = 0x7f0805ed;

    public static final int se_ic_call_again_pressed = 0x7f0805ee;

    public static final int se_ic_send_message = 0x7f0805ef;

    public static final int se_ic_send_message_normal = 0x7f0805f0;

    public static final int se_ic_send_message_pressed = 0x7f0805f1;

    /**
     * The song_ fields, from here through song_wic_wind, form a second unbroken run of 61 values,
     * 0x7f080636 to 0x7f080672, where 0x672 minus 0x636 is 0x3c, which is 60 steps.
     */
    public static final int song_battery_fix_btn_bg_normal = 0x7f080636;

    public static final int song_battery_wave_circle = 0x7f080637;

    public static final int song_bg_ad_container = 0x7f080638;

    public static final int song_bg_ad_detail_green = 0x7f080639;

    public static final int song_bg_ad_tips = 0x7f08063a;

    public static final int song_bg_battery_normal = 0x7f08063b;

    public static final int song_bg_bottom_clean = 0x7f08063c;

    public static final int song_bg_charge_blue = 0x7f08063d;

    public static final int song_bg_charge_green = 0x7f08063e;

    public static final int song_bg_charge_orange = 0x7f08063f;

    public static final int song_bg_common_confirm = 0x7f080640;

    public static final int song_bg_days_forecast_top = 0x7f080641;

    public static final int song_bg_guide_install = 0x7f080642;

    public static final int song_bg_guide_install_btn = 0x7f080643;

    public static final int song_bg_guide_toast = 0x7f080644;

    public static final int song_bg_junk_clean_ad_detail = 0x7f080645;

    public static final int song_bg_ls_splash_bottom = 0x7f080646;

    public static final int song_bg_news_close = 0x7f080647;

    public static final int song_bg_shear_content = 0x7f080648;

    public static final int song_bg_shear_delete = 0x7f080649;

    public static final int song_bg_small_ad_detail = 0x7f08064a;

    public static final int song_bg_splash_ad_message = 0x7f08064b;

    public static final int song_bg_sys_close = 0x7f08064c;

    public static final int song_bg_sys_close_countdown = 0x7f08064d;

    public static final int song_bg_top_white_corner_16_shape = 0x7f08064e;

    public static final int song_bg_traffic_finished = 0x7f08064f;

    public static final int song_bg_traffic_normal = 0x7f080650;

    public static final int song_bg_weather_button = 0x7f080651;

    public static final int song_bg_weather_dialog_close = 0x7f080652;

    public static final int song_bg_weather_more = 0x7f080653;

    public static final int song_bg_white_corner_10_shape = 0x7f080654;

    public static final int song_bg_white_corner_16_shape = 0x7f080655;

    public static final int song_bg_white_corner_6_shape = 0x7f080656;

    public static final int song_bg_white_corner_8_shape = 0x7f080657;

    public static final int song_bg_white_corner_top_10_shape = 0x7f080658;

    public static final int song_bg_wifi_accelerate = 0x7f080659;

    public static final int song_btn_charge_accelerate_normal = 0x7f08065a;

    public static final int song_btn_common_yellow = 0x7f08065b;

    public static final int song_clean_ad_container_bg = 0x7f08065c;

    public static final int song_clean_app_list_bg = 0x7f08065d;

    public static final int song_corners_15_solid_f4f9fe = 0x7f08065e;

    public static final int song_ic_more = 0x7f08065f;

    public static final int song_icon_guide_install_like = 0x7f080660;

    public static final int song_ls_sdk_menu = 0x7f080661;

    /**
     * The three song_traffic_optimization_btn_bg_ fields hold 0x7f080662, 0x7f080663 and
     * 0x7f080664 in the order finished, normal, ongoing, which is alphabetical; code that picks
     * one by state has to choose the field by name, not by position.
     */
    public static final int song_traffic_optimization_btn_bg_finished = 0x7f080662;

    public static final int song_traffic_optimization_btn_bg_normal = 0x7f080663;

    public static final int song_traffic_optimization_btn_bg_ongoing = 0x7f080664;

    public static final int song_traffic_optimization_loading_circle = 0x7f080665;

    /**
     * The thirteen song_wic_ fields hold 0x7f080666 through 0x7f080672 in alphabetical order of
     * their suffixes, the only order the values follow, so any mapping onto them has to list each
     * field by name.
     */
    public static final int song_wic_cloudy_day = 0x7f080666;

    public static final int song_wic_cloudy_night = 0x7f080667;

    public static final int song_wic_foggy = 0x7f080668;

    public static final int song_wic_na = 0x7f080669;

    public static final int song_wic_overcast = 0x7f08066a;

    public static final int song_wic_rainy_heavy = 0x7f08066b;

    public static final int song_wic_rainy_light = 0x7f08066c;

    public static final int song_wic_rainy_moderate = 0x7f08066d;

    public static final int song_wic_sand = 0x7f08066e;

    public static final int song_wic_snow_day = 0x7f08066f;

    public static final int song_wic_sunny_day = 0x7f080670;

    public static final int song_wic_sunny_night = 0x7f080671;

    public static final int song_wic_wind = 0x7f080672;

    /**
     * Past the song_ run the value jumps from 0x7f080672 to 0x7f08067d, a step of 11, before the
     * last few unrelated entries.
     */
    public static final int test_custom_background = 0x7f08067d;

    public static final int tooltip_frame_dark = 0x7f080686;

    public static final int tooltip_frame_light = 0x7f080687;

    public static final int utils_toast_bg = 0x7f08069e;

    /**
     * The three wallpaper fields take the consecutive values 0x7f0806a1 to 0x7f0806a3, with the
     * plain name first because it is a prefix of the other two and therefore sorts ahead of them.
     */
    public static final int wallpaper = 0x7f0806a1;

    public static final int wallpaper_guide_no = 0x7f0806a2;

    public static final int wallpaper_guide_yes = 0x7f0806a3;

    /**
     * The last field holds the largest value, 0x7f0806d6, so an int above it never matches any
     * field here; the value 0x7f0806d6 minus 0x7f080007 is 0x6cf, much more than the number of
     * fields, since the IDs leave gaps.
     */
    public static final int widget_checkbox = 0x7f0806d6;

    /**
     * The private constructor keeps other classes from writing new R$drawable(), and nothing
     * inside the class calls it, so no instance is ever created; all use goes through the static
     * fields.
     */
    private R$drawable() {
    }
}
