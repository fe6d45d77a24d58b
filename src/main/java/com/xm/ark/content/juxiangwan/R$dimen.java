/*
 * Holds a flat table of named int constants, one public static final field per name, grouped by
 * name prefix and read only through static field access. Every value shares the upper 16 bits
 * 0x7f07, and the values climb strictly from the first field to the last, so no two names share a
 * number. Each field is a constant variable, so javac copies its value into every class that reads
 * it. A value changed here only reaches those callers once they are recompiled. There are no
 * methods, no mutable state and no call order to respect.
 */
package com.xm.ark.content.juxiangwan;

/**
 * The final modifier and the private constructor at the bottom together stop both subclassing and
 * instantiation. The constants are therefore reached as R$dimen.name and never through an object,
 * and no instance state can exist to go stale.
 */
public final class R$dimen {
  /**
   * Opens the abc_ prefixed run at 0x7f07000e, the lowest value in the table. Each later field is
   * larger than the one before it, so a sorted search over these values would meet them in
   * declaration order.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f07000e;

  /**
   * Exactly one above the field before it (0x7f07000e + 1 = 0x7f07000f). The run stays contiguous
   * through abc_select_dialog_padding_start_material at 0x7f070048: 59 fields over 0x48 - 0x0e + 1
   * = 59 values.
   */
  public static final int abc_action_bar_content_inset_with_nav = 0x7f07000f;

  public static final int abc_action_bar_default_height_material = 0x7f070010;

  public static final int abc_action_bar_default_padding_end_material = 0x7f070011;

  public static final int abc_action_bar_default_padding_start_material = 0x7f070012;

  public static final int abc_action_bar_elevation_material = 0x7f070013;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070014;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f070015;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f070016;

  public static final int abc_action_bar_stacked_max_height = 0x7f070017;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f070018;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070019;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07001a;

  /**
   * Min height and min width for action buttons sit at neighbouring values, 0x7f07001b and
   * 0x7f07001c. They are still separate constants, and passing one where the other is expected
   * compiles without complaint because both are plain ints.
   */
  public static final int abc_action_button_min_height_material = 0x7f07001b;

  public static final int abc_action_button_min_width_material = 0x7f07001c;

  public static final int abc_action_button_min_width_overflow_material = 0x7f07001d;

  public static final int abc_alert_dialog_button_bar_height = 0x7f07001e;

  public static final int abc_alert_dialog_button_dimen = 0x7f07001f;

  public static final int abc_button_inset_horizontal_material = 0x7f070020;

  public static final int abc_button_inset_vertical_material = 0x7f070021;

  public static final int abc_button_padding_horizontal_material = 0x7f070022;

  public static final int abc_button_padding_vertical_material = 0x7f070023;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f070024;

  public static final int abc_config_prefDialogWidth = 0x7f070025;

  public static final int abc_control_corner_material = 0x7f070026;

  public static final int abc_control_inset_material = 0x7f070027;

  public static final int abc_control_padding_material = 0x7f070028;

  public static final int abc_dialog_corner_radius_material = 0x7f070029;

  public static final int abc_dialog_fixed_height_major = 0x7f07002a;

  public static final int abc_dialog_fixed_height_minor = 0x7f07002b;

  public static final int abc_dialog_fixed_width_major = 0x7f07002c;

  public static final int abc_dialog_fixed_width_minor = 0x7f07002d;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07002e;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f07002f;

  public static final int abc_dialog_min_width_major = 0x7f070030;

  public static final int abc_dialog_min_width_minor = 0x7f070031;

  public static final int abc_dialog_padding_material = 0x7f070032;

  public static final int abc_dialog_padding_top_material = 0x7f070033;

  public static final int abc_dialog_title_divider_material = 0x7f070034;

  /**
   * Although the name mentions alpha, the field holds only the int 0x7f070035, the same kind of
   * value as every sizing name around it. Its declared type gives no hint of a fractional figure.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f070035;

  public static final int abc_disabled_alpha_material_light = 0x7f070036;

  public static final int abc_dropdownitem_icon_width = 0x7f070037;

  public static final int abc_dropdownitem_text_padding_left = 0x7f070038;

  public static final int abc_dropdownitem_text_padding_right = 0x7f070039;

  public static final int abc_edit_text_inset_bottom_material = 0x7f07003a;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f07003b;

  public static final int abc_edit_text_inset_top_material = 0x7f07003c;

  /**
   * The name ends in a single letter, z, and is used as it stands. It still follows the ascending
   * rule, at 0x7f07003d between the edit text insets and the list item heights.
   */
  public static final int abc_floating_window_z = 0x7f07003d;

  public static final int abc_list_item_height_large_material = 0x7f07003e;

