/*
 * Holds a table of named int values as public static fields that other code reads through the
 * class; nothing here computes anything. The 188 fields lie in alphabetical order by name, and the
 * values rise strictly with them from 2131230771 to 2131231346, so no two names share a value.
 * That span holds 576 numbers, but only 188 are used: the fields form consecutive runs, each one
 * more than the last, separated by stretches of numbers that no field here holds.
 */
package app.res;

/**
 * Abstract with no declared constructor, so new cannot create it, though a subclass could; it
 * exists only to carry the static fields.
 */
public abstract class DrawableIds {
    /**
     * Fields are not final, so they are not compile-time constants: each read loads the current
     * value at run time, none can be a switch case label, and any code may assign a new value that
     * later reads then see. First run: 79 fields, 2131230771 through 2131230849, one apart.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230771;
    public static int abc_action_bar_item_background_material = 2131230772;
    public static int abc_btn_borderless_material = 2131230773;
    public static int abc_btn_check_material = 2131230774;
    public static int abc_btn_check_material_anim = 2131230775;
    /**
     * Name suffixes compare character by character, so _000 sorts before _015 and takes the lower
     * value, 2131230776 against 2131230777.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230776;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230777;
    public static int abc_btn_colored_material = 2131230778;
    public static int abc_btn_default_mtrl_shape = 2131230779;
    public static int abc_btn_radio_material = 2131230780;
    public static int abc_btn_radio_material_anim = 2131230781;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230782;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230783;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230784;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230785;
    public static int abc_cab_background_internal_bg = 2131230786;
    public static int abc_cab_background_top_material = 2131230787;
    public static int abc_cab_background_top_mtrl_alpha = 2131230788;
    public static int abc_control_background_material = 2131230789;
    public static int abc_dialog_material_background = 2131230790;
    public static int abc_edit_text_material = 2131230791;
    public static int abc_ic_ab_back_material = 2131230792;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230793;
    public static int abc_ic_clear_material = 2131230794;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230795;
    public static int abc_ic_go_search_api_material = 2131230796;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230797;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230798;
    public static int abc_ic_menu_overflow_material = 2131230799;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230800;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230801;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230802;
    public static int abc_ic_search_api_material = 2131230803;
    public static int abc_ic_voice_search_api_material = 2131230804;
    public static int abc_item_background_holo_dark = 2131230805;
    public static int abc_item_background_holo_light = 2131230806;
    public static int abc_list_divider_material = 2131230807;
    public static int abc_list_divider_mtrl_alpha = 2131230808;
    public static int abc_list_focused_holo = 2131230809;
    public static int abc_list_longpressed_holo = 2131230810;
    public static int abc_list_pressed_holo_dark = 2131230811;
    public static int abc_list_pressed_holo_light = 2131230812;
    public static int abc_list_selector_background_transition_holo_dark = 2131230813;
    public static int abc_list_selector_background_transition_holo_light = 2131230814;
    public static int abc_list_selector_disabled_holo_dark = 2131230815;
    public static int abc_list_selector_disabled_holo_light = 2131230816;
    public static int abc_list_selector_holo_dark = 2131230817;
    public static int abc_list_selector_holo_light = 2131230818;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230819;
    public static int abc_popup_background_mtrl_mult = 2131230820;
    public static int abc_ratingbar_indicator_material = 2131230821;
    public static int abc_ratingbar_material = 2131230822;
    public static int abc_ratingbar_small_material = 2131230823;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230824;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230825;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230826;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230827;
    public static int abc_scrubber_track_mtrl_alpha = 2131230828;
    public static int abc_seekbar_thumb_material = 2131230829;
    public static int abc_seekbar_tick_mark_material = 2131230830;
    public static int abc_seekbar_track_material = 2131230831;
    public static int abc_spinner_mtrl_am_alpha = 2131230832;
    public static int abc_spinner_textfield_background_material = 2131230833;
    public static int abc_star_black_48dp = 2131230834;
    public static int abc_star_half_black_48dp = 2131230835;
    public static int abc_switch_thumb_material = 2131230836;
    public static int abc_switch_track_mtrl_alpha = 2131230837;
    public static int abc_tab_indicator_material = 2131230838;
    public static int abc_tab_indicator_mtrl_alpha = 2131230839;
    public static int abc_text_cursor_material = 2131230840;
    public static int abc_text_select_handle_left_mtrl = 2131230841;
    public static int abc_text_select_handle_middle_mtrl = 2131230842;
    public static int abc_text_select_handle_right_mtrl = 2131230843;
    public static int abc_textfield_activated_mtrl_alpha = 2131230844;
    public static int abc_textfield_default_mtrl_alpha = 2131230845;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230846;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230847;
    public static int abc_textfield_search_material = 2131230848;
    /**
     * Ends the opening run at 2131230849; the next field jumps to 2131230908, so the 58 numbers
     * from 2131230850 to 2131230907 belong to no field here.
     */
    public static int abc_vector_test = 2131230849;
    public static int avd_hide_password = 2131230908;
    public static int avd_show_password = 2131230909;
    /**
     * Eight consecutive values, 2131230931 to 2131230938, after a stretch of 21 unused numbers,
     * 2131230910 to 2131230930.
     */
    public static int btn_checkbox_checked_mtrl = 2131230931;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230932;
    public static int btn_checkbox_unchecked_mtrl = 2131230933;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230934;
    public static int btn_radio_off_mtrl = 2131230935;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230936;
    public static int btn_radio_on_mtrl = 2131230937;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230938;
    /**
     * Five values, 2131230975 to 2131230979, following 36 unused numbers after 2131230938.
     */
    public static int design_fab_background = 2131230975;
    public static int design_ic_visibility = 2131230976;
    public static int design_ic_visibility_off = 2131230977;
    public static int design_password_eye = 2131230978;
    public static int design_snackbar_background = 2131230979;
    /**
     * Stands alone at 2131230992; 12 numbers separate it from the design_ run and 11 from the next
     * field.
     */
    public static int ic_arrow_back_black_24 = 2131230992;
    public static int ic_call_answer = 2131231004;
    public static int ic_call_answer_low = 2131231005;
    public static int ic_call_answer_video = 2131231006;
    public static int ic_call_answer_video_low = 2131231007;
    /**
     * 2131231008 sits between 2131231007 above and 2131231009 here, yet no field holds it; it is
     * the only single-number break in the class.
     */
    public static int ic_call_decline = 2131231009;
    public static int ic_call_decline_low = 2131231010;
    /**
     * Pair at 2131231027 and 2131231028, after 16 unused numbers, 2131231011 to 2131231026.
     */
    public static int ic_clear_black_24 = 2131231027;
    public static int ic_clock_black_24dp = 2131231028;
    /**
     * Four values, 2131231050 to 2131231053, reached after 21 unused numbers; ic_m3_ names come
     * before ic_mtrl_ ones because the character 3 sorts before t.
     */
    public static int ic_keyboard_black_24dp = 2131231050;
    public static int ic_m3_chip_check = 2131231051;
    public static int ic_m3_chip_checked_circle = 2131231052;
    public static int ic_m3_chip_close = 2131231053;
    /**
     * Four values, 2131231060 to 2131231063, six past the end of the ic_m3_ run.
     */
    public static int ic_mtrl_checked_circle = 2131231060;
    public static int ic_mtrl_chip_checked_black = 2131231061;
    public static int ic_mtrl_chip_checked_circle = 2131231062;
    public static int ic_mtrl_chip_close_circle = 2131231063;
    /**
     * Single value, 10 past 2131231063.
     */
    public static int ic_search_black_24 = 2131231074;
    /**
     * Single value, 30 past the field above: 2131231074 plus 31 is 2131231105.
     */
    public static int indeterminate_static = 2131231105;
    /**
     * Start of a 21-field run, 2131231113 to 2131231133, that crosses from m3_ into material_
     * names without a break, since m3_tabs_transparent_background at 2131231123 is followed
     * directly by 2131231124.
     */
    public static int m3_avd_hide_password = 2131231113;
    public static int m3_avd_show_password = 2131231114;
    public static int m3_bottom_sheet_drag_handle = 2131231115;
    public static int m3_password_eye = 2131231116;
    public static int m3_popupmenu_background_overlay = 2131231117;
    public static int m3_radiobutton_ripple = 2131231118;
    public static int m3_selection_control_ripple = 2131231119;
    public static int m3_tabs_background = 2131231120;
    public static int m3_tabs_line_indicator = 2131231121;
    public static int m3_tabs_rounded_line_indicator = 2131231122;
    public static int m3_tabs_transparent_background = 2131231123;
    public static int material_cursor_drawable = 2131231124;
    public static int material_ic_calendar_black_24dp = 2131231125;
    public static int material_ic_clear_black_24dp = 2131231126;
    public static int material_ic_edit_black_24dp = 2131231127;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231128;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231129;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231130;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231131;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231132;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231133;
    /**
     * After the widest break in the class, 154 unused numbers from 2131231134 to 2131231287, a
     * 51-field run covers 2131231288 to 2131231338 across mtrl_, navigation_, notification_ and
     * notify_ names.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231288;
    public static int mtrl_checkbox_button = 2131231289;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231290;
    public static int mtrl_checkbox_button_icon = 2131231291;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231292;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231293;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231294;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231295;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231296;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231297;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231298;
    public static int mtrl_dialog_background = 2131231299;
    public static int mtrl_dropdown_arrow = 2131231300;
    public static int mtrl_ic_arrow_drop_down = 2131231301;
    public static int mtrl_ic_arrow_drop_up = 2131231302;
    public static int mtrl_ic_cancel = 2131231303;
    public static int mtrl_ic_check_mark = 2131231304;
    public static int mtrl_ic_checkbox_checked = 2131231305;
    public static int mtrl_ic_checkbox_unchecked = 2131231306;
    public static int mtrl_ic_error = 2131231307;
    public static int mtrl_ic_indeterminate = 2131231308;
    public static int mtrl_navigation_bar_item_background = 2131231309;
    public static int mtrl_popupmenu_background = 2131231310;
    public static int mtrl_popupmenu_background_overlay = 2131231311;
    public static int mtrl_switch_thumb = 2131231312;
    /**
     * A name that is a prefix of another sorts first, so mtrl_switch_thumb_checked at 2131231313
     * precedes mtrl_switch_thumb_checked_pressed at 2131231314.
     */
    public static int mtrl_switch_thumb_checked = 2131231313;
    public static int mtrl_switch_thumb_checked_pressed = 2131231314;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231315;
    public static int mtrl_switch_thumb_pressed = 2131231316;
    public static int mtrl_switch_thumb_pressed_checked = 2131231317;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231318;
    public static int mtrl_switch_thumb_unchecked = 2131231319;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231320;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231321;
    public static int mtrl_switch_track = 2131231322;
    public static int mtrl_switch_track_decoration = 2131231323;
    public static int mtrl_tabs_default_indicator = 2131231324;
    public static int navigation_empty_icon = 2131231325;
    /**
     * Run continues unbroken: navigation_empty_icon at 2131231325 is followed directly by
     * 2131231326.
     */
    public static int notification_action_background = 2131231326;
    public static int notification_bg = 2131231327;
    public static int notification_bg_low = 2131231328;
    public static int notification_bg_low_normal = 2131231329;
    public static int notification_bg_low_pressed = 2131231330;
    public static int notification_bg_normal = 2131231331;
    public static int notification_bg_normal_pressed = 2131231332;
    public static int notification_icon_background = 2131231333;
    public static int notification_oversize_large_icon_bg = 2131231334;
    public static int notification_template_icon_bg = 2131231335;
    public static int notification_template_icon_low_bg = 2131231336;
    public static int notification_tile_bg = 2131231337;
    public static int notify_panel_notification_icon_bg = 2131231338;
    /**
     * Final run of three, 2131231344 to 2131231346, after five unused numbers; 2131231346 is the
     * largest value in the class.
     */
    public static int test_level_drawable = 2131231344;
    public static int tooltip_frame_dark = 2131231345;
    public static int tooltip_frame_light = 2131231346;
}
