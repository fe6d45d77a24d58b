/*
 * Holds a fixed table of named int constants, one per layout measure, in a final class that cannot
 * be instantiated. The values rise strictly from top to bottom, and the names are in
 * character-code order. So every value in the table is distinct, and reading down the names also
 * reads up the numbers. The ints are opaque keys, not measurements. A field named for a padding,
 * size or alpha holds a ten-digit number, not a pixel count or a fraction. There are no methods,
 * no state that changes, and no order of use; callers only read the fields.
 */
package com.xm.ark;

/**
 * Being final, the class cannot be subclassed, so no subtype can add or shadow entries. Every
 * field is public static final with a literal initializer, which makes each one a compile-time
 * constant in Java. Code that references a field gets the literal copied into its own class file
 * at build time. If a value here changes, classes built against the old value keep using the old
 * number until they are rebuilt.
 */
public final class R$dimen {
  /**
   * The first entry holds the smallest value in the table. Values are unique, so any two of these
   * fields can serve as case labels in the same switch without a duplicate-label error. A new
   * field that repeated an existing number would break such a switch at build time and make two
   * names indistinguishable at run time.
   */
  public static final int abc_action_bar_content_inset_material = 2131165198;

  /**
   * Inside an unbroken run, neighbours differ by exactly one: this field is 2131165199, one more
   * than the field above. That spacing holds only within a run, so no code should derive one entry
   * from another by adding an offset.
   */
  public static final int abc_action_bar_content_inset_with_nav = 2131165199;

  public static final int abc_action_bar_default_height_material = 2131165200;

  public static final int abc_action_bar_default_padding_end_material = 2131165201;

  public static final int abc_action_bar_default_padding_start_material = 2131165202;

  public static final int abc_action_bar_elevation_material = 2131165203;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165204;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165205;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165206;

  public static final int abc_action_bar_stacked_max_height = 2131165207;

  public static final int abc_action_bar_stacked_tab_max_width = 2131165208;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165209;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165210;

  public static final int abc_action_button_min_height_material = 2131165211;

  public static final int abc_action_button_min_width_material = 2131165212;

  public static final int abc_action_button_min_width_overflow_material = 2131165213;

  public static final int abc_alert_dialog_button_bar_height = 2131165214;

  public static final int abc_alert_dialog_button_dimen = 2131165215;

  public static final int abc_button_inset_horizontal_material = 2131165216;

  public static final int abc_button_inset_vertical_material = 2131165217;

  public static final int abc_button_padding_horizontal_material = 2131165218;

  public static final int abc_button_padding_vertical_material = 2131165219;

  public static final int abc_cascading_menus_min_smallest_width = 2131165220;

  /**
   * The camel-case part of this name keeps its place in the order because sorting compares
   * characters one at a time. "abc_config" sorts after "abc_cascading" because 'o' comes after 'a'
   * at the fifth character, regardless of case elsewhere in the name.
   */
  public static final int abc_config_prefDialogWidth = 2131165221;

  public static final int abc_control_corner_material = 2131165222;

  public static final int abc_control_inset_material = 2131165223;

  public static final int abc_control_padding_material = 2131165224;

  public static final int abc_dialog_corner_radius_material = 2131165225;

  public static final int abc_dialog_fixed_height_major = 2131165226;

  public static final int abc_dialog_fixed_height_minor = 2131165227;

  public static final int abc_dialog_fixed_width_major = 2131165228;

  public static final int abc_dialog_fixed_width_minor = 2131165229;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165230;

  public static final int abc_dialog_list_padding_top_no_title = 2131165231;

  public static final int abc_dialog_min_width_major = 2131165232;

  public static final int abc_dialog_min_width_minor = 2131165233;

  public static final int abc_dialog_padding_material = 2131165234;

  public static final int abc_dialog_padding_top_material = 2131165235;

  public static final int abc_dialog_title_divider_material = 2131165236;

  /**
   * Although the name speaks of an alpha, the field holds 2131165237, far outside the 0 to 1 range
   * of an alpha fraction. Treating this int as an opacity would give a meaningless result; it is
   * only a key.
   */
  public static final int abc_disabled_alpha_material_dark = 2131165237;

  public static final int abc_disabled_alpha_material_light = 2131165238;

  public static final int abc_dropdownitem_icon_width = 2131165239;

