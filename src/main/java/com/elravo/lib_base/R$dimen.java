/*
 * Holds 344 int constants, one per field, each giving the ID of a dimension resource that code
 * passes to Android's Resources API, for example getDimension or getDimensionPixelSize, to read a
 * size for the current configuration. No method here reads or changes them. Each caller hands a
 * field's value to a Resources or Context getter, which looks it up in the app's compiled resource
 * table. Every field is a static final int with a literal initializer, so Java copies the number
 * into each class that uses it instead of reading this class at run time. The final class and
 * private constructor leave static access as the only way in.
 */
package com.elravo.lib_base;

/**
 * A caller reads a value with code such as getResources().getDimensionPixelSize(R.dimen.x). An ID
 * that is absent from the packaged resource table makes that getter throw
 * Resources.NotFoundException, not return zero.
 */
public final class R$dimen {
  /**
   * Every ID in this class shares the upper 16 bits 0x7F07, and only the low 16 bits differ. The
   * value 0x7F07000E here is 0x7F070000 plus 14, which is 2131165198 in decimal. That decimal form
   * is the one printed when an int resource ID is logged without hex formatting.
   */
  public static final int abc_action_bar_content_inset_material = 0x7F07000E;

  public static final int abc_action_bar_content_inset_with_nav = 0x7F07000F;

  public static final int abc_action_bar_default_height_material = 0x7F070010;

  public static final int abc_action_bar_default_padding_end_material = 0x7F070011;

  public static final int abc_action_bar_default_padding_start_material = 0x7F070012;

  public static final int abc_action_bar_elevation_material = 0x7F070013;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7F070014;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7F070015;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7F070016;

  /**
   * Each field is a compile-time constant, so it can serve as a case label in a switch over
   * resource IDs. The values rise strictly from line to line, so no two fields share an ID and two
   * such case labels never collide.
   */
  public static final int abc_action_bar_stacked_max_height = 0x7F070017;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7F070018;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F070019;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7F07001A;

  public static final int abc_action_button_min_height_material = 0x7F07001B;

  public static final int abc_action_button_min_width_material = 0x7F07001C;

  public static final int abc_action_button_min_width_overflow_material = 0x7F07001D;

  public static final int abc_alert_dialog_button_bar_height = 0x7F07001E;

  public static final int abc_alert_dialog_button_dimen = 0x7F07001F;

  public static final int abc_button_inset_horizontal_material = 0x7F070020;

  public static final int abc_button_inset_vertical_material = 0x7F070021;

  public static final int abc_button_padding_horizontal_material = 0x7F070022;

  public static final int abc_button_padding_vertical_material = 0x7F070023;

  /**
   * The ID is an int, not a size. Adding or scaling it yields a different ID, or one not in the
   * table, rather than a larger dimension. Any arithmetic belongs on the value the Resources
   * getter returns.
   */
  public static final int abc_cascading_menus_min_smallest_width = 0x7F070024;

  public static final int abc_config_prefDialogWidth = 0x7F070025;

  public static final int abc_control_corner_material = 0x7F070026;

  public static final int abc_control_inset_material = 0x7F070027;

  public static final int abc_control_padding_material = 0x7F070028;

  public static final int abc_dialog_corner_radius_material = 0x7F070029;

  public static final int abc_dialog_fixed_height_major = 0x7F07002A;

  public static final int abc_dialog_fixed_height_minor = 0x7F07002B;

  public static final int abc_dialog_fixed_width_major = 0x7F07002C;

  public static final int abc_dialog_fixed_width_minor = 0x7F07002D;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F07002E;

  public static final int abc_dialog_list_padding_top_no_title = 0x7F07002F;

  public static final int abc_dialog_min_width_major = 0x7F070030;

  public static final int abc_dialog_min_width_minor = 0x7F070031;

  public static final int abc_dialog_padding_material = 0x7F070032;

  public static final int abc_dialog_padding_top_material = 0x7F070033;

  public static final int abc_dialog_title_divider_material = 0x7F070034;