  public static final int abc_list_item_height_material = 0x7f07003f;

  public static final int abc_list_item_height_small_material = 0x7f070040;

  public static final int abc_list_item_padding_horizontal_material = 0x7f070041;

  public static final int abc_panel_menu_list_width = 0x7f070042;

  public static final int abc_progress_bar_height_material = 0x7f070043;

  public static final int abc_search_view_preferred_height = 0x7f070044;

  public static final int abc_search_view_preferred_width = 0x7f070045;

  public static final int abc_seekbar_track_background_height_material = 0x7f070046;

  public static final int abc_seekbar_track_progress_height_material = 0x7f070047;

  /**
   * Last value of the first contiguous run, 0x7f070048. The next field does not continue at
   * 0x7f070049.
   */
  public static final int abc_select_dialog_padding_start_material = 0x7f070048;

  /**
   * Jumps from 0x7f070048 to 0x7f07004c and skips 0x49, 0x4a and 0x4b. Identifiers in this table
   * are not contiguous across the whole file, so none can be computed by adding an offset to a
   * neighbour's value.
   */
  public static final int abc_switch_padding = 0x7f07004c;

  /**
   * The numbered text sizes body_1 and body_2 differ by exactly one (0x7f07004d and 0x7f07004e),
   * and display_1 through display_4 follow the same pattern from 0x7f070051 to 0x7f070054. Any
   * such arithmetic holds only inside a contiguous run.
   */
  public static final int abc_text_size_body_1_material = 0x7f07004d;

  public static final int abc_text_size_body_2_material = 0x7f07004e;

  public static final int abc_text_size_button_material = 0x7f07004f;

  public static final int abc_text_size_caption_material = 0x7f070050;

  public static final int abc_text_size_display_1_material = 0x7f070051;

  public static final int abc_text_size_display_2_material = 0x7f070052;

  public static final int abc_text_size_display_3_material = 0x7f070053;

  public static final int abc_text_size_display_4_material = 0x7f070054;

  public static final int abc_text_size_headline_material = 0x7f070055;

  public static final int abc_text_size_large_material = 0x7f070056;

  public static final int abc_text_size_medium_material = 0x7f070057;

  public static final int abc_text_size_menu_header_material = 0x7f070058;

  public static final int abc_text_size_menu_material = 0x7f070059;

  public static final int abc_text_size_small_material = 0x7f07005a;

  public static final int abc_text_size_subhead_material = 0x7f07005b;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f07005c;

  public static final int abc_text_size_title_material = 0x7f07005d;

  public static final int abc_text_size_title_material_toolbar = 0x7f07005e;

  /**
   * Lacks the abc_ prefix yet continues the contiguous run that started at abc_switch_padding. The
   * run covers 23 fields from 0x7f07004c to 0x7f070062 (0x62 - 0x4c + 1 = 23).
   */
  public static final int action_bar_size = 0x7f07005f;

  /**
   * Two corner names that differ only by the number in them, 10 and 15. Those numbers are part of
   * the identifier's spelling and are not the value stored; the fields hold 0x7f070060 and
   * 0x7f070061.
   */
  public static final int ad_style_10_corner = 0x7f070060;

  public static final int ad_style_15_corner = 0x7f070061;

  public static final int appcompat_dialog_background_inset = 0x7f070062;

  /**
   * Steps from 0x7f070062 to 0x7f070335, a difference of 0x2d3 (723). This is the largest step
   * between neighbouring fields anywhere in the table.
   */
  public static final int cardview_compat_inset_shadow = 0x7f070335;

  public static final int cardview_default_elevation = 0x7f070336;

  public static final int cardview_default_radius = 0x7f070337;

  /**
   * The compat_ fields start ten values above cardview_default_radius (0x335 + ... 0x337 to
   * 0x341). They then run contiguously up to 0x7f070347.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070341;

  public static final int compat_button_inset_vertical_material = 0x7f070342;

  public static final int compat_button_padding_horizontal_material = 0x7f070343;

  public static final int compat_button_padding_vertical_material = 0x7f070344;

  public static final int compat_control_corner_material = 0x7f070345;

  public static final int compat_notification_large_icon_max_height = 0x7f070346;

  public static final int compat_notification_large_icon_max_width = 0x7f070347;

  /**
   * Steps by 0x166 (358) from compat_notification_large_icon_max_width at 0x7f070347 to
   * 0x7f0704ad. It then begins a contiguous stretch that runs through
   * disabled_alpha_material_light.
   */
  public static final int default_dimension = 0x7f0704ad;

  public static final int design_appbar_elevation = 0x7f0704ae;