  public static final int abc_dropdownitem_text_padding_left = 2131165240;

  public static final int abc_dropdownitem_text_padding_right = 2131165241;

  public static final int abc_edit_text_inset_bottom_material = 2131165242;

  public static final int abc_edit_text_inset_horizontal_material = 2131165243;

  public static final int abc_edit_text_inset_top_material = 2131165244;

  public static final int abc_floating_window_z = 2131165245;

  public static final int abc_list_item_height_large_material = 2131165246;

  public static final int abc_list_item_height_material = 2131165247;

  public static final int abc_list_item_height_small_material = 2131165248;

  public static final int abc_list_item_padding_horizontal_material = 2131165249;

  public static final int abc_panel_menu_list_width = 2131165250;

  public static final int abc_progress_bar_height_material = 2131165251;

  public static final int abc_search_view_preferred_height = 2131165252;

  public static final int abc_search_view_preferred_width = 2131165253;

  public static final int abc_seekbar_track_background_height_material = 2131165254;

  public static final int abc_seekbar_track_progress_height_material = 2131165255;

  /**
   * This is the last field of its run, at 2131165256. The next field jumps to 2131165260, so the
   * three values 2131165257 to 2131165259 have no name in this table. Code that walked the entries
   * by incrementing from here would land on unnamed numbers.
   */
  public static final int abc_select_dialog_padding_start_material = 2131165256;

  public static final int abc_switch_padding = 2131165260;

  /**
   * The text-size block runs without a break from this field, 2131165261, to the toolbar title
   * size, 2131165278. That is eighteen names covering eighteen consecutive numbers. The numbers
   * say nothing about the relative sizes the names describe: display_4 holds a larger int than
   * display_1 only because of where its name sorts.
   */
  public static final int abc_text_size_body_1_material = 2131165261;

  public static final int abc_text_size_body_2_material = 2131165262;

  public static final int abc_text_size_button_material = 2131165263;

  public static final int abc_text_size_caption_material = 2131165264;

  public static final int abc_text_size_display_1_material = 2131165265;

  public static final int abc_text_size_display_2_material = 2131165266;

  public static final int abc_text_size_display_3_material = 2131165267;

  public static final int abc_text_size_display_4_material = 2131165268;

  public static final int abc_text_size_headline_material = 2131165269;

  public static final int abc_text_size_large_material = 2131165270;

  public static final int abc_text_size_medium_material = 2131165271;

  public static final int abc_text_size_menu_header_material = 2131165272;

  public static final int abc_text_size_menu_material = 2131165273;

  public static final int abc_text_size_small_material = 2131165274;

  public static final int abc_text_size_subhead_material = 2131165275;

  public static final int abc_text_size_subtitle_material_toolbar = 2131165276;

  public static final int abc_text_size_title_material = 2131165277;

  public static final int abc_text_size_title_material_toolbar = 2131165278;

  /**
   * This name sorts after every abc_ entry because "abc" and "action" split at the second
   * character, 'b' before 'c'. Its value, 2131165279, follows directly from the last abc_ field at
   * 2131165278, so the order of names and numbers stays in step across the change of prefix.
   */
  public static final int action_bar_size = 2131165279;

  /**
   * Both ad_style entries carry a number in the middle of the name. Sorting by character puts
   * "ad_style_10" before "ad_style_15" because '0' precedes '5', and their values 2131165280 and
   * 2131165281 follow that order.
   */
  public static final int ad_style_10_corner = 2131165280;

  public static final int ad_style_15_corner = 2131165281;

  public static final int appcompat_dialog_background_inset = 2131165282;

  /**
   * The table jumps here from 2131165282 to 2131166005, leaving 722 numbers with no field. Gaps of
   * this size are why the table cannot be indexed by position. The nth field is not the smallest
   * value plus n once any gap has been passed.
   */
  public static final int cardview_compat_inset_shadow = 2131166005;

  public static final int cardview_default_elevation = 2131166006;

  public static final int cardview_default_radius = 2131166007;

  /**
   * Another break: the last cardview entry is 2131166007 and this one is 2131166017, so nine
   * numbers are skipped between them. The compat_ names still follow the cardview_ names in
   * character order ('a' before 'o' at the second letter).
   */
  public static final int compat_button_inset_horizontal_material = 2131166017;

  public static final int compat_button_inset_vertical_material = 2131166018;