  /**
   * A field only names a resource, and nothing here records how that resource is stored. Choose
   * the getter that matches the stored type instead of inferring the type from the field name.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7F070035;

  public static final int abc_disabled_alpha_material_light = 0x7F070036;

  public static final int abc_dropdownitem_icon_width = 0x7F070037;

  public static final int abc_dropdownitem_text_padding_left = 0x7F070038;

  public static final int abc_dropdownitem_text_padding_right = 0x7F070039;

  public static final int abc_edit_text_inset_bottom_material = 0x7F07003A;

  public static final int abc_edit_text_inset_horizontal_material = 0x7F07003B;

  public static final int abc_edit_text_inset_top_material = 0x7F07003C;

  public static final int abc_floating_window_z = 0x7F07003D;

  public static final int abc_list_item_height_large_material = 0x7F07003E;

  public static final int abc_list_item_height_material = 0x7F07003F;

  public static final int abc_list_item_height_small_material = 0x7F070040;

  public static final int abc_list_item_padding_horizontal_material = 0x7F070041;

  public static final int abc_panel_menu_list_width = 0x7F070042;

  public static final int abc_progress_bar_height_material = 0x7F070043;

  public static final int abc_search_view_preferred_height = 0x7F070044;

  public static final int abc_search_view_preferred_width = 0x7F070045;

  public static final int abc_seekbar_track_background_height_material = 0x7F070046;

  public static final int abc_seekbar_track_progress_height_material = 0x7F070047;

  public static final int abc_select_dialog_padding_start_material = 0x7F070048;

  /**
   * The value jumps from 0x7F070048 on the line before to 0x7F07004C here, a step of 4, not 1.
   * Code must never derive one field's ID from a neighbour by adding an offset. Only the named
   * field gives the right number.
   */
  public static final int abc_switch_padding = 0x7F07004C;

  public static final int abc_text_size_body_1_material = 0x7F07004D;

  public static final int abc_text_size_body_2_material = 0x7F07004E;

  public static final int abc_text_size_button_material = 0x7F07004F;

  public static final int abc_text_size_caption_material = 0x7F070050;

  public static final int abc_text_size_display_1_material = 0x7F070051;

  public static final int abc_text_size_display_2_material = 0x7F070052;

  public static final int abc_text_size_display_3_material = 0x7F070053;

  public static final int abc_text_size_display_4_material = 0x7F070054;

  public static final int abc_text_size_headline_material = 0x7F070055;

  public static final int abc_text_size_large_material = 0x7F070056;

  public static final int abc_text_size_medium_material = 0x7F070057;

  public static final int abc_text_size_menu_header_material = 0x7F070058;

  public static final int abc_text_size_menu_material = 0x7F070059;

  public static final int abc_text_size_small_material = 0x7F07005A;

  public static final int abc_text_size_subhead_material = 0x7F07005B;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7F07005C;

  public static final int abc_text_size_title_material = 0x7F07005D;

  public static final int abc_text_size_title_material_toolbar = 0x7F07005E;

  /**
   * The values climb in the same order as the field names sort. An ID seen at run time, 0x7F07005F
   * here, which is 2131165279, can therefore be matched to its name by scanning for the nearest
   * value.
   */
  public static final int action_bar_size = 0x7F07005F;

  /**
   * 0x7F070062 follows 0x7F07005F, another gap, this time of 3. This confirms that neighbouring
   * fields carry no arithmetic relation between their IDs.
   */
  public static final int appcompat_dialog_background_inset = 0x7F070062;

  /**
   * The low 16 bits jump from 0x0062 to 0x0335, that is from 98 to 821. The values are sparse
   * across the range, so an array indexed by ID minus 0x7F070000 would need more than 2000 slots
   * for 344 entries.
   */
  public static final int cardview_compat_inset_shadow = 0x7F070335;

  public static final int cardview_default_elevation = 0x7F070336;

  public static final int cardview_default_radius = 0x7F070337;

  /**
   * Java copies each constant into the classes that use it. Changing a number here without
   * recompiling those classes leaves them holding the old ID, so their lookups would hit a
   * different resource or throw NotFoundException.
   */
  public static final int compat_button_inset_horizontal_material = 0x7F070341;

  public static final int compat_button_inset_vertical_material = 0x7F070342;

  public static final int compat_button_padding_horizontal_material = 0x7F070343;

  public static final int compat_button_padding_vertical_material = 0x7F070344;