  public static final int design_bottom_navigation_active_item_max_width = 0x7f0704af;

  public static final int design_bottom_navigation_active_item_min_width = 0x7f0704b0;

  public static final int design_bottom_navigation_active_text_size = 0x7f0704b1;

  public static final int design_bottom_navigation_elevation = 0x7f0704b2;

  public static final int design_bottom_navigation_height = 0x7f0704b3;

  public static final int design_bottom_navigation_icon_size = 0x7f0704b4;

  public static final int design_bottom_navigation_item_max_width = 0x7f0704b5;

  public static final int design_bottom_navigation_item_min_width = 0x7f0704b6;

  /**
   * The design_bottom_navigation_ group is not contiguous: item_min_width is 0x7f0704b6 and this
   * field is 0x7f0704b8, so 0x7f0704b7 is skipped.
   */
  public static final int design_bottom_navigation_margin = 0x7f0704b8;

  public static final int design_bottom_navigation_shadow_height = 0x7f0704b9;

  public static final int design_bottom_navigation_text_size = 0x7f0704ba;

  public static final int design_bottom_sheet_elevation = 0x7f0704bb;

  public static final int design_bottom_sheet_modal_elevation = 0x7f0704bc;

  public static final int design_bottom_sheet_peek_height_min = 0x7f0704bd;

  public static final int design_fab_border_width = 0x7f0704be;

  public static final int design_fab_elevation = 0x7f0704bf;

  public static final int design_fab_image_size = 0x7f0704c0;

  public static final int design_fab_size_mini = 0x7f0704c1;

  public static final int design_fab_size_normal = 0x7f0704c2;

  public static final int design_fab_translation_z_hovered_focused = 0x7f0704c3;

  public static final int design_fab_translation_z_pressed = 0x7f0704c4;

  public static final int design_navigation_elevation = 0x7f0704c5;

  public static final int design_navigation_icon_padding = 0x7f0704c6;

  public static final int design_navigation_icon_size = 0x7f0704c7;

  public static final int design_navigation_item_horizontal_padding = 0x7f0704c8;

  public static final int design_navigation_item_icon_padding = 0x7f0704c9;

  public static final int design_navigation_max_width = 0x7f0704ca;

  public static final int design_navigation_padding_bottom = 0x7f0704cb;

  public static final int design_navigation_separator_vertical_padding = 0x7f0704cc;

  public static final int design_snackbar_action_inline_max_width = 0x7f0704cd;

  /**
   * The name speaks of a colour alpha, but the field stores the identifier 0x7f0704ce like its
   * sizing neighbours. Its type alone can't tell a caller which kind of measure it names.
   */
  public static final int design_snackbar_action_text_color_alpha = 0x7f0704ce;

  public static final int design_snackbar_background_corner_radius = 0x7f0704cf;

  public static final int design_snackbar_elevation = 0x7f0704d0;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7f0704d1;

  public static final int design_snackbar_max_width = 0x7f0704d2;

  public static final int design_snackbar_min_width = 0x7f0704d3;

  public static final int design_snackbar_padding_horizontal = 0x7f0704d4;

  public static final int design_snackbar_padding_vertical = 0x7f0704d5;

  /**
   * Differs from design_snackbar_padding_vertical only by the _2lines suffix and sits one above
   * it. The two are separate constants and not one value with a variant.
   */
  public static final int design_snackbar_padding_vertical_2lines = 0x7f0704d6;

  public static final int design_snackbar_text_size = 0x7f0704d7;

  public static final int design_tab_max_width = 0x7f0704d8;

  public static final int design_tab_scrollable_min_width = 0x7f0704d9;

  public static final int design_tab_text_size = 0x7f0704da;

  public static final int design_tab_text_size_2line = 0x7f0704db;

  public static final int design_textinput_caption_translate_y = 0x7f0704dc;

  /**
   * Same spelling as abc_disabled_alpha_material_dark minus the prefix, yet it holds 0x7f0704dd
   * against 0x7f070035. The two are distinct constants and are not interchangeable.
   */
  public static final int disabled_alpha_material_dark = 0x7f0704dd;

  public static final int disabled_alpha_material_light = 0x7f0704de;

  /**
   * Steps by 0xfc (252) from disabled_alpha_material_light to 0x7f0705da. It then opens a
   * contiguous run of fourteen fields ending at item_touch_helper_swipe_escape_velocity,
   * 0x7f0705e7.
   */
  public static final int fastscroll_default_thickness = 0x7f0705da;

  public static final int fastscroll_margin = 0x7f0705db;

  public static final int fastscroll_minimum_range = 0x7f0705dc;

  public static final int highlight_alpha_material_colored = 0x7f0705dd;