  public static final int compat_button_padding_horizontal_material = 2131166019;

  public static final int compat_button_padding_vertical_material = 2131166020;

  public static final int compat_control_corner_material = 2131166021;

  public static final int compat_notification_large_icon_max_height = 2131166022;

  public static final int compat_notification_large_icon_max_width = 2131166023;

  /**
   * The value jumps from 2131166023 to 2131166381, a difference of 358, so 357 numbers are
   * unnamed. This field sorts ahead of every design_ field because "def" and "des" differ at the
   * third character, 'f' before 's'.
   */
  public static final int default_dimension = 2131166381;

  public static final int design_appbar_elevation = 2131166382;

  public static final int design_bottom_navigation_active_item_max_width = 2131166383;

  public static final int design_bottom_navigation_active_item_min_width = 2131166384;

  public static final int design_bottom_navigation_active_text_size = 2131166385;

  public static final int design_bottom_navigation_elevation = 2131166386;

  public static final int design_bottom_navigation_height = 2131166387;

  public static final int design_bottom_navigation_icon_size = 2131166388;

  public static final int design_bottom_navigation_item_max_width = 2131166389;

  public static final int design_bottom_navigation_item_min_width = 2131166390;

  /**
   * A single-value gap lies here. The field above is 2131166390 and this one is 2131166392, so
   * 2131166391 has no name. Small gaps like this are easy to miss when a new entry is slotted in
   * by hand; the next free number cannot be assumed to be the neighbour plus one.
   */
  public static final int design_bottom_navigation_margin = 2131166392;

  public static final int design_bottom_navigation_shadow_height = 2131166393;

  public static final int design_bottom_navigation_text_size = 2131166394;

  public static final int design_bottom_sheet_elevation = 2131166395;

  public static final int design_bottom_sheet_modal_elevation = 2131166396;

  public static final int design_bottom_sheet_peek_height_min = 2131166397;

  public static final int design_fab_border_width = 2131166398;

  public static final int design_fab_elevation = 2131166399;

  public static final int design_fab_image_size = 2131166400;

  public static final int design_fab_size_mini = 2131166401;

  public static final int design_fab_size_normal = 2131166402;

  public static final int design_fab_translation_z_hovered_focused = 2131166403;

  public static final int design_fab_translation_z_pressed = 2131166404;

  public static final int design_navigation_elevation = 2131166405;

  public static final int design_navigation_icon_padding = 2131166406;

  public static final int design_navigation_icon_size = 2131166407;

  public static final int design_navigation_item_horizontal_padding = 2131166408;

  public static final int design_navigation_item_icon_padding = 2131166409;

  public static final int design_navigation_max_width = 2131166410;

  public static final int design_navigation_padding_bottom = 2131166411;

  public static final int design_navigation_separator_vertical_padding = 2131166412;

  public static final int design_snackbar_action_inline_max_width = 2131166413;

  /**
   * As with the other alpha-named entries, the field holds an int id, here 2131166414, not a
   * colour alpha. Any code that needs the alpha itself must obtain it by some other means than
   * reading this number.
   */
  public static final int design_snackbar_action_text_color_alpha = 2131166414;

  public static final int design_snackbar_background_corner_radius = 2131166415;

  public static final int design_snackbar_elevation = 2131166416;

  public static final int design_snackbar_extra_spacing_horizontal = 2131166417;

  public static final int design_snackbar_max_width = 2131166418;

  public static final int design_snackbar_min_width = 2131166419;

  public static final int design_snackbar_padding_horizontal = 2131166420;

  public static final int design_snackbar_padding_vertical = 2131166421;

  public static final int design_snackbar_padding_vertical_2lines = 2131166422;

  public static final int design_snackbar_text_size = 2131166423;

  public static final int design_tab_max_width = 2131166424;

  public static final int design_tab_scrollable_min_width = 2131166425;

  public static final int design_tab_text_size = 2131166426;

  public static final int design_tab_text_size_2line = 2131166427;

  public static final int design_textinput_caption_translate_y = 2131166428;

  public static final int disabled_alpha_material_dark = 2131166429;

  public static final int disabled_alpha_material_light = 2131166430;

  /**
   * The sequence breaks again from 2131166430 to 2131166682, a jump of 252 with 251 numbers
   * unnamed. Only the ordering holds across such breaks, not any spacing.
   */
  public static final int fastscroll_default_thickness = 2131166682;