  public static final int compat_control_corner_material = 0x7F070345;

  public static final int compat_notification_large_icon_max_height = 0x7F070346;

  public static final int compat_notification_large_icon_max_width = 0x7F070347;

  /**
   * 0x7F0704AD is 2131166381. Like every value here, it is positive because the top bit of 0x7F is
   * clear. Sorting or comparing IDs as signed ints therefore gives the same order as comparing
   * them unsigned.
   */
  public static final int default_dimension = 0x7F0704AD;

  /**
   * Each name here must stay unique within the class, since Java rejects two fields with the same
   * name. Renaming a field breaks every caller at build time, whereas changing its value breaks
   * callers only at run time.
   */
  public static final int design_appbar_elevation = 0x7F0704AE;

  public static final int design_bottom_navigation_active_item_max_width = 0x7F0704AF;

  public static final int design_bottom_navigation_active_item_min_width = 0x7F0704B0;

  public static final int design_bottom_navigation_active_text_size = 0x7F0704B1;

  public static final int design_bottom_navigation_elevation = 0x7F0704B2;

  public static final int design_bottom_navigation_height = 0x7F0704B3;

  public static final int design_bottom_navigation_icon_size = 0x7F0704B4;

  public static final int design_bottom_navigation_item_max_width = 0x7F0704B5;

  public static final int design_bottom_navigation_item_min_width = 0x7F0704B6;

  /**
   * The step from 0x7F0704B6 on the previous field to 0x7F0704B8 here skips one value. This is
   * another spot where the next ID cannot be found by incrementing.
   */
  public static final int design_bottom_navigation_margin = 0x7F0704B8;

  public static final int design_bottom_navigation_shadow_height = 0x7F0704B9;

  public static final int design_bottom_navigation_text_size = 0x7F0704BA;

  public static final int design_bottom_sheet_elevation = 0x7F0704BB;

  public static final int design_bottom_sheet_modal_elevation = 0x7F0704BC;

  public static final int design_bottom_sheet_peek_height_min = 0x7F0704BD;

  public static final int design_fab_border_width = 0x7F0704BE;

  public static final int design_fab_elevation = 0x7F0704BF;

  public static final int design_fab_image_size = 0x7F0704C0;

  public static final int design_fab_size_mini = 0x7F0704C1;

  public static final int design_fab_size_normal = 0x7F0704C2;

  public static final int design_fab_translation_z_hovered_focused = 0x7F0704C3;

  public static final int design_fab_translation_z_pressed = 0x7F0704C4;

  public static final int design_navigation_elevation = 0x7F0704C5;

  public static final int design_navigation_icon_padding = 0x7F0704C6;

  public static final int design_navigation_icon_size = 0x7F0704C7;

  public static final int design_navigation_item_horizontal_padding = 0x7F0704C8;

  public static final int design_navigation_item_icon_padding = 0x7F0704C9;

  public static final int design_navigation_max_width = 0x7F0704CA;

  public static final int design_navigation_padding_bottom = 0x7F0704CB;

  public static final int design_navigation_separator_vertical_padding = 0x7F0704CC;

  public static final int design_snackbar_action_inline_max_width = 0x7F0704CD;

  /**
   * The field holds only an ID, whatever the name suggests about the kind of value stored. Read it
   * with the getter whose return type fits the stored resource, and check the returned range
   * before treating it as an opacity.
   */
  public static final int design_snackbar_action_text_color_alpha = 0x7F0704CE;

  public static final int design_snackbar_background_corner_radius = 0x7F0704CF;

  public static final int design_snackbar_elevation = 0x7F0704D0;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7F0704D1;

  public static final int design_snackbar_max_width = 0x7F0704D2;

  public static final int design_snackbar_min_width = 0x7F0704D3;

  public static final int design_snackbar_padding_horizontal = 0x7F0704D4;

  public static final int design_snackbar_padding_vertical = 0x7F0704D5;

  public static final int design_snackbar_padding_vertical_2lines = 0x7F0704D6;

  public static final int design_snackbar_text_size = 0x7F0704D7;

  public static final int design_tab_max_width = 0x7F0704D8;

  public static final int design_tab_scrollable_min_width = 0x7F0704D9;