  public static final int highlight_alpha_material_dark = 0x7f0705de;

  public static final int highlight_alpha_material_light = 0x7f0705df;

  public static final int hint_alpha_material_dark = 0x7f0705e0;

  public static final int hint_alpha_material_light = 0x7f0705e1;

  public static final int hint_pressed_alpha_material_dark = 0x7f0705e2;

  public static final int hint_pressed_alpha_material_light = 0x7f0705e3;

  /**
   * The field name must be written exactly as declared, spelling included, by any code that reads
   * it. A differently spelled reference fails to compile rather than falling back to another
   * value.
   */
  public static final int interction_2_ad_close_btn_margin_top = 0x7f0705e4;

  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0705e5;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0705e6;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f0705e7;

  /**
   * Steps by 0xb9 (185) from 0x7f0705e7 to 0x7f0706a0. The three material_emphasis_ fields that
   * follow are contiguous.
   */
  public static final int material_emphasis_disabled = 0x7f0706a0;

  public static final int material_emphasis_high_type = 0x7f0706a1;

  public static final int material_emphasis_medium = 0x7f0706a2;

  /**
   * Skips from 0x7f0706a2 to 0x7f0706ad, ten values, so the material_ prefixed fields are split
   * into two runs. The _override field sits one above this one.
   */
  public static final int material_text_view_test_line_height = 0x7f0706ad;

  public static final int material_text_view_test_line_height_override = 0x7f0706ae;

  /**
   * Starts the mtrl_ prefixed block at 0x7f0706b5, seven above the field before it. The block
   * keeps rising but contains several small gaps further down.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0706b5;

  public static final int mtrl_alert_dialog_background_inset_end = 0x7f0706b6;

  public static final int mtrl_alert_dialog_background_inset_start = 0x7f0706b7;

  public static final int mtrl_alert_dialog_background_inset_top = 0x7f0706b8;

  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0706b9;

  public static final int mtrl_badge_horizontal_edge_offset = 0x7f0706ba;

  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0706bb;

  public static final int mtrl_badge_radius = 0x7f0706bc;

  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0706bd;

  public static final int mtrl_badge_text_size = 0x7f0706be;

  /**
   * 0x7f0706c1 follows mtrl_badge_text_size at 0x7f0706be, skipping two values. Badge fields
   * therefore can't be located by counting from mtrl_badge_horizontal_edge_offset.
   */
  public static final int mtrl_badge_with_text_radius = 0x7f0706c1;

  /**
   * The mixed-case segment still fits the ascending order. In ASCII, 'O' (0x4F) comes before '_'
   * (0x5F), so this name precedes mtrl_bottomappbar_fab_bottom_margin in both position and value.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0706c2;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0706c3;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0706c4;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0706c5;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0706c6;

  public static final int mtrl_bottomappbar_height = 0x7f0706c7;

  public static final int mtrl_btn_corner_radius = 0x7f0706c8;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0706c9;

  public static final int mtrl_btn_disabled_elevation = 0x7f0706ca;

  public static final int mtrl_btn_disabled_z = 0x7f0706cb;

  public static final int mtrl_btn_elevation = 0x7f0706cc;

  public static final int mtrl_btn_focused_z = 0x7f0706cd;

  public static final int mtrl_btn_hovered_z = 0x7f0706ce;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0706cf;

  public static final int mtrl_btn_icon_padding = 0x7f0706d0;

  public static final int mtrl_btn_inset = 0x7f0706d1;

  /**
   * Holds an int identifier, 0x7f0706d2, despite a name about letter spacing. The next field skips
   * 0x7f0706d3.
   */
  public static final int mtrl_btn_letter_spacing = 0x7f0706d2;

  public static final int mtrl_btn_padding_bottom = 0x7f0706d4;

  public static final int mtrl_btn_padding_left = 0x7f0706d5;

  public static final int mtrl_btn_padding_right = 0x7f0706d6;

  public static final int mtrl_btn_padding_top = 0x7f0706d7;

  public static final int mtrl_btn_pressed_z = 0x7f0706d8;

  /**
   * Skips 0x7f0706d9 after mtrl_btn_pressed_z. Together with the gap before
   * mtrl_btn_padding_bottom, this leaves the mtrl_btn_ group in three separate runs.
   */
  public static final int mtrl_btn_stroke_size = 0x7f0706da;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0706db;

  public static final int mtrl_btn_text_btn_padding_left = 0x7f0706dc;

  public static final int mtrl_btn_text_btn_padding_right = 0x7f0706dd;

  public static final int mtrl_btn_text_size = 0x7f0706de;

  public static final int mtrl_btn_z = 0x7f0706df;