  public static final int fastscroll_margin = 2131166683;

  public static final int fastscroll_minimum_range = 2131166684;

  public static final int highlight_alpha_material_colored = 2131166685;

  public static final int highlight_alpha_material_dark = 2131166686;

  public static final int highlight_alpha_material_light = 2131166687;

  public static final int hint_alpha_material_dark = 2131166688;

  public static final int hint_alpha_material_light = 2131166689;

  public static final int hint_pressed_alpha_material_dark = 2131166690;

  public static final int hint_pressed_alpha_material_light = 2131166691;

  /**
   * This name sorts before the item_touch_helper entries because "int" and "ite" split at the
   * third character, 'n' before 't'. Its value, 2131166692, sits just below theirs to match.
   */
  public static final int interction_2_ad_close_btn_margin_top = 2131166692;

  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166693;

  public static final int item_touch_helper_swipe_escape_max_velocity = 2131166694;

  public static final int item_touch_helper_swipe_escape_velocity = 2131166695;

  /**
   * The material_ block opens after a gap from 2131166695 to 2131166880, leaving 184 numbers
   * without a field. Inside the block it breaks again after 2131166882: the next entry,
   * material_text_view_test_line_height, is 2131166893.
   */
  public static final int material_emphasis_disabled = 2131166880;

  public static final int material_emphasis_high_type = 2131166881;

  public static final int material_emphasis_medium = 2131166882;

  public static final int material_text_view_test_line_height = 2131166893;

  public static final int material_text_view_test_line_height_override = 2131166894;

  /**
   * The mtrl_ block begins at 2131166901, after the previous entry at 2131166894, so six numbers
   * are skipped. From here, mtrl_ fields fill most of the remaining table in several runs split by
   * small gaps.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 2131166901;

  public static final int mtrl_alert_dialog_background_inset_end = 2131166902;

  public static final int mtrl_alert_dialog_background_inset_start = 2131166903;

  public static final int mtrl_alert_dialog_background_inset_top = 2131166904;

  public static final int mtrl_alert_dialog_picker_background_inset = 2131166905;

  public static final int mtrl_badge_horizontal_edge_offset = 2131166906;

  public static final int mtrl_badge_long_text_horizontal_padding = 2131166907;

  public static final int mtrl_badge_radius = 2131166908;

  public static final int mtrl_badge_text_horizontal_edge_offset = 2131166909;

  public static final int mtrl_badge_text_size = 2131166910;

  /**
   * Two numbers are skipped here. The badge text size above is 2131166910 and this radius is
   * 2131166913, leaving 2131166911 and 2131166912 unnamed between them.
   */
  public static final int mtrl_badge_with_text_radius = 2131166913;

  /**
   * Ordering is by character code, not case-blind. "fabOffsetEndMode" comes before
   * "fab_bottom_margin" because uppercase 'O' (79) is lower than underscore (95). Its value,
   * 2131166914, is accordingly one below the next entry's 2131166915.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166914;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166915;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166916;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166917;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166918;

  public static final int mtrl_bottomappbar_height = 2131166919;

  public static final int mtrl_btn_corner_radius = 2131166920;

  public static final int mtrl_btn_dialog_btn_min_width = 2131166921;

  public static final int mtrl_btn_disabled_elevation = 2131166922;

  public static final int mtrl_btn_disabled_z = 2131166923;

  public static final int mtrl_btn_elevation = 2131166924;

  public static final int mtrl_btn_focused_z = 2131166925;

  public static final int mtrl_btn_hovered_z = 2131166926;

  public static final int mtrl_btn_icon_btn_padding_left = 2131166927;

  public static final int mtrl_btn_icon_padding = 2131166928;

  public static final int mtrl_btn_inset = 2131166929;

  public static final int mtrl_btn_letter_spacing = 2131166930;

  /**
   * Inside the button entries the run breaks: letter spacing is 2131166930 and this padding entry
   * is 2131166932, so 2131166931 is unnamed. A further one-value gap follows after the pressed-z
   * entry.
   */
  public static final int mtrl_btn_padding_bottom = 2131166932;

  public static final int mtrl_btn_padding_left = 2131166933;

  public static final int mtrl_btn_padding_right = 2131166934;

  public static final int mtrl_btn_padding_top = 2131166935;

  public static final int mtrl_btn_pressed_z = 2131166936;

