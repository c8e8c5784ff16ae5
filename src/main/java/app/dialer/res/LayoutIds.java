/*
 * Holds one public static int per named layout, each set from a literal when the class
 * initialises; nothing here computes or checks a value. The fields are not final, so they are not
 * compile-time constants: they cannot label switch cases, callers read them at run time, and an
 * assignment anywhere changes what every later reader sees. Names are sorted by character code,
 * and the values rise in that same order from 2131623964 to 2131624202, with gaps between some
 * neighbours.
 */
package app.dialer.res;

/**
 * Abstract and holding only static fields, so it cannot be instantiated directly and is read
 * through the class name; for example, LayoutIds.activity_main gives 2131623973 unless some caller
 * has reassigned it.
 */
public abstract class LayoutIds {
    public static int activity_blocked_number = 2131623964;
    public static int activity_call = 2131623965;
    public static int activity_call_dialog = 2131623966;
    public static int activity_call_history = 2131623967;
    public static int activity_contact_detail = 2131623968;
    public static int activity_create_new_contact = 2131623969;
    public static int activity_custom_crop = 2131623970;
    public static int activity_customize_call_screen = 2131623971;
    public static int activity_dialpad = 2131623972;
    public static int activity_main = 2131623973;
    public static int activity_quick_message = 2131623974;
    public static int activity_select_contact = 2131623975;
    public static int activity_settings = 2131623976;
    public static int activity_speed_dial = 2131623977;
    public static int activity_splash = 2131623978;
    /**
     * The consecutive run breaks here: activity_splash is 2131623978 and dialog_add_message is
     * 2131624025, so no value in this group can be reached by adding an offset to a field of the
     * activity group.
     */
    public static int dialog_add_message = 2131624025;
    public static int dialog_block_multiple_number = 2131624026;
    public static int dialog_custom = 2131624027;
    public static int dialog_custom_lable = 2131624028;
    public static int dialog_item_choose = 2131624029;
    public static int dialog_set_default_call = 2131624030;
    public static int dialog_show_quick_msg_list = 2131624031;
    public static int dialog_sim_choose = 2131624032;
    public static int dialog_single_block = 2131624033;
    public static int dialpad_btn_view = 2131624034;
    public static int dialpad_call_view = 2131624035;
    public static int fastscroller_text_popup = 2131624036;
    public static int fastscroller_track_thumb = 2131624037;
    public static int fragment_contacts = 2131624038;
    public static int fragment_favorites = 2131624039;
    public static int fragment_progressbar_dialog = 2131624040;
    public static int fragment_recent = 2131624041;
    /**
     * The item fields start at 2131624044, three above fragment_recent at 2131624041, and then run
     * one apart up to item_title at 2131624069.
     */
    public static int item_add_phone_number_view = 2131624044;
    public static int item_audio_choose_dialog = 2131624045;
    public static int item_banner_view = 2131624046;
    public static int item_blocked_number = 2131624047;
    public static int item_call_history = 2131624048;
    public static int item_call_hold_info = 2131624049;
    public static int item_conference_list = 2131624050;
    public static int item_contact_action_view = 2131624051;
    public static int item_contact_data = 2131624052;
    public static int item_contact_dialpad = 2131624053;
    public static int item_contact_info = 2131624054;
    public static int item_custom_call_screen_bg = 2131624055;
    public static int item_custom_call_screen_btn = 2131624056;
    public static int item_fav_contact_view = 2131624057;
    public static int item_multiple_block_no = 2131624058;
    public static int item_other_dialpad = 2131624059;
    public static int item_phone_no_selection = 2131624060;
    public static int item_phone_storage = 2131624061;
    public static int item_phone_type_view = 2131624062;
    public static int item_quick_message = 2131624063;
    public static int item_radio_data = 2131624064;
    public static int item_recent_data = 2131624065;
    public static int item_recent_type_view = 2131624066;
    public static int item_recentcall_dialpad = 2131624067;
    public static int item_speed_dial = 2131624068;
    public static int item_title = 2131624069;
    /**
     * These last four fields form their own consecutive run, 2131624199 to 2131624202, far above
     * item_title at 2131624069.
     */
    public static int permission_dialog = 2131624199;
    public static int popup_custom_layout = 2131624200;
    public static int response_style_1 = 2131624201;
    public static int response_style_2 = 2131624202;
}