  public static final int design_tab_text_size = 0x7F0704DA;

  public static final int design_tab_text_size_2line = 0x7F0704DB;

  public static final int design_textinput_caption_translate_y = 0x7F0704DC;

  /**
   * The low bits go from 0x04DD here to 0x05DA on the next field, a jump of 253. Scanning IDs in
   * order must expect large holes as well as small ones.
   */
  public static final int disabled_alpha_material_dark = 0x7F0704DD;

  public static final int disabled_alpha_material_light = 0x7F0704DE;

  public static final int fastscroll_default_thickness = 0x7F0705DA;

  public static final int fastscroll_margin = 0x7F0705DB;

  public static final int fastscroll_minimum_range = 0x7F0705DC;

  /**
   * This field and the neighbouring entries are ordinary int IDs like the rest. Nothing in this
   * class tells a caller whether the stored resource is a fraction or a measurement, so the
   * reading code must know that on its own.
   */
  public static final int highlight_alpha_material_colored = 0x7F0705DD;

  public static final int highlight_alpha_material_dark = 0x7F0705DE;

  public static final int highlight_alpha_material_light = 0x7F0705DF;

  public static final int hint_alpha_material_dark = 0x7F0705E0;

  public static final int hint_alpha_material_light = 0x7F0705E1;

  public static final int hint_pressed_alpha_material_dark = 0x7F0705E2;

  public static final int hint_pressed_alpha_material_light = 0x7F0705E3;

  /**
   * 0x7F0705E5 follows 0x7F0705E1, a gap of 4, so here too position in the class does not predict
   * the ID.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7F0705E5;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7F0705E6;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7F0705E7;

  /**
   * The low bits move from 0x05E7 to 0x06A0, a jump of 185, ahead of a run of closely packed IDs.
   */
  public static final int material_emphasis_disabled = 0x7F0706A0;

  public static final int material_emphasis_high_type = 0x7F0706A1;

  public static final int material_emphasis_medium = 0x7F0706A2;

  /**
   * Because the class is final and the constructor private, these constants cannot be grouped by
   * subclassing. Any sharing of IDs between modules goes through direct references to these static
   * fields.
   */
  public static final int material_text_view_test_line_height = 0x7F0706AD;

  public static final int material_text_view_test_line_height_override = 0x7F0706AE;

  /**
   * The next stretch of fields runs from 0x7F0706B5 up to 0x7F070777 in ascending order, with a
   * few small holes between them.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7F0706B5;

  public static final int mtrl_alert_dialog_background_inset_end = 0x7F0706B6;

  public static final int mtrl_alert_dialog_background_inset_start = 0x7F0706B7;

  public static final int mtrl_alert_dialog_background_inset_top = 0x7F0706B8;

  public static final int mtrl_alert_dialog_picker_background_inset = 0x7F0706B9;

  public static final int mtrl_badge_horizontal_edge_offset = 0x7F0706BA;

  public static final int mtrl_badge_long_text_horizontal_padding = 0x7F0706BB;

  public static final int mtrl_badge_radius = 0x7F0706BC;

  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7F0706BD;

  public static final int mtrl_badge_text_size = 0x7F0706BE;

  /**
   * 0x7F0706C1 comes right after 0x7F0706BE, skipping two values.
   */
  public static final int mtrl_badge_with_text_radius = 0x7F0706C1;

  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7F0706C2;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7F0706C3;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7F0706C4;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7F0706C5;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7F0706C6;

  public static final int mtrl_bottomappbar_height = 0x7F0706C7;

  /**
   * The ID passed to a getter is resolved against the resource table packaged with the app. The
   * number alone says nothing about which density or screen-size variant is returned, because that
   * choice happens during the lookup.
   */
  public static final int mtrl_btn_corner_radius = 0x7F0706C8;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7F0706C9;

  public static final int mtrl_btn_disabled_elevation = 0x7F0706CA;

  public static final int mtrl_btn_disabled_z = 0x7F0706CB;

  public static final int mtrl_btn_elevation = 0x7F0706CC;

  public static final int mtrl_btn_focused_z = 0x7F0706CD;

  public static final int mtrl_btn_hovered_z = 0x7F0706CE;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7F0706CF;