  /**
   * From here the calendar, card, chip, edittext, exposed dropdown, fab, ripple and touch-target
   * fields run contiguously. The run covers 84 values from 0x7f0706e1 to 0x7f070734 (0x734 - 0x6e1
   * + 1 = 84).
   */
  public static final int mtrl_calendar_action_height = 0x7f0706e1;

  public static final int mtrl_calendar_action_padding = 0x7f0706e2;

  public static final int mtrl_calendar_bottom_padding = 0x7f0706e3;

  public static final int mtrl_calendar_content_padding = 0x7f0706e4;

  public static final int mtrl_calendar_day_corner = 0x7f0706e5;

  public static final int mtrl_calendar_day_height = 0x7f0706e6;

  public static final int mtrl_calendar_day_horizontal_padding = 0x7f0706e7;

  public static final int mtrl_calendar_day_today_stroke = 0x7f0706e8;

  public static final int mtrl_calendar_day_vertical_padding = 0x7f0706e9;

  public static final int mtrl_calendar_day_width = 0x7f0706ea;

  public static final int mtrl_calendar_days_of_week_height = 0x7f0706eb;

  public static final int mtrl_calendar_dialog_background_inset = 0x7f0706ec;

  public static final int mtrl_calendar_header_content_padding = 0x7f0706ed;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0706ee;

  public static final int mtrl_calendar_header_divider_thickness = 0x7f0706ef;

  public static final int mtrl_calendar_header_height = 0x7f0706f0;

  public static final int mtrl_calendar_header_height_fullscreen = 0x7f0706f1;

  public static final int mtrl_calendar_header_selection_line_height = 0x7f0706f2;

  public static final int mtrl_calendar_header_text_padding = 0x7f0706f3;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0706f4;

  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0706f5;

  public static final int mtrl_calendar_landscape_header_width = 0x7f0706f6;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0706f7;

  public static final int mtrl_calendar_month_horizontal_padding = 0x7f0706f8;

  public static final int mtrl_calendar_month_vertical_padding = 0x7f0706f9;

  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0706fa;

  public static final int mtrl_calendar_navigation_height = 0x7f0706fb;

  public static final int mtrl_calendar_navigation_top_padding = 0x7f0706fc;

  /**
   * The pre_l segment is part of the name and is used as it stands. The value 0x7f0706fd keeps the
   * contiguous calendar run unbroken.
   */
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0706fd;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0706fe;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0706ff;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070700;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070701;

  public static final int mtrl_calendar_text_input_padding_top = 0x7f070702;

  public static final int mtrl_calendar_title_baseline_to_top = 0x7f070703;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070704;

  public static final int mtrl_calendar_year_corner = 0x7f070705;

  public static final int mtrl_calendar_year_height = 0x7f070706;

  public static final int mtrl_calendar_year_horizontal_padding = 0x7f070707;

  public static final int mtrl_calendar_year_vertical_padding = 0x7f070708;

  public static final int mtrl_calendar_year_width = 0x7f070709;

  public static final int mtrl_card_checked_icon_margin = 0x7f07070a;

  public static final int mtrl_card_checked_icon_size = 0x7f07070b;

  public static final int mtrl_card_corner_radius = 0x7f07070c;

  public static final int mtrl_card_dragged_z = 0x7f07070d;

  public static final int mtrl_card_elevation = 0x7f07070e;

  public static final int mtrl_card_spacing = 0x7f07070f;

  public static final int mtrl_chip_pressed_translation_z = 0x7f070710;

  public static final int mtrl_chip_text_size = 0x7f070711;

  public static final int mtrl_edittext_rectangle_top_offset = 0x7f070712;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070713;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070714;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070715;

  public static final int mtrl_extended_fab_bottom_padding = 0x7f070716;

  public static final int mtrl_extended_fab_corner_radius = 0x7f070717;

  public static final int mtrl_extended_fab_disabled_elevation = 0x7f070718;

  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070719;

  public static final int mtrl_extended_fab_elevation = 0x7f07071a;

  public static final int mtrl_extended_fab_end_padding = 0x7f07071b;

  public static final int mtrl_extended_fab_end_padding_icon = 0x7f07071c;

  public static final int mtrl_extended_fab_icon_size = 0x7f07071d;

  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07071e;

  public static final int mtrl_extended_fab_min_height = 0x7f07071f;

  public static final int mtrl_extended_fab_min_width = 0x7f070720;

  public static final int mtrl_extended_fab_start_padding = 0x7f070721;

  public static final int mtrl_extended_fab_start_padding_icon = 0x7f070722;

  public static final int mtrl_extended_fab_top_padding = 0x7f070723;

