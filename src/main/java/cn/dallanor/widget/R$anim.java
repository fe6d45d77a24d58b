/*
 * Defines a fixed table of named int identifiers for animations, kept as static constants in a
 * class that carries no state and no behavior. Every value shares the upper 16 bits 0x7f01 and
 * differs only in its low 16 bits, which start at 0x0000 and rise by one for each field in the
 * order the fields are declared. The fields are listed in alphabetical order of their names, so a
 * name's position in the list fixes its number.
 */
package cn.dallanor.widget;

/**
 * Each field is a static final int set from a literal, so the Java language treats it as a
 * constant variable: code that reads one gets the number copied in at its own compile time. If a
 * value here changes, callers compiled earlier keep using the old number until they are recompiled
 * too.
 */
public final class R$anim {
        /**
         * The first field sits at position zero, so its low 16 bits are 0x0000; the whole value
         * 0x7f010000 is 2130771968 in decimal.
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
        public static final int alpha_in = 0x7f01000c;
        public static final int alpha_out = 0x7f01000d;
        /**
         * Long names follow the same rule with no gaps in the count: this is the fifteenth field,
         * position 14, so its low 16 bits are 0x000e.
         */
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
        /**
         * Worked example of the position rule: fade_in is the thirty-sixth field, position 35, and
         * 35 is 0x23, giving 0x7f010023.
         */
        public static final int fade_in = 0x7f010023;
        public static final int fade_out = 0x7f010024;
        public static final int fragment_fast_out_extra_slow_in = 0x7f010025;
        public static final int grow_from_bottom = 0x7f010026;
        public static final int grow_from_bottomleft_to_topright = 0x7f010027;
        public static final int grow_from_bottomright_to_topleft = 0x7f010028;
        public static final int grow_from_top = 0x7f010029;
        public static final int grow_from_topleft_to_bottomright = 0x7f01002a;
        public static final int grow_from_topright_to_bottomleft = 0x7f01002b;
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
         * Fields that share a prefix stay next to each other because of the alphabetical order;
         * this group of ten runs from 0x3a through 0x43 without interruption.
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
         * The last field is at position 0x50, which is 80, so the table holds 81 constants
         * covering 0x7f010000 through 0x7f010050 with every value in between used exactly once.
         */
        public static final int song_top_out = 0x7f010050;

        /**
         * The constructor is private and empty, so code outside the class cannot create an
         * instance or declare a subclass; the constants are reached only through the class name.
         */
        private R$anim() {
        }
}