  public static final int mtrl_btn_icon_padding = 0x7F0706D0;

  public static final int mtrl_btn_inset = 0x7F0706D1;

  public static final int mtrl_btn_letter_spacing = 0x7F0706D2;

  /**
   * 0x7F0706D4 follows 0x7F0706D2, skipping one value. Two lines later, 0x7F0706D8 to 0x7F0706DA
   * skips one more.
   */
  public static final int mtrl_btn_padding_bottom = 0x7F0706D4;

  public static final int mtrl_btn_padding_left = 0x7F0706D5;

  public static final int mtrl_btn_padding_right = 0x7F0706D6;

  public static final int mtrl_btn_padding_top = 0x7F0706D7;

  public static final int mtrl_btn_pressed_z = 0x7F0706D8;

  public static final int mtrl_btn_stroke_size = 0x7F0706DA;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7F0706DB;

  public static final int mtrl_btn_text_btn_padding_left = 0x7F0706DC;

  public static final int mtrl_btn_text_btn_padding_right = 0x7F0706DD;

  public static final int mtrl_btn_text_size = 0x7F0706DE;

  public static final int mtrl_btn_z = 0x7F0706DF;

  /**
   * 0x7F0706E1 follows 0x7F0706DF after a single skipped value. The fields from here to the end of
   * the group then rise one by one without gaps up to 0x7F070709.
   */
  public static final int mtrl_calendar_action_height = 0x7F0706E1;

  public static final int mtrl_calendar_action_padding = 0x7F0706E2;

  public static final int mtrl_calendar_bottom_padding = 0x7F0706E3;

  public static final int mtrl_calendar_content_padding = 0x7F0706E4;

  public static final int mtrl_calendar_day_corner = 0x7F0706E5;

  public static final int mtrl_calendar_day_height = 0x7F0706E6;

  public static final int mtrl_calendar_day_horizontal_padding = 0x7F0706E7;

  public static final int mtrl_calendar_day_today_stroke = 0x7F0706E8;

  public static final int mtrl_calendar_day_vertical_padding = 0x7F0706E9;

  public static final int mtrl_calendar_day_width = 0x7F0706EA;

  public static final int mtrl_calendar_days_of_week_height = 0x7F0706EB;

  public static final int mtrl_calendar_dialog_background_inset = 0x7F0706EC;

  public static final int mtrl_calendar_header_content_padding = 0x7F0706ED;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7F0706EE;

  public static final int mtrl_calendar_header_divider_thickness = 0x7F0706EF;

  public static final int mtrl_calendar_header_height = 0x7F0706F0;

  public static final int mtrl_calendar_header_height_fullscreen = 0x7F0706F1;

  public static final int mtrl_calendar_header_selection_line_height = 0x7F0706F2;

  public static final int mtrl_calendar_header_text_padding = 0x7F0706F3;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7F0706F4;

  public static final int mtrl_calendar_header_toggle_margin_top = 0x7F0706F5;

  public static final int mtrl_calendar_landscape_header_width = 0x7F0706F6;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7F0706F7;

  public static final int mtrl_calendar_month_horizontal_padding = 0x7F0706F8;

  public static final int mtrl_calendar_month_vertical_padding = 0x7F0706F9;

  public static final int mtrl_calendar_navigation_bottom_padding = 0x7F0706FA;

  public static final int mtrl_calendar_navigation_height = 0x7F0706FB;

  public static final int mtrl_calendar_navigation_top_padding = 0x7F0706FC;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7F0706FD;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7F0706FE;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7F0706FF;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7F070700;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7F070701;

  public static final int mtrl_calendar_text_input_padding_top = 0x7F070702;

  public static final int mtrl_calendar_title_baseline_to_top = 0x7F070703;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7F070704;

  public static final int mtrl_calendar_year_corner = 0x7F070705;

  public static final int mtrl_calendar_year_height = 0x7F070706;

  public static final int mtrl_calendar_year_horizontal_padding = 0x7F070707;

  public static final int mtrl_calendar_year_vertical_padding = 0x7F070708;

  public static final int mtrl_calendar_year_width = 0x7F070709;

