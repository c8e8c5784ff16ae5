/*
 * Maps names of sizes, margins and paddings to static, non-final integer identifiers, with no
 * behavior attached. Names appear in plain text order and the values climb with them, so position
 * matters when inserting an entry.
 */
package app.dialer.res;

public abstract class DimenRes {
	public static int adAttribution_txt_size = 0x7f070051;
    public static int banner_ads_height = 0x7f070067;
	public static int body_txt_size = 0x7f070068;
	public static int call_img_size = 0x7f07006b;
	/**
	 * The four card_corner entries take the consecutive values 0x7f07006c through 0x7f07006f.
	 */
	public static int card_corner_12 = 0x7f07006c;
	public static int card_corner_16 = 0x7f07006d;
	public static int card_corner_28 = 0x7f07006e;
	public static int card_corner_30 = 0x7f07006f;
    public static int con_img_size = 0x7f07007b;
	public static int contact_action_dialog_width = 0x7f07007c;
	public static int cta_radius = 0x7f07007d;
	public static int cta_stroke = 0x7f07007e;
	/**
	 * cta_txt_size_max comes before cta_txt_size_min because the names sort that way, and its
	 * value is one lower.
	 */
	public static int cta_txt_size_max = 0x7f07007f;
	public static int cta_txt_size_min = 0x7f070080;
	/**
	 * The four fastScroll entries likewise take consecutive values, 0x7f0700b8 through 0x7f0700bb.
	 */
	public static int fastScroll_default_handle_height = 0x7f0700b8;
	public static int fastScroll_default_handle_width = 0x7f0700b9;
	public static int fastScroll_handle_left_padding = 0x7f0700ba;
	public static int fastScroll_handle_right_padding = 0x7f0700bb;
	public static int headline_txt_size = 0x7f0700da;
	public static int icon_contact_30dp = 0x7f0700e2;
	public static int icon_size_18 = 0x7f0700e3;
	public static int icon_size_30 = 0x7f0700e4;
	public static int margin_10 = 0x7f07026c;
	public static int margin_12 = 0x7f07026d;
	public static int margin_16 = 0x7f07026e;
	public static int margin_20 = 0x7f07026f;
	public static int margin_24 = 0x7f070270;
	/**
	 * margin_5 follows margin_24 because names compare as text and 5 sorts after 2, so it holds
	 * 0x7f070271, one above margin_24.
	 */
	public static int margin_5 = 0x7f070271;
	public static int margin_8 = 0x7f070272;
	public static int max_call_dialpad_button_size = 0x7f070298;
	public static int max_dialpad_button_size = 0x7f070299;
	public static int notification_thumb_size = 0x7f070384;
	public static int padding_10 = 0x7f070387;
	public static int padding_12 = 0x7f070388;
	public static int padding_16 = 0x7f070389;
	public static int padding_24 = 0x7f07038a;
	/**
	 * padding_5 likewise sorts last among the padding entries, after padding_24.
	 */
	public static int padding_5 = 0x7f07038b;
	public static int radius_top = 0x7f07038c;
    public static int res2_bg_radius = 0x7f07038d;
    public static int res2_btn_height = 0x7f07038e;
	public static int text_size_12 = 0x7f070390;
    public static int text_size_14 = 0x7f070391;
	public static int text_size_16 = 0x7f070392;
	public static int text_size_20 = 0x7f070393;
	public static int text_size_24 = 0x7f070394;
}
