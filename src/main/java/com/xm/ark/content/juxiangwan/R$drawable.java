/*
 * Maps drawable resource names to the integer IDs that Android resource APIs accept, such as a
 * background, icon or progress-bar lookup, with one constant per drawable and no behaviour of its
 * own. The names run in alphabetical order, and the values rise in that same order. Each value
 * carries the same upper sixteen bits, 0x7f08, so every entry falls in one resource type block.
 * Nothing here holds state or needs calls in any order; code reads a field and passes the int on.
 */
package com.xm.ark.content.juxiangwan;

/**
 * Being final with a private constructor, the class is never subclassed or instantiated and serves
 * only as a namespace for its static fields. Because every field is a static final int set from a
 * literal, Java treats each one as a compile-time constant: other classes copy the number into
 * their own bytecode, and a caller compiled against an old value keeps that old value until it is
 * rebuilt. The same property lets these fields serve as case labels in a switch.
 */
public final class R$drawable {
    /**
     * The abc_ entries come first because the list is sorted by name, and their IDs start the
     * block at 0x7f080007. Within this run the values step by one until 0x7f080045.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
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
    /**
     * After this entry the value jumps from 0x7f080045 to 0x7f080048 at the next line. IDs here
     * are not contiguous, so code must never compute one ID from another by adding an offset;
     * always refer to the named field.
     */
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    /**
     * The next entry jumps from 0x7f08004c to 0x7f080050, another gap in the sequence, so a loop
     * over a numeric range would hit values with no field here.
     */
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * Both avd_ entries sit after a large gap, at 0x7f080067 and 0x7f080068, and keep the
     * alphabetical ordering that places avd after abc.
     */
    public static final int avd_hide_password = 0x7f080067;
    public static final int avd_show_password = 0x7f080068;
    /**
     * The bg_ names pair up as content and button or select and unselect states; code that
     * switches between two looks swaps between the matching IDs rather than editing a drawable.
     */
    public static final int bg_copy_item_button = 0x7f080080;
    public static final int bg_copy_item_content = 0x7f080081;
    public static final int bg_dialog_edit_item_content = 0x7f080088;
    public static final int bg_dialog_item = 0x7f080089;
    public static final int bg_dialog_save_button = 0x7f08008f;
    public static final int bg_item_server_select = 0x7f080092;
    public static final int bg_item_server_unselect = 0x7f080093;
    /**
     * Several bkg_ names differ only by a number or by an underscore, as in bkg_ad_style_ against
     * bkg_adstyle_; each spelling is a separate field with its own value, so callers must use the
     * exact name.
     */
    public static final int bkg_ad_style_16 = 0x7f0800b4;
    public static final int bkg_ad_style_19 = 0x7f0800b5;
    public static final int bkg_ad_style_25 = 0x7f0800b6;
    public static final int bkg_adstyle_23 = 0x7f0800b8;
    public static final int bkg_adstyle_27 = 0x7f0800b9;
    public static final int bkg_adstyle_28 = 0x7f0800ba;
    public static final int bkg_adstyle_splash = 0x7f0800bb;
    public static final int bkg_btn_ad_style_21 = 0x7f0800bc;
    /**
     * The two bkg_corner_12_ entries differ only in the trailing colour word and have adjacent IDs
     * 0x7f0800bd and 0x7f0800be.
     */
    public static final int bkg_corner_12_green = 0x7f0800bd;
    public static final int bkg_corner_12_white = 0x7f0800be;
    /**
     * The btn_checkbox_ and btn_radio_ groups each hold two static states and two transition
     * entries, four fields per group with consecutive IDs.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800ca;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800cb;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cc;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800cd;
    public static final int btn_radio_off_mtrl = 0x7f0800d0;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d1;
    public static final int btn_radio_on_mtrl = 0x7f0800d2;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d3;
    public static final int business_common_energy_tip_bg = 0x7f0800d9;
    public static final int business_common_error_btn_refresh = 0x7f0800da;
    /**
     * These names embed two hex strings each; the values themselves are ordinary IDs and carry
     * none of that text, so renaming a field changes nothing at run time except for code that
     * refers to it by name.
     */
    public static final int common_gradient_left_26ccff_right_0090ff = 0x7f0800fe;
    public static final int common_gradient_left_fb6d13_right_ff4219 = 0x7f0800ff;
    /**
     * The corners_ entries are far apart in value, 0x7f08014e and 0x7f080165, though adjacent in
     * name order.
     */
    public static final int corners_12_solid_ffffff = 0x7f08014e;
    public static final int corners_8_solid_ffffff = 0x7f080165;
    /**
     * From here the design_ entries run with consecutive IDs from 0x7f08016a to 0x7f08016e.
     */
    public static final int default_android_icon = 0x7f080168;
    public static final int design_fab_background = 0x7f08016a;
    public static final int design_ic_visibility = 0x7f08016b;
    public static final int design_ic_visibility_off = 0x7f08016c;
    public static final int design_password_eye = 0x7f08016d;
    public static final int design_snackbar_background = 0x7f08016e;
    /**
     * The name dubug_tool_page_title_arrow is used as written; any lookup by resource name string
     * must match this spelling exactly.
     */
    public static final int dubug_tool_page_title_arrow = 0x7f080176;
    /**
     * The ic_mtrl_ group runs from 0x7f080219 to 0x7f08021c, four consecutive values.
     */
    public static final int ic_mtrl_checked_circle = 0x7f080219;
    public static final int ic_mtrl_chip_checked_black = 0x7f08021a;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08021b;
    public static final int ic_mtrl_chip_close_circle = 0x7f08021c;
    /**
     * The icon_ entries are widely spaced in value, from 0x7f080254 to 0x7f0802e5, so they share
     * only the prefix and not a numeric run.
     */
    public static final int icon_arrow_right = 0x7f080254;
    public static final int icon_close = 0x7f08026a;
    public static final int icon_select = 0x7f0802d7;
    /**
     * icon_switch_close and icon_switch_open have adjacent IDs 0x7f0802e4 and 0x7f0802e5; code
     * that toggles a switch image picks one of these two fields.
     */
    public static final int icon_switch_close = 0x7f0802e4;
    public static final int icon_switch_open = 0x7f0802e5;
    /**
     * Names such as imuxuan and ls_sdk_notiy are kept as they stand; like every other field they
     * are only a label for the int beside them.
     */
    public static final int imuxuan = 0x7f08031a;
    public static final int ls_sdk_notiy = 0x7f0804cc;
    /**
     * In the material_ic_ run the value skips from 0x7f0804d3 to 0x7f0804d6, so the left and right
     * arrow IDs are not neighbours even though they sit on adjacent lines.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0804d0;
    public static final int material_ic_clear_black_24dp = 0x7f0804d1;
    public static final int material_ic_edit_black_24dp = 0x7f0804d2;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804d3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804d6;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0804d7;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0804d8;
    /**
     * The mtrl_ group holds one gap, from 0x7f0804fb to 0x7f0804fd, between the error icon and the
     * popup menu background.
     */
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
     * The notification_ and notify_ entries form one unbroken run from 0x7f08050f to 0x7f08051a,
     * twelve values in all.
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
     * The scene_ad_logout_btn trio shares one prefix: the plain button, a cancel variant and a red
     * stroke variant, with IDs 0x7f080563 to 0x7f080565.
     */
    public static final int scene_ad_logout_btn = 0x7f080563;
    public static final int scene_ad_logout_btn_cancel = 0x7f080564;
    public static final int scene_ad_logout_btn_red_stroke = 0x7f080565;
    /**
     * The scene_native_ad_styles_ numbers sort as text, so style 10, 11 and 28 come before 5, 7
     * and 8; the IDs follow that text order, not the numeric style order.
     */
    public static final int scene_native_ad_styles_10_btn_bg = 0x7f080578;
    public static final int scene_native_ad_styles_11_btn_bg = 0x7f080579;
    public static final int scene_native_ad_styles_28_btn_bg = 0x7f08057a;
    public static final int scene_native_ad_styles_5_btn_bg = 0x7f08057b;
    public static final int scene_native_ad_styles_7_btn_bg = 0x7f08057c;
    public static final int scene_native_ad_styles_8_btn_bg = 0x7f08057d;
    /**
     * The sceneadsdk_ prefix and the scenesdk_ prefix below are separate groups; a field from one
     * is never an alias for a field from the other, even where the suffixes match, as with
     * bkg_corner_12_white.
     */
    public static final int sceneadsdk_bkg_adstyle_14 = 0x7f08057f;
    public static final int sceneadsdk_bkg_adstyle_28 = 0x7f080580;
    public static final int sceneadsdk_bkg_corner_12_white = 0x7f080581;
    public static final int sceneadsdk_bkg_suanming_btn = 0x7f080582;
    public static final int sceneadsdk_bkg_weather_picture_big_ad_btn = 0x7f080583;
    public static final int sceneadsdk_day_reward_progressbar_bg = 0x7f080584;
    public static final int sceneadsdk_default_indicator = 0x7f080585;
    public static final int sceneadsdk_default_selected_indicator = 0x7f080586;
    public static final int sceneadsdk_download_ad_btn_bg = 0x7f080587;
    public static final int sceneadsdk_download_ad_count_down_close = 0x7f080588;
    public static final int sceneadsdk_download_notification_progressbar_bg = 0x7f080589;
    /**
     * The spelling interction appears in several names and is part of the field name, so it must
     * be kept when these fields are referenced.
     */
    public static final int sceneadsdk_interction_countdown_time_bg_2 = 0x7f080590;
    public static final int sceneadsdk_interction_style_2_btn_bg = 0x7f080591;
    public static final int sceneadsdk_interction_style_3_btn_bg = 0x7f080592;
    public static final int sceneadsdk_interction_style_4_btn_bg = 0x7f080593;
    public static final int sceneadsdk_loading_anim = 0x7f080595;
    public static final int sceneadsdk_mask_adstyle_15 = 0x7f080596;
    public static final int sceneadsdk_naive_interction_ad_click_btn_bg = 0x7f080598;
    public static final int sceneadsdk_naive_interction_ad_container_bg = 0x7f080599;
    public static final int sceneadsdk_naive_interction_ad_countdown_time_bg = 0x7f08059a;
    public static final int sceneadsdk_native_ad_style_6_btn_bg = 0x7f08059b;
    public static final int sceneadsdk_native_ad_style_locker2_btn_bg = 0x7f08059c;
    public static final int sceneadsdk_notification_btn_shape = 0x7f08059d;
    public static final int sceneadsdk_progress_loading_bg = 0x7f08059e;
    /**
     * The IDs step from 0x7f0805a1 to 0x7f0805a9 at the next line, another gap.
     */
    public static final int sceneadsdk_splash_ad_countdown_time_bg = 0x7f0805a0;
    public static final int sceneadsdk_video_ad_floating_bg = 0x7f0805a1;
    public static final int sceneadsdk_zhike_download_notification_progressbar_bg = 0x7f0805a9;
    /**
     * The scenesdk_ block is the largest run in the class, spanning 0x7f0805aa to 0x7f0805ea with
     * a few gaps.
     */
    public static final int scenesdk_ad_text_tag_bg = 0x7f0805aa;
    public static final int scenesdk_common_confirm_dialog_bg = 0x7f0805ac;
    public static final int scenesdk_common_webview_progress_bg = 0x7f0805ae;
    public static final int scenesdk_day_reward_continue_btn_1_bg = 0x7f0805af;
    public static final int scenesdk_day_reward_dialog_contuine_btn_2_bg = 0x7f0805b0;
    public static final int scenesdk_day_reward_dialog_finish_btn_bg = 0x7f0805b1;
    public static final int scenesdk_day_reward_dialog_give_up_bg = 0x7f0805b2;
    public static final int scenesdk_default_native_ad_btn_bg_2 = 0x7f0805b3;
    public static final int scenesdk_default_native_ad_btn_bg_3 = 0x7f0805b4;
    public static final int scenesdk_full_reward_download_text_bg = 0x7f0805b5;
    public static final int scenesdk_full_reward_download_xuanfu_redpoint_bg = 0x7f0805b6;
    public static final int scenesdk_interaction_style_11_bg = 0x7f0805c2;
    public static final int scenesdk_interaction_style_11_btn_bg = 0x7f0805c3;
    public static final int scenesdk_interaction_style_11_countdown_bg = 0x7f0805c4;
    public static final int scenesdk_interaction_style_13_cancel_btn_bg = 0x7f0805c5;
    public static final int scenesdk_interaction_style_13_confirm_btn_bg = 0x7f0805c6;
    public static final int scenesdk_interction_style_5_countdown_bg = 0x7f0805c7;
    public static final int scenesdk_interction_style_7_ad_info_bg = 0x7f0805c8;
    public static final int scenesdk_native_style_no_banner_btn_bg = 0x7f0805ca;
    public static final int scenesdk_native_style_no_banner_container_bg = 0x7f0805cb;
    public static final int scenesdk_news_fragment_bg = 0x7f0805cc;
    public static final int scenesdk_reward_download_giveup_container_bg = 0x7f0805cd;
    public static final int scenesdk_reward_download_giveup_container_cancel_btn = 0x7f0805ce;
    public static final int scenesdk_reward_download_giveup_container_ok_btn = 0x7f0805cf;
    public static final int scenesdk_reward_download_task_item_downloading_btn_bg = 0x7f0805d0;
    public static final int scenesdk_reward_download_task_item_get_reward_btn_btn_bg = 0x7f0805d1;
    public static final int scenesdk_reward_download_task_item_install_btn_bg = 0x7f0805d2;
    public static final int scenesdk_reward_download_task_list_bg = 0x7f0805d3;
    public static final int scenesdk_web_activity_common_web_task_view_bg = 0x7f0805d4;
    public static final int scenesdk_webview_button_more_list_redpoint = 0x7f0805d5;
    public static final int scenesdk_white_bg = 0x7f0805d9;
    /**
     * The scenesdk_zhike_ entries group by prefix and, through the alphabetical ordering, also by
     * ID, running from 0x7f0805db to 0x7f0805ea.
     */
    public static final int scenesdk_zhike_ad_splash_1_countdown_bg = 0x7f0805db;
    public static final int scenesdk_zhike_download_confirm_dialog_bg = 0x7f0805dc;
    public static final int scenesdk_zhike_download_confirm_dialog_cancal_btn_bg = 0x7f0805dd;
    public static final int scenesdk_zhike_download_confirm_dialog_ok_btn_bg = 0x7f0805de;
    public static final int scenesdk_zhike_download_notication_puse_btn_bg = 0x7f0805df;
    public static final int scenesdk_zhike_reward_feed_ad_btn_bg = 0x7f0805e0;
    public static final int scenesdk_zhike_reward_feed_ad_countdown_bg = 0x7f0805e1;
    public static final int scenesdk_zhike_reward_feed_ad_top_bg = 0x7f0805e2;
    public static final int scenesdk_zhike_reward_feed_top_btn_bg = 0x7f0805e3;
    public static final int scenesdk_zhike_reward_feed_top_line_bg = 0x7f0805e4;
    public static final int scenesdk_zhike_reward_video_btn_bg = 0x7f0805e5;
    public static final int scenesdk_zhike_reward_video_countdown_bg = 0x7f0805e6;
    public static final int scenesdk_zhike_reward_video_result_bg = 0x7f0805e7;
    public static final int scenesdk_zhike_reward_video_skip_bg = 0x7f0805e8;
    public static final int scenesdk_zhike_reward_video_tag_bg = 0x7f0805e9;
    public static final int scenesdk_zhike_reward_video_view_bg = 0x7f0805ea;
    /**
     * The last entries jump to 0x7f08067d and above, after a large gap from the scenesdk_ block.
     */
    public static final int test_custom_background = 0x7f08067d;
    public static final int tm_ic_back = 0x7f080680;
    public static final int tm_ic_back_bold = 0x7f080681;
    public static final int tm_progressbar_bg = 0x7f080682;
    /**
     * The tooltip_frame_ pair has adjacent IDs for a dark and a light variant and is the highest
     * value in the class.
     */
    public static final int tooltip_frame_dark = 0x7f080686;
    public static final int tooltip_frame_light = 0x7f080687;

    /**
     * The private constructor stops code outside the class from creating an instance; only the
     * static fields are meant to be read.
     */
    private R$drawable() {
    }
}
