/*
 * Holds the integer identifiers of the app's animation resources as compile-time constants, so
 * code can name an animation by field instead of by raw number. Each value follows the Android
 * resource ID layout 0xPPTTEEEE: package byte 0x7f, a type byte of 0x01 shared by every field
 * here, and a 16-bit entry index. The indices run consecutively upward with no gaps, in the same
 * alphabetical order as the field names. The class keeps no state and needs no calls; only its
 * static fields are meant to be used.
 */
package com.quavafen.template;

/** Application-specific resources for template. */
public final class R$anim {
    /**
     * This is entry 0x0000, the lowest ID in the sequence, and each following field is one higher,
     * so abc_fade_out is 0x7f010001. Because these are static final int constants, Java inlines
     * their values into the code that reads them, so changing a value here takes effect only after
     * that code is recompiled.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * The ordering is purely alphabetical: "abc_" sorts before "alpha" because 'b' precedes 'l',
     * which places alpha_in at entry 0x000c (12) just after abc_tooltip_exit at 0x000b.
     */
    public static final int alpha_in = 0x7f01000c;
    public static final int alpha_out = 0x7f01000d;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000e;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000f;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010010;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010013;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010014;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010015;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010016;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010017;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010019;
    public static final int business_loading_dialog_anim = 0x7f01001a;
    public static final int decelerate_factor_interpolator = 0x7f01001b;
    public static final int decelerate_low_factor_interpolator = 0x7f01001c;
    public static final int design_bottom_sheet_slide_in = 0x7f01001d;
    public static final int design_bottom_sheet_slide_out = 0x7f01001e;
    public static final int design_snackbar_in = 0x7f01001f;
    public static final int design_snackbar_out = 0x7f010020;
    public static final int dialog_enter_anim = 0x7f010021;
    public static final int dialog_exit_anim = 0x7f010022;
    public static final int fade_in = 0x7f010023;
    public static final int fade_out = 0x7f010024;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010025;
    public static final int grow_from_bottom = 0x7f010026;
    public static final int grow_from_bottomleft_to_topright = 0x7f010027;
    public static final int grow_from_bottomright_to_topleft = 0x7f010028;
    public static final int grow_from_top = 0x7f010029;
    public static final int grow_from_topleft_to_bottomright = 0x7f01002a;
    public static final int grow_from_topright_to_bottomleft = 0x7f01002b;
    /**
     * Fields with a shared prefix are not grouped; lockersdk_ entries sit between grow_ and
     * message_ by spelling alone. Inserting a new name while keeping the run consecutive would
     * shift every later value by one, so none of these numbers should be stored or compared across
     * builds.
     */
    public static final int lockersdk_alpha_in = 0x7f01002c;
    public static final int lockersdk_alpha_out = 0x7f01002d;
    public static final int message_in_anim = 0x7f01002e;
    public static final int message_out_anim = 0x7f01002f;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010030;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010031;
    public static final int mtrl_card_lowers_interpolator = 0x7f010032;
    public static final int pickerview_dialog_scale_in = 0x7f010033;
    public static final int pickerview_dialog_scale_out = 0x7f010034;
    public static final int pickerview_slide_in_bottom = 0x7f010035;
    public static final int pickerview_slide_out_bottom = 0x7f010036;
    public static final int pop_from_bottom_anim_in = 0x7f010037;
    public static final int pop_from_bottom_anim_out = 0x7f010038;
    public static final int scale_down_fade_in = 0x7f010039;
    /**
     * The sceneadsdk_ run spans entries 0x3a through 0x43 (58 to 67), ten consecutive IDs, again
     * placed only by alphabetical position.
     */
    public static final int sceneadsdk_ad_bg_anim = 0x7f01003a;
    public static final int sceneadsdk_double_btn_tag_anim = 0x7f01003b;
    public static final int sceneadsdk_fade_out_anim = 0x7f01003c;
    public static final int sceneadsdk_gift_anim_bg = 0x7f01003d;
    public static final int sceneadsdk_gift_anim_big_coin = 0x7f01003e;
    public static final int sceneadsdk_gift_anim_gift = 0x7f01003f;
    public static final int sceneadsdk_gift_anim_left_top_coin = 0x7f010040;
    public static final int sceneadsdk_gift_anim_right_top_coin = 0x7f010041;
    public static final int sceneadsdk_loading_dialog_anim = 0x7f010042;
    public static final int sceneadsdk_toast_anim = 0x7f010043;
    public static final int shrink_from_bottom = 0x7f010044;
    public static final int shrink_from_bottomleft_to_topright = 0x7f010045;
    public static final int shrink_from_bottomright_to_topleft = 0x7f010046;
    public static final int shrink_from_top = 0x7f010047;
    public static final int shrink_from_topleft_to_bottomright = 0x7f010048;
    public static final int shrink_from_topright_to_bottomleft = 0x7f010049;
    public static final int slide_right_in = 0x7f01004a;
    public static final int slide_up = 0x7f01004b;
    public static final int song_bottom_in = 0x7f01004c;
    public static final int song_bottom_out = 0x7f01004d;
    public static final int song_bottom_silent = 0x7f01004e;
    public static final int song_top_in = 0x7f01004f;
    /**
     * This is the last entry, 0x50 (80), so the fields cover indices 0x00 through 0x50, 81
     * constants in all. No field here carries a value with this package and type above 0x7f010050.
     */
    public static final int song_top_out = 0x7f010050;

    /**
     * A private constructor blocks instantiation from outside the class, and the final modifier
     * prevents subclassing, so the static fields are the only way to use it.
     */
    private R$anim() {}
}