  /**
   * This stroke size, at 2131166938, skips 2131166937 after the pressed-z entry at 2131166936. Two
   * entries below, the calendar group does the same by skipping 2131166944 after the button z
   * entry.
   */
  public static final int mtrl_btn_stroke_size = 2131166938;

  public static final int mtrl_btn_text_btn_icon_padding = 2131166939;

  public static final int mtrl_btn_text_btn_padding_left = 2131166940;

  public static final int mtrl_btn_text_btn_padding_right = 2131166941;

  public static final int mtrl_btn_text_size = 2131166942;

  public static final int mtrl_btn_z = 2131166943;

  /**
   * The calendar entries begin at 2131166945 and continue without a break through the card, chip,
   * dropdown, extended button and ripple entries to the touch-target size at 2131167028.
   */
  public static final int mtrl_calendar_action_height = 2131166945;

  public static final int mtrl_calendar_action_padding = 2131166946;

  public static final int mtrl_calendar_bottom_padding = 2131166947;

  public static final int mtrl_calendar_content_padding = 2131166948;

  public static final int mtrl_calendar_day_corner = 2131166949;

  public static final int mtrl_calendar_day_height = 2131166950;

  public static final int mtrl_calendar_day_horizontal_padding = 2131166951;

  public static final int mtrl_calendar_day_today_stroke = 2131166952;

  public static final int mtrl_calendar_day_vertical_padding = 2131166953;

  public static final int mtrl_calendar_day_width = 2131166954;

  public static final int mtrl_calendar_days_of_week_height = 2131166955;

  public static final int mtrl_calendar_dialog_background_inset = 2131166956;

  public static final int mtrl_calendar_header_content_padding = 2131166957;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166958;

  public static final int mtrl_calendar_header_divider_thickness = 2131166959;

  public static final int mtrl_calendar_header_height = 2131166960;

  public static final int mtrl_calendar_header_height_fullscreen = 2131166961;

  public static final int mtrl_calendar_header_selection_line_height = 2131166962;

  public static final int mtrl_calendar_header_text_padding = 2131166963;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166964;

  public static final int mtrl_calendar_header_toggle_margin_top = 2131166965;

  public static final int mtrl_calendar_landscape_header_width = 2131166966;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166967;

  public static final int mtrl_calendar_month_horizontal_padding = 2131166968;

  public static final int mtrl_calendar_month_vertical_padding = 2131166969;

  public static final int mtrl_calendar_navigation_bottom_padding = 2131166970;

  public static final int mtrl_calendar_navigation_height = 2131166971;

  public static final int mtrl_calendar_navigation_top_padding = 2131166972;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166973;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166974;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166975;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166976;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166977;

  public static final int mtrl_calendar_text_input_padding_top = 2131166978;

  public static final int mtrl_calendar_title_baseline_to_top = 2131166979;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166980;

  public static final int mtrl_calendar_year_corner = 2131166981;

  public static final int mtrl_calendar_year_height = 2131166982;

  public static final int mtrl_calendar_year_horizontal_padding = 2131166983;

  public static final int mtrl_calendar_year_vertical_padding = 2131166984;

  public static final int mtrl_calendar_year_width = 2131166985;

  public static final int mtrl_card_checked_icon_margin = 2131166986;

  public static final int mtrl_card_checked_icon_size = 2131166987;

  public static final int mtrl_card_corner_radius = 2131166988;

  public static final int mtrl_card_dragged_z = 2131166989;

  public static final int mtrl_card_elevation = 2131166990;

  public static final int mtrl_card_spacing = 2131166991;

  public static final int mtrl_chip_pressed_translation_z = 2131166992;

  public static final int mtrl_chip_text_size = 2131166993;

  public static final int mtrl_edittext_rectangle_top_offset = 2131166994;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166995;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166996;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166997;

  public static final int mtrl_extended_fab_bottom_padding = 2131166998;

  public static final int mtrl_extended_fab_corner_radius = 2131166999;

  public static final int mtrl_extended_fab_disabled_elevation = 2131167000;

  public static final int mtrl_extended_fab_disabled_translation_z = 2131167001;

  public static final int mtrl_extended_fab_elevation = 2131167002;

  public static final int mtrl_extended_fab_end_padding = 2131167003;

  public static final int mtrl_extended_fab_end_padding_icon = 2131167004;