  /**
   * This group continues the unbroken run, with each field one above the last, from 0x7F07070A
   * through 0x7F070734.
   */
  public static final int mtrl_card_checked_icon_margin = 0x7F07070A;

  public static final int mtrl_card_checked_icon_size = 0x7F07070B;

  public static final int mtrl_card_corner_radius = 0x7F07070C;

  public static final int mtrl_card_dragged_z = 0x7F07070D;

  public static final int mtrl_card_elevation = 0x7F07070E;

  public static final int mtrl_card_spacing = 0x7F07070F;

  public static final int mtrl_chip_pressed_translation_z = 0x7F070710;

  public static final int mtrl_chip_text_size = 0x7F070711;

  public static final int mtrl_edittext_rectangle_top_offset = 0x7F070712;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7F070713;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7F070714;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7F070715;

  public static final int mtrl_extended_fab_bottom_padding = 0x7F070716;

  public static final int mtrl_extended_fab_corner_radius = 0x7F070717;

  public static final int mtrl_extended_fab_disabled_elevation = 0x7F070718;

  public static final int mtrl_extended_fab_disabled_translation_z = 0x7F070719;

  public static final int mtrl_extended_fab_elevation = 0x7F07071A;

  public static final int mtrl_extended_fab_end_padding = 0x7F07071B;

  public static final int mtrl_extended_fab_end_padding_icon = 0x7F07071C;

  public static final int mtrl_extended_fab_icon_size = 0x7F07071D;

  public static final int mtrl_extended_fab_icon_text_spacing = 0x7F07071E;

  public static final int mtrl_extended_fab_min_height = 0x7F07071F;

  public static final int mtrl_extended_fab_min_width = 0x7F070720;

  public static final int mtrl_extended_fab_start_padding = 0x7F070721;

  public static final int mtrl_extended_fab_start_padding_icon = 0x7F070722;

  public static final int mtrl_extended_fab_top_padding = 0x7F070723;

  public static final int mtrl_extended_fab_translation_z_base = 0x7F070724;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7F070725;

  public static final int mtrl_extended_fab_translation_z_pressed = 0x7F070726;

  public static final int mtrl_fab_elevation = 0x7F070727;

  public static final int mtrl_fab_min_touch_target = 0x7F070728;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7F070729;

  public static final int mtrl_fab_translation_z_pressed = 0x7F07072A;

  /**
   * As with every field, getDimension returns a float, getDimensionPixelSize rounds to a whole
   * pixel count, and getDimensionPixelOffset truncates. The same ID can give different numbers
   * depending on which getter reads it.
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7F07072B;

  public static final int mtrl_high_ripple_focused_alpha = 0x7F07072C;

  public static final int mtrl_high_ripple_hovered_alpha = 0x7F07072D;

  public static final int mtrl_high_ripple_pressed_alpha = 0x7F07072E;

  public static final int mtrl_large_touch_target = 0x7F07072F;

  public static final int mtrl_low_ripple_default_alpha = 0x7F070730;

  public static final int mtrl_low_ripple_focused_alpha = 0x7F070731;

  public static final int mtrl_low_ripple_hovered_alpha = 0x7F070732;

  public static final int mtrl_low_ripple_pressed_alpha = 0x7F070733;

  /**
   * The next field jumps from 0x7F070734 to 0x7F070737, skipping two values.
   */
  public static final int mtrl_min_touch_target_size = 0x7F070734;

  public static final int mtrl_navigation_elevation = 0x7F070737;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7F070738;

  public static final int mtrl_navigation_item_icon_padding = 0x7F070739;

  public static final int mtrl_navigation_item_icon_size = 0x7F07073A;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7F07073B;

  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7F07073C;

  /**
   * 0x7F070754 comes after 0x7F07073C, a gap of 24, the largest within the block of values that
   * begin 0x7F0706 or 0x7F0707 here.
   */
  public static final int mtrl_shape_corner_size_large_component = 0x7F070754;

  public static final int mtrl_shape_corner_size_medium_component = 0x7F070755;

  public static final int mtrl_shape_corner_size_small_component = 0x7F070756;

  public static final int mtrl_slider_halo_radius = 0x7F070757;

  public static final int mtrl_slider_label_padding = 0x7F070758;

