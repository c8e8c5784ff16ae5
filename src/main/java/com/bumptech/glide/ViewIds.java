/*
 * Holds a table of named int values, one per field, with no behaviour of its own. The fields are
 * public, static and not final, so they are not compile-time constants: other classes do not
 * inline them, any change to a value is seen by every reader at run time, and they cannot serve as
 * switch case labels. No two fields share a value. In the order shown, the values rise strictly as
 * the names rise in character-code order.
 */
package com.bumptech.glide;

/**
 * Declared abstract and given only static members, so it is used through its fields and is never
 * instantiated directly.
 */
public abstract class ViewIds {
   /**
    * This is the lowest value in the table, and each field below has a greater value than the one
    * above it.
    */
   public static int accessibility_action_clickable_span = 2131427345;
   public static int accessibility_custom_action_0 = 2131427346;
   public static int accessibility_custom_action_1 = 2131427347;
   /**
    * The suffixes sort as text, not as numbers: _1 is 2131427347 and _10 follows at 2131427348, so
    * _2 comes only after _19.
    */
   public static int accessibility_custom_action_10 = 2131427348;
   public static int accessibility_custom_action_11 = 2131427349;
   public static int accessibility_custom_action_12 = 2131427350;
   public static int accessibility_custom_action_13 = 2131427351;
   public static int accessibility_custom_action_14 = 2131427352;
   public static int accessibility_custom_action_15 = 2131427353;
   public static int accessibility_custom_action_16 = 2131427354;
   public static int accessibility_custom_action_17 = 2131427355;
   public static int accessibility_custom_action_18 = 2131427356;
   public static int accessibility_custom_action_19 = 2131427357;
   /**
    * Text order comes back to _2 here, giving it 2131427358, eleven above _1.
    */
   public static int accessibility_custom_action_2 = 2131427358;
   public static int accessibility_custom_action_20 = 2131427359;
   public static int accessibility_custom_action_21 = 2131427360;
   public static int accessibility_custom_action_22 = 2131427361;
   public static int accessibility_custom_action_23 = 2131427362;
   public static int accessibility_custom_action_24 = 2131427363;
   public static int accessibility_custom_action_25 = 2131427364;
   public static int accessibility_custom_action_26 = 2131427365;
   public static int accessibility_custom_action_27 = 2131427366;
   public static int accessibility_custom_action_28 = 2131427367;
   public static int accessibility_custom_action_29 = 2131427368;
   public static int accessibility_custom_action_3 = 2131427369;
   public static int accessibility_custom_action_30 = 2131427370;
   public static int accessibility_custom_action_31 = 2131427371;
   public static int accessibility_custom_action_4 = 2131427372;
   public static int accessibility_custom_action_5 = 2131427373;
   public static int accessibility_custom_action_6 = 2131427374;
   public static int accessibility_custom_action_7 = 2131427375;
   public static int accessibility_custom_action_8 = 2131427376;
   /**
    * The clickable span field and the 32 numbered entries fill the 33 consecutive values from
    * 2131427345 to 2131427377 without a gap.
    */
   public static int accessibility_custom_action_9 = 2131427377;
   /**
    * The sequence skips 2131427378 to 2131427380 here, so the values are not contiguous and a new
    * field cannot be assumed to take the next number.
    */
   public static int action_bar = 2131427381;
   public static int action_bar_activity_content = 2131427382;
   public static int action_bar_container = 2131427383;
   public static int action_bar_root = 2131427384;
   public static int action_bar_spinner = 2131427385;
   public static int action_bar_subtitle = 2131427386;
   public static int action_bar_title = 2131427387;
   public static int action_container = 2131427388;
   public static int action_context_bar = 2131427389;
   public static int action_divider = 2131427390;
   public static int action_image = 2131427391;
   public static int action_menu_divider = 2131427392;
   public static int action_menu_presenter = 2131427393;
   public static int action_mode_bar = 2131427394;
   public static int action_mode_bar_stub = 2131427395;
   public static int action_mode_close_button = 2131427396;
   /**
    * Another gap: 2131427397 lies between action_mode_close_button and action_text and belongs to
    * no field.
    */
   public static int action_text = 2131427398;
   public static int actions = 2131427399;
   public static int activity_chooser_view_content = 2131427400;
   /**
    * Jumps of many numbers between neighbours, such as 2131427400 to 2131427418 here, become
    * common further down.
    */
   public static int add = 2131427418;
   public static int alertTitle = 2131427424;
   public static int async = 2131427458;
   public static int blocking = 2131427478;
   public static int buttonPanel = 2131427513;
   public static int checkbox = 2131427528;
   public static int checked = 2131427530;
   public static int chronometer = 2131427531;
   public static int content = 2131427554;
   public static int contentPanel = 2131427555;
   public static int custom = 2131427567;
   public static int customPanel = 2131427568;
   public static int decor_content_parent = 2131427574;
   public static int default_activity_button = 2131427575;
   public static int dialog_button = 2131427584;
   public static int edit_query = 2131427623;
   public static int expand_activities_button = 2131427646;
   public static int expanded_menu = 2131427647;
   public static int forever = 2131427667;
   public static int fragment_container_view_tag = 2131427669;
   public static int glide_custom_view_target_tag = 2131427675;
   public static int group_divider = 2131427679;
   public static int home = 2131427700;
   public static int icon = 2131427707;
   public static int icon_group = 2131427708;
   public static int image = 2131427714;
   public static int info = 2131427724;
   public static int italic = 2131427730;
   /**
    * line1 and line3 take the adjacent values 2131427782 and 2131427783, and no line2 field sits
    * between them.
    */
   public static int line1 = 2131427782;
   public static int line3 = 2131427783;
   /**
    * listMode comes before list_item because an upper-case M has a lower character code than an
    * underscore.
    */
   public static int listMode = 2131427785;
   public static int list_item = 2131427787;
   /**
    * This is the largest jump in the table, from 2131427787 to 2131428087, a difference of 300.
    */
   public static int message = 2131428087;
   public static int multiply = 2131428126;
   public static int none = 2131428157;
   public static int normal = 2131428158;
   public static int notification_background = 2131428161;
   public static int notification_main_column = 2131428162;
   public static int notification_main_column_container = 2131428163;
   public static int off = 2131428164;
   public static int on = 2131428168;
   public static int parentPanel = 2131428192;
   public static int progress_circular = 2131428212;
   public static int progress_horizontal = 2131428214;
   public static int radio = 2131428216;
   public static int right_icon = 2131428237;
   public static int right_side = 2131428238;
   public static int screen = 2131428252;
   /**
    * scrollIndicatorDown, scrollIndicatorUp and scrollView follow the upper-case order D, U, V and
    * take 2131428254 to 2131428256.
    */
   public static int scrollIndicatorDown = 2131428254;
   public static int scrollIndicatorUp = 2131428255;
   public static int scrollView = 2131428256;
   /**
    * The ten search_ fields take the consecutive values 2131428258 to 2131428267.
    */
   public static int search_badge = 2131428258;
   public static int search_bar = 2131428259;
   public static int search_button = 2131428260;
   public static int search_close_btn = 2131428261;
   public static int search_edit_frame = 2131428262;
   public static int search_go_btn = 2131428263;
   public static int search_mag_icon = 2131428264;
   public static int search_plate = 2131428265;
   public static int search_src_text = 2131428266;
   public static int search_voice_btn = 2131428267;
   public static int select_dialog_listview = 2131428271;
   public static int shortcut = 2131428277;
   public static int spacer = 2131428296;
   public static int special_effects_controller_view_tag = 2131428297;
   public static int split_action_bar = 2131428299;
   /**
    * src_atop, src_in and src_over take three consecutive values in that text order.
    */
   public static int src_atop = 2131428304;
   public static int src_in = 2131428305;
   public static int src_over = 2131428306;
   public static int submenuarrow = 2131428318;
   public static int submit_area = 2131428319;
   public static int tabMode = 2131428328;
   public static int tag_accessibility_actions = 2131428329;
   public static int tag_accessibility_clickable_spans = 2131428330;
   public static int tag_accessibility_heading = 2131428331;
   public static int tag_accessibility_pane_title = 2131428332;
   /**
    * 2131428333 is skipped between tag_accessibility_pane_title and tag_on_apply_window_listener.
    */
   public static int tag_on_apply_window_listener = 2131428334;
   public static int tag_on_receive_content_listener = 2131428335;
   public static int tag_on_receive_content_mime_types = 2131428336;
   public static int tag_screen_reader_focusable = 2131428337;
   public static int tag_state_description = 2131428338;
   /**
    * 2131428339 is likewise unused, between tag_state_description and tag_transition_group.
    */
   public static int tag_transition_group = 2131428340;
   public static int tag_unhandled_key_event_manager = 2131428341;
   public static int tag_unhandled_key_listeners = 2131428342;
   public static int tag_window_insets_animation_callback = 2131428343;
   public static int text = 2131428344;
   /**
    * text2 sorts after text because a shorter prefix comes first, and before textSpacerNoButtons
    * because the digit 2 precedes S.
    */
   public static int text2 = 2131428345;
   public static int textSpacerNoButtons = 2131428347;
   public static int textSpacerNoTitle = 2131428348;
   public static int time = 2131428364;
   public static int title = 2131428365;
   public static int titleDividerNoCustom = 2131428366;
   /**
    * title_template follows titleDividerNoCustom because D precedes an underscore, and the two
    * values between them, 2131428367 and 2131428368, are unused.
    */
   public static int title_template = 2131428369;
   public static int topPanel = 2131428375;
   /**
    * unchecked jumps 79 values past topPanel, from 2131428375 to 2131428454.
    */
   public static int unchecked = 2131428454;
   public static int uniform = 2131428455;
   public static int up = 2131428457;
   public static int view_tree_lifecycle_owner = 2131428472;
   /**
    * 2131428473 is skipped between view_tree_lifecycle_owner and
    * view_tree_saved_state_registry_owner.
    */
   public static int view_tree_saved_state_registry_owner = 2131428474;
   public static int view_tree_view_model_store_owner = 2131428475;
   public static int visible_removing_fragment_view_tag = 2131428477;
   /**
    * This is the last and highest value, 1139 above the first, so the 154 fields here spread over
    * that range with gaps.
    */
   public static int wrap_content = 2131428484;
}
