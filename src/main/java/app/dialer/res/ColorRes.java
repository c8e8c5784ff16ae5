/*
 * Maps color names to static integer identifiers and has no behavior of its own. Fields sit in
 * name order and their values rise in that same order, with gaps between some neighbours. For
 * example, ctaBGColor comes before cta_stroke because B sorts before the underscore. A new entry
 * therefore belongs at its name's place. None of the fields is final, so any code can reassign
 * them.
 */
package app.dialer.res;

public abstract class ColorRes {

	public static int adAttribution_bg = 0x7f06001b;
	public static int adAttribution_txt = 0x7f06001c;
    public static int bg_color = 0x7f06003d;
	public static int bg_menu = 0x7f06003e;
	public static int black = 0x7f06003f;
    /**
     * The dark and light variants here and for headline take adjacent values, such as 0x7f060041
     * and 0x7f060042.
     */
    public static int body_dark = 0x7f060041;
    public static int body_light = 0x7f060042;
	public static int border_color = 0x7f060043;
	public static int card_bg_color = 0x7f060054;
	public static int color_checkbox = 0x7f060059;
	public static int color_view_divider = 0x7f06005b;
	public static int ctaBGColor = 0x7f060067;
	public static int cta_stroke = 0x7f060068;
	public static int cta_txt = 0x7f060069;
	public static int dialog_bg_color = 0x7f060090;
	public static int green = 0x7f0600a3;
    public static int headline_dark = 0x7f0600a5;
    public static int headline_light = 0x7f0600a6;
	public static int hint_text_color = 0x7f0600a9;
	public static int icon_color = 0x7f0600aa;
    public static int main_text_color = 0x7f06025e;
	public static int overlay = 0x7f060380;
	public static int popup_menu = 0x7f060381;
	public static int ratingbar = 0x7f06038a;
	public static int red = 0x7f06038b;
    public static int selected_view_color = 0x7f060392;
	public static int sub_text_color = 0x7f060393;
	public static int tab_bg = 0x7f06039a;
	public static int tab_text_selector = 0x7f06039b;
	public static int text_input_box_stroke = 0x7f06039c;
	public static int transparent = 0x7f06039f;
	public static int unselected_view_color = 0x7f0603a0;
	public static int view_line_color = 0x7f0603a1;
	public static int white = 0x7f0603a2;
}