  public static final int mtrl_extended_fab_translation_z_base = 0x7f070724;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070725;

  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070726;

  public static final int mtrl_fab_elevation = 0x7f070727;

  public static final int mtrl_fab_min_touch_target = 0x7f070728;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070729;

  public static final int mtrl_fab_translation_z_pressed = 0x7f07072a;

  /**
   * The high and low ripple groups each hold four alpha names in the same order, default, focused,
   * hovered and pressed. The low group sits five values after the high one, with
   * mtrl_large_touch_target between them.
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7f07072b;

  public static final int mtrl_high_ripple_focused_alpha = 0x7f07072c;

  public static final int mtrl_high_ripple_hovered_alpha = 0x7f07072d;

  public static final int mtrl_high_ripple_pressed_alpha = 0x7f07072e;

  public static final int mtrl_large_touch_target = 0x7f07072f;

  public static final int mtrl_low_ripple_default_alpha = 0x7f070730;

  public static final int mtrl_low_ripple_focused_alpha = 0x7f070731;

  public static final int mtrl_low_ripple_hovered_alpha = 0x7f070732;

  public static final int mtrl_low_ripple_pressed_alpha = 0x7f070733;

  public static final int mtrl_min_touch_target_size = 0x7f070734;

  /**
   * Resumes at 0x7f070737 after mtrl_min_touch_target_size at 0x7f070734, skipping two values. Six
   * mtrl_navigation_ fields follow contiguously.
   */
  public static final int mtrl_navigation_elevation = 0x7f070737;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7f070738;

  public static final int mtrl_navigation_item_icon_padding = 0x7f070739;

  public static final int mtrl_navigation_item_icon_size = 0x7f07073a;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f07073b;

  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07073c;

  /**
   * Steps by 0x18 (24) from 0x7f07073c. It starts a contiguous run of shape, slider and snackbar
   * fields up to 0x7f070764.
   */
  public static final int mtrl_shape_corner_size_large_component = 0x7f070754;

  public static final int mtrl_shape_corner_size_medium_component = 0x7f070755;

  public static final int mtrl_shape_corner_size_small_component = 0x7f070756;

  public static final int mtrl_slider_halo_radius = 0x7f070757;

  public static final int mtrl_slider_label_padding = 0x7f070758;

  public static final int mtrl_slider_label_radius = 0x7f070759;

  public static final int mtrl_slider_label_square_side = 0x7f07075a;

  public static final int mtrl_slider_thumb_elevation = 0x7f07075b;

  public static final int mtrl_slider_thumb_radius = 0x7f07075c;

  public static final int mtrl_slider_track_height = 0x7f07075d;

  public static final int mtrl_slider_track_side_padding = 0x7f07075e;

  public static final int mtrl_slider_track_top = 0x7f07075f;

  public static final int mtrl_slider_widget_height = 0x7f070760;

  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070761;

  public static final int mtrl_snackbar_background_corner_radius = 0x7f070762;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070763;

  public static final int mtrl_snackbar_margin = 0x7f070764;

  /**
   * Skips 0x7f070765 and 0x7f070766. It then opens a contiguous run of 32 fields through
   * notification_top_pad_large_text at 0x7f070786 (0x786 - 0x767 + 1 = 32).
   */
  public static final int mtrl_switch_thumb_elevation = 0x7f070767;

  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070768;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7f070769;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07076a;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7f07076b;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07076c;

  public static final int mtrl_textinput_counter_margin_start = 0x7f07076d;

  public static final int mtrl_textinput_end_icon_margin_start = 0x7f07076e;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07076f;

  public static final int mtrl_textinput_start_icon_margin_end = 0x7f070770;

  public static final int mtrl_toolbar_default_height = 0x7f070771;

  /**
   * The camel-case tails such as arrowSize and minHeight are part of the names. Java is
   * case-sensitive, so a caller writing arrowsize would not compile.
   */
  public static final int mtrl_tooltip_arrowSize = 0x7f070772;

  public static final int mtrl_tooltip_cornerSize = 0x7f070773;

  public static final int mtrl_tooltip_minHeight = 0x7f070774;

  public static final int mtrl_tooltip_minWidth = 0x7f070775;

  public static final int mtrl_tooltip_padding = 0x7f070776;

  public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070777;

  /**
   * The notification_ fields continue the same contiguous run without a break, from 0x7f070778 to
   * 0x7f070786.
   */
  public static final int notification_action_icon_size = 0x7f070778;

  public static final int notification_action_text_size = 0x7f070779;

  public static final int notification_big_circle_margin = 0x7f07077a;

  public static final int notification_content_margin_start = 0x7f07077b;

  public static final int notification_large_icon_height = 0x7f07077c;