  public static final int mtrl_slider_label_radius = 0x7F070759;

  public static final int mtrl_slider_label_square_side = 0x7F07075A;

  public static final int mtrl_slider_thumb_elevation = 0x7F07075B;

  public static final int mtrl_slider_thumb_radius = 0x7F07075C;

  public static final int mtrl_slider_track_height = 0x7F07075D;

  public static final int mtrl_slider_track_side_padding = 0x7F07075E;

  public static final int mtrl_slider_track_top = 0x7F07075F;

  public static final int mtrl_slider_widget_height = 0x7F070760;

  /**
   * The field is a plain int ID and carries no alpha value itself. Any opacity it names comes only
   * from reading the resource.
   */
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7F070761;

  public static final int mtrl_snackbar_background_corner_radius = 0x7F070762;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7F070763;

  public static final int mtrl_snackbar_margin = 0x7F070764;

  /**
   * 0x7F070767 follows 0x7F070764, skipping two values.
   */
  public static final int mtrl_switch_thumb_elevation = 0x7F070767;

  public static final int mtrl_textinput_box_corner_radius_medium = 0x7F070768;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7F070769;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7F07076A;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7F07076B;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7F07076C;

  public static final int mtrl_textinput_counter_margin_start = 0x7F07076D;

  public static final int mtrl_textinput_end_icon_margin_start = 0x7F07076E;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7F07076F;

  public static final int mtrl_textinput_start_icon_margin_end = 0x7F070770;

  public static final int mtrl_toolbar_default_height = 0x7F070771;

  /**
   * Field names in this class mix underscores and camel case. Callers must match each name exactly
   * as written, since Java identifiers are case sensitive.
   */
  public static final int mtrl_tooltip_arrowSize = 0x7F070772;

  public static final int mtrl_tooltip_cornerSize = 0x7F070773;

  public static final int mtrl_tooltip_minHeight = 0x7F070774;

  public static final int mtrl_tooltip_minWidth = 0x7F070775;

  public static final int mtrl_tooltip_padding = 0x7F070776;

  public static final int mtrl_transition_shared_axis_slide_distance = 0x7F070777;

  /**
   * From here the IDs continue one by one, 0x7F070778 through 0x7F070786, without gaps.
   */
  public static final int notification_action_icon_size = 0x7F070778;

  public static final int notification_action_text_size = 0x7F070779;

  public static final int notification_big_circle_margin = 0x7F07077A;

  public static final int notification_content_margin_start = 0x7F07077B;

  public static final int notification_large_icon_height = 0x7F07077C;

  public static final int notification_large_icon_width = 0x7F07077D;

  public static final int notification_main_column_padding_top = 0x7F07077E;

  public static final int notification_media_narrow_margin = 0x7F07077F;

  public static final int notification_right_icon_size = 0x7F070780;

  public static final int notification_right_side_padding_top = 0x7F070781;

  public static final int notification_small_icon_background_padding = 0x7F070782;

  public static final int notification_small_icon_size_as_large = 0x7F070783;

  public static final int notification_subtext_size = 0x7F070784;

  public static final int notification_top_pad = 0x7F070785;

  public static final int notification_top_pad_large_text = 0x7F070786;

  /**
   * 0x7F0707ED is 2131167213, a jump of 103 from the previous 0x7F070786. The last group that
   * follows jumps again to 0x7F07081E.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7F0707ED;

  /**
   * The final eight fields run without gaps from 0x7F07081E to 0x7F070825, which is 2131167269 and
   * the highest ID in the class.
   */
  public static final int tooltip_corner_radius = 0x7F07081E;

  public static final int tooltip_horizontal_padding = 0x7F07081F;

  public static final int tooltip_margin = 0x7F070820;

  public static final int tooltip_precise_anchor_extra_offset = 0x7F070821;

  public static final int tooltip_precise_anchor_threshold = 0x7F070822;

  public static final int tooltip_vertical_padding = 0x7F070823;

  public static final int tooltip_y_offset_non_touch = 0x7F070824;

  public static final int tooltip_y_offset_touch = 0x7F070825;

  /**
   * The private constructor stops any code outside this class from creating an instance, so every
   * field is reached through the class name alone.
   */
  private R$dimen() {}
}