  public static final int mtrl_extended_fab_icon_size = 2131167005;

  public static final int mtrl_extended_fab_icon_text_spacing = 2131167006;

  public static final int mtrl_extended_fab_min_height = 2131167007;

  public static final int mtrl_extended_fab_min_width = 2131167008;

  public static final int mtrl_extended_fab_start_padding = 2131167009;

  public static final int mtrl_extended_fab_start_padding_icon = 2131167010;

  public static final int mtrl_extended_fab_top_padding = 2131167011;

  public static final int mtrl_extended_fab_translation_z_base = 2131167012;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131167013;

  public static final int mtrl_extended_fab_translation_z_pressed = 2131167014;

  public static final int mtrl_fab_elevation = 2131167015;

  public static final int mtrl_fab_min_touch_target = 2131167016;

  public static final int mtrl_fab_translation_z_hovered_focused = 2131167017;

  public static final int mtrl_fab_translation_z_pressed = 2131167018;

  public static final int mtrl_high_ripple_default_alpha = 2131167019;

  public static final int mtrl_high_ripple_focused_alpha = 2131167020;

  public static final int mtrl_high_ripple_hovered_alpha = 2131167021;

  public static final int mtrl_high_ripple_pressed_alpha = 2131167022;

  public static final int mtrl_large_touch_target = 2131167023;

  public static final int mtrl_low_ripple_default_alpha = 2131167024;

  public static final int mtrl_low_ripple_focused_alpha = 2131167025;

  public static final int mtrl_low_ripple_hovered_alpha = 2131167026;

  public static final int mtrl_low_ripple_pressed_alpha = 2131167027;

  public static final int mtrl_min_touch_target_size = 2131167028;

  /**
   * The value steps from 2131167028 to 2131167031, so 2131167029 and 2131167030 are skipped before
   * the navigation entries begin.
   */
  public static final int mtrl_navigation_elevation = 2131167031;

  public static final int mtrl_navigation_item_horizontal_padding = 2131167032;

  public static final int mtrl_navigation_item_icon_padding = 2131167033;

  public static final int mtrl_navigation_item_icon_size = 2131167034;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131167035;

  public static final int mtrl_navigation_item_shape_vertical_margin = 2131167036;

  /**
   * The shape-corner entries start at 2131167060, after the last navigation margin at 2131167036.
   * That leaves 23 numbers between them with no field in this table.
   */
  public static final int mtrl_shape_corner_size_large_component = 2131167060;

  public static final int mtrl_shape_corner_size_medium_component = 2131167061;

  public static final int mtrl_shape_corner_size_small_component = 2131167062;

  public static final int mtrl_slider_halo_radius = 2131167063;

  public static final int mtrl_slider_label_padding = 2131167064;

  public static final int mtrl_slider_label_radius = 2131167065;

  public static final int mtrl_slider_label_square_side = 2131167066;

  public static final int mtrl_slider_thumb_elevation = 2131167067;

  public static final int mtrl_slider_thumb_radius = 2131167068;

  public static final int mtrl_slider_track_height = 2131167069;

  public static final int mtrl_slider_track_side_padding = 2131167070;

  public static final int mtrl_slider_track_top = 2131167071;

  public static final int mtrl_slider_widget_height = 2131167072;

  public static final int mtrl_snackbar_action_text_color_alpha = 2131167073;

  public static final int mtrl_snackbar_background_corner_radius = 2131167074;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 2131167075;

  public static final int mtrl_snackbar_margin = 2131167076;

  /**
   * Two more numbers are skipped here, 2131167077 and 2131167078, between the snackbar margin and
   * this thumb elevation. The run that starts here carries on without a break through the
   * notification entries to 2131167110.
   */
  public static final int mtrl_switch_thumb_elevation = 2131167079;

  public static final int mtrl_textinput_box_corner_radius_medium = 2131167080;

  public static final int mtrl_textinput_box_corner_radius_small = 2131167081;

  public static final int mtrl_textinput_box_label_cutout_padding = 2131167082;

  public static final int mtrl_textinput_box_stroke_width_default = 2131167083;

  public static final int mtrl_textinput_box_stroke_width_focused = 2131167084;

  public static final int mtrl_textinput_counter_margin_start = 2131167085;

  public static final int mtrl_textinput_end_icon_margin_start = 2131167086;