  public static final int notification_large_icon_width = 0x7f07077d;

  public static final int notification_main_column_padding_top = 0x7f07077e;

  public static final int notification_media_narrow_margin = 0x7f07077f;

  public static final int notification_right_icon_size = 0x7f070780;

  public static final int notification_right_side_padding_top = 0x7f070781;

  public static final int notification_small_icon_background_padding = 0x7f070782;

  public static final int notification_small_icon_size_as_large = 0x7f070783;

  public static final int notification_subtext_size = 0x7f070784;

  public static final int notification_top_pad = 0x7f070785;

  public static final int notification_top_pad_large_text = 0x7f070786;

  /**
   * Steps by 0x19 (25) from 0x7f070786 to 0x7f07079f. It is the only reward_ prefixed field in the
   * table.
   */
  public static final int reward_notify_recycleview_height = 0x7f07079f;

  /**
   * Starts the sceneadsdk_ block at 0x7f0707a0, one above the previous field. The block breaks
   * once, before the nonwifi download fields.
   */
  public static final int sceneadsdk_csj_banner_ad_height = 0x7f0707a0;

  public static final int sceneadsdk_interction_2_countdown_time_margin_top = 0x7f0707a1;

  public static final int sceneadsdk_interction_style4_close_btn_marginTop = 0x7f0707a2;

  public static final int sceneadsdk_interction_style4_close_btn_margin_marginRight = 0x7f0707a3;

  public static final int sceneadsdk_interction_style_2_banner_container_padding_padding_bottom = 0x7f0707a4;

  public static final int sceneadsdk_interction_style_2_banner_container_padding_top = 0x7f0707a5;

  /**
   * Skips 0x7f0707a6. From here the sceneadsdk_ and scenesdk_ fields run contiguously through
   * scenesdk_splash_style_name_text_size at 0x7f0707e3.
   */
  public static final int sceneadsdk_nonwifi_download_btn_height = 0x7f0707a7;

  public static final int sceneadsdk_nonwifi_download_btn_width = 0x7f0707a8;

  public static final int sceneadsdk_offerwall_download_app_item_space = 0x7f0707a9;

  public static final int sceneadsdk_offerwall_download_app_item_width = 0x7f0707aa;

  public static final int sceneadsdk_offerwall_headview_marginbottom = 0x7f0707ab;

  /**
   * The laft segment is spelled as declared, and callers must match it letter for letter.
   */
  public static final int sceneadsdk_offerwall_install_app_item_laft_right_margin = 0x7f0707ac;

  public static final int sceneadsdk_progress_loading_bg_width = 0x7f0707ad;

  public static final int sceneadsdk_wheel_gift_distance = 0x7f0707ae;

  public static final int sceneadsdk_wheel_gift_size = 0x7f0707af;

  public static final int sceneadsdk_winning_dialog_width = 0x7f0707b0;

  /**
   * Begins the scenesdk_ prefix at 0x7f0707b1, directly after sceneadsdk_winning_dialog_width. The
   * two prefixes differ in spelling and are separate groups even though their values touch.
   */
  public static final int scenesdk_common_actionbar_back_padding_left = 0x7f0707b1;

  public static final int scenesdk_common_actionbar_back_padding_right = 0x7f0707b2;

  public static final int scenesdk_common_actionbar_height = 0x7f0707b3;

  public static final int scenesdk_common_actionbar_menu_padding_right = 0x7f0707b4;

  public static final int scenesdk_common_actionbar_menu_textsize = 0x7f0707b5;

  public static final int scenesdk_common_actionbar_title_padding_right = 0x7f0707b6;

  public static final int scenesdk_common_actionbar_title_textsize = 0x7f0707b7;

  public static final int scenesdk_common_confirm_btn_text_size = 0x7f0707b8;

  public static final int scenesdk_common_confirm_dialog_width = 0x7f0707b9;

  /**
   * The dilog spelling differs from the neighbouring dialog_width field and must be used as
   * written. The two fields hold consecutive values, 0x7f0707b9 and 0x7f0707ba.
   */
  public static final int scenesdk_common_confirm_dilog_height = 0x7f0707ba;

  /**
   * Differs from the next field in letter case within the subTitle segment. Because uppercase
   * sorts before lowercase in ASCII, this name comes first and holds the lower value.
   */
  public static final int scenesdk_common_confirm_subTitle_margin_top = 0x7f0707bb;

  public static final int scenesdk_common_confirm_subtitle_text_size = 0x7f0707bc;

  public static final int scenesdk_common_confirm_title_margin_left = 0x7f0707bd;

  public static final int scenesdk_common_confirm_title_margin_top = 0x7f0707be;