  public static final int mtrl_textinput_outline_box_expanded_padding = 2131167087;

  public static final int mtrl_textinput_start_icon_margin_end = 2131167088;

  public static final int mtrl_toolbar_default_height = 2131167089;

  public static final int mtrl_tooltip_arrowSize = 2131167090;

  public static final int mtrl_tooltip_cornerSize = 2131167091;

  public static final int mtrl_tooltip_minHeight = 2131167092;

  public static final int mtrl_tooltip_minWidth = 2131167093;

  public static final int mtrl_tooltip_padding = 2131167094;

  public static final int mtrl_transition_shared_axis_slide_distance = 2131167095;

  public static final int notification_action_icon_size = 2131167096;

  public static final int notification_action_text_size = 2131167097;

  public static final int notification_big_circle_margin = 2131167098;

  public static final int notification_content_margin_start = 2131167099;

  public static final int notification_large_icon_height = 2131167100;

  public static final int notification_large_icon_width = 2131167101;

  public static final int notification_main_column_padding_top = 2131167102;

  public static final int notification_media_narrow_margin = 2131167103;

  public static final int notification_right_icon_size = 2131167104;

  public static final int notification_right_side_padding_top = 2131167105;

  public static final int notification_small_icon_background_padding = 2131167106;

  public static final int notification_small_icon_size_as_large = 2131167107;

  public static final int notification_subtext_size = 2131167108;

  public static final int notification_top_pad = 2131167109;

  public static final int notification_top_pad_large_text = 2131167110;

  /**
   * The next entry sits at 2131167135, after the notification entry at 2131167110, so 24 numbers
   * are unnamed. The r prefix sorts after n, which keeps this name and its larger value in step.
   */
  public static final int reward_notify_recycleview_height = 2131167135;

  /**
   * This prefix sorts before the scenesdk_ entries further down because the two names split at the
   * sixth character, 'a' before 's'. Every value in this group is therefore lower than any in the
   * scenesdk_ group.
   */
  public static final int sceneadsdk_csj_banner_ad_height = 2131167136;

  public static final int sceneadsdk_interction_2_countdown_time_margin_top = 2131167137;

  public static final int sceneadsdk_interction_style4_close_btn_marginTop = 2131167138;

  public static final int sceneadsdk_interction_style4_close_btn_margin_marginRight = 2131167139;

  public static final int sceneadsdk_interction_style_2_banner_container_padding_padding_bottom = 2131167140;

  public static final int sceneadsdk_interction_style_2_banner_container_padding_top = 2131167141;

  /**
   * One value, 2131167142, is skipped between the banner container padding entry and this button
   * height. After this point the run is unbroken up to 2131167203.
   */
  public static final int sceneadsdk_nonwifi_download_btn_height = 2131167143;

  public static final int sceneadsdk_nonwifi_download_btn_width = 2131167144;

  public static final int sceneadsdk_offerwall_download_app_item_space = 2131167145;

  public static final int sceneadsdk_offerwall_download_app_item_width = 2131167146;

  public static final int sceneadsdk_offerwall_headview_marginbottom = 2131167147;

  public static final int sceneadsdk_offerwall_install_app_item_laft_right_margin = 2131167148;

  public static final int sceneadsdk_progress_loading_bg_width = 2131167149;

  public static final int sceneadsdk_wheel_gift_distance = 2131167150;

  public static final int sceneadsdk_wheel_gift_size = 2131167151;

  public static final int sceneadsdk_winning_dialog_width = 2131167152;

  public static final int scenesdk_common_actionbar_back_padding_left = 2131167153;

  public static final int scenesdk_common_actionbar_back_padding_right = 2131167154;

  public static final int scenesdk_common_actionbar_height = 2131167155;

  public static final int scenesdk_common_actionbar_menu_padding_right = 2131167156;

  public static final int scenesdk_common_actionbar_menu_textsize = 2131167157;

  public static final int scenesdk_common_actionbar_title_padding_right = 2131167158;

  public static final int scenesdk_common_actionbar_title_textsize = 2131167159;

  public static final int scenesdk_common_confirm_btn_text_size = 2131167160;

  public static final int scenesdk_common_confirm_dialog_width = 2131167161;

  public static final int scenesdk_common_confirm_dilog_height = 2131167162;

  public static final int scenesdk_common_confirm_subTitle_margin_top = 2131167163;