  public static final int scenesdk_common_confirm_title_text_size = 0x7f0707bf;

  public static final int scenesdk_common_web_actionbar_back_button_height = 0x7f0707c0;

  public static final int scenesdk_common_web_actionbar_back_button_margin_left = 0x7f0707c1;

  public static final int scenesdk_common_web_actionbar_back_button_width = 0x7f0707c2;

  public static final int scenesdk_common_web_actionbar_height = 0x7f0707c3;

  public static final int scenesdk_common_web_actionbar_title_size = 0x7f0707c4;

  public static final int scenesdk_common_webview_guide_bar_back_paddingleft = 0x7f0707c5;

  public static final int scenesdk_common_webview_guide_bar_back_paddingright = 0x7f0707c6;

  public static final int scenesdk_common_webview_guide_bar_close_paddingleft = 0x7f0707c7;

  public static final int scenesdk_common_webview_guide_bar_close_paddingright = 0x7f0707c8;

  public static final int scenesdk_interction_style_4_banner_height = 0x7f0707c9;

  public static final int scenesdk_interction_style_4_banner_margin_top = 0x7f0707ca;

  public static final int scenesdk_interction_style_4_banner_width = 0x7f0707cb;

  public static final int scenesdk_pop_setting_item_height = 0x7f0707cc;

  public static final int scenesdk_pop_setting_width = 0x7f0707cd;

  public static final int scenesdk_settings_item_common_content_drawable_padding = 0x7f0707ce;

  public static final int scenesdk_settings_item_common_content_paddingRight = 0x7f0707cf;

  /**
   * The contetn segment is part of the field name as declared, and any reader of this constant
   * must use that exact spelling.
   */
  public static final int scenesdk_settings_item_common_contetn_textsize = 0x7f0707d0;

  public static final int scenesdk_settings_item_common_icon_size = 0x7f0707d1;

  /**
   * The scenesdk_splash_style_ fields, close through name_text_size, fill 0x7f0707d2 to 0x7f0707e3
   * with no gaps. That is eighteen consecutive values.
   */
  public static final int scenesdk_splash_style_close_height = 0x7f0707d2;

  public static final int scenesdk_splash_style_close_margin_end = 0x7f0707d3;

  public static final int scenesdk_splash_style_close_margin_top = 0x7f0707d4;

  public static final int scenesdk_splash_style_close_progress_width = 0x7f0707d5;

  public static final int scenesdk_splash_style_close_width = 0x7f0707d6;

  public static final int scenesdk_splash_style_description_margin_top = 0x7f0707d7;

  public static final int scenesdk_splash_style_description_text_size = 0x7f0707d8;

  public static final int scenesdk_splash_style_detail_height = 0x7f0707d9;

  public static final int scenesdk_splash_style_detail_margin_end = 0x7f0707da;

  public static final int scenesdk_splash_style_detail_margin_start = 0x7f0707db;

  public static final int scenesdk_splash_style_detail_margin_top = 0x7f0707dc;

  public static final int scenesdk_splash_style_detail_text_size = 0x7f0707dd;

  public static final int scenesdk_splash_style_icon_height = 0x7f0707de;

  public static final int scenesdk_splash_style_icon_width = 0x7f0707df;

  public static final int scenesdk_splash_style_name_margin_end = 0x7f0707e0;

  public static final int scenesdk_splash_style_name_margin_start = 0x7f0707e1;

  public static final int scenesdk_splash_style_name_margin_top = 0x7f0707e2;

  public static final int scenesdk_splash_style_name_text_size = 0x7f0707e3;

  /**
   * Steps by ten from 0x7f0707e3 to 0x7f0707ed. Despite the test_ prefix, it is declared public
   * static final like every other field here and is reachable from any code.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f0707ed;

  /**
   * Steps by 0x31 (49) to 0x7f07081e. It starts the final contiguous run of eight tooltip_ fields.
   */
  public static final int tooltip_corner_radius = 0x7f07081e;

  public static final int tooltip_horizontal_padding = 0x7f07081f;

  public static final int tooltip_margin = 0x7f070820;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f070821;

  public static final int tooltip_precise_anchor_threshold = 0x7f070822;

  public static final int tooltip_vertical_padding = 0x7f070823;

  public static final int tooltip_y_offset_non_touch = 0x7f070824;

  /**
   * Last and highest value in the table, 0x7f070825. Since every field is a constant variable, any
   * of them can serve as a case label in a switch over an int.
   */
  public static final int tooltip_y_offset_touch = 0x7f070825;

  /**
   * Private and empty, this constructor stops the default public constructor from being created.
   * Combined with the final class, no code outside this class can build an instance.
   */
  private R$dimen() {}
}