  public static final int scenesdk_common_confirm_subtitle_text_size = 2131167164;

  public static final int scenesdk_common_confirm_title_margin_left = 2131167165;

  public static final int scenesdk_common_confirm_title_margin_top = 2131167166;

  public static final int scenesdk_common_confirm_title_text_size = 2131167167;

  public static final int scenesdk_common_web_actionbar_back_button_height = 2131167168;

  public static final int scenesdk_common_web_actionbar_back_button_margin_left = 2131167169;

  public static final int scenesdk_common_web_actionbar_back_button_width = 2131167170;

  public static final int scenesdk_common_web_actionbar_height = 2131167171;

  public static final int scenesdk_common_web_actionbar_title_size = 2131167172;

  public static final int scenesdk_common_webview_guide_bar_back_paddingleft = 2131167173;

  public static final int scenesdk_common_webview_guide_bar_back_paddingright = 2131167174;

  public static final int scenesdk_common_webview_guide_bar_close_paddingleft = 2131167175;

  public static final int scenesdk_common_webview_guide_bar_close_paddingright = 2131167176;

  public static final int scenesdk_interction_style_4_banner_height = 2131167177;

  public static final int scenesdk_interction_style_4_banner_margin_top = 2131167178;

  public static final int scenesdk_interction_style_4_banner_width = 2131167179;

  /**
   * The pop-setting and settings entries keep their numeric order because "pop" sorts before
   * "set". The splash entries after them continue the same run with no break.
   */
  public static final int scenesdk_pop_setting_item_height = 2131167180;

  public static final int scenesdk_pop_setting_width = 2131167181;

  public static final int scenesdk_settings_item_common_content_drawable_padding = 2131167182;

  public static final int scenesdk_settings_item_common_content_paddingRight = 2131167183;

  public static final int scenesdk_settings_item_common_contetn_textsize = 2131167184;

  public static final int scenesdk_settings_item_common_icon_size = 2131167185;

  public static final int scenesdk_splash_style_close_height = 2131167186;

  public static final int scenesdk_splash_style_close_margin_end = 2131167187;

  public static final int scenesdk_splash_style_close_margin_top = 2131167188;

  public static final int scenesdk_splash_style_close_progress_width = 2131167189;

  public static final int scenesdk_splash_style_close_width = 2131167190;

  public static final int scenesdk_splash_style_description_margin_top = 2131167191;

  public static final int scenesdk_splash_style_description_text_size = 2131167192;

  public static final int scenesdk_splash_style_detail_height = 2131167193;

  public static final int scenesdk_splash_style_detail_margin_end = 2131167194;

  public static final int scenesdk_splash_style_detail_margin_start = 2131167195;

  public static final int scenesdk_splash_style_detail_margin_top = 2131167196;

  public static final int scenesdk_splash_style_detail_text_size = 2131167197;

  public static final int scenesdk_splash_style_icon_height = 2131167198;

  public static final int scenesdk_splash_style_icon_width = 2131167199;

  public static final int scenesdk_splash_style_name_margin_end = 2131167200;

  public static final int scenesdk_splash_style_name_margin_start = 2131167201;

  public static final int scenesdk_splash_style_name_margin_top = 2131167202;

  public static final int scenesdk_splash_style_name_text_size = 2131167203;

  /**
   * This single field stands between two gaps. The field above is 2131167203 and this one is
   * 2131167213, which skips nine numbers. The tooltip entries that follow start at 2131167262,
   * which skips 48 more.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 2131167213;

  /**
   * The tooltip entries form the final unbroken run, from 2131167262 to 2131167269. The last of
   * them holds the largest value in the table.
   */
  public static final int tooltip_corner_radius = 2131167262;

  public static final int tooltip_horizontal_padding = 2131167263;

  public static final int tooltip_margin = 2131167264;

  public static final int tooltip_precise_anchor_extra_offset = 2131167265;

  public static final int tooltip_precise_anchor_threshold = 2131167266;

  public static final int tooltip_vertical_padding = 2131167267;

  public static final int tooltip_y_offset_non_touch = 2131167268;

  public static final int tooltip_y_offset_touch = 2131167269;

  /**
   * The only constructor is private and has no body. No code outside this class can create an
   * instance, so the fields are reached only through the class name. Making an instance is also
   * pointless, since every member is static.
   */
  private R$dimen() {}
}
